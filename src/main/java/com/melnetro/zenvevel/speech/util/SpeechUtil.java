/*
 * Picks a speech recognition backend for a language code and turns that code into the locale
 * string the chosen backend expects. getSpeechSource checks a fixed in-code list first and then
 * the Azure resource list through supportAzure. getSupportLanguage then dispatches on the returned
 * constant to the matching mapper. The Google and Azure lists are static fields read from Android
 * string-array resources through MyApp during class initialization, so the application instance
 * must exist before this class is first touched.
 */
package com.melnetro.zenvevel.speech.util;

import android.text.TextUtils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.utils.MarketConditionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SpeechUtil {

    /**
     * Backend identifiers passed between getSpeechSource and getSupportLanguage; NONE means
     * neither the fixed list nor the Azure list matched.
     */
    public final static int NONE = 0;
    public final static int GOOGLE = 1;
    public final static int XUNFEI = 2;
    public final static int AZURE = 3;
    public final static int BAIUD = 4;

    /**
     * google支持的语言
     */
    private static List<String> googles = getArray(R.array.voice_supports_google);
    /**
     * azure支持的语言
     */
    private static List<String> azures = getArray(R.array.voice_supports_azure);
    /**
     * 讯飞支持
     */
    private static List<String> xunfei = Arrays.asList("zh-CN", "en", "de", "ar", "es", "fr", "it", "ja", "ko", "ru", "th", "vi", "id");

    // 优先使用讯飞，其次Azure
    public static int getSpeechSource(String language, String name) {
        // Exact, case-sensitive lookup: "zh-CN" selects XUNFEI, but "zh-cn" falls through to the
        // Azure check even though supportXunfei would accept it.
        if (xunfei.contains(language)) {
            return XUNFEI;
        }
        // supportAzure yields null when no entry matches, and TextUtils.isEmpty treats both null
        // and "" as unsupported.
        if (!TextUtils.isEmpty(supportAzure(language, name))) {
            return AZURE;
        }
        return NONE;
    }

    /**
     * @deprecated 根据 {@link MarketConditionUtils#isMainLand()} 判断是否是大陆地区
     */
    @Deprecated
    public static boolean isMandarin() {
        return MarketConditionUtils.isMainLand();
    }

    /**
     * Exact match only, so "zh-cn", "zh-TW" and null all give false.
     */
    public static boolean isSimplifiedChinese(String language) {
        return "zh-CN".equals(language);
    }

    /**
     * 讯飞语言支持 de_de en_us es_es fr_fr it_IT ja_jp ko_kr ru-ru th_TH vi_VN id_id
     * <p>
     * 语言代码 ar_il zh_cn
     */
    public static String getSupportLanguage(int speechSource, String language, String name) {
        // Stays null for GOOGLE, BAIUD, NONE and any unknown value, so callers must handle a null
        // result.
        String supportLanguage = null;
        switch (speechSource) {
            case XUNFEI:
                supportLanguage = supportXunfei(language);
                break;
            case GOOGLE:
                break;
            case AZURE:
                supportLanguage = supportAzure(language, name);
                break;
            case BAIUD:
                break;
        }
        return supportLanguage;
    }

    public static String supportXunfei(String language) {
        String supportLanguage = null;
        // Lowercasing first lets "ZH-CN" or "EN" match; a null language throws here, and any code
        // not listed returns null. The outputs are returned exactly as written, mixed separators
        // and case included.
        switch (language.toLowerCase()) {
            case "zh-cn":
                supportLanguage = "zh_cn";
                break;
            case "en":
                supportLanguage = "en_us";
                break;
            case "de":
                supportLanguage = "de_de";
                break;
            case "ar":
                supportLanguage = "ar_il";
                break;
            case "es":
                supportLanguage = "es_es";
                break;
            case "fr":
                supportLanguage = "fr_fr";
                break;
            case "it":
                supportLanguage = "it_IT";
                break;
            case "ja":
                supportLanguage = "ja_jp";
                break;
            case "ko":
                supportLanguage = "ko_kr";
                break;
            case "ru":
                supportLanguage = "ru-ru";
                break;
            case "th":
                supportLanguage = "th_TH";
                break;
            case "vi":
                supportLanguage = "vi_VN";
                break;
            case "id":
                supportLanguage = "id_id";
                break;
        }
        return supportLanguage;
    }

    private static String supportGoogle(String language, String name) {
        // Both Chinese codes are returned unchanged without consulting the resource list.
        if ("zh-CN".equals(language) || "zh-TW".equals(language)) {
            return language;
        }
        String supportLanguage = null;
        for (int i = 0; i < googles.size(); i++) {
            String googleSupport = googles.get(i);
            // contains is a substring test, so a short code such as "en" also matches any entry
            // that merely includes those letters.
            if (googleSupport == null || !googleSupport.contains(language)) {
                continue;
            }
            // The first entry that also contains name returns "language-name" at once; otherwise
            // the bare language code is kept, and it is returned if any entry matched.
            String languageCountry = language + "-" + name;
            if (googleSupport.contains(name)) {
                return languageCountry;
            }
            supportLanguage = language;
        }
        return supportLanguage;
    }

    /**
     * For language "fr" and name "CA", the first entry containing both strings is returned as
     * stored. If none contains both, the last entry containing "fr" is returned, or null if no
     * entry contains it.
     */
    private static String supportAzure(String language, String name) {
        if ("zh-CN".equals(language) || "zh-TW".equals(language)) {
            return language;
        }
        String supportLanguage = null;
        for (int i = 0; i < azures.size(); i++) {
            String azureSupport = azures.get(i);
            if (TextUtils.isEmpty(azureSupport) || !azureSupport.contains(language)) {
                continue;
            }
            if (azureSupport.contains(name)) {
                return azureSupport;
            }
            supportLanguage = azureSupport;
        }
        return supportLanguage;
    }

    /**
     * Wraps the resource array in a new ArrayList so the list is independent of the returned
     * array.
     */
    private static List<String> getArray(int id) {
        String[] languages = MyApp.getInstance().getResources().getStringArray(id);
        return new ArrayList<>(Arrays.asList(languages));
    }
}
