// Stand-in for PictureSelector's PictureLanguageUtils: the served v3.11.1 has only the
// (Context, int, int) form, while the app calls a version that takes a language tag ("zh-CN").
// This class replaces the served one and keeps both forms.
package com.luck.picture.lib.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class PictureLanguageUtils {

    /** Applies a language tag such as "en" or "zh-CN" to the context's resources. */
    public static void setAppLanguage(Context context, String languageTag) {
        apply(context, Locale.forLanguageTag(languageTag));
    }

    /** The library's own form: a LanguageConfig id, or the default id when it is unknown. */
    public static void setAppLanguage(Context context, int languageId, int defaultLanguageId) {
        Locale locale = localeOf(languageId);
        if (locale == null) {
            locale = localeOf(defaultLanguageId);
        }
        if (locale != null) {
            apply(context, locale);
        }
    }

    private static Locale localeOf(int languageId) {
        switch (languageId) {
            case LanguageConfig.CHINESE: return Locale.SIMPLIFIED_CHINESE;
            case LanguageConfig.TRADITIONAL_CHINESE: return Locale.TRADITIONAL_CHINESE;
            case LanguageConfig.ENGLISH: return Locale.ENGLISH;
            case LanguageConfig.KOREA: return Locale.KOREA;
            case LanguageConfig.GERMANY: return Locale.GERMANY;
            case LanguageConfig.FRANCE: return Locale.FRANCE;
            case LanguageConfig.JAPAN: return Locale.JAPAN;
            case LanguageConfig.VIETNAM: return new Locale("vi");
            case LanguageConfig.SPANISH: return new Locale("es");
            case LanguageConfig.PORTUGAL: return new Locale("pt");
            case LanguageConfig.AR: return new Locale("ar");
            case LanguageConfig.RU: return new Locale("ru");
            case LanguageConfig.CS: return new Locale("cs");
            case LanguageConfig.KK: return new Locale("kk");
            default: return null;
        }
    }

    private static void apply(Context context, Locale locale) {
        Locale.setDefault(locale);
        update(context.getResources(), locale);
        if (context.getApplicationContext() != null && context.getApplicationContext() != context) {
            update(context.getApplicationContext().getResources(), locale);
        }
    }

    private static void update(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
