/*
 * Static accessors over one private preferences file. Each getter reads a key with a fixed
 * default, and each setter writes it with apply(), so a change is visible in memory at once and
 * reaches disk later. Objects such as the user, version info and event-show records are stored as
 * Gson JSON text and parsed again on every read. Some keys are per day or per type: the date or
 * type text is appended to the key, so each day or type gets its own entry. The three public
 * fields at the top are in-memory state only and are lost when the process ends.
 */
package com.melnetro.zenvevel.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.data.OfficialEventShowInfo;
import com.melnetro.zenvevel.data.SayHiHistoryInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.VersionInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Values the app keeps between launches: the logged-in user and its tokens, first-launch and
 * consent flags, and small per-user counters. Everything lives in one preferences file.
 */
public class Config {
    private static final String PREFS = "zenvevel_config";
    private static final String KEY_FIRST_TIME = "first_time_into_app";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_USER_TOKEN = "user_token";
    private static final String KEY_USER_SIGN = "user_sign";
    private static final String KEY_USER_TALK_ID = "user_talk_id";
    private static final String KEY_LOGIN_ACCOUNT = "login_account";
    private static final String KEY_LOGIN_PASSWORD = "login_password";
    private static final String KEY_PASSWORD_FLAG = "password_flag";
    private static final String KEY_FORCE_OFFLINE_CODE = "force_offline_code";
    private static final String KEY_FORCE_OFFLINE_MSG = "force_offline_msg";
    private static final String KEY_ONE_KEY_STATUS = "one_key_login_status";
    private static final String KEY_SYS_LOCAL = "sys_local";
    private static final String KEY_APPEAL_TIMES = "appeal_times";
    private static final String KEY_KEYBOARD_HEIGHT = "keyboard_height";
    private static final String KEY_SAY_HI_HISTORY = "say_hi_history";
    private static final String KEY_TRANS_FREE = "trans_free_num";
    private static final String KEY_VERSION_INFO = "version_info";
    private static final String KEY_VOICE_ENABLE = "voice_enable";
    private static final String KEY_MEI_YAN_ENABLE = "mei_yan_enable";
    private static final String KEY_NEW_USER_PACK = "new_user_value_pack";
    private static final String KEY_FOLLOW_IDS = "follow_ids";
    private static final String KEY_LOCATION = "location_open";
    private static final String KEY_APK_DOWNLOAD_ID = "apk_download_id";
    private static final String KEY_OFFICIAL_EVENT = "official_event_info";
    private static final String KEY_OFFICIAL_EVENT_SHOW = "official_event_show_";
    private static final String KEY_PUSH_SETTING = "push_setting";
    private static final String KEY_BIND_ACCOUNT_DATE = "show_bind_account_date";
    private static final String KEY_TRANSLATE_SWITCH = "translate_switch";
    private static final String KEY_SPRING_FESTIVAL = "spring_festival_showed";
    private static final String KEY_REGISTER_STATUS = "register_status";
    private static final String KEY_LOGOUT_TIMES = "logout_times";

    /** The app language saved by LanguageUtils.saveLanguage, e.g. "en" or "zh-TW". */
    public static String UNKNOWN_LANGUAGE;

    public static boolean isUserLogout = false;
    public static String HistoryMessage = "";
    public static int ViolationMessageNumber = 0;

