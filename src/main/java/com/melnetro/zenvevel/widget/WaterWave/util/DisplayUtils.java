/*
 * Turns a dp length into whole pixels by the screen density, rounding to the nearest: 10dp at
 * density 2.75 gives 28.
 */
package com.melnetro.zenvevel.widget.WaterWave.util;

import android.content.Context;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
