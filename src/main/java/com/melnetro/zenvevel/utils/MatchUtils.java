/*
 * Tracks how many likes the current account has used today against a quota from ApolloConfig
 * chosen by the user's sex. The counter and last-seen time live in a private SharedPreferences
 * file, under keys suffixed with the talk id so each account keeps separate values.
 * getAllLikeCount does the daily rollover as a side effect, resetting the counter when the stored
 * time falls on another date. checkCanLike calls it, and addUseCount records a like.
 */
package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;

public class MatchUtils {
    private static final String SP_KEY_MATCH = "sp_key_match";
    private static final String SP_KEY_MATCH_USED_COUNT = "sp_key_match_used_count";
    private static final String SP_KEY_MATCH_LAST_DATE = "sp_key_match_last_date";
    private static SharedPreferences sSharedPreferences;

    public static int getAllLikeCount() {
        SharedPreferences sp = getSharedPreferences();
        long lastDate = sp.getLong(getKeyLastDate(), -1);

        int sex = MyApp.getInstance().getUserInfo().getSex();
        // Sex value 1 selects the male quota; any other value selects the female quota.
        int allUseCount = sex == 1 ? ApolloConfig.search_love_max_num_man : ApolloConfig.search_love_max_num_woman;

        long timeMillis = System.currentTimeMillis();
        // -1 is the default for a missing key, so this is the account's first call: counter 0,
        // time now.
        if (lastDate == -1) {
            //初始化
            saveUseCount(0);
            saveLastDate(timeMillis);
        } else {
            //判断日期是否相等
            boolean equalDate = DateUtil.equalDate(lastDate, timeMillis);
            //如果相等 直接增加，如果不相等，置零重新增加
            SharedPreferences.Editor editor = sp.edit();
            // The stored time is refreshed on every call, so the next date comparison is against
            // the latest call, not the first of the day.
            editor.putLong(getKeyLastDate(), timeMillis);
            if (!equalDate) {
                editor.putInt(getKeyUseCount(), 0);
            }
            editor.apply();
        }
        return allUseCount;
    }

    public static boolean checkCanLike() {
        int useCount = getUseCount();
        int allLikeCount = getAllLikeCount();
        return useCount < allLikeCount;
    }

    /**
     * Increments without checking the quota and returns the new value; a stored 2 becomes 3.
     */
    public static int addUseCount() {
        int useCount = getUseCount();
        useCount++;
        saveUseCount(useCount);
        return useCount;
    }

    private static int getUseCount() {
        return getSharedPreferences().getInt(getKeyUseCount(), 0);
    }

    private static void saveUseCount(int useCount) {
        getSharedPreferences().edit().putInt(getKeyUseCount(), useCount).apply();
    }

    private static void saveLastDate(long timeMillis) {
        getSharedPreferences().edit().putLong(getKeyLastDate(), timeMillis).apply();
    }

    private static SharedPreferences getSharedPreferences() {
        initSharedPreferences();
        return sSharedPreferences;
    }

    private static void initSharedPreferences() {
        if (sSharedPreferences == null) {
            sSharedPreferences = MyApp.getInstance().getSharedPreferences(SP_KEY_MATCH, Context.MODE_PRIVATE);
        }
    }

    private static String getKeyUseCount() {
        return getKey(SP_KEY_MATCH_USED_COUNT);
    }

    private static String getKeyLastDate() {
        return getKey(SP_KEY_MATCH_LAST_DATE);
    }

    /**
     * Appends the account's talk id; with a talk id of 42 the counter key is
     * sp_key_match_used_count_42.
     */
    private static String getKey(String key) {
        MyApp myApp = MyApp.getInstance();
        return key + "_" + myApp.getTalkId();
    }
}
