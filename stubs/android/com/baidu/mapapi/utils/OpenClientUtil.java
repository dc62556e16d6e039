// Stand-in for the Baidu Map SDK's OpenClientUtil (not served by any registry): nothing is
// downloaded here; it only opens the map web page in whatever browser the device has.
package com.baidu.mapapi.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class OpenClientUtil {
    public static void getLatestBaiduMapApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://map.baidu.com/")));
    }
}
