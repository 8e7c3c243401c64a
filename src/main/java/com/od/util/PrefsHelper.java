package com.od.util;

import android.content.Context;

/**
 * Private preferences of the ad client.
 */
public class PrefsHelper {

    private static final String FILE_NAME = "od_prefs";

    /**
     * null when nothing is stored under the key.
     */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
