// Stand-in for the Baidu Map SDK's GeoCoder (not served by any registry): no address service is
// reached here; a reverse geocode answers, on the main looper, with the point it was given.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result =
                new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, option.location);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A destroyed coder delivers nothing.
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
    }

    /** Drops the listener, so answers still on their way are not delivered. */
    public void destroy() {
        listener = null;
    }
}
