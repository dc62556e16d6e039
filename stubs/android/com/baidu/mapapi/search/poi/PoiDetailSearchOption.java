// Stand-in for the Baidu Map SDK's PoiDetailSearchOption (not served by any registry): the uid of
// the place whose details are wanted.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {
    String uid;

    public PoiDetailSearchOption() {
    }

    public PoiDetailSearchOption poiUid(String uid) {
        this.uid = uid;
        return this;
    }
}
