package com.melnetro.zenvevel.translate;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.utils.LogUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Language codes and answers of the Baidu general translation API.
 */
public class BaiduTranslateUtils {

    /**
     * Set once the service refused the account (bad key or signature, no balance, closed
     * service, IP not allowed), after which Baidu is no longer chosen. Temporary errors (timeout,
     * rate limit, server error) leave it unset.
     */
    public static boolean isBaiduFanyiError = false;

    private static final Map<String, String> CODES = new HashMap<>();

    static {
        CODES.put("zh-cn", "zh");
        CODES.put("zh", "zh");
        CODES.put("zh-tw", "cht");
        CODES.put("zh-hk", "cht");
        CODES.put("en", "en");
        CODES.put("ja", "jp");
        CODES.put("ko", "kor");
        CODES.put("fr", "fra");
        CODES.put("es", "spa");
        CODES.put("th", "th");
        CODES.put("ar", "ara");
        CODES.put("ru", "ru");
        CODES.put("pt", "pt");
        CODES.put("de", "de");
        CODES.put("it", "it");
        CODES.put("el", "el");
        CODES.put("nl", "nl");
        CODES.put("pl", "pl");
        CODES.put("bg", "bul");
        CODES.put("et", "est");
        CODES.put("da", "dan");
        CODES.put("fi", "fin");
        CODES.put("cs", "cs");
        CODES.put("ro", "rom");
        CODES.put("sl", "slo");
        CODES.put("sv", "swe");
        CODES.put("hu", "hu");
        CODES.put("vi", "vie");
    }

    /**
     * Baidu's code for an app language code ("zh-CN" gives "zh", "zh-TW" gives "cht", "ja"
     * gives "jp", "pt-BR" gives "pt"); null for a language Baidu does not translate.
     */
    public static String getBaiduTextLanguage(String language) {
        if (TextUtils.isEmpty(language)) return null;
        String lower = language.replace('_', '-').toLowerCase(Locale.US);
        String code = CODES.get(lower);
        if (code == null && lower.contains("-") && !lower.startsWith("zh")) {
            code = CODES.get(lower.substring(0, lower.indexOf('-')));
        }
        return code;
    }

    /**
     * The translation of every segment joined by line breaks; null for an error answer.
     */
    public static String getOutput(String response) {
        if (TextUtils.isEmpty(response)) return null;
        JSONObject json;
        try {
            json = JSON.parseObject(response);
        } catch (RuntimeException e) {
            return null;
        }
        if (json == null) return null;
        String errorCode = json.getString("error_code");
        if (!TextUtils.isEmpty(errorCode) && !"52000".equals(errorCode)) {
            LogUtils.e("BaiduTranslateUtils", "error " + errorCode + ": " + json.getString("error_msg"));
            if (!"52001".equals(errorCode) && !"52002".equals(errorCode) && !"54003".equals(errorCode)) {
                isBaiduFanyiError = true;
            }
            return null;
        }
        JSONArray results = json.getJSONArray("trans_result");
        if (results == null || results.isEmpty()) return null;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < results.size(); i++) {
            if (i > 0) builder.append('\n');
            builder.append(results.getJSONObject(i).getString("dst"));
        }
        return builder.toString();
    }
}
