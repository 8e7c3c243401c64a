/*
 * Decides which Locale the app should use and pushes it into Android resources. The choice comes
 * from a private SharedPreferences file holding a language and a country, opened lazily and cached
 * in a static field. An empty saved language falls back to the system's first locale, with a set
 * of other languages mapped to Russian. setLocal joins the two steps: it reads the locale and
 * applies it to the application resources and then to the given context's resources, skipping each
 * update when language and country already match.
 */
package melnetro.basecode.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class BaseLanguageUtils {
    /*俄语ru*/
    protected static final String Language_RU = "ru";

    //    按俄语处理的小语种
    protected static final List<String> RU_LIST = Arrays.asList("be", "ka", "hy", "et", "lv", "lt", "kk", "ky", "tg", "uz", "az", "ro");

    /*语言key*/
    protected static final String SP_LANGUAGE_KEY = "shared_preferences_language_key";
    /*国家key*/
    protected static final String SP_COUNTRY_KEY = "shared_preferences_country_key";
    /*语言数据存储表-名称*/
    protected static final String SP_LANGUAGE_NAME = "shared_preferences_language";

    //    语言SharedPreferences变量
    protected static SharedPreferences sSharedPreferences;

    /*获取语言SharedPreferences变量*/
    public static SharedPreferences getsSharedPreferences(Context context) {
        // The first caller's context opens the file; later calls reuse the cached instance
        // whatever context they pass.
        if (sSharedPreferences == null) {
            init(context);
        }
        return sSharedPreferences;
    }

    /*初始化语言SharedPreferences变量*/
    public static void init(Context context) {
        sSharedPreferences = context.getSharedPreferences(SP_LANGUAGE_NAME, Context.MODE_PRIVATE);
    }

//    设置语言
    public static Context setLocal(Context context) {
        Locale locale = getLanguage(context);
        return updateResources(context, locale);
    }

    /**
     * 更新应用和当前 context 的资源语言配置
     *
     * @param context 这里是 Activity 的实例
     * @return 传入的上下文
     */
    private static Context updateResources(Context context, Locale locale) {
        /*设置为当前语言*/
        Locale.setDefault(locale);
        // The application Resources are updated first, and the passed context's own Resources are
        // checked separately below.
        Resources res = context.getApplicationContext().getResources();
        /*获取应用的配置*/
        Configuration config = res.getConfiguration();
        Locale appLocale = config.locale;
        /*如果不是当前语言则更新应用配置*/
        if (!(equals(appLocale.getLanguage(), locale.getLanguage()) && equals(appLocale.getCountry(), locale.getCountry()))) {
            DisplayMetrics dm = res.getDisplayMetrics();
            /*设置语言*/
            config.setLocale(locale);
            /*更新配置*/
            context.createConfigurationContext(config);
            res.updateConfiguration(config, dm);
        }

        //            同样更新当前 context 的资源配置
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale contextLocale = configuration.locale;
        /*如果是当前语言则直接返回*/
        if (equals(contextLocale.getLanguage(), locale.getLanguage()) && equals(contextLocale.getCountry(), locale.getCountry())) {
            // Every path returns the same object it was given; the new locale lives in the updated
            // Resources, not in a new context.
            return context;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        /*设置语言*/
        configuration.setLocale(locale);
        /*更新配置*/
        context.createConfigurationContext(configuration);
        resources.updateConfiguration(configuration, displayMetrics);

        return context;
    }

    /**
     * 全局获取语言
     *
     * @return
     */
    public static Locale getLanguage(Context context) {
        SharedPreferences shared = getsSharedPreferences(context);
        // An empty or absent language means nothing was saved, and in that case the saved country
        // is never read.
        String language = shared.getString(SP_LANGUAGE_KEY, "");
        if (TextUtils.isEmpty(language)) {
//            默认语言
            return getCurrentLocale();
        }
        String country = shared.getString(SP_COUNTRY_KEY, "");

        // For example, a saved "ru" with "RU" gives the Locale ru_RU.
        return new Locale(language, country);

    }

    /**
     * 获取当前语言的locale
     *
     * @return 语言
     */
    public static Locale getCurrentLocale() {
        // Takes only the top entry of the default LocaleList; an Armenian system locale (hy)
        // becomes plain ru, dropping any country.
        Locale systemLocale = LocaleList.getDefault().get(0);
//        俄语对应的小语种按俄语处理
        if (RU_LIST.contains(systemLocale.getLanguage())) {
            systemLocale = new Locale(Language_RU);
        }
        return systemLocale;
    }

    /**
     * Null-aware comparison: identical references or two nulls match, a single null does not,
     * Strings use equals, and other CharSequences are compared char by char after a length check.
     */
    private static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        int length;
        if (a != null && b != null && (length = a.length()) == b.length()) {
            if (a instanceof String && b instanceof String) {
                return a.equals(b);
            } else {
                for (int i = 0; i < length; i++) {
                    if (a.charAt(i) != b.charAt(i)) return false;
                }
                return true;
            }
        }
        return false;
    }
}
