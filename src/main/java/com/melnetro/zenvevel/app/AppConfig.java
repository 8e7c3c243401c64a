/*
 * Static helpers over their own preferences file for the grab-chat time left and an activation
 * code, each written with apply(). The keyboard height and ringtone getters only forward to Config
 * and AppSettings, so those values live in Config's file.
 */
package com.melnetro.zenvevel.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small per-device values kept beside Config: the grab-chat time left and the activation code of
 * the feature guide.
 */
public class AppConfig {
    private static final String PREFS = "zenvevel_app_config";
    private static final String KEY_GRAP_CHAT_REMAINING = "grap_chat_remaining";
    private static final String KEY_ACTIVATION_CODE = "activation_code";

    private static SharedPreferences sp() {
        return MyApp.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveGrapChatRemaining(int seconds) {
        sp().edit().putInt(KEY_GRAP_CHAT_REMAINING, seconds).apply();
    }

    public static int getGrapChatRemaining() {
        // 0 when no time has been saved.
        return sp().getInt(KEY_GRAP_CHAT_REMAINING, 0);
    }

    public static void applyCode(int code) {
        // Overwrites any earlier code; nothing in this class reads it back.
        sp().edit().putInt(KEY_ACTIVATION_CODE, code).apply();
    }

    public static int getKeyboardHeight() {
        return Config.getKeyboardHeight();
    }

    public static boolean isRingtoneEnabled() {
        return AppSettings.isRingtoneEnabled();
    }
}
