package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnetro.zenvevel.app.MyApp;

/**
 * Time of the newest item the user has seen in each message-menu list (visitors, likes, ...),
 * keyed by list type. Items newer than it count as unread. reset() forgets everything, as on
 * sign-out.
 */
public class IMMenuListUnreadUtils {

    private static final String FILE_NAME = "im_menu_list_unread";
    private static final String KEY_PREFIX = "last_date_";

    private static SharedPreferences sp() {
        return MyApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 0 when nothing was stored for the type.
     */
    public static long getLastDate(int type) {
        return sp().getLong(KEY_PREFIX + type, 0L);
    }

    public static void setLastDate(int type, long date) {
        sp().edit().putLong(KEY_PREFIX + type, date).apply();
    }

    public static void reset() {
        sp().edit().clear().apply();
    }
}
