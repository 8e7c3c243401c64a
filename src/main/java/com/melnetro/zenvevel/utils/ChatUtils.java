/*
 * Chat helpers for the call screens. The two lookups hand off to UserInfoUtils. saveGiftRecord
 * keeps a list of sent gift codes for each conversation in private SharedPreferences, keyed by the
 * user's own talk id and the peer's.
 */
package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.RongUserInfoExtraInfo;

import io.rong.imlib.model.UserInfo;

/**
 * Chat helpers for the call screens.
 */
public class ChatUtils {

    private static final String GIFT_FILE = "chat_gift_record";
    private static final int MAX_GIFT_RECORDS = 20;

    public static UserInfo getUserInfoByTalkId(String talkId) {
        return UserInfoUtils.getUserInfo(talkId);
    }

    public static RongUserInfoExtraInfo getExtraInfo(UserInfo userInfo) {
        return UserInfoUtils.getExtraInfo(userInfo);
    }

    /**
     * Remembers the gift sent to the user: the latest gift codes per talk id, newest first, at
     * most MAX_GIFT_RECORDS of them.
     */
    public static void saveGiftRecord(String giftCode, String talkId) {
        // An empty gift code or peer id saves nothing.
        if (TextUtils.isEmpty(giftCode) || TextUtils.isEmpty(talkId)) return;
        SharedPreferences sp = MyApp.getInstance().getSharedPreferences(GIFT_FILE, Context.MODE_PRIVATE);
        // The key joins both talk ids, so own "a1" and peer "b2" give "a1_b2", and records stay
        // separate for each logged-in account.
        String key = MyApp.getInstance().getTalkId() + "_" + talkId;
        String[] old = TextUtils.isEmpty(sp.getString(key, "")) ? new String[0] : sp.getString(key, "").split(",");
        StringBuilder records = new StringBuilder(giftCode);
        // At most 19 old codes follow the new one, so with 20 stored the oldest drops off. A
        // repeated code is added again at the front rather than moved there.
        for (int i = 0; i < old.length && i < MAX_GIFT_RECORDS - 1; i++) {
            records.append(',').append(old[i]);
        }
        sp.edit().putString(key, records.toString()).apply();
    }
}
