/*
 * Initialises the ad SDK and resolves the app ID and per-placement code IDs. Callers may set
 * channelId and the public *_POS_ID override fields here. syncLegacyFields copies each non-empty
 * override into the matching AdCommon field, and both initSDK and getCodeId run it first, so
 * overrides apply before any lookup. Lookups then read AdCommon and use this class's defaults when
 * a value is null or blank. initSDK may attach a local JSON mediation config, ties device-data
 * access to privacy consent, and records the start result in isInitSuccess.
 */
package com.calsarix.openset;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

import java.util.Map;

import org.json.JSONObject;

/**
 * 穿山甲 GroMore SDK 初始化及广告位 ID 管理。
 */
public final class AdSDKInitUtil {
    private static final String TAG = "PangleAdSDK";
    /**
     * 标识 SDK 初始化是否成功
     */
    public static boolean isInitSuccess = false;
    /**
     * 广告类型–开屏广告
     */
    public static final int TYPE_SPLASH = 0;
    /**
     * 广告类型–首页 Banner
     */
    public static final int TYPE_HOME_BANNER = 1;
    /**
     * 广告类型–露脸激励视频
     */
    public static final int TYPE_EXPOSURE_REWARD = 2;
    /**
     * 广告类型–广场信息流
     */
    public static final int TYPE_PLAZA_FEED = 3;
    /**
     * 广告类型–个人页 Banner
     */
    public static final int TYPE_PERSONAL_BANNER = 4;
    /**
     * 广告类型–匹配激励视频
     */
    public static final int TYPE_MATCH_REWARD = 5;
    /**
     * 广告类型–新手任务激励视频
     */
    public static final int TYPE_NEWBIE_TASK_REWARD = 8;
    /**
     * 广告类型–沉浸式信息流
     */
    public static final int TYPE_IMMERSIVE_FEED = 7;
    /**
     * 广告 SDK AppId
     */
    private static final String DEFAULT_APP_ID = "YOUR_PANGLE_APP_ID";
    /**
     * 广场
     */
    private static final String DEFAULT_PLAZA_POS_ID = "104195727";
    /**
     * 开屏广告
     */
    private static final String DEFAULT_SPLASH_POS_ID = "104178195";
    /**
     * 信息流
     */
    private static final String DEFAULT_FEED_POS_ID = "104194237";
    /**
     * 首页
     */
    private static final String DEFAULT_HOME_POS_ID = "104195028";
    /**
     * 露脸
     */
    private static final String DEFAULT_EXPOSURE_POS_ID = "104194730";
    /**
     * 个人页
     */
    private static final String DEFAULT_PERSONAL_POS_ID = "104195819";
    /**
     * 匹配
     */
    private static final String DEFAULT_MATCH_POS_ID = "104195822";
    /**
     * 新手任务
     */
    private static final String DEFAULT_NEWBIE_TASK_POS_ID = "104195821";
    /**
     * 旧版 Banner 代码位，非空时同步到个人页代码位。
     */
    public static String BANNER_POS_ID = "";
    /**
     * 旧版广场代码位，非空时同步到广场代码位。
     */
    public static String GC_POS_ID = "";
    /**
     * Newer per-placement overrides, copied after the two legacy fields above, so PLAZA_POS_ID
     * wins over GC_POS_ID and PERSONAL_POS_ID wins over BANNER_POS_ID when both are set.
     */
    public static String SPLASH_POS_ID = "";
    public static String PERSONAL_POS_ID = "";
    public static String MATCH_POS_ID = "";
    public static String HOME_POS_ID = "";
    public static String EXPOSURE_POS_ID = "";
    public static String PLAZA_POS_ID = "";
    public static String NEWBIE_TASK_POS_ID = "";
    public static String FEED_POS_ID = "";
    /**
     * 非空时覆盖 AppId
     */
    public static String channelId = "";

    private AdSDKInitUtil() {
    }

