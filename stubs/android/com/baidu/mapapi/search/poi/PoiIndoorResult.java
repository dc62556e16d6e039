// Stand-in for the Baidu Map SDK's PoiIndoorResult (not served by any registry): the answer to an
// indoor search, which the app never makes, so none is ever made here.
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
    private PoiIndoorResult() {
    }
}
