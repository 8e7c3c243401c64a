package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnetro.zenvevel.app.MyApp;

/**
 * Newest item time seen on each message-page tab, per signed-in user, kept across launches so the
 * next visit can mark newer items with a red point.
 */
public class CreateTimeCache {

    /** Tabs of the message page: message, friend, say-hi, visitor, like, system notice. */
    public static final int TAB_COUNT = 6;
    private static final String FILE_NAME = "create_time_cache";

    private static SharedPreferences sp() {
        return MyApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static String key(int tab) {
        return MyApp.getInstance().getTalkId() + "_" + tab;
    }

    /**
     * Stores the time for the tab; an out-of-range tab is ignored.
     */
    public static void put(int tab, long createTime) {
        if (tab < 0 || tab >= TAB_COUNT) return;
        sp().edit().putLong(key(tab), createTime).apply();
    }

    /**
     * One entry per tab, 0 where nothing was stored yet.
     */
    public static long[] getAll() {
        long[] times = new long[TAB_COUNT];
        SharedPreferences sp = sp();
        for (int i = 0; i < TAB_COUNT; i++) {
            times[i] = sp.getLong(key(i), 0L);
        }
        return times;
    }
}
