/*
 * Loads country and language lists from bundled JSON assets and answers lookups on them for the
 * rest of the app. The full region list is chosen by the device language and parsed once into
 * Region objects, each with a flag drawable. It is cached in a static field, and a per-instance
 * map keyed by locale is built from it. The hot list keeps the order of a separate asset but takes
 * names and flags from the localized full list, so it depends on the singleton's map. Static
 * caches outlive the instance until clear() is called, while language lists are read fresh on
 * every call.
 */
package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.Language;
import com.melnetro.zenvevel.data.Region;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class RegionUtil {

    private final static String TAG = RegionUtil.class.getSimpleName();

    private final static String FLAG_ = "flag_";
    private static RegionUtil sInstance;
    private static Context sContext;

    /**
     * Static caches filled on first use by getHotList and getRegionList and reset only by clear();
     * they keep the language chosen at first load.
     */
    private static ArrayList<Region> sRegionHot;
    private static ArrayList<Region> sRegion;
    private Map<String, Region> mRegionMap;

    /**
     * 初始化
     *
     * @param context 上下文信息
     */
    public static synchronized void init(Context context) {
        // Replaces any earlier instance and overwrites sContext; if sRegion is already cached, the
        // constructor reuses it instead of rereading assets.
        sInstance = new RegionUtil(context);
    }

    /**
     * 获取单例
     *
     * @return instance 单例
     */
    public static synchronized RegionUtil getInstance() {
        if (sInstance == null) {
            // Falls back to the application context so lookups work even if init was never called.
            Context applicationContext = MyApp.getInstance().getApplicationContext();
            sInstance = new RegionUtil(applicationContext);
        }
        return sInstance;
    }

    /**
     * 获取Map
     *
     * @return Map<String, Region>地区集合
     */
    public Map<String, Region> getRegionMap() {
        if (mRegionMap == null) {
            mRegionMap = getRegionMap(sContext);
        }
        return mRegionMap;
    }

    /**
     * 清空单例与缓存的地区列表
     */
    public static void clear() {
        // The locale map goes away with sInstance, so the next getInstance rebuilds the lists from
        // assets and picks up a changed device language; sContext is left as it is.
        sInstance = null;
        sRegionHot = null;
        sRegion = null;
    }

    private RegionUtil(Context context) {
        sContext = context;
        // Runs on the calling thread and, through getRegionList, fills sRegion before the
        // background thread starts.
        mRegionMap = getRegionMap(context);

        // Both calls inside lock the class, as init and getInstance do, so this thread waits until
        // the creating call returns and sInstance is set; getHotFromRegionList needs that when it
        // calls getInstance. By then sRegion is cached, so only the hot list is actually read
        // here.
        new Thread(() -> {
            sRegion = getRegionList(context);
            sRegionHot = getHotList(context);
        }).start();
    }

    /**
     * 获取系统语言设置第一项的国家代码
     */
    public static String getDefaultLocale() {
        // Reads the device-wide locale list rather than the app's; the country is an empty string
        // when the first locale has no region.
        LocaleList localeList = Resources.getSystem().getConfiguration().getLocales();
        if (localeList.size() > 0) {
            return localeList.get(0).getCountry();
        } else {
            return "CN";
        }
    }

    public static String getTimeZoneId(){
        TimeZone tz = TimeZone.getDefault();
        String zoneId = tz.getID();
        return tz.getID();
    }

    /**
     * 语言代码
     */
    public static String getDefaultLanguage() {
        // Maps the default locale to the codes used in asset names: "in" becomes "id", "nb"
        // becomes "no", and Chinese splits into "zh-CN" for CN, SG and MY and "zh-TW" for any
        // other country, so zh_HK gives "zh-TW"; other languages pass through unchanged.
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        if (!"zh".equals(locale.getLanguage())) {
            if ("in".equals(locale.getLanguage())) {
                return "id";
            } else if ("nb".equals(locale.getLanguage())) {
                return "no";
            } else {
                return locale.getLanguage();
            }
        } else if ("CN".equals(country) || "SG".equals(country) || "MY".equals(country)) {
            return "zh-CN";
        } else {
            return "zh-TW";
        }
    }

    public static String getDisplayLanguage(){
        Locale locale = Locale.getDefault();
        return locale.getDisplayLanguage();
    }

    public static void testLocale() {
        Locale locale = Locale.getDefault();
        System.out.println("DisplayCountry:" + locale.getDisplayCountry()  + " by KOREAN:"+ locale.getDisplayCountry(Locale.KOREAN));
        System.out.println("DisplayLanguage:" + locale.getDisplayLanguage() + " by ENGLISH:"+ locale.getDisplayLanguage( Locale.ENGLISH));
        System.out.println("DisplayName:" + locale.getDisplayName() +" by JAPAN:"+ locale.getDisplayName(Locale.JAPAN) );
        System.out.println("DisplayVariant:" + locale.getDisplayVariant());
        String[] localesString = Resources.getSystem().getAssets().getLocales();
        for (int i = 0; i < localesString.length; i++) {
            Locale local = new Locale(localesString[i]);
            System.out.println(local.getDisplayCountry());
        }
    }

    /**
     * Looks up the locale in the cached full list; the list overload explains the null and
     * no-match results.
     */
    public static Region getRegion(Context context, String locale) {
        List<Region> regions = getRegionList(context);
        return getRegion(regions, locale);
    }

    public static Map<String, Region> getRegionMap(Context context) {
        Map<String, Region> regionMap = new HashMap<>();
        List<Region> regions = RegionUtil.getRegionList(context);
        if (regions != null) {
            // Keys are locales exactly as written in the asset; a repeated locale keeps the last
            // entry.
            for (Region _region : regions) {
                regionMap.put(_region.getLocale(), _region);
            }
        }
        return regionMap;
    }

    public static class ChineseCharComparator implements Comparator<Region> {
        @Override
        public int compare(Region o1, Region o2) {
            // A Chinese collator orders names by collation rules rather than by raw char values.
            return Collator.getInstance(java.util.Locale.CHINA).compare(o1.getName(), o2.getName());
        }
    }

    public static synchronized ArrayList<Region> getRegionList(Context context) {
        // The first call fixes the file from the current language; later language changes take
        // effect only after clear().
        if (sRegion == null) {
            sRegion = getRegionList(context, getCountryFileName(context));
        }
        return sRegion;
    }

    public static synchronized ArrayList<Region> getHotList(Context context) {
        if (sRegionHot == null) {
            sRegionHot = getHotFromRegionList(context);
        }
        return sRegionHot;
    }

    private static ArrayList<Region> getRegionList(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        ArrayList<Region> regionList = new ArrayList<>();
        try {
            // Lines are joined without separators, which JSON tolerates. An IOException, such as a
            // missing asset, happens before any entry is added and yields an empty list. Malformed
            // JSON is not caught here, so fastjson's runtime exception propagates.
            BufferedReader br = new BufferedReader(new InputStreamReader(context.getResources().getAssets().open(fileName)));
            String line;
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line);
            }
            br.close();
            JSONArray jSONArray = JSON.parseArray(stringBuilder.toString());
            for (int i = 0; i < jSONArray.size(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);

                String localeKey = jSONObject.getString("locale");
                String name = jSONObject.getString("name");
                // getIntValue yields 0 when "code" is absent.
                int code = jSONObject.getIntValue("code");
                int flag = 0;

                int id;
                if (localeKey != null && !localeKey.isEmpty()) {
                    // Flag drawables are named flag_ plus the lowercase locale, so locale "US"
                    // resolves mipmap flag_us; getIdentifier returns 0 when no such resource
                    // exists.
                    id = context.getResources().getIdentifier(FLAG_ + localeKey.toLowerCase(), "mipmap", context.getPackageName());
                } else {
                    id = 0;
                }
                flag = id;
                // A missing locale and a missing drawable both fall back to flag_error, so every
                // Region has a usable flag.
                if (flag == 0) {
                    flag = R.mipmap.flag_error;
                }
                Region _region = new Region();
                _region.setLocale(localeKey);
                _region.setCode(code);
                _region.setName(name);
                _region.setFlag(flag);
                regionList.add(_region);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return regionList;
    }

    private static ArrayList<Region> getHotFromRegionList(Context context) {
        // The hot file only decides which locales appear and in what order. Entries absent from
        // the localized full list are dropped, and fresh copies keep the hot list from sharing
        // Region objects with the full list.
        List<Region> hotList = getRegionList(context, getHotCountryFileName());
        Map<String, Region> regionMap = RegionUtil.getInstance().getRegionMap();
        ArrayList<Region> data = new ArrayList<>();
        for (int i = 0; i < hotList.size(); i++) {
            if (regionMap.containsKey(hotList.get(i).getLocale())) {
                Region _region = regionMap.get(hotList.get(i).getLocale());
                Region hotRegion = new Region();
                hotRegion.setCode(_region.getCode());
                hotRegion.setName(_region.getName());
                hotRegion.setLocale(_region.getLocale());
                hotRegion.setFlag(_region.getFlag());
                data.add(hotRegion);
            }
        }
        return data;
    }

    /**
     * Linear search that returns the first region with this numeric code, or null when none
     * matches; the list must not be null.
     */
    public static Region getRegion(List<Region> list, int contryCode) {
        for (int i = 0; i < list.size(); i++) {
            if (contryCode == list.get(i).getCode()) {
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * Exact, case-sensitive locale match; a null list, a null locale and no match all log an error
     * and return null.
     */
    public static Region getRegion(List<Region> regions, String recordLocale) {
        if (regions == null) {
            LogUtils.e(TAG, "Regions is null in getRegion().");
            return null;
        }
        if (recordLocale == null) {
            LogUtils.e(TAG, "Locale is null in getRegion().");
            return null;
        }
        for (int i = 0; i < regions.size(); i++) {
            if (recordLocale.equals(regions.get(i).getLocale())) {
                return regions.get(i);
            }
        }
        LogUtils.e(TAG, "Not match locale:" + recordLocale + " in getRegion().");
        return null;
    }

    public static List<Language> getLanguageList(Context context) {
        return getLanguageList(context,false);
    }

    public static List<Language> getLanguageList(Context context, boolean reduce) {
        // Reads the asset again on every call; nothing is cached.
        List<Language> all =  getLanguageList(context,"language_text.json");
        // The reduced list follows the order of the local_language_code array, takes the first
        // language matching each code and skips codes with no match.
        if(reduce){
            List<Language> local = new ArrayList<>();
            String[] localCodes = context.getResources().getStringArray(R.array.local_language_code);
            for (String localCode : localCodes) {
                for (Language language : all) {
                    if(TextUtils.equals(localCode,language.getCode())){
                        local.add(language);
                        break;
                    }
                }
            }
            return local;
        }
        return all;
    }

    private static List<Language> getLanguageList(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        List<Language> languageList = new ArrayList<>();
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(context.getResources().getAssets().open(fileName)));
            String line;
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line);
            }
            br.close();
            JSONArray jSONArray = JSON.parseArray(stringBuilder.toString());
            for (int i = 0; i < jSONArray.size(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);

                // fastjson's getString gives null for a missing key, so an incomplete entry
                // produces null fields rather than an error.
                String languageKey = jSONObject.getString("language");
                String name = jSONObject.getString("name");

                languageList.add(new Language(languageKey, name));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return languageList;
    }

    public static String getLanguageName(Context context,String languageCode) {
        // Returns null for a null or empty code and for a code that is not in the full language
        // list.
        if(TextUtils.isEmpty(languageCode)){
            return null;
        }

        List<Language> all =  getLanguageList(context);
        for (Language language : all) {
            if(languageCode.equals(language.getCode())){
                return language.getName();
            }
        }
        return null;
    }

    /*
    取对应的国家数据文件
     */
    private static String getCountryFileName(Context context){
        String languageCode = getDefaultLanguage();
        LogUtils.d("languageCode:"+languageCode);
        String fileName = null;
        try {
            String pre = "country_";
            // Opens and closes the asset only to test that it exists; for example, "zh-TW" probes
            // country/country_zh-TW.json. An IOException means there is no file for this language,
            // and the English file is used instead.
            context.getAssets().open("country/"+pre+languageCode+".json").close();
            fileName = "country/"+pre+languageCode+".json";
            LogUtils.d("国籍文件：" + fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileName == null?"country/country_en.json":fileName;
    }

    private static String getHotCountryFileName(){

        return "country/hot_country.json";
    }
}
