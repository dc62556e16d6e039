// Stand-in for the Baidu Map SDK's NaviParaOption (not served by any registry): start and end
// point of a navigation request.
package com.baidu.mapapi.navi;

import com.baidu.mapapi.model.LatLng;

public class NaviParaOption {
    private LatLng startPoint;
    private LatLng endPoint;

    public NaviParaOption() {
    }

    public NaviParaOption startPoint(LatLng startPoint) {
        this.startPoint = startPoint;
        return this;
    }

    public NaviParaOption endPoint(LatLng endPoint) {
        this.endPoint = endPoint;
        return this;
    }
}
