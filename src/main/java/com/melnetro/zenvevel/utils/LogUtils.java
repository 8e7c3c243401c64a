package com.melnetro.zenvevel.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * Thin wrapper over android.util.Log. Calls without a tag go under DEFAULT_TAG and take any value
 * (logged as its text); a null message is logged as "null" instead of throwing.
 */
public class LogUtils {

    public static final String DEFAULT_TAG = "ZenveVel";

    public static void e(Object msg) {
        e(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public static void d(Object msg) {
        d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void i(Object msg) {
        i(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    private static String tag(String tag) {
        return TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
    }
}
