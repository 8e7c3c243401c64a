package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnetro.zenvevel.app.MyApp;

/**
 * Paging state of the exposure list (page index and the last item's time stamp), kept per
 * signed-in user across launches.
 */
public class ExposureCache {

    private static final String FILE_NAME = "exposure_cache";
    private static final String KEY_INDEX = "_index";
    private static final String KEY_TIME_STAMP = "_time_stamp";

    private static SharedPreferences sp() {
        return MyApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * [0] the Integer page index (1 when nothing was saved), [1] the Long time stamp (0L).
     */
    public static Object[] load() {
        SharedPreferences sp = sp();
        String talkId = MyApp.getInstance().getTalkId();
        return new Object[]{sp.getInt(talkId + KEY_INDEX, 1), sp.getLong(talkId + KEY_TIME_STAMP, 0L)};
    }

    public static void saveIndex(int index) {
        sp().edit().putInt(MyApp.getInstance().getTalkId() + KEY_INDEX, index).apply();
    }

    public static void saveTimeStamp(long timeStamp) {
        sp().edit().putLong(MyApp.getInstance().getTalkId() + KEY_TIME_STAMP, timeStamp).apply();
    }
}
