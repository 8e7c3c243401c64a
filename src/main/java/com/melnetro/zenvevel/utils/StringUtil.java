package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers.
 */
public class StringUtil {

    private static final Pattern INTEGER = Pattern.compile("^[-+]?[0-9]+$");
    private static final Pattern NUMERIC = Pattern.compile("^[0-9]+$");

    /**
     * The view's text without surrounding whitespace; "" for a null view.
     */
    public static String getTrimStr(TextView textView) {
        if (textView == null || textView.getText() == null) return "";
        return textView.getText().toString().trim();
    }

    /**
     * True for an optionally signed whole number, e.g. an error code where a URL was expected.
     */
    public static boolean isInteger(String text) {
        return text != null && INTEGER.matcher(text.trim()).matches();
    }

    /**
     * True when the text is non-empty and only digits.
     */
    public static boolean isNumeric(String text) {
        return text != null && NUMERIC.matcher(text).matches();
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * Replaces every occurrence of word, ignoring case, with as many '*' as it has characters.
     */
    public static String filterSensitiveWords(String text, String word) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(word)) return text;
        Matcher matcher = Pattern.compile(Pattern.quote(word), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            StringBuilder stars = new StringBuilder();
            for (int i = 0; i < matcher.group().length(); i++) stars.append('*');
            matcher.appendReplacement(result, stars.toString());
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /**
     * A context whose resources resolve in the given language ("en", "zh-CN", "pt_BR", ...).
     * An empty language gives the context unchanged.
     */
    public static Context getContextByLanguage(Context context, String language) {
        if (TextUtils.isEmpty(language)) return context;
        Locale locale = Locale.forLanguageTag(language.replace('_', '-'));
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static String getLocalStringByLanguage(Context context, String language, int resId) {
        return getContextByLanguage(context, language).getString(resId);
    }
}
