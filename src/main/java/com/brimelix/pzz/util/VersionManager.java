package com.brimelix.pzz.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionManager {

    /**
     * The installed version's name, for example "1.0".
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always installed
            throw new IllegalStateException(e);
        }
    }
}
