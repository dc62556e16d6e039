// Stand-in for the Baidu Map SDK's Overlay (not served by any registry): something added to a
// BaiduMap; remove() takes it off that map.
package com.baidu.mapapi.map;

public abstract class Overlay {
    private final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
