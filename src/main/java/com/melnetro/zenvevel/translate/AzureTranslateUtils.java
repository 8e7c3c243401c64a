package com.melnetro.zenvevel.translate;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.apollo.ApolloConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Requests and answers of the Translator v3 text API, which the app reaches through its
 * translation server (ApolloConfig.translate_url, or the API server when that is not set):
 * POST {server}/translate?api-version=3.0&to=de[&from=en] with [{"Text":"..."}, ...], answered by
 * [{"translations":[{"text":"...","to":"de"}]}, ...] in the same order.
 */
public class AzureTranslateUtils {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /** Plain language codes the service translates. */
    private static final Set<String> SUPPORTED = new HashSet<>(Arrays.asList(
            "af", "ar", "bg", "bn", "bs", "ca", "cs", "cy", "da", "de", "el", "en", "es", "et", "fa", "fi",
            "fr", "ga", "gu", "he", "hi", "hr", "hu", "hy", "id", "is", "it", "ja", "kk", "km", "kn", "ko",
            "ku", "lo", "lt", "lv", "mk", "ml", "mr", "ms", "mt", "my", "nb", "ne", "nl", "pa", "pl", "pt",
            "ro", "ru", "sk", "sl", "sq", "sr", "sv", "sw", "ta", "te", "th", "tr", "uk", "ur", "uz", "vi"));

    /**
     * The service's code for an app language code ("zh-CN" gives "zh-Hans", "zh-TW" and "zh-HK"
     * give "zh-Hant", "pt-BR" gives "pt"); null for a language it does not translate.
     */
    public static String getAzureTextLanguage(String language) {
        if (TextUtils.isEmpty(language)) return null;
        String code = language.replace('_', '-');
        String lower = code.toLowerCase(Locale.US);
        if (lower.equals("zh-cn") || lower.equals("zh-hans") || lower.equals("zh-sg") || lower.equals("zh")) {
            return "zh-Hans";
        }
        if (lower.equals("zh-tw") || lower.equals("zh-hk") || lower.equals("zh-hant") || lower.equals("zh-mo")) {
            return "zh-Hant";
        }
        String base = lower.contains("-") ? lower.substring(0, lower.indexOf('-')) : lower;
        switch (base) {
            case "iw":
                base = "he";
                break;
            case "in":
                base = "id";
                break;
            case "no":
                base = "nb";
                break;
            case "tl":
                return "fil";
            default:
                break;
        }
        return SUPPORTED.contains(base) ? base : null;
    }

    /**
     * The request URL; a null or empty source lets the service detect the language.
     */
    public static String createUrl(String to, String from) {
        String server = TextUtils.isEmpty(ApolloConfig.translate_url) ? ApolloConfig.BASE_URL : ApolloConfig.translate_url;
        Uri.Builder builder = Uri.parse(server).buildUpon()
                .appendPath("translate")
                .appendQueryParameter("api-version", "3.0")
                .appendQueryParameter("to", to);
        if (!TextUtils.isEmpty(from)) builder.appendQueryParameter("from", from);
        return builder.build().toString();
    }

    public static RequestBody createRequestBody(List<String> texts) {
        JSONArray array = new JSONArray();
        if (texts != null) {
            for (String text : texts) {
                JSONObject item = new JSONObject();
                item.put("Text", text == null ? "" : text);
                array.add(item);
            }
        }
        return RequestBody.create(JSON_TYPE, array.toJSONString());
    }

    /**
     * The first translation of the first entry; null when the answer holds none.
     */
    public static String getSingleOutput(String response) {
        List<String> all = getMultiOutput(response);
        return all == null || all.isEmpty() ? null : all.get(0);
    }

    /**
     * The first translation of every entry, in request order; null for an answer that is not a
     * list of entries (for example an error object).
     */
    public static List<String> getMultiOutput(String response) {
        if (TextUtils.isEmpty(response)) return null;
        Object parsed;
        try {
            parsed = JSON.parse(response);
        } catch (RuntimeException e) {
            return null;
        }
        if (!(parsed instanceof JSONArray)) return null;
        JSONArray entries = (JSONArray) parsed;
        List<String> result = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            JSONArray translations = entry == null ? null : entry.getJSONArray("translations");
            if (translations == null || translations.isEmpty()) return null;
            result.add(translations.getJSONObject(0).getString("text"));
        }
        return result;
    }
}