    /**
     * Called on every access. The platform caches preferences instances by name, so this does not
     * reopen the file each time.
     */
    private static SharedPreferences sp() {
        return MyApp.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Locale.US keeps the digits ASCII on any device language, so the yyyyMMdd text used in the
     * daily keys is the same on every locale.
     */
    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public static boolean isFirstTimeIntoApp() {
        // True until saveIsFirstTimeIntoApp stores false; nothing in this class sets it back.
        return sp().getBoolean(KEY_FIRST_TIME, true);
    }

    public static void saveIsFirstTimeIntoApp() {
        sp().edit().putBoolean(KEY_FIRST_TIME, false).apply();
    }

    public static String getContractSelectedKey(boolean isFakeOneKeyLogin) {
        // Only returns a key name; this class never reads or writes that key.
        return isFakeOneKeyLogin ? "contract_selected_fake_one_key" : "contract_selected";
    }

    public static boolean isShowLoginBtn() {
        // The login button shows from the second launch on, once the first-launch flag has been
        // cleared.
        return !isFirstTimeIntoApp();
    }

    public static void saveUserInfo(UserInfo userInfo) {
        // A null user clears the saved one instead of storing anything.
        if (userInfo == null) {
            deleteUserInfo();
            return;
        }
        sp().edit().putString(KEY_USER_INFO, MyApp.getInstance().getGson().toJson(userInfo)).apply();
        // The login account is replaced only when the user has a phone or an email, and the phone
        // wins. An empty phone with an email stores the email; with neither, the last saved
        // account stays.
        if (!TextUtils.isEmpty(userInfo.getPhone()) || !TextUtils.isEmpty(userInfo.getEmail())) {
            sp().edit().putString(KEY_LOGIN_ACCOUNT, TextUtils.isEmpty(userInfo.getPhone()) ? userInfo.getEmail() : userInfo.getPhone()).apply();
        }
    }

    public static UserInfo getUserInfo() {
        String json = sp().getString(KEY_USER_INFO, null);
        // A missing or empty entry means no logged-in user.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return MyApp.getInstance().getGson().fromJson(json, UserInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void deleteUserInfo() {
        // Removes only the user JSON; tokens, the login account and counters are kept.
        sp().edit().remove(KEY_USER_INFO).apply();
    }

    public static String getLoginAccount() {
        return sp().getString(KEY_LOGIN_ACCOUNT, "");
    }

    public static void setLoginPassword(String password) {
        sp().edit().remove(KEY_LOGIN_PASSWORD).apply();
    }

    public static void setPasswordFlag(String talkId) {
        // Stores the given talkId under the password flag key; nothing in this class reads it
        // back.
        sp().edit().putString(KEY_PASSWORD_FLAG, talkId).apply();
    }

    /** The IM (Rong) connect token. */
    public static void setUserToken(String token) {
        sp().edit().putString(KEY_USER_TOKEN, token).apply();
    }

    public static String getUserToken() {
        // Returns an empty string, not null, when no token is stored.
        return sp().getString(KEY_USER_TOKEN, "");
    }

    public static void deleteUserToken() {
        sp().edit().remove(KEY_USER_TOKEN).apply();
    }

    /** The user's sign token ("ut") that the server issues at login. */
    public static void setUserTalkIdToken(String userSign) {
        sp().edit().putString(KEY_USER_SIGN, userSign).apply();
    }

    public static String getUserTalkToken() {
        return sp().getString(KEY_USER_SIGN, "");
    }

    public static String getUserSig() {
        // Uses the same key as getUserTalkToken, so both names return the same value.
        return getUserTalkToken();
    }

    public static void deleteUserSig() {
        sp().edit().remove(KEY_USER_SIGN).apply();
    }

    /** The talkId the cached follow ids belong to. */
    public static void setUserTalkId(String talkId) {
        sp().edit().putString(KEY_USER_TALK_ID, talkId).apply();
    }

    public static String getUserTalkId() {
        return sp().getString(KEY_USER_TALK_ID, "");
    }

    public static int getForceOfflineCode() {
        return sp().getInt(KEY_FORCE_OFFLINE_CODE, 0);
    }

    public static String getForceOfflineMsg() {
        return sp().getString(KEY_FORCE_OFFLINE_MSG, "");
    }

    public static void setForceOffline(int code, String msg) {
        // Code and message go in one edit, so they are applied together.
        sp().edit().putInt(KEY_FORCE_OFFLINE_CODE, code).putString(KEY_FORCE_OFFLINE_MSG, msg).apply();
    }

    /** 1: logged in normally; 2: the session must log in again. */
    public static void setUsePhoneOneKeyLoginStatus(int status) {
        sp().edit().putInt(KEY_ONE_KEY_STATUS, status).apply();
    }

    public static int getUsePhoneOneKeyLoginStatus() {
        // 0 when never set, which is neither of the two documented statuses.
        return sp().getInt(KEY_ONE_KEY_STATUS, 0);
    }

    public static String getSysLocal() {
        return sp().getString(KEY_SYS_LOCAL, "");
    }

    public static void setSysLocal(String local) {
        sp().edit().putString(KEY_SYS_LOCAL, local).apply();
    }

    public static int getAppealTimes() {
        return sp().getInt(KEY_APPEAL_TIMES, 0);
    }

    public static void addAppealTimes() {
        // Reads, then writes the value plus one: with 2 stored, this stores 3.
        sp().edit().putInt(KEY_APPEAL_TIMES, getAppealTimes() + 1).apply();
    }

    public static void resetAppealTimes() {
        sp().edit().putInt(KEY_APPEAL_TIMES, 0).apply();
    }

    public static void setKeyboardHeight(int height) {
        sp().edit().putInt(KEY_KEYBOARD_HEIGHT, height).apply();
    }

    public static int getKeyboardHeight() {
        // 0 until a height has been saved.
        return sp().getInt(KEY_KEYBOARD_HEIGHT, 0);
    }

    public static void setSayHiHistoryInfo(SayHiHistoryInfo info) {
        sp().edit().putString(KEY_SAY_HI_HISTORY, MyApp.getInstance().getGson().toJson(info)).apply();
    }

    public static SayHiHistoryInfo getSayHiHistoryInfo() {
        String json = sp().getString(KEY_SAY_HI_HISTORY, null);
        // Null when nothing is stored.
        return TextUtils.isEmpty(json) ? null : MyApp.getInstance().getGson().fromJson(json, SayHiHistoryInfo.class);
    }

    /**
     * Returns today's free translations left before this call; when consume is set, one is used.
     */
    public static int consumeTransFreeNum(String sourceText, boolean consume) {
        // Each day has its own key (the prefix plus the eight-digit date), so a new day starts
        // again from ApolloConfig.translation_free_num. Keys for earlier days stay in the file.
        String key = KEY_TRANS_FREE + today();
        int left = sp().getInt(key, ApolloConfig.translation_free_num);
        // Decrements only when asked to and only above zero. With 5 left, a consuming call returns
        // 5 and stores 4; at 0 it returns 0 and stores nothing.
        if (consume && left > 0) {
            sp().edit().putInt(key, left - 1).apply();
        }
        // Returns the count from before this call, so the decrement is not reflected in the
        // result.
        return left;
    }

    public static VersionInfo getVersionInfo() {
        String json = sp().getString(KEY_VERSION_INFO, null);
        return TextUtils.isEmpty(json) ? null : MyApp.getInstance().getGson().fromJson(json, VersionInfo.class);
    }

    public static void saveVersionInfo(VersionInfo info) {
        sp().edit().putString(KEY_VERSION_INFO, MyApp.getInstance().getGson().toJson(info)).apply();
    }

    public static boolean getVoiceEnable() {
        // Sound is on by default.
        return sp().getBoolean(KEY_VOICE_ENABLE, true);
    }

    public static void setVoiceEnable(boolean enable) {
        sp().edit().putBoolean(KEY_VOICE_ENABLE, enable).apply();
    }

    public static void setMeiYanEnable(boolean enable) {
        sp().edit().putBoolean(KEY_MEI_YAN_ENABLE, enable).apply();
    }

    public static void saveNewUserLuValuePackInfo(String json) {
        sp().edit().putString(KEY_NEW_USER_PACK, json).apply();
    }

    public static String getNewUserLuValuePackInfo() {
        return sp().getString(KEY_NEW_USER_PACK, "");
    }

    public static void setFollowIds(String ids) {
        sp().edit().putString(KEY_FOLLOW_IDS, ids).apply();
    }

    public static String getFollowIds() {
        return sp().getString(KEY_FOLLOW_IDS, "");
    }

    public static void setLocationState(boolean open) {
        sp().edit().putBoolean(KEY_LOCATION, open).apply();
    }

    public static boolean isLocationOpen() {
        // Location is off until it is turned on.
        return sp().getBoolean(KEY_LOCATION, false);
    }

    public static long getApkDownloadId() {
        // -1 means no download id is stored.
        return sp().getLong(KEY_APK_DOWNLOAD_ID, -1);
    }

    public static void setApkDownloadId(long id) {
        sp().edit().putLong(KEY_APK_DOWNLOAD_ID, id).apply();
    }

    public static void setOfficialEventInfo(String json) {
        sp().edit().putString(KEY_OFFICIAL_EVENT, json).apply();
    }

    public static String getOfficialEventInfo() {
        return sp().getString(KEY_OFFICIAL_EVENT, "");
    }

    public static void setOfficialEventShowTimeWithType(String showType, OfficialEventShowInfo info) {
        // The show type is appended to the key, so each type keeps its own record.
        sp().edit().putString(KEY_OFFICIAL_EVENT_SHOW + showType, MyApp.getInstance().getGson().toJson(info)).apply();
    }

    public static OfficialEventShowInfo getOfficialEventShowTimeWithType(String showType) {
        String json = sp().getString(KEY_OFFICIAL_EVENT_SHOW + showType, null);
        return TextUtils.isEmpty(json) ? null : MyApp.getInstance().getGson().fromJson(json, OfficialEventShowInfo.class);
    }

    public static void savePushSetting(boolean open) {
        sp().edit().putBoolean(KEY_PUSH_SETTING, open).apply();
    }

    public static boolean isPushSetting() {
        // Push is on by default.
        return sp().getBoolean(KEY_PUSH_SETTING, true);
    }

    public static void saveShowBindAccountDate() {
        // The date text comes from DateUtil, not today(), so compare it only with values from the
        // same helper.
        sp().edit().putString(KEY_BIND_ACCOUNT_DATE, com.melnetro.zenvevel.utils.DateUtil.getYYMMDDTodayFromCalendar()).apply();
    }

    public static String getShowBindAccountDate() {
        return sp().getString(KEY_BIND_ACCOUNT_DATE, "");
    }

    public static int getTranslantSwitch() {
        // 0 until a value is saved.
        return sp().getInt(KEY_TRANSLATE_SWITCH, 0);
    }

    public static void updateTranslantSwitch(int value) {
        sp().edit().putInt(KEY_TRANSLATE_SWITCH, value).apply();
    }

    public static boolean isSpringFestivalTodayShowed() {
        // True only on the device date the flag was set; from the next day it reads false again.
        return today().equals(sp().getString(KEY_SPRING_FESTIVAL, ""));
    }

    public static void setSpringFestivalTodayShowed() {
        sp().edit().putString(KEY_SPRING_FESTIVAL, today()).apply();
    }

    /** Registered once (false after a registration), and the logout count grows on each logout. */
    public static void updateRegisterStatusAndLogoutTimes(boolean isLogout) {
        // Every call sets the register status to true. The logout count goes up by one only when
        // isLogout is set (2 becomes 3), and both changes go out in one apply.
        SharedPreferences.Editor editor = sp().edit().putBoolean(KEY_REGISTER_STATUS, true);
        if (isLogout) {
            editor.putInt(KEY_LOGOUT_TIMES, sp().getInt(KEY_LOGOUT_TIMES, 0) + 1);
        }
        editor.apply();
    }
}
