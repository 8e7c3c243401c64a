/*
 * Static wrapper around Umeng analytics that sets up UMConfigure and the social platform keys at
 * startup, then records named events. Each event method builds a small parameter map and sends it
 * with MobclickAgent.onEventObject under a private event ID, then logs the event name through
 * LogUtils. The event methods take their context from MyApp.getInstance(), so they depend on the
 * application instance existing; preInit and ininSDK prepare UMConfigure before events are
 * recorded. Page timing uses onPageStart and onPageEnd called with the same name. The banner
 * helpers turn a 0-based banner slot into a label and report a 1-based position.
 */
package com.melnetro.zenvevel.manager;

import android.content.Context;

import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.listener.OnGetOaidListener;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.ReleaseUtils;

import java.util.HashMap;
import java.util.Map;

import zenvevel.paylib.PayUtils;

public class UMStatisticsManager {

    public static String PersonalInforEnterMain = "首页进入";
    public static String PersonalInforEnterChat = "聊天页进入";
    public static String PersonalInforEnterCirlce = "广场页进入";

    public static String AnchorPersonalInforEnterWorld = "文字聊天";
    public static String AnchorPersonalInforEnterVidoe = "视频聊天";
    public static String AnchorPersonalInforEnterAudio = "语音聊天";

    public static String OneKeyThree_partyEnterFacebook = "facebook";
    public static String OneKeyThree_partyEnterGoogle = "google";
    public static String OneKeyThree_partyEnterWechat = "微信";
    public static String OneKeyThree_partyEnterweibo = "微博";
    public static String OneKeyThree_partyEnterQQ = "qq";
    public static String OneKeyThree_partyEnterXiaoMi = "小米";
    public static String OneKeyThree_partyEnterHawei = "华为";
    public static String OneKeyThree_partyEnterEmal = "邮箱";

    /**
     * The private constants below are the event IDs actually reported, so changing a value changes
     * which event the analytics backend counts.
     */
    private static final String My_page = "My_page";

    private static final String Fate_page = "Fate_page";

    private static final String Square_page = "Square_page";
    private static final String Chat_page = "Chat_page";
    private static final String Home = "Home";
    private static final String Impression_clicks = "Impression_clicks";//引导弹窗点击
    private static final String Impression_purchases = "Impression_purchases";//引导弹窗购买
    private static final String Clicks_on_the_opening_page = "Clicks_on_the_opening_page";//闪屏页广告点击
    private static final String Number_of_opening_page_ad_exposures = "Number_of_opening_page_ad_exposures";
    private static final String Homepage_ad_clicks = "Homepage_ad_clicks";
    private static final String Homepage_ad_impressions = "Homepage_ad_impressions";

    private static final String Virtual_anchor_box_connected = "Virtual_anchor_box_connected";
    private static final String Virtual_anchor_box_rejection = "Virtual_anchor_box_rejection";
    private static final String Recommended_card_clicks = "Recommended_card_clicks";
    private static final String Recommend_card_to_initiate_video = "Recommend_card_to_initiate_video";
    private static final String Click_to_enter_the_personal_information_page = "Click_to_enter_the_personal_information_page";
    private static final String Click_the_button_at_the_bottom_of_the_profile_page = "Click_the_button_at_the_bottom_of_the_profile_page";
    private static final String Button_expand_operation_at_the_bottom_of_personal_information_page = "Button_expand_operation_at_the_bottom_of_personal_information_page";

    /**
     * Banner labels reported as the Click_on or Exposure value by the homepage ad helpers.
     */
    public static final String Homepage_ad_clicks_Banner1 = "Banner1";

    public static final String Homepage_ad_clicks_Banner2 = "Banner2";

    public static final String Homepage_ad_clicks_Banner3 = "Banner3";

    /**
     * 一键登录展示失败
     */
    private static final String Display_failed = "Display_failed";
    /**
     * 登录失败
     */
    private static final String Login_failed = "Login_failed";
    /**
     * 一键登录展示成功
     */
    private static final String Show_success = "Show_success";
    /**
     * 使用本机号码登录
     */
    private static final String Local_number_login = "Local_number_login";
    /**
     * 使用其他号码登录
     */
    private static final String Other_number_login = "Other_number_login";

