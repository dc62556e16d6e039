// Stand-in for the Baidu Map SDK's GeoCodeResult (not served by any registry): the answer to an
// address-to-point search, which the app never makes, so none is ever made here.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    private GeoCodeResult() {
        super(null);
    }
}
