package com.brimelix.pzz.util;

import android.content.Context;

/**
 * App-wide setup, run once from Application.onCreate.
 */
public class JarvisUtil {

    /**
     * Gives SharePreferenceUtils the context it keeps its preferences file with.
     */
    public void initSystem(Context context) {
        SharePreferenceUtils.init(context.getApplicationContext());
    }
}
