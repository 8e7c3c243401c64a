package com.melnetro.zenvevel.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Device facts for error reports and logs, and window setup for call screens.
 */
public class DeviceUtils {

    /**
     * Manufacturer and model, e.g. "Google Pixel 7".
     */
    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * Release name and API level, e.g. "14 (API 34)".
     */
    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /**
     * The ROM's display build id.
     */
    public static String getSystemVersion() {
        return Build.DISPLAY;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Lets a call screen show over the lock screen and turn the display on.
     */
    public static void initActivity(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(true);
            activity.setTurnScreenOn(true);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
    }
}
