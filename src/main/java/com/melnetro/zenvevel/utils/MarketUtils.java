/*
 * Sends the user to an app's store page chosen by device brand, falling back to a web link.
 * startMarket(Context, BannerInfo) uppercases Build.BRAND and looks it up twice: getBrandName
 * gives a store app package, and getStartUrl gives the matching BannerInfo address. openMarket
 * then fires a market-details VIEW intent pinned to that store. When no store package applies, the
 * address contains "http", or the launch fails, goWeb opens the address with a plain VIEW intent.
 * The nested BRAND and PACKAGE_NAME classes hold the constants both lookups compare against.
 */
package com.melnetro.zenvevel.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.melnetro.zenvevel.data.BannerInfo;

public class MarketUtils {

    /**
     * Prefix of the market details URI; openMarket appends the id taken from the banner address.
     */
    private static final String schemaUrl = "market://details?id=";
    /**
     * Lazily created shared instance returned by getTools; the class holds no per-call state, so
     * every caller can share it.
     */
    private static MarketUtils tools;


    public static MarketUtils getTools() {
        if (tools == null) {
            tools = new MarketUtils();
        }
        return tools;
    }

    /**
     * Entry point for a banner click. The banner field for the device's brand is read as an app id
     * for the market URI. For example, on a listed brand whose address is empty, otherAddress is
     * used; if that holds a link containing "http", the market step is skipped and goWeb opens it.
     * isOpen stays false unless openMarket reports a started activity, and that routes every other
     * path to the browser fallback.
     */
    public void startMarket(Context mContext, BannerInfo bannerInfo) {
        boolean isOpen = false;
        String marketPackageName = null;
        String openUrl = null;
        try {
            String deviceBrand = getDeviceBrand();
            // Uppercasing lets a brand reported in any letter case match the all-uppercase BRAND
            // constants, which are compared with equals.
            String brandName = deviceBrand.toUpperCase();
            if (!TextUtils.isEmpty(brandName)) {
                marketPackageName = getBrandName(brandName);
                openUrl = getStartUrl(brandName, bannerInfo);
                // Covers brands whose banner field is unset, so there is still an address to open.
                if (TextUtils.isEmpty(openUrl)){
                    openUrl = bannerInfo.otherAddress;
                }
                LogUtils.d("marketPackageName:" + marketPackageName);
                LogUtils.d("brandName:" + brandName);
                LogUtils.d("deviceBrand:" + deviceBrand);
                // The market is tried only with a non-empty id that contains no "http" and a known
                // store package. An unlisted brand gets "" from getBrandName and goes straight to
                // the browser branch.
                if (!TextUtils.isEmpty(openUrl) && !openUrl.contains("http") && !TextUtils.isEmpty(marketPackageName)) {
                    isOpen = startMarket(mContext, openUrl, marketPackageName);
                }
            }
        } catch (ActivityNotFoundException anfe) {
            LogUtils.e("要跳转的应用市场不存在!" + anfe.getMessage());
        } catch (Exception e) {
        }

        // Browser fallback. It reuses the brand-specific address when that is set, so a failed
        // market launch opens the same string as a URI.
        if (!isOpen) {
            goWeb(mContext, TextUtils.isEmpty(openUrl) ? bannerInfo.otherAddress : openUrl);
        }

    }

    /**
     * Public wrapper around openMarket that turns any exception into false. packageName is the id
     * of the app to show, not of the store.
     */
    public boolean startMarket(Context mContext, String packageName, String marketPackageName) {
        try {
            return openMarket(mContext, packageName, marketPackageName);
        } catch (ActivityNotFoundException anfe) {
            LogUtils.e("要跳转的应用市场不存在!" + anfe.getMessage());
        } catch (Exception e) {
            LogUtils.e("其他错误：" + e.getMessage());
        }
        return false;
    }

