// Stand-in for the Baidu Map SDK's MapPoi (not served by any registry): a place label tapped on
// the map; the stand-in draws no labels, so none is ever made.
package com.baidu.mapapi.map;

public class MapPoi {
    private MapPoi() {
    }
}
