/*
 * Status-bar helper entry points; as shown, the setters change nothing and setStatusBarFont only
 * looks up the view's activity.
 */
package com.melnetro.zenvevel.utils;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {

    public static void setLightMode(Activity activity) {
    }

    public static void setColorRes(Activity activity, int res) {
    }

    public static void setStatusBarFont(View view, boolean isBlack) {
        ActivityUtils.getActivityFromView(view);
    }
}
