package com.melnetro.zenvevel.utils;

import android.os.SystemClock;

/**
 * Fast-click check used by the conversation list; it keeps its own interval apart from ClickUtil.
 */
public class ClickUtils {

    private static final long FAST_CLICK_INTERVAL = 800;
    private static long sLastClickTime;

    /**
     * True for a click that comes within FAST_CLICK_INTERVAL ms of the last accepted one.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime != 0 && now - sLastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
