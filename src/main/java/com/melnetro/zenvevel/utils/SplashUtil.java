/*
 * Stores the latest splash, banner and feed ad entries as Gson JSON in a private "splash_banner"
 * SharedPreferences file, and fetches ad settings from the server through Retrofit.
 * querySplashBanner is the main writer: its response overwrites or clears each of the three
 * entries and forwards three switch values to AdManager, while getSplashInfo, getBannerInfo and
 * getFeedInfo read them back. A separate isShowSpanAd flag, kept through SPUtil and set by getAD,
 * gates shouldShowAd together with a stored splash entry. getBannerIntent turns a stored entry
 * into the Intent its action type asks for.
 */
package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BannerInfo;
import com.melnetro.zenvevel.data.SplashBannerWrapInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.rx.RxSchedulers;
import com.melnetro.zenvevel.ui.circle.CircleDetailActivity;
import com.melnetro.zenvevel.web.WebActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import zenvevel.paylib.PayUtils;

public class SplashUtil {

    private final static String SP_NAME = "splash_banner";
    private final static String SP_BANNER_CONFIG = "banner_config";

    private final static String SP_BANNER_INFO = "banner_info";
    private final static String SP_SPLASH_INFO = "splash_info";
    private final static String SP_FEED_INFO = "feed_info";
    private final static String SP_BANNER_LAST_SHOW_COUNT = "banner_last_show_last_count";
    private final static String SP_BANNER_LAST_SHOW_DATE = "banner_last_show_date";

    /**
     * Cached handle, created lazily by getSharedPreferences and reused for every later read and
     * write.
     */
    private static SharedPreferences sSharedPreferences;

    /**
     * -2 means "not read yet". The first getter call replaces it with the stored value, or -1 when
     * the key is missing. After that the cached value is returned for the rest of the process,
     * even if the preference changes.
     */
    private static int splashAdSwitch = -2;
    private static int feedAdSwitch = -2;
    private static int bannerAdSwitch = -2;


    /**
     * Reads the flag from SPUtil's storage, not from this class's file. Any exception from the
     * read or from the Boolean cast yields false.
     */
    public static boolean shouldSplashAd() {
        boolean isspanad = false;
        try {
            isspanad = (boolean) SPUtil.get(MyApp.getInstance(), "isShowSpanAd", false);
        } catch (Exception e) {

        }

        return isspanad;
    }

    public static void setSplanshAd(boolean isShowSpanAd) {
        SPUtil.put(MyApp.getInstance(), "isShowSpanAd", isShowSpanAd);
    }

    /**
     * True only when a splash entry is stored and the isShowSpanAd flag is set. An empty stored
     * string gives a null entry from Gson, and so false. If reading the flag throws, the stored
     * splash entry is dropped.
     */
    public static boolean shouldShowAd() {
        BannerInfo splash = getSplashInfo();
        if (splash != null) {
            try {
                return shouldSplashAd();
            } catch (Exception e) {
                clearSplash();
            }
        }
        return false;
    }


    /**
     * Removes only the banner entry; the splash and feed entries stay.
     */
    private static void clearAllInfo() {
        getSharedPreferences().edit().remove(SP_BANNER_INFO).apply();
    }

    private static void clearSplash() {
        getSharedPreferences().edit().remove(SP_SPLASH_INFO).apply();
    }

    private static void clearFeed() {
        getSharedPreferences().edit().remove(SP_FEED_INFO).apply();
    }

    /**
     * Starts loading the image into Glide's cache so that a later display of this ad can load it
     * from there. bannerInfo must not be null.
     */
    public static void preloadImage(BannerInfo bannerInfo) {
        GlideApp.with(MyApp.getInstance()).load(bannerInfo.imageUrl).preload();
    }

    /**
     * Preloads the image, then replaces the banner entry with the object's Gson JSON. apply writes
     * to disk asynchronously, but later reads in this process already see the new value.
     */
    public static void saveBanner(BannerInfo bannerInfo) {
        preloadImage(bannerInfo);
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(SP_BANNER_INFO, MyApp.getInstance().getGson().toJson(bannerInfo)).apply();
    }

    public static void saveSplash(BannerInfo bannerInfo) {
        preloadImage(bannerInfo);
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(SP_SPLASH_INFO, MyApp.getInstance().getGson().toJson(bannerInfo)).apply();
    }

    public static void saveFeed(BannerInfo bannerInfo) {
        preloadImage(bannerInfo);
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(SP_FEED_INFO, MyApp.getInstance().getGson().toJson(bannerInfo)).apply();
    }

