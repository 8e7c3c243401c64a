/*
 * Keeps a list of liked moment IDs for each user. The list is stored in shared preferences as one
 * comma-separated string and cached in memory, under keys that carry the current talk ID.
 * getAllLikeID loads the list once for each user, then returns the cached list; addLikeID appends
 * to it, trims it and writes all of it back.
 */
package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melnetro.zenvevel.app.MyApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MomentsLikeUtils {

    private static final int CLEAR_SIZE = 200;
    private static SharedPreferences sSharedPreferences;
    private static final String SPLIT_STR = ",";
    private static final String SP_KEY_MOMENTS_LIKE = "sp_key_moments_like";
    private static final String SP_KEY_MOMENTS_LIKE_ID = "sp_key_moments_like_id";
    /**
     * Maps a talk ID to its liked IDs. Callers get these same list objects, so any change a caller
     * makes also changes the cache.
     */
    public static HashMap<String, List<String>> sIDs = new HashMap<>();

    public static List<String> getAllLikeID() {
        initSharedPreferences();
        String talkId = MyApp.getInstance().getTalkId();
        if (sIDs.get(talkId) == null) {
            sIDs.put(talkId, getLikeID());
        }
        return sIDs.get(talkId);
    }

    private static List<String> getLikeID() {
        initSharedPreferences();
        List<String> ids = new ArrayList<>();
        String idStr = getIDStr();
        if (!TextUtils.isEmpty(idStr)) {
            // String.split drops trailing empty entries, so a stored "a,b," gives just a and b.
            String[] split = idStr.split(SPLIT_STR);
            ids.addAll(Arrays.asList(split));
        }
        return ids;
    }

    private static String getIDStr() {
        initSharedPreferences();
        return getSharedPreferences().getString(getKeyID(), "");
    }

    public static void addLikeID(String momentId) {
        initSharedPreferences();
        List<String> ids = getAllLikeID();
        // Duplicates are not checked. The ID is appended to the cached list itself, so the cache
        // and the stored string stay in step.
        ids.add(momentId);
        checkDeleteID(ids);
        StringBuilder idsStr = new StringBuilder();
        for (String s : ids) {
            idsStr.append(s);
            idsStr.append(SPLIT_STR);
        }
        getSharedPreferences().edit().putString(getKeyID(), idsStr.toString()).apply();
    }

    private static void checkDeleteID(List<String> ids) {
        // When the list reaches 200 entries, the oldest 100 are removed and 100 remain.
        if (ids.size() >= CLEAR_SIZE) {
            ids.subList(0, CLEAR_SIZE / 2).clear();
        }
    }

    private static SharedPreferences getSharedPreferences() {
        initSharedPreferences();
        return sSharedPreferences;
    }

    private static void initSharedPreferences() {
        if (sSharedPreferences == null) {
            sSharedPreferences = MyApp.getInstance().getSharedPreferences(SP_KEY_MOMENTS_LIKE, Context.MODE_PRIVATE);
        }
    }

    private static String getKeyID() {
        return getKey(SP_KEY_MOMENTS_LIKE_ID);
    }

    private static String getKey(String prefix) {
        // A prefix P and talk ID T give the key "P_T".
        return prefix + "_" + MyApp.getInstance().getTalkId();
    }
}
