// Stand-in for the Baidu Map SDK's SDKInitializer (not served by any registry): there is no
// native map engine to load here, so it only remembers the coordinate type it is given.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context context) {
        // Nothing to load: the stand-in map needs no engine, key or storage.
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
