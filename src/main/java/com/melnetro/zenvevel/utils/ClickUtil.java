package com.melnetro.zenvevel.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Guards click handlers against double taps.
 */
public class ClickUtil {

    private static final long MIN_CLICK_INTERVAL = 500;
    private static final int TAP = 1;
    private static long sLastClickTime;
    private static Handler sMain;

    /**
     * True when the previous accepted click was less than MIN_CLICK_INTERVAL ms ago, so the
     * caller should ignore this one. An accepted click restarts the interval. Every call within
     * the main-thread message that was accepted (handlers that call on into guarded code) belongs
     * to the same tap and is let through.
     */
    public static synchronized boolean cantClick() {
        if (sMain == null) {
            sMain = new Handler(Looper.getMainLooper());
        }
        if (sMain.hasMessages(TAP)) {
            return false;
        }
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime != 0 && now - sLastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        // Handled right after the current message: the end of this tap.
        sMain.sendEmptyMessage(TAP);
        return false;
    }
}
