// Stand-in for the Baidu Map SDK's MapView (not served by any registry): a plain View (no tiles
// are drawn here) that owns one BaiduMap holding the map's state.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    // No renderer runs here, so the lifecycle calls and the on-screen controls have nothing to do.
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }
}
