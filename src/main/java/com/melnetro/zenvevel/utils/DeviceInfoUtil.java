/*
 * Reads device facts from android.os.Build and from the default display's real metrics, and
 * formats them as strings. getAllDeviceInfo calls the other getters in turn to build one
 * multi-line summary; only the resolution needs a Context.
 */
package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DeviceInfoUtil {
    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getScreenResolution(Context context) {
        // The Context must be able to supply the window service, since its result is cast and used
        // without a null check.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics); // 获取完整尺寸（包含导航栏）
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Width comes first, joined by a multiplication sign, so 1080 by 2400 pixels gives
        // "1080×2400".
        return width + "×" + height;
    }

    /**
     * Joins four labelled lines with "\n"; the resolution line is last and has no trailing
     * newline.
     */
    public static String getAllDeviceInfo(Context context) {
        StringBuilder info = new StringBuilder();
        info.append("品牌：").append(getBrand()).append("\n");
        info.append("型号：").append(getModel()).append("\n");
        info.append("系统版本：Android ").append(getSystemVersion()).append("\n");
        info.append("分辨率：").append(getScreenResolution(context));
        return info.toString();
    }
}
