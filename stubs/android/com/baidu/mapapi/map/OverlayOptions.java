// Stand-in for the Baidu Map SDK's OverlayOptions (not served by any registry): the description
// of an overlay that BaiduMap.addOverlay builds.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    OverlayOptions() {
    }

    abstract Overlay build(BaiduMap map);
}