    /**
     * 初始化 GroMore SDK
     */
    public static void initSDK(Context context, boolean userAgreePrivacy) {
        // Runs first so that a non-empty channelId has already replaced AdCommon.APP_ID when
        // getAppId runs on the next line.
        syncLegacyFields();
        final String appId = getAppId(context.getPackageName());
        Log.e("--------", "----------" + "appId:" + appId);

        MediationConfig.Builder mediationBuilder = new MediationConfig.Builder();
        // Null when there is no bundled config for this app ID or it can't be read; the builder
        // then gets no local config.
        JSONObject siteConfig = GroMoreLocalConfig.load(context, appId);
        if (siteConfig != null) {
            mediationBuilder.setCustomLocalConfig(siteConfig);
        }
        // Each check returns the consent flag passed to this call, and the anonymous class
        // captures that value, so later consent changes don't reach this controller.
        TTCustomController customController = new TTCustomController() {
            @Override
            public boolean isCanUsePhoneState() {
                return userAgreePrivacy;
            }

            @Override
            public boolean isCanUseWifiState() {
                return userAgreePrivacy;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return userAgreePrivacy;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return userAgreePrivacy;
            }
        };
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(appId)
                .appName("ZenveVel")
                //聚合功能开关
                .useMediation(true)
                .setMediationConfig(mediationBuilder.build())
                //通知栏开关
                .allowShowNotify(true)
                //多进程适配
                .supportMultiProcess(false)
                //允许直接下载的网络类型
                .directDownloadNetworkType(4, 5, 6)
                //隐私权限由用户是否同意隐私协议决定
                .customController(customController)
                .build());
        //启动
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                // isInitSuccess stays false until this runs, and a fail report sets it back to
                // false.
                AdSDKInitUtil.isInitSuccess = true;
                Log.d(TAG, "init success");
            }

            @Override
            public void fail(int code, String msg) {
                AdSDKInitUtil.isInitSuccess = false;
                Log.e(TAG, "init fail code:" + code + " msg:" + msg);
            }
        });
    }

    /**
     * 不同广告类型对应不同的聚合广告位 ID。
     */
    public static String getPosId(int type) {
        // Same result as getCodeId for every type.
        return getCodeId(type);
    }

    /**
     * Example: type 7 reads AdCommon.FEED_POS_ID; if that field holds only spaces, valueOrDefault
     * returns DEFAULT_FEED_POS_ID.
     */
    public static String getCodeId(int type) {
        syncLegacyFields();
        switch (type) {
            case TYPE_SPLASH:
                return valueOrDefault(AdCommon.SPLASH_POS_ID, DEFAULT_SPLASH_POS_ID);
            case TYPE_HOME_BANNER:
                return valueOrDefault(AdCommon.HOME_POS_ID, DEFAULT_HOME_POS_ID);
            case TYPE_EXPOSURE_REWARD:
                return valueOrDefault(AdCommon.EXPOSURE_POS_ID, DEFAULT_EXPOSURE_POS_ID);
            case TYPE_PLAZA_FEED:
                return valueOrDefault(AdCommon.PLAZA_POS_ID, DEFAULT_PLAZA_POS_ID);
            case TYPE_PERSONAL_BANNER:
                return valueOrDefault(AdCommon.PERSONAL_POS_ID, DEFAULT_PERSONAL_POS_ID);
            case TYPE_MATCH_REWARD:
            // Type 6 has no named constant and shares the match placement ID.
            case 6:
                return valueOrDefault(AdCommon.MATCH_POS_ID, DEFAULT_MATCH_POS_ID);
            case TYPE_IMMERSIVE_FEED:
                return valueOrDefault(AdCommon.FEED_POS_ID, DEFAULT_FEED_POS_ID);
            case TYPE_NEWBIE_TASK_REWARD:
                return valueOrDefault(AdCommon.NEWBIE_TASK_POS_ID, DEFAULT_NEWBIE_TASK_POS_ID);
            // Unknown types, negative ones included, get an empty string rather than any default.
            default:
                return "";
        }
    }

    public static String getAppId(String packageName) {
        return valueOrDefault(AdCommon.APP_ID, DEFAULT_APP_ID);
    }

    /**
     * 判断广告 SDK 是否已初始化成功。
     */
    public static boolean isIsInitSuccess() {
        // True if either this class's flag or the SDK's own status says it is initialised, so it
        // can report success before the start callback has set the flag.
        return isInitSuccess || TTAdSdk.isInitSuccess();
    }

    /**
     * 将 {@code AdSDKInitUtil} 中非空的旧字段同步到 {@code AdCommon}。
     */
    public static void syncLegacyFields() {
        // Values are copied untrimmed and never cleared, so setting an override back to empty
        // leaves the last copied value in AdCommon.
        if (!TextUtils.isEmpty(channelId)) {
            AdCommon.APP_ID = channelId;
        }
        // Splash is handled here because setIfNotEmpty has no splash case.
        if (!TextUtils.isEmpty(SPLASH_POS_ID)) {
            AdCommon.SPLASH_POS_ID = SPLASH_POS_ID;
        }
        // Example: with GC_POS_ID "a" and PLAZA_POS_ID "b", both AdCommon plaza fields end up "b",
        // because the PLAZA_POS_ID call below runs later.
        if (!TextUtils.isEmpty(GC_POS_ID)) {
            AdCommon.PLAZA_POS_ID = GC_POS_ID;
            AdCommon.GC_POS_ID = GC_POS_ID;
        }
        if (!TextUtils.isEmpty(BANNER_POS_ID)) {
            AdCommon.PERSONAL_POS_ID = BANNER_POS_ID;
            AdCommon.BANNER_POS_ID = BANNER_POS_ID;
        }
        setIfNotEmpty(HOME_POS_ID, TYPE_HOME_BANNER);
        setIfNotEmpty(PERSONAL_POS_ID, TYPE_PERSONAL_BANNER);
        setIfNotEmpty(EXPOSURE_POS_ID, TYPE_EXPOSURE_REWARD);
        setIfNotEmpty(PLAZA_POS_ID, TYPE_PLAZA_FEED);
        setIfNotEmpty(FEED_POS_ID, TYPE_IMMERSIVE_FEED);
        setIfNotEmpty(NEWBIE_TASK_POS_ID, TYPE_NEWBIE_TASK_REWARD);
        setIfNotEmpty(MATCH_POS_ID, TYPE_MATCH_REWARD);
    }

    /**
     * Personal and plaza types also update the paired legacy AdCommon field; types without a case,
     * such as TYPE_SPLASH, are ignored.
     */
    private static void setIfNotEmpty(String value, int type) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        switch (type) {
            case TYPE_HOME_BANNER:
                AdCommon.HOME_POS_ID = value;
                break;
            case TYPE_PERSONAL_BANNER:
                AdCommon.PERSONAL_POS_ID = value;
                AdCommon.BANNER_POS_ID = value;
                break;
            case TYPE_EXPOSURE_REWARD:
                AdCommon.EXPOSURE_POS_ID = value;
                break;
            case TYPE_PLAZA_FEED:
                AdCommon.PLAZA_POS_ID = value;
                AdCommon.GC_POS_ID = value;
                break;
            case TYPE_IMMERSIVE_FEED:
                AdCommon.FEED_POS_ID = value;
                break;
            case TYPE_NEWBIE_TASK_REWARD:
                AdCommon.NEWBIE_TASK_POS_ID = value;
                break;
            case TYPE_MATCH_REWARD:
                AdCommon.MATCH_POS_ID = value;
                break;
            default:
                break;
        }
    }

    /**
     * Trims before the emptiness check, so null, empty and whitespace-only values all give the
     * default; " 123 " returns "123".
     */
    private static String valueOrDefault(String value, String defaultValue) {
        String trimmed = value != null ? value.trim() : null;
        return TextUtils.isEmpty(trimmed) ? defaultValue : trimmed;
    }

    /**
     * 空实现，保留以兼容旧调用。
     */
    public static void applyPangleConfig(Map<String, ?> defaultConfig) {
    }

}
