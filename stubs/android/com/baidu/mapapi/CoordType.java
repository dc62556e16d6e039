// Stand-in for the Baidu Map SDK's CoordType (not served by any registry): the coordinate
// systems the map can be switched to; the app only uses BD09LL.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
