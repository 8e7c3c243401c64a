/*
 * Caps private chats between two ordinary users per day, keeping state in SharedPreferences under
 * keys suffixed with the current talk id so each account has its own values. The limited flag and
 * day limit come from the profile through syncFromUserInfo or from a server command through
 * updateFromCommand; canSendPrivateChat checks the remaining count and consumePrivateChatCount
 * lowers it. ensureTodayState refills the count whenever the stored date, taken in GMT+08:00, or
 * the stored talk id differs from the current one, so the quota renews at midnight in that zone.
 */
package com.melnetro.zenvevel.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 每日高频聊天上限 (VIP 无限制)
 */
public class HighFrequencyChatLimitManager {
    /**
     * Used whenever neither the profile nor a command gives a positive limit, and when no limit
     * has been stored yet.
     */
    public static final int DEFAULT_DAILY_LIMIT = 20;

    public static final String COMMAND_CHAT_HIGH_FREQUENCY_LIMIT = "CHAT_HIGH_FREQUENCY_LIMIT";
    public static final String COMMAND_HIGH_FREQUENCY_CHAT_LIMIT = "HIGH_FREQUENCY_CHAT_LIMIT";

    private static final String SP_NAME = "high_frequency_chat_limit";
    private static final String KEY_LIMITED = "limited";
    private static final String KEY_REMAIN_COUNT = "remain_count";
    private static final String KEY_DATE = "date";
    private static final String KEY_TALK_ID = "talk_id";
    private static final String KEY_DAY_LIMIT = "day_limit";
    private static final TimeZone BEIJING_TIME_ZONE = TimeZone.getTimeZone("GMT+08:00");
    private static final HighFrequencyChatLimitManager INSTANCE = new HighFrequencyChatLimitManager();
    public static HighFrequencyChatLimitManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences getPreferences() {
        return MyApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void syncFromUserInfo(UserInfo userInfo) {
        if (userInfo == null)return;
        boolean limited = userInfo.isHighFrequencyChatLimited();
        // This editor is applied only at the end; ensureTodayState and capRemainCount below write
        // through their own editors in between, and the flag and limit here are applied after
        // them.
        SharedPreferences.Editor editor = getPreferences().edit()
                .putString(buildKey(KEY_TALK_ID),
                        getTalkId()).putBoolean(
                        buildKey(KEY_LIMITED), limited);
        int dayLimit = getDayLimit(userInfo);
        editor.putInt(buildKey(KEY_DAY_LIMIT), dayLimit);
        // An unlimited user gets the remaining count refilled to the full day limit at once.
        if (!limited){
            editor.putInt(buildKey(KEY_REMAIN_COUNT), dayLimit)
                    .apply();
            return;
        }

        // Starts a fresh day at the new limit if the date or account changed; otherwise today's
        // count is kept.
        ensureTodayState(dayLimit);
        //如果接口现在limit是20，但是remain_count是30，把remain_count变成20
        capRemainCount(dayLimit);

        editor.apply();
    }

    public boolean canSendPrivateChat(int targetUserType) {
        boolean isPublic = isNormalToNormalPrivateChat(targetUserType);
        // Chats with a non-ordinary user on either side, VIP users and users not flagged as
        // limited are never blocked.
        if (!isPublic)return true;
        if (!isLimitedUser()){
            return true;
        }
        ensureTodayState();
        SharedPreferences preferences = getPreferences();
        int remainCount = preferences.getInt(buildKey(KEY_REMAIN_COUNT), getDayLimit());
        return remainCount > 0;
    }

    public boolean isCurrentUserLimited() {
        return isLimitedUser();
    }

    public void consumePrivateChatCount(int targetUserType) {
        boolean isNormalOnly = isNormalToNormalPrivateChat(targetUserType);
        if (!isNormalOnly)return;
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // Reads the limited flag from the profile rather than from the stored value, and does not
        // check VIP status.
        boolean limited = userInfo.isHighFrequencyChatLimited();
        if (!limited)return;
        ensureTodayState();

        SharedPreferences preferences = getPreferences();
        int remainCount = preferences.getInt(buildKey(KEY_REMAIN_COUNT), getDayLimit());
        // Floors at zero: 1 becomes 0 and 0 stays 0.
        int nextRemain = Math.max(0, remainCount - 1);
        preferences.edit().putInt(buildKey(KEY_REMAIN_COUNT), nextRemain).apply();
    }

    public boolean updateFromCommand(String command, String extra) {
        // Returns true only when the command has one of the two recognised names, extra parses to
        // a JSON object and it contains isConstraint; otherwise nothing is stored.
        if (isHighFrequencyCommand(command) && !TextUtils.isEmpty(extra)) {
            JSONObject data;
            try {
                data = JSONObject.parseObject(extra);
            } catch (Exception e) {
                data = null;
            }
            if (data == null) {
                return false;
            }

            if (!containsLimitKeys(data)){
                return false;
            }
            // isConstraint means limited for numeric 1, boolean true, or the text "1" or "true"; a
            // missing or non-positive constraintNumber gives 20.
            boolean limited = readLimitFlag(data, false, "isConstraint");
            int dayLimit = readDayLimit(data, "constraintNumber");

            // Runs before the editor below is created, so a new day starts from the command's
            // limit before the flag is written.
            ensureTodayState(dayLimit);
            //如果command现在limit是20，但是remain_count还是30，把remain_count变成20
            if (limited){
                capRemainCount(dayLimit);
            }

            SharedPreferences preferences = getPreferences();
            SharedPreferences.Editor editor = preferences.edit()
                    .putString(buildKey(KEY_TALK_ID), getTalkId())
                    .putBoolean(buildKey(KEY_LIMITED), limited)
                    .putInt(buildKey(KEY_DAY_LIMIT), dayLimit);
            if (!limited) {
                editor.putInt(buildKey(KEY_REMAIN_COUNT), dayLimit);
            }
            editor.apply();
            return true;
        }
        return false;
    }

    public boolean isHighFrequencyLimitMessage(String extra) {
        if (TextUtils.isEmpty(extra)) return false;
        try {
            JSONObject data = JSONObject.parseObject(extra);
            // A missing isHighFrequencyLimitId reads as false, and text that fails to parse is
            // treated as not a limit message.
            return data.getBooleanValue("isHighFrequencyLimitId");
        } catch (Exception e) {
            return false;
        }
    }

    private boolean isLimitedUser() {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        if (userInfo != null && userInfo.getVip() > 0) {
            return false;
        }
        SharedPreferences preferences = getPreferences();
        // The stored flag counts only if the talk id saved with it matches the current one.
        return TextUtils.equals(preferences.getString(buildKey(KEY_TALK_ID), ""), getTalkId())
                && preferences.getBoolean(buildKey(KEY_LIMITED), false);
    }

    private void ensureTodayState() {
        ensureTodayState(getDayLimit());
    }

    private void ensureTodayState(int dayLimit) {
        String today = getBeijingDate();
        SharedPreferences preferences = getPreferences();
        String savedTalkId = preferences.getString(buildKey(KEY_TALK_ID), "");
        String savedDate = preferences.getString(buildKey(KEY_DATE), "");
        // Either a new date or a different saved talk id triggers the reset, which sets both the
        // remaining count and the day limit to the given value.
        if (!TextUtils.equals(savedTalkId, getTalkId()) || !TextUtils.equals(savedDate, today)) {
            preferences.edit()
                    .putString(buildKey(KEY_TALK_ID), getTalkId())
                    .putString(buildKey(KEY_DATE), today)
                    .putInt(buildKey(KEY_REMAIN_COUNT), dayLimit)
                    .putInt(buildKey(KEY_DAY_LIMIT), dayLimit)
                    .apply();
        }
    }

    private void capRemainCount(int dayLimit) {
        SharedPreferences preferences = getPreferences();
        int remainCount = preferences.getInt(buildKey(KEY_REMAIN_COUNT), dayLimit);
        if (remainCount > dayLimit) {
            preferences.edit().putInt(buildKey(KEY_REMAIN_COUNT), dayLimit).apply();
        }
    }

    private int getDayLimit() {
        return getPreferences().getInt(buildKey(KEY_DAY_LIMIT), DEFAULT_DAILY_LIMIT);
    }

    private int getDayLimit(UserInfo userInfo) {
        if (userInfo != null && userInfo.getConstraintNumber() > 0){
            return userInfo.getConstraintNumber();
        }
        return DEFAULT_DAILY_LIMIT;
    }

    private boolean isNormalToNormalPrivateChat(int targetUserType) {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // Both sides must have user type 1; any other type on either side leaves the chat
        // unmetered.
        return userInfo != null && userInfo.getUserType() == 1 && targetUserType == 1;
    }

    private String getBeijingDate() {
        Calendar calendar = Calendar.getInstance(BEIJING_TIME_ZONE);
        // The yyyyMMdd string is taken in GMT+08:00, so it changes at 16:00 UTC.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        dateFormat.setTimeZone(BEIJING_TIME_ZONE);
        return dateFormat.format(calendar.getTime());
    }

    private boolean isHighFrequencyCommand(String command) {
        return TextUtils.equals(COMMAND_HIGH_FREQUENCY_CHAT_LIMIT, command)
                || TextUtils.equals(COMMAND_CHAT_HIGH_FREQUENCY_LIMIT, command);
    }

    private boolean containsLimitKeys(JSONObject data) {
        return data.containsKey("isConstraint");
    }

    private boolean readLimitFlag(JSONObject data, boolean defaultValue, String... keys) {
        for (String key : keys) {
            if (!data.containsKey(key)) continue;
            Object value = data.get(key);
            if (value instanceof Number) {
                // A number counts only when its int value is 1, so 2 is false; any other value
                // falls back to text matching, which also accepts TRUE in any case.
                return ((Number) value).intValue() == 1;
            }
            if (value instanceof Boolean) {
                return (Boolean) value;
            }
            return TextUtils.equals("1", String.valueOf(value))
                    || Boolean.parseBoolean(String.valueOf(value));
        }
        return defaultValue;
    }

    private int readDayLimit(JSONObject data, String... keys) {
        int dayLimit = readInt(data, DEFAULT_DAILY_LIMIT, keys);
        if (dayLimit <= 0) {
            return DEFAULT_DAILY_LIMIT;
        }
        return dayLimit;
    }

    private int readInt(JSONObject data, int defaultValue, String... keys) {
        for (String key : keys) {
            if (data.containsKey(key)) {
                // Returns on the first key present, even when its value is 0, which readDayLimit
                // then maps to 20.
                return data.getIntValue(key);
            }
        }
        return defaultValue;
    }

    private String buildKey(String key) {
        // For example, limited with talk id 42 becomes limited_42; with no talk id the key ends in
        // the underscore.
        return key + "_" + getTalkId();
    }

    private String getTalkId() {
        String talkId = MyApp.getInstance().getTalkId();
        return TextUtils.isEmpty(talkId) ? "" : talkId;
    }

    public void getLog(){
    }
}
