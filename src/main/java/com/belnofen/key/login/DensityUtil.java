package com.belnofen.key.login;

import android.content.Context;

/**
 * dp to pixel conversion for the one-key login page, rounded to the nearest pixel.
 */
public class DensityUtil {

    public static int dp2px(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
