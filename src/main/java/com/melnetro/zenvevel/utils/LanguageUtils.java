/*
 * Stores and resolves the app's language tag. saveLanguage writes language and country to
 * SharedPreferences and refreshes the cached UNKNOWN_LANGUAGE. getLanguage returns that cache or
 * rebuilds it from preferences, then from RegionUtil's default. saveSelectLanguage normalises a
 * user choice, clears the other utilities' state, persists the choice, applies it to the picture
 * library and can restart MainActivity in a fresh task.
 */
package com.melnetro.zenvevel.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.luck.picture.lib.language.PictureLanguageUtils;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.retrofit.RespCode;
import com.melnetro.zenvevel.ui.main.MainActivity;

import java.util.Locale;

import melnetro.basecode.language.BaseLanguageUtils;

public class LanguageUtils extends BaseLanguageUtils {

    /**
     * Cached, normalised tag such as "zh-CN" or "id". It stays null until getLanguage or
     * saveLanguage sets it.
     */
    public static String UNKNOWN_LANGUAGE;

    public static void saveLanguage(Context context, String newLanguage, String newCountry) {
        // Only Chinese keeps its country: ("zh","TW") becomes "zh-TW", while ("en","US") becomes
        // just "en".
        if ("zh".equals(newLanguage) && !TextUtils.isEmpty(newCountry)) {
            Config.UNKNOWN_LANGUAGE = newLanguage + "-" + newCountry;
        } else {
            Config.UNKNOWN_LANGUAGE = newLanguage;
        }
        // The static copy follows Config, normalized as getLanguage does, so getLanguage can
        // return it without reading preferences.
        UNKNOWN_LANGUAGE = zhCheck(TextUtils.equals(Config.UNKNOWN_LANGUAGE, "in") ? "id" : Config.UNKNOWN_LANGUAGE);
        SharedPreferences sharedPreferences = getsSharedPreferences(context);
        @SuppressLint("CommitPrefEdits")
        SharedPreferences.Editor spe = sharedPreferences.edit();

        // apply writes asynchronously, but the cache above is already updated, so getLanguage in
        // this process sees the new value at once.
        spe.putString("shared_preferences_language_key", newLanguage)
                .putString("shared_preferences_country_key", newCountry)
                .apply();
    }

    public static void restartApp(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TASK drops the whole back stack so every screen is recreated under the new locale,
        // and CLEAR_TASK only takes effect together with NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static boolean isChinese(String language) {
        // This is a prefix match, so "zh", "zh-TW" and "zh-CN" are all true and null is false.
        return language != null && language.startsWith("zh");
    }

    public static boolean isChinese() {
        String language = sSharedPreferences.getString("shared_preferences_language_key", "");
        // If no language has been stored, the current resource locale decides instead.
        if (TextUtils.isEmpty(language)) {
            Locale locale = MyApp.getInstance().getResources().getConfiguration().locale;
            language = locale.getLanguage();
        }
        return isChinese(language);
    }

    public static String getLanguage() {
        // Once the cache is set, preferences are not reread until saveLanguage replaces it.
        if (!TextUtils.isEmpty(UNKNOWN_LANGUAGE)) {
            LogUtils.e("-----language=" + UNKNOWN_LANGUAGE);
            return UNKNOWN_LANGUAGE;
        }
        String language = sSharedPreferences.getString("shared_preferences_language_key", "");
        String country = sSharedPreferences.getString("shared_preferences_country_key", "");
        if ("zh".equals(language) && !TextUtils.isEmpty(country)) {
            language = language + "-" + country;
        }
        if (TextUtils.isEmpty(language)) {
            language = RegionUtil.getDefaultLanguage();
        }
        // Java's Locale reports Indonesian as "in", so it is mapped to "id" here, as saveLanguage
        // does.
        language = TextUtils.equals(language, "in") ? "id" : language;
        UNKNOWN_LANGUAGE = zhCheck(language);
        return UNKNOWN_LANGUAGE;
    }

    public static String zhCheck(String language) {
        // A bare "zh" becomes "zh-CN", while "zh-TW" and other tags pass through unchanged.
        if ("zh".equals(language)) language = "zh-CN";
        LogUtils.e("-----language=" + language);
        return language;
    }

    public static void saveSelectLanguage(Context context, String newLanguage, boolean restartApp) {

        // Example: "zh" becomes "zh-CN" and then splits into language "zh" and country "CN". Any
        // tag in RU_LIST collapses to plain "ru".
        String selectLanguage = LanguageUtils.zhCheck(newLanguage);
        if (RU_LIST.contains(selectLanguage)){
            selectLanguage = "ru";
        }
        String language, country;
        // Only the first two parts are kept: "pt-BR" gives "pt" and "BR".
        if (selectLanguage.contains("-")) {
            String[] languages = selectLanguage.split("-");
            language = languages[0];
            country = languages[1];
        } else {
            language = selectLanguage;
            country = "";
        }
        RespCode.clear();
        RegionUtil.clear();
        ZeroDateUtil.clear();
        LanguageUtils.saveSelectLanguage(context, language, country, restartApp);
    }

    public static void saveSelectLanguage(Context context, String language, String country, boolean restartApp) {
        // The choice is persisted before the locale is applied and the app restarts, so the new
        // MainActivity reads the saved values.
        saveLanguage(context, language, country);
        setApplicationLanguage(context, language, country);
        if (restartApp) {
            restartApp(context);
        }
    }

    /**
     * 设置当前应用语言
     */
    public static void setApplicationLanguage(Context context, String language, String country) {
        // An empty country passes the language alone rather than a trailing "-".
        if (TextUtils.isEmpty(country)) {
            PictureLanguageUtils.setAppLanguage(context, language);
        } else {
            PictureLanguageUtils.setAppLanguage(context, language + "-" + country);
        }
    }


    /**
     * 记录系统当前语言
     */
    public static void saveSystemCurrentLanguage(Context context) {
        // The system locale is saved as-is, and saveLanguage keeps its country only for Chinese.
        Locale locale = getLanguage(context);
        String newLanguage = locale.getLanguage();
        String newCountry = locale.getCountry();
        saveLanguage(context, newLanguage, newCountry);
    }

    public static void onConfigurationChanged(Context mContext) {
        saveSystemCurrentLanguage(mContext);
        setLocal(mContext);
    }

}
