// Stand-in for the Baidu Map SDK's BaiduMapNavigation (not served by any registry): navigation is
// handed to the Baidu Maps app, which is never installed here, so it always fails.
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {
    public static void openBaiduMapNavi(NaviParaOption option, Context context)
            throws BaiduMapAppNotSupportNaviException {
        throw new BaiduMapAppNotSupportNaviException("Baidu Maps app is not installed");
    }
}
