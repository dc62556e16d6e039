// Stand-in for the Baidu Map SDK's UiSettings (not served by any registry): whether the map
// accepts gestures (nothing here turns touches into gestures).
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }
}
