/*
 * Each method scales by the context's display metrics and adds 0.5 before the truncating int cast.
 */
package com.melnetro.zenvevel.utils;

import android.content.Context;

/**
 * dp/sp to pixel conversion with the context's display metrics, rounded to the nearest pixel.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // For example, 10 dp at density 2.625 is 26.25, plus 0.5 gives 26.75, and the cast makes
        // it 26 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity also carries the user's font-size setting.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
