package com.melnetro.zenvevel.utils;

import android.os.SystemClock;

/**
 * Guards click handlers against double taps.
 */
public class ClickUtil {

    private static final long MIN_CLICK_INTERVAL = 500;
    private static long sLastClickTime;

    /**
     * True when the previous accepted click was less than MIN_CLICK_INTERVAL ms ago, so the
     * caller should ignore this one. An accepted click restarts the interval.
     */
    public static synchronized boolean cantClick() {
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime != 0 && now - sLastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
