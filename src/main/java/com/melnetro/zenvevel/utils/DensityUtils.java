package com.melnetro.zenvevel.utils;

import android.content.Context;

/**
 * Same conversion as DensityUtil.dp2px under the name LineModel uses.
 */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }
}
