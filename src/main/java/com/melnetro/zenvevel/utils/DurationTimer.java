package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Measures how long something lasted under a tag and hands the duration to the statistics
 * sink. stop without a matching start records nothing.
 */
public class DurationTimer {

    private static final Map<String, Long> sStarts = new HashMap<>();

    public static synchronized void start(Context context, String tag) {
        sStarts.put(tag, SystemClock.elapsedRealtime());
        BaiDuStatUtils.onStart(context, tag);
    }

    public static synchronized void stop(Context context, String tag) {
        Long start = sStarts.remove(tag);
        if (start == null) return;
        long seconds = (SystemClock.elapsedRealtime() - start) / 1000;
        BaiDuStatUtils.onEnd(context, tag);
        LogUtils.d("DurationTimer", tag + " lasted " + seconds + " s");
    }
}
