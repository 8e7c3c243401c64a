/*
 * Keeps, per talk id, a paging position and a weight for chat exposure queries in a private
 * SharedPreferences file, along with the time of the last query. getShouldQueryPage asks
 * DateUtil.equalDate whether the stored time is on the same day as now. If so it returns the saved
 * page and weight; otherwise it resets them to 1 and 0. saveNextPage and saveWeight let callers
 * advance the stored position between queries.
 */
package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnetro.zenvevel.app.MyApp;

public class ChatExposureUtils {
    private static final String SP_KEY_CHAT_EXPOSURE = "sp_key_chat_exposure";
    private static final String SP_KEY_CHAT_EXPOSURE_LAST_DATE = "sp_key_chat_exposure_last_date";
    private static final String SP_KEY_CHAT_EXPOSURE_NEXT_PAGE = "sp_key_chat_exposure_next_page";
    private static final String SP_KEY_CHAT_EXPOSURE_LAST_WEIGHT = "sp_key_chat_exposure_last_weight";

    private static SharedPreferences sSharedPreferences;

    /**
     * Returns {Integer nextPage, Long weight}, so callers must cast the elements to these boxed
     * types. The stored time is overwritten with now on every call, so "same day" is judged
     * against the previous call, not the first call of the day.
     */
    public static Object[] getShouldQueryPage() {
        // 返回要查询的页数和权重；上次日期为-1说明是第一次进入
        initSharedPreferences();
        long lastDate = sSharedPreferences.getLong(getKeyLastDate(), -1);
        long currentDate = System.currentTimeMillis();
        int nextPageId = 1;
        long currentWeight = 0;
        if (lastDate == -1) {
            // 第一次进入应用
            saveNextPage(1);
            saveNextPage(1);
            saveLastDate(currentDate);
        }
        SharedPreferences.Editor editor = sSharedPreferences.edit().putLong(getKeyLastDate(), currentDate);
        if (DateUtil.equalDate(lastDate, currentDate)) {
            // 今天进过应用了。
            nextPageId = getNextPage();
            currentWeight = getWeight();
        } else {
            // 今天是第一次进应用，重置标记
            editor.putInt(getKeyNextPage(), 1);
            editor.putLong(getKeyWeight(), 0);
        }
        editor.apply();
        return new Object[]{nextPageId, currentWeight};
    }

    private static int getNextPage() {
        initSharedPreferences();
        return sSharedPreferences.getInt(getKeyNextPage(), 1);
    }

    public static void saveNextPage(int key) {
        initSharedPreferences();
        sSharedPreferences.edit().putInt(getKeyNextPage(), key).apply();
    }

    private static Long getWeight() {
        initSharedPreferences();
        return sSharedPreferences.getLong(getKeyWeight(), 0);
    }

    public static void saveWeight(long key) {
        initSharedPreferences();
        sSharedPreferences.edit().putLong(getKeyWeight(), key).apply();
    }

    private static void saveLastDate(long key) {
        initSharedPreferences();
        sSharedPreferences.edit().putLong(getKeyLastDate(), key).apply();
    }

    private static SharedPreferences getSharedPreferences() {
        initSharedPreferences();
        return sSharedPreferences;
    }

    /**
     * Lazily opens the preferences file on first use; MyApp.getInstance() must already be
     * available by then.
     */
    private static void initSharedPreferences() {
        if (sSharedPreferences == null) {
            sSharedPreferences = MyApp.getInstance().getSharedPreferences(SP_KEY_CHAT_EXPOSURE, Context.MODE_PRIVATE);
        }
    }

    private static String getKeyWeight() {
        return getKey(SP_KEY_CHAT_EXPOSURE_LAST_WEIGHT);
    }

    private static String getKeyNextPage() {
        return getKey(SP_KEY_CHAT_EXPOSURE_NEXT_PAGE);
    }

    private static String getKeyLastDate() {
        return getKey(SP_KEY_CHAT_EXPOSURE_LAST_DATE);
    }

    /**
     * Every key carries the current talk id, so each talk id's counters are independent; with talk
     * id 42 the page key becomes "sp_key_chat_exposure_next_page_42".
     */
    private static String getKey(String suffix) {
        return suffix + '_' + MyApp.getInstance().getTalkId();
    }
}
