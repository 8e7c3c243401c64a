package com.melnetro.zenvevel.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    /**
     * Rounded to the nearest pixel, e.g. 3 dp at density 2.75 gives 8 px.
     */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