    /**
     * Returns true only after startActivity returns without throwing, so callers can read false as
     * "nothing was opened".
     */
    private boolean openMarket(Context mContext, String packageName, String marketPackageName) {
        try {
            Uri uri = Uri.parse(schemaUrl + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Pins the intent to one store app. If that package is not installed or cannot handle
            // the URI, startActivity throws ActivityNotFoundException and the method returns
            // false.
            intent.setPackage(marketPackageName);
            // Needed because the Context passed in need not be an Activity, and starting an
            // activity from a non-Activity context requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return true;
        } catch (android.content.ActivityNotFoundException anfe) {
            LogUtils.e("要跳转的应用市场不存在!" + anfe.getMessage());
        } catch (Exception e) {
            LogUtils.e("其他错误：" + e.getMessage());
        }
        return false;
    }

    private boolean isCheckBaiduOrYYB(Context mContext, String packageName) {
        return isInstalled(packageName, mContext);
    }

    /**
     * Reports whether the package manager knows the package. NameNotFoundException leaves info
     * null and yields false; an empty name returns false without a lookup.
     */
    private boolean isInstalled(String packageName, Context context) {
        if (!"".equals(packageName) && packageName.length() > 0) {
            PackageInfo info = null;
            try {
                PackageManager pm = context.getPackageManager();
                info = pm.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            return info != null;
        } else {
            return false;
        }
    }

    /**
     * Maps an uppercased brand to the package of its store app, or "" when the brand has no entry.
     * Two pairs of brands each share one store package. Brands present only in BRAND, LENOVO
     * included, fall through to "".
     */
    private String getBrandName(String brandName) {
        String marketPackageName = "";

        if (BRAND.HUAWEI_BRAND.equals(brandName)) {
            marketPackageName = PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        } else if (BRAND.OPPO_BRAND.equals(brandName)) {
            marketPackageName = PACKAGE_NAME.OPPO_PACKAGE_NAME;
        } else if (BRAND.REALME_BRAND.equals(brandName)) {
            marketPackageName = PACKAGE_NAME.OPPO_PACKAGE_NAME;
        } else if (BRAND.VIVO_BRAND.equals(brandName)) {
            marketPackageName = PACKAGE_NAME.VIVO_PACKAGE_NAME;
        } else if (BRAND.XIAOMI_BRAND.equals(brandName)) {
            marketPackageName = PACKAGE_NAME.XIAOMI_PACKAGE_NAME;
        } else if (BRAND.REDMI_BRAND.equals(brandName)) {
            marketPackageName = PACKAGE_NAME.XIAOMI_PACKAGE_NAME;
        } else if (BRAND.MEIZU_BRAND.equals(brandName)) {
            marketPackageName = PACKAGE_NAME.MEIZU_PACKAGE_NAME;
        } else if (BRAND.HONOR_BRAND.equals(brandName)) {
            marketPackageName = PACKAGE_NAME.HONOR_PACKAGE_NAME;
        } else if (BRAND.GOOGLE_BRAND.equals(brandName)) {
            marketPackageName = PACKAGE_NAME.GOOGLE_PACKAGE_NAME;
        }

        return marketPackageName;
    }

    /**
     * Chooses the BannerInfo address field for the brand, using the same brand pairing as
     * getBrandName. LENOVO and every unlisted brand get otherAddress. The returned field may be
     * empty, and startMarket then replaces it with otherAddress.
     */
    private String getStartUrl(String brandName, BannerInfo bannerInfo) {
        if (BRAND.HUAWEI_BRAND.equals(brandName)) {
            return bannerInfo.huaweiAddress;
        } else if (BRAND.OPPO_BRAND.equals(brandName)) {
            return bannerInfo.oppoAddress;
        } else if (BRAND.REALME_BRAND.equals(brandName)) {
            return bannerInfo.oppoAddress;
        } else if (BRAND.VIVO_BRAND.equals(brandName)) {
            return bannerInfo.vivoAddress;
        } else if (BRAND.XIAOMI_BRAND.equals(brandName)) {
            return bannerInfo.xiaomiAddress;
        } else if (BRAND.REDMI_BRAND.equals(brandName)) {
            return bannerInfo.xiaomiAddress;
        } else if (BRAND.LENOVO_BRAND.equals(brandName)) {
            return bannerInfo.otherAddress;
        } else if (BRAND.MEIZU_BRAND.equals(brandName)) {
            return  bannerInfo.meizuAddress;
        } else if (BRAND.HONOR_BRAND.equals(brandName)) {
            return bannerInfo.rongyaoAddress;
        } else if (BRAND.GOOGLE_BRAND.equals(brandName)) {
            return  bannerInfo.googleAddress;
        } else {
            return  bannerInfo.otherAddress;
        }
    }

    /**
     * 获取手机品牌
     */
    private String getDeviceBrand() {
        return Build.BRAND;
    }


    /**
     * Standalone helper that startMarket does not use. It returns silently for an empty app id.
     * When marketPkg is empty it leaves the intent unpinned, so the system resolves any app that
     * handles market URIs. Failures are printed, not rethrown.
     */
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg))
                return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens url with a generic VIEW intent and lets the system pick the handler. Any failure,
     * including a URI nothing can handle, is printed and swallowed, so the caller gets no signal.
     */
    public static void goWeb(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Store app package ids; getBrandName uses only some of them.
     */
    public static class PACKAGE_NAME {

        /**
         * 华为官方市场包名
         */
        public static final String HUAWEI_PACKAGE_NAME = "com.huawei.appmarket";
        /**
         * OPPO官方市场包名
         */
        public static final String OPPO_PACKAGE_NAME = "com.heytap.market";
        /**
         * 小米官方市场包名
         */
        public static final String XIAOMI_PACKAGE_NAME = "com.xiaomi.market";
        /**
         * VIVO官方市场包名
         */
        public static final String VIVO_PACKAGE_NAME = "com.bbk.appstore";
        /**
         * 魅族官方市场包名
         */
        public static final String MEIZU_PACKAGE_NAME = "com.meizu.mstore";
        /**
         * 联想官方市场包名
         */
        public static final String LIANXIANG_PACKAGE_NAME = "com.lenovo.leos.appstore";
        /**
         * 中兴官方市场包名
         */
        public static final String ZTE_PACKAGE_NAME = "zte.com.market";
        /**
         * 努比亚官方市场包名
         */
        public static final String NIUBIA_PACKAGE_NAME = "com.nubia.neostore";
        /**
         * 三星官方市场包名
         */
        public static final String SAMSUNG_PACKAGE_NAME = "com.sec.android.app.samsungapps";
        /**
         * 荣耀官方市场包名
         */
        public static final String HONOR_PACKAGE_NAME = "com.hihonor.appmarket";
        /**
         * GOOGLEPlay官方市场包名
         */
        public static final String GOOGLE_PACKAGE_NAME = "com.android.vending";
    }

    /**
     * Uppercase brand values matched against the uppercased Build.BRAND. Brands missing from
     * getBrandName end up on the browser path with their getStartUrl address.
     */
    public static class BRAND {

        /**
         * 华为手机品牌
         */
        public static final String HUAWEI_BRAND = "HUAWEI";
        /**
         * OPPO手机品牌
         */
        public static final String OPPO_BRAND = "OPPO";
        /**
         * realme手机品牌
         */
        public static final String REALME_BRAND = "REALME";
        /**
         * VIVO手机品牌
         */
        public static final String VIVO_BRAND = "VIVO";
        /**
         * 魅族手机品牌
         */
        public static final String MEIZU_BRAND = "MEIZU";
        /**
         * 中兴手机品牌
         */
        public static final String ZTE_BRAND = "ZTE";
        /**
         * 小米手机品牌
         */
        public static final String XIAOMI_BRAND = "XIAOMI";
        /**
         * 联想手机品牌
         */
        public static final String LENOVO_BRAND = "LENOVO";
        /**
         * 努比亚
         */
        public static final String NIUBIA_BRAND = "NUBIA";
        /**
         * 三星
         */
        public static final String SAMSUNG_BRAND = "SAMSUNG";

        public static final String ZUK_BRAND = "ZUK";

        public static final String XIAOLAJIAO_BRAND = "XIAOLAJIAO";

        public static final String ONE_PLUS_BRAND = "ONEPLUS";
        /**
         * 荣耀
         */
        public static final String HONOR_BRAND = "HONOR";
        /**
         * HTC
         */
        public static final String HTC_BRAND = "HTC";
        /**
         * 360
         */
        public static final String QH360_BRAND = "360";

        public static final String MEITU_BRAND = "MEITU";

        public static final String SONY_BRAND = "SONY";

        public static final String REDMI_BRAND = "REDMI";

        public static final String GOOGLE_BRAND = "GOOGLE";
    }

}