    /**
     * Returns null when nothing is stored, because Gson returns null for an empty string;
     * malformed stored JSON throws instead.
     */
    public static BannerInfo getBannerInfo() {
        return MyApp.getInstance().getGson().fromJson(getSharedPreferences().getString(SP_BANNER_INFO, ""), BannerInfo.class);
    }

    public static BannerInfo getFeedInfo() {
        return MyApp.getInstance().getGson().fromJson(getSharedPreferences().getString(SP_FEED_INFO, ""), BannerInfo.class);
    }

    public static BannerInfo getSplashInfo() {
        return MyApp.getInstance().getGson().fromJson(getSharedPreferences().getString(SP_SPLASH_INFO, ""), BannerInfo.class);
    }

    /**
     * Opens the private preferences file on first use and keeps the handle.
     */
    private static SharedPreferences getSharedPreferences() {
        if (sSharedPreferences == null) {
            sSharedPreferences = MyApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sSharedPreferences;
    }

    /**
     * Returns the count stored by setLastShowCount, or 0 when it was never set.
     */
    public static int getLastShowCount() {
        return getSharedPreferences().getInt(SP_BANNER_LAST_SHOW_COUNT, 0);
    }

    public static void setLastShowCount(int count) {
        getSharedPreferences().edit().putInt(SP_BANNER_LAST_SHOW_COUNT, count).apply();
    }

    /**
     * Stored as epoch-style long; getLastShowDate reads 0 when nothing was saved.
     */
    private static void setLastShowDate(long date) {
        getSharedPreferences().edit().putLong(SP_BANNER_LAST_SHOW_DATE, date).apply();
    }

    private static long getLastShowDate() {
        return getSharedPreferences().getLong(SP_BANNER_LAST_SHOW_DATE, 0);
    }

    /**
     * Fetches the ipJson data and stores the raw result in ApolloConfig.ipJson on the main thread.
     * Errors are swallowed, so a failed fetch leaves any earlier value in place.
     */
    public static void init() {
        RetrofitManager.getService().ipJson(true).compose(RxSchedulers.ioToMain()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object jsonObject) throws Exception {
                ApolloConfig.ipJson = jsonObject;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * Parses a comma-separated id list: "1,2,3" gives [1, 2, 3], and null or "" gives an empty
     * list. Parsing stops at the first bad token but keeps what came before, so "1,x,3" gives [1].
     * Spaces are not trimmed, so "1, 2" also gives [1].
     */
    public static List<Integer> getSplashScreenAds(String value) {
        List<Integer> ids = new ArrayList<>();
        if (TextUtils.isEmpty(value)) return ids;
        try {
            String[] adsStr = value.split(",");
            for (String str : adsStr) {
                ids.add(Integer.parseInt(str));
            }
        } catch (Exception e) {

        }
        return ids;
    }

    public static void querySplashBanner() {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // The defaults "-1", -1 and -1 are sent when no user is loaded.
        String country = "-1";
        int gender = -1;
        int utype = -1;
        if (userInfo != null) {
            country = userInfo.getCountry();
            gender = userInfo.getSex();
            utype = userInfo.getUserType();
        }

        // Sends platform 2 when PayUtils reports Google and 1 otherwise, together with the release
        // channel and a fixed version string.
        RetrofitManager.getService().querySplashScrees(1, ReleaseUtils.getChannel(), "V6.5.1",
                PayUtils.getInstance(MyApp.getInstance()).isGoogle() ? 2 : 1, country, gender, utype)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<SplashBannerWrapInfo>() {
                    @Override
                    public void onSucceed(SplashBannerWrapInfo response) {
                        super.onSucceed(response);

                        // A null response leaves all stored entries and switches as they were.
                        if (response != null) {

                            // Each slot is either overwritten or cleared, so the stored entries
                            // follow the latest non-null response.
                            if (response.splashAd == null) {
                                clearSplash();
                            } else {
                                saveSplash(response.splashAd);
                            }
                            if (response.bannerAd == null) {
                                // This clear goes through clearSplashBannerInfo, which removes
                                // only the banner key.
                                clearSplashBannerInfo();
                            } else {
                                saveBanner(response.bannerAd);
                            }
                            if (response.feedAd == null) {
                                clearFeed();
                            } else {
                                saveFeed(response.feedAd);
                            }

                            AdManager.getInstance().setSplashAdSwitch(response.splashAdSwitch);
                            AdManager.getInstance().setFeedAdSwitch(response.feedAdSwitch);
                            AdManager.getInstance().setBannerAdSwitch(response.bannerAdSwitch);
                        }
                    }
                });
    }

    /**
     * Reads the "splashAdSwitch" key of this file on the first call and answers from the cache
     * afterwards. It is true only for the value 2, so a missing key (-1) gives false.
     */
    public static boolean getSplashAdSwitch() {
        if (splashAdSwitch == -2) {
            splashAdSwitch = getSharedPreferences().getInt("splashAdSwitch", -1);
        }
        return splashAdSwitch == 2;
    }

    /**
     * Same cached read as getSplashAdSwitch, for the "feedAdSwitch" key.
     */
    public static boolean getFeedAdSwitch() {
        if (feedAdSwitch == -2) {
            feedAdSwitch = getSharedPreferences().getInt("feedAdSwitch", -1);
        }
        return feedAdSwitch == 2;
    }

    /**
     * Same cached read as getSplashAdSwitch, for the "bannerAdSwitch" key.
     */
    public static boolean getBannerAdSwitch() {
        if (bannerAdSwitch == -2) {
            bannerAdSwitch = getSharedPreferences().getInt("bannerAdSwitch", -1);
        }
        return bannerAdSwitch == 2;
    }


    private static void clearSplashBannerInfo() {
        SplashUtil.clearAllInfo();
    }

    /**
     * 两个日期是否相同
     */

    public static boolean isSameDay(Date date1, Date date2) {
        // Compares year, month and day of month in the default time zone, ignoring time of day.
        // For example, 23:59 and 00:01 of the next day give false. Either argument being null also
        // gives false.
        if (date1 != null && date2 != null) {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date2);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date1);
            return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                    && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                    && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
        } else {
            return false;
        }
    }

