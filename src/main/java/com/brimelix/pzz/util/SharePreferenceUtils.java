package com.brimelix.pzz.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Strings and objects (as Gson JSON) kept in the preferences file "pzz". init must run first
 * (JarvisUtil.initSystem does it when the app starts).
 */
public class SharePreferenceUtils {

    private static final String FILE_NAME = "pzz";

    private static Context sContext;

    static void init(Context context) {
        sContext = context;
    }

    private static SharedPreferences getPreferences() {
        return sContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * null when nothing is stored under key.
     */
    public static String getString(String key) {
        return getPreferences().getString(key, null);
    }

    public static void putObject(String key, Object object) {
        putString(key, new Gson().toJson(object));
    }

    /**
     * null when nothing is stored under key.
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        String json = getString(key);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, clazz);
    }

    public static void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
