/*
 * Forwards every read and write to SPUtil's single preferences file.
 */
package com.melnetro.zenvevel.utils;

import android.content.Context;

/**
 * Same storage as SPUtil, under the name the conversation list uses.
 */
public class SpUtils {

    public static void put(Context context, String key, Object value) {
        SPUtil.put(context, key, value);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return SPUtil.get(context, key, defaultValue);
    }

    public static String getString(Context context, String key) {
        // The empty-string default makes get use the string getter, so a missing or differently
        // typed entry yields "" rather than null.
        return (String) SPUtil.get(context, key, "");
    }

    public static void putString(Context context, String key, String value) {
        SPUtil.put(context, key, value);
    }
}