    public static Intent getBannerIntent(Context context, BannerInfo bannerInfo) {
        // The login state is read before the URL check, so loadUser runs even when null is
        // returned.
        boolean isLogin = UserUtil.loadUser();
        // A null or empty actionUrl yields null. Null is also returned for any action type other
        // than 1, 2 or 4, so callers must handle a null Intent.
        if (TextUtils.isEmpty(bannerInfo.actionUrl))
            return null;
        Intent intent = null;
        // Type 1 opens the URL inside WebActivity, passing the title as well.
        if (bannerInfo.actionType == 1) {
            intent = new Intent(context, WebActivity.class);
            intent.putExtra("bundle_url", bannerInfo.actionUrl);
            intent.putExtra("bundle_title", bannerInfo.title);

        } else if (bannerInfo.actionType == 4) {
            // Type 4 hands the URL to any app able to view it, as a browsable VIEW intent.
            intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setData(Uri.parse(bannerInfo.actionUrl));

        } else if (bannerInfo.actionType == 2) {
            // Type 2 needs a logged-in user; otherwise null is returned.
            if (!isLogin)
                return intent;
            intent = new Intent(context, CircleDetailActivity.class);
            // actionUrl must be a decimal moment id here. Long.valueOf throws
            // NumberFormatException for anything else, such as "abc".
            intent.putExtra("momentId", Long.valueOf(bannerInfo.actionUrl));
        }

        return intent;
    }


    public static void getAD() {

        // Requests ad type 1 and stores its "isAd" field as the flag read by shouldSplashAd.
        // fastjson's getBooleanValue gives false when the key is missing.
        RetrofitManager.getService().getAd(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject json) {
                        setSplanshAd(json.getBooleanValue("isAd"));
                    }
                });
    }

    /**
     * 获取曝光广告可显次数和总可显示数
     */
    public static void getExposureAd() {

        // Requests ad type 4 and saves its exposure totals into this class's preferences file.
        RetrofitManager.getService().getAd(4)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject json) {
                        super.onSucceed(json);
                        // Both counts are saved together or not at all. A response missing either
                        // key leaves the stored pair unchanged.
                        if (!json.containsKey("exposure_ad_total") ||
                                !json.containsKey("exposure_ad_number")) {
                            return;
                        }
                        int total = json.getIntValue("exposure_ad_total");
                        int count = json.getIntValue("exposure_ad_number");
                        getSharedPreferences().edit()
                                .putInt("exposure_ad_total", total)
                                .putInt("exposure_ad_number", count)
                                .apply();
                    }
                });
    }

    /**
     * 获取曝光广告可显次数和总可显示数
     */
    public static void getOilAd() {

        // Requests ad type 7 but writes the same exposure_ad_total and exposure_ad_number keys as
        // getExposureAd, so whichever response is handled last wins.
        RetrofitManager.getService().getAd(7)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject json) {
                        super.onSucceed(json);
                        if (!json.containsKey("exposure_ad_total") ||
                                !json.containsKey("exposure_ad_number")) {
                            return;
                        }
                        int total = json.getIntValue("exposure_ad_total");
                        int count = json.getIntValue("exposure_ad_number");
                        getSharedPreferences().edit()
                                .putInt("exposure_ad_total", total)
                                .putInt("exposure_ad_number", count)
                                .apply();
                    }
                });
    }

}
