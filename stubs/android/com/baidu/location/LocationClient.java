// Stand-in for the Baidu Location SDK's LocationClient (not served by any registry): the device
// location is the system property "pzz.location" ("lat,lng"); start() reports it once to every
// listener, posted on the main looper like the real asynchronous callback.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final float RADIUS = 10f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        String[] latLng = System.getProperty("pzz.location", "30.6570,104.0810").split(",");
        final BDLocation location = new BDLocation(Double.parseDouble(latLng[0].trim()),
                Double.parseDouble(latLng[1].trim()), RADIUS);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A client stopped before the fix arrives reports nothing.
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
