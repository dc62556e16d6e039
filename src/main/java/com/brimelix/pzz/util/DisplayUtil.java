package com.brimelix.pzz.util;

import android.content.Context;

public class DisplayUtil {

    /**
     * The screen width in px.
     */
    public static int getMobileWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