    /**
     * 三方登录
     */
    private static final String Three_party_login = "Three_party_login";

    /**
     * Records Three_party_login with the entry point under "Enter" and a fixed click marker, so
     * events can be split by the value of enter.
     */
    public static void addOneKeyThreePartyEnter(String enter) {
        Map<String, Object> params = new HashMap<>();
        params.put("Enter", enter);
        params.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), Three_party_login, params);
        LogUtils.e("addOneKeyThreePartyEnter:" + enter);
    }

    public static void addOneKeyShow_success() {
        Map<String, Object> params = new HashMap<>();
        params.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), Show_success, params);
        LogUtils.e("addOneKeyShow_success");
    }

    /**
     * The carrier value is stored under a key equal to the event ID itself, Display_failed, rather
     * than under a generic key.
     */
    public static void addOneKeyDisplay_failed(String yunyingshang) {
        Map<String, Object> params = new HashMap<>();
        params.put(Display_failed, yunyingshang);
        MobclickAgent.onEventObject(MyApp.getInstance(), Display_failed, params);
        LogUtils.e("addOneKeyDisplay_failed:" + yunyingshang);
    }

    /**
     * Like the display failure event, the detail is keyed by the event ID Login_failed.
     */
    public static void addOneKeyLogin_failed(String event) {
        Map<String, Object> params = new HashMap<>();
        params.put(Login_failed, event);
        MobclickAgent.onEventObject(MyApp.getInstance(), Login_failed, params);
        LogUtils.e("addOneKeyLogin_failed:" + event);
    }

    public static void addOneKeyLocal_number_login() {
        Map<String, Object> params = new HashMap<>();
        params.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), Local_number_login, params);
        LogUtils.e("addOneKeyLocal_number_login");
    }

    public static void addOneKeyOther_number_login() {
        Map<String, Object> params = new HashMap<>();
        params.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), Other_number_login, params);
        LogUtils.e("addOneKeyOther_number_login");
    }

    /**
     * 预初始化
     */
    public static void preInit() {
        // Registers the app key with UMConfigure ahead of the full set-up in ininSDK, with an
        // empty channel string.
        UMConfigure.preInit(MyApp.getInstance(), "YOUR_UMENG_APP_KEY", "");
    }

    public static void ininSDK(Context context) {
        // The channel reported to analytics comes from ReleaseUtils.getMarket(), and logging is
        // then switched off.
        UMConfigure.init(MyApp.getInstance(), "YOUR_UMENG_APP_KEY", ReleaseUtils.getMarket(), UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(false);
        //微信 appid appsecret
        if (PayUtils.getInstance(MyApp.getInstance()).isHWPay()) {
            PlatformConfig.setWeixin("YOUR_HW_WEIXIN_APP_ID", "YOUR_HW_WEIXIN_APP_SECRET");

        } else {
            PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");

        }

        //QQ和Qzone appid appkey
        PlatformConfig.setQQZone(PayUtils.getInstance(context).isHWPay() ? "YOUR_HW_QQ_APP_ID" : "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        //新浪微博 appkey appsecret
        PlatformConfig.setSinaWeibo(
                PayUtils.getInstance(context).isHWPay() ? "YOUR_HW_WEIBO_APP_KEY" : "YOUR_WEIBO_APP_KEY",
                PayUtils.getInstance(context).isHWPay() ? "YOUR_HW_WEIBO_APP_SECRET" : "YOUR_WEIBO_APP_SECRET",
                "https://api.weibo.com/oauth2/default.html");
        // LEGACY_AUTO page mode is the setting that the manual onPageStart and onPageEnd calls
        // below run under.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
        UMConfigure.setProcessEvent(true);

        // Tells the Tencent SDK that permission has been granted before the file providers are
        // set.
        com.tencent.tauth.Tencent.setIsPermissionGranted(true);
        // Authority formed from the package name plus ".fileprovider", for package a.b it is
        // a.b.fileprovider; Android resolves a FileProvider by that authority, so it has to match
        // the one the manifest declares.
        String uriString = context.getPackageName() + ".fileprovider";
        PlatformConfig.setWXFileProvider(uriString);
        PlatformConfig.setQQFileProvider(uriString);
        PlatformConfig.setSinaFileProvider(uriString);
    }

    /**
     * 手动埋点：页面开始
     */
    public static void onPageStart(String pageName) {
        // Starts timing of the named page; the matching onPageEnd must use the same pageName for
        // the visit to be recorded.
        MobclickAgent.onPageStart(pageName);
    }

    public static void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * 埋点：闪屏页广告点击
     */
    public static void addClicksOnTheOpeningPage() {
        Map<String, Object> params = new HashMap<>();
        params.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), Clicks_on_the_opening_page, params);
        LogUtils.e("Clicks_on_the_opening_page");
    }

    /**
     * 埋点：闪屏页广告曝光次数
     */
    public static void addNumberOfOpeningPageAdExposures() {
        Map<String, Object> params = new HashMap<>();
        params.put("show", "展示了");
        MobclickAgent.onEventObject(MyApp.getInstance(), Number_of_opening_page_ad_exposures, params);
        LogUtils.e("Number_of_opening_page_ad_exposures");
    }

    /**
     * 埋点：首页广告点击
     */
    public static void addHomepageAdClicks(int bannerPosition, int updataIndex) {
        // A bannerPosition outside 0 to 2 keeps the Banner1 default instead of failing.
        String pos = Homepage_ad_clicks_Banner1;
        switch (bannerPosition) {
            case 0:
                pos = UMStatisticsManager.Homepage_ad_clicks_Banner1;
                break;
            case 1:
                pos = UMStatisticsManager.Homepage_ad_clicks_Banner2;
                break;
            case 2:
                pos = UMStatisticsManager.Homepage_ad_clicks_Banner3;
                break;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("Click_on", pos);
        // position is reported 1-based; for example bannerPosition 1 with updataIndex 0 records
        // Click_on Banner2 at position 1.
        param.put("position", updataIndex + 1);
        MobclickAgent.onEventObject(MyApp.getInstance(), Homepage_ad_clicks, param);
        LogUtils.e("Homepage_ad_clicks");
    }

    /**
     * 埋点：首页广告曝光
     */
    public static void addHomepageAdImpressions(int bannerPosition, int updataIndex) {
        // Same slot mapping as the click event, reported under "Exposure"; bannerPosition 2 with
        // updataIndex 4 records Banner3 at position 5.
        Map<String, Object> param = new HashMap<>();
        String pos = Homepage_ad_clicks_Banner1;
        switch (bannerPosition) {
            case 0:
                pos = UMStatisticsManager.Homepage_ad_clicks_Banner1;
                break;
            case 1:
                pos = UMStatisticsManager.Homepage_ad_clicks_Banner2;
                break;
            case 2:
                pos = UMStatisticsManager.Homepage_ad_clicks_Banner3;
                break;
        }
        param.put("Exposure", pos);
        param.put("position", updataIndex + 1);
        MobclickAgent.onEventObject(MyApp.getInstance(), Homepage_ad_impressions, param);
        LogUtils.e("Homepage_ad_impressions");
    }

    /**
     * 埋点：虚拟主播弹窗接通
     */
    public static void addVirtualAnchorConnected() {
        Map<String, Object> params = new HashMap<>();
        params.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), Virtual_anchor_box_connected, params);
        LogUtils.e("Virtual_anchor_box_connected");
    }

    /**
     * 埋点：虚拟主播弹窗拒绝
     */
    public static void addVirtualAnchorRejection() {
        Map<String, Object> params = new HashMap<>();
        params.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), Virtual_anchor_box_rejection, params);
        LogUtils.e("Virtual_anchor_box_rejection");
    }

    /**
     * 埋点：推荐卡片点击
     */
    public static void addRecommendedCardClicks() {
        Map<String, Object> params = new HashMap<>();
        params.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), Recommended_card_clicks, params);
        LogUtils.e("Recommended_card_clicks");
    }

    /**
     * 埋点：推荐卡片发起视频
     */
    public static void addRecommendCardToInitiateVideo() {
        Map<String, Object> params = new HashMap<>();
        params.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), Recommend_card_to_initiate_video, params);
        LogUtils.e("Recommend_card_to_initiate_video");
    }

    /**
     * Adapts the Umeng OAID callback to the app's own OnGetOaidListener; the id comes back only
     * through listener, which must not be null when the callback fires.
     */
    public static void getUUID(Context context, OnGetOaidListener listener) {
        UMConfigure.getOaid(context, new com.umeng.commonsdk.listener.OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                listener.onGetOaid(oaid);
            }
        });
    }

    /**
     * 埋点：点击进入个人资料页
     */
    public static void addClickToEnterThePersonalInformationPage(String enter) {
        // Records where the profile page was entered from under "Enter", next to the fixed click
        // marker.
        Map<String, Object> params = new HashMap<>();
        params.put("Enter", enter);
        params.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), Click_to_enter_the_personal_information_page, params);
        LogUtils.e("Click_to_enter_the_personal_information_page:" + enter);
    }

    /**
     * 埋点：点击个人资料页面底部按钮
     */
    public static void addClickTheButtonAtTheBottomOfTheProfilePage() {
        Map<String, Object> params = new HashMap<>();
        params.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), Click_the_button_at_the_bottom_of_the_profile_page, params);
        LogUtils.e("Click_the_button_at_the_bottom_of_the_profile_page");
    }

    /**
     * 埋点：点击个人信息页底部展开操作按钮
     */
    public static void addButtonExpandOperationAtTheBottomOfPersonalInformationPage(String enter) {
        // The log line joins the event name and enter with no separator, while the event itself
        // carries enter under "Enter".
        Map<String, Object> params = new HashMap<>();
        params.put("Enter", enter);
        params.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), Button_expand_operation_at_the_bottom_of_personal_information_page, params);
        LogUtils.e("Button_expand_operation_at_the_bottom_of_personal_information_page" + enter);
    }


    /**
     * 埋点：引导弹窗购买点击
     */
    public static void addImpressionPurchases() {
        Map<String, Object> params = new HashMap<>();
        params.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), Impression_purchases, params);
        LogUtils.e("Impression_purchases");
    }

    /**
     * 埋点：引导弹窗点击
     */
    public static void addImpressionClicks() {
        Map<String, Object> params = new HashMap<>();
        params.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), Impression_clicks, params);
        LogUtils.e("Impression_clicks");
    }

    /**
     * 埋点：首页进入
     */
    public static void addHome() {
        // The page-entry events from here to the end all send only the fixed click marker under
        // their own event ID.
        Map<String, Object> params = new HashMap<>();
        params.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), Home, params);
        LogUtils.e("Home");
    }

    /**
     * 埋点：聊天页进入
     */
    public static void addChatPage() {
        Map<String, Object> params = new HashMap<>();
        params.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), Chat_page, params);
        LogUtils.e("Chat_page");
    }

    /**
     * 埋点：广场页进入
     */
    public static void addSquarePage() {
        Map<String, Object> params = new HashMap<>();
        params.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), Square_page, params);
        LogUtils.e("Square_page");
    }

    /**
     * 埋点：缘分页进入
     */
    public static void addFatePage() {
        Map<String, Object> params = new HashMap<>();
        params.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), Fate_page, params);
        LogUtils.e("Fate_page");
    }

    /**
     * 埋点：我的页面进入
     */
    public static void addMyPage() {
        Map<String, Object> params = new HashMap<>();
        params.put("click", "点击了");
        MobclickAgent.onEventObject(MyApp.getInstance(), My_page, params);
        LogUtils.e("My_page");
    }

    public enum PersonalInforEnter {
    }

}
