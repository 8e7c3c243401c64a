// Stand-in for the app's server (not served): what the app asks at start (version, config, ads).
package standin.server;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Version check, remote config and feature switches, the caller's address, splash and ad
 * settings and the register policy of a region, all from what the Store holds.
 */
final class StartHandler {

    private final Store store;

    StartHandler(Store store) {
        this.store = store;
        if (store.config().isEmpty()) {
            Map<String, Object> config = defaultConfig();
            // The service accounts that the config names (customer service, activities, payments).
            for (String key : new String[]{"official_mainland", "official_overseas", "official_activity", "official_pay"}) {
                Store.User service = store.newUser();
                service.profile.put("name", "Service " + key.substring("official_".length()));
                config.put(key, service.talkId);
            }
            store.setConfig(config);
        }
        if (store.switches().isEmpty()) {
            for (int type : new int[]{1, 2, 3, 4, 5, 12, 13, 14}) {
                store.setSwitch(type, 1, null);
            }
            store.setSwitch(10, 1, Json.toJson(AD_SWITCHES_OFF));
        }
    }

    void register(Map<String, StandInServer.Route> routes) {
        routes.put("getAppVersion", this::appVersion);
        routes.put("queryProjectConfig", this::projectConfig);
        routes.put("getFunctionSwitch", request -> Json.map("switchs", store.switches()));
        routes.put("queryTranslateSwitch", request -> Json.map("translantSwitch", store.translateSwitch()));
        routes.put("ipJson", request -> new Json.Raw(Json.map("ip", request.remoteAddress, "status", "success")));
        routes.put("querySplashScrees", request -> store.splash());
        routes.put("getAd", this::ad);
        routes.put("queryRegisterStatus", request -> Json.map("status", store.regionStatus(request.str("nationCode"))));
    }

    /**
     * The newest version as JSON text when it is newer than the caller's, else "" (no update).
     */
    private Object appVersion(Request request) {
        Map<String, Object> latest = store.latestVersion();
        if (latest == null || compareVersions(String.valueOf(latest.get("version")), request.str("version")) <= 0) {
            return "";
        }
        return Json.toJson(latest);
    }

    /**
     * The config with its serial number. A caller already holding this serial number, or an empty
     * config, gets no "config", so it keeps what it has.
     */
    private Object projectConfig(Request request) {
        String serial = String.valueOf(store.configSerial());
        Map<String, Object> answer = Json.map("serialNum", serial, "appVersion", request.str("appVersion"));
        Map<String, Object> config = store.config();
        if (!serial.equals(request.str("serialNum")) && !config.isEmpty()) {
            String self = "http://" + request.header("host");
            putIfBlank(config, "baseImageUrl", self + "/cos/");
            putIfBlank(config, "translate_url", self);
            answer.put("config", config);
        }
        return answer;
    }

    /** The server's own address for an address key the config leaves blank. */
    private static void putIfBlank(Map<String, Object> config, String key, String value) {
        if (config.containsKey(key) && Store.isEmpty(config.get(key))) {
            config.put(key, value);
        }
    }

    private Object ad(Request request) {
        Map<String, Object> answer = store.adScene(request.integer("scene", 0));
        return answer != null ? answer : Json.map("isAd", false);
    }

    /** The ad switches of feature switch 10, all off. */
    static final Map<String, Object> AD_SWITCHES_OFF = Json.map(
            "shouye", 0, "wode", 0, "gerenziliao", 0, "guangchangye", 0, "kaipingye", 0,
            "chaojibaoguang", 0, "chehui", 0, "baodeng", 0, "xihuan", 0, "zhuxiao", 0, "zhuxiaochenggong", 0,
            "xihuanwo", 0, "xiaoxibaoguang", 0, "xingyunlibao", 0, "xingyunzhuanpan", 0, "fengjinquyu", 0,
            "fengjinshensu", 0);

    /**
     * The remote config served until a test sets another: every key the app's ApolloModel reads,
     * with plain values (no ads, no third-party keys, no other hosts). The two addresses are
     * blank here and answered as this server's own. src/main/assets/ApolloConfig.json holds the
     * same config for an app that has none cached yet.
     */
    static Map<String, Object> defaultConfig() {
        List<Object> none = Collections.emptyList();
        Map<String, Object> frequency = Json.map(
                "splash", Json.map("interval", 0, "innerInterval", 0, "times", 0),
                "banner", Json.map("interval", 0, "innerInterval", 0, "times", 0),
                "feed", Json.map("interval", 0, "innerInterval", 0, "times", 0));
        Map<String, Object> cos = Json.map("cos_name", "app", "area", "local", "accelerate", false);
        Map<String, Object> c = new LinkedHashMap<>();
        for (String key : new String[]{"Android_csj_splashAdId", "Android_csj_homeAdId", "Android_csj_personalAdId",
                "Android_csj_exposureAdId", "Android_csj_plazaAdId", "Android_csj_feedAdId",
                "Android_csj_newbieTaskAdId", "Android_csj_matchAdId"}) {
            c.put(key, "");
        }
        c.put("dynamic_state_icon", "0");
        c.put("only_use_google_pay", "0");
        c.put("overseas_man", "0");
        c.put("overseas_woman", "0");
        c.put("mainland_man", "0");
        c.put("mainland_woman", "0");
        c.put("say_hi_max_num_man", 20);
        c.put("say_hi_max_num_woman", 50);
        c.put("say_hi_default_num_man", 5);
        c.put("say_hi_default_num_woman", 10);
        c.put("Penalty_Alert", 0);
        c.put("Message_prompt_switch", 1);
        c.put("QQ_group", "");
        c.put("Official_ID", "");
        c.put("Official_Email", "");
        c.put("loadRemoteChatHistory", 0);
        c.put("open_azure_trans", false);
        c.put("open_android_baidu_trans", false);
        c.put("TX_secret", Json.map("secretId", "", "secretKey", ""));
        c.put("Game_Center", 0);
        c.put("WeChat_Pay", 0);
        c.put("client_maintenance", Json.map("official_number", "28888", "RMB", "0", "Dollar", "0"));
        c.put("message_validation", Json.map("message_count", 5, "time_interval", 60));
        c.put("baseImageUrl", "");
        c.put("Comment_moderation", 0);
        c.put("Sliding_popup", 0);
        c.put("Comment_switch", 1);
        c.put("Comment_report", Json.map("message_count", 5, "time_interval", 60));
        c.put("Huawei_Version", 0);
        c.put("ANDROID_IMITATE", 0);
        c.put("ANDROID_UPLOAD_AVATAR_LOG1", 0);
        c.put("Chat_Log_Switch", 0);
        c.put("Visitors", Json.map("timesMin", 1, "timesMax", 3, "intervalMin", 60, "intervalMax", 300, "switch", 0));
        for (String key : new String[]{"Android_Splash_screen_ads", "Android_Personal_homepage_ads", "Android_Moments_Ads",
                "Foreign_Android_Splash_screen_ads", "Foreign_Android_Personal_homepage_ads", "Foreign_Android_Moments_Ads"}) {
            c.put(key, none);
        }
        c.put("Ads_times", 5);
        c.put("Moments_ad_subscript", 5);
        c.put("Splash_screen_time", 5);
        c.put("Ads_displaymode", 1);
        c.put("Android_Ads_Frequency_Cap", Json.map("domestic", frequency, "foreign", frequency));
        c.put("Video_Screenshot", Arrays.asList(15, 30, 45, 60, 75));
        c.put("UploadLog", none);
        c.put("Comment_hidden", none);
        c.put("TimeIntervalForRequestingTheNumberOfUnread", 60);
        c.put("Android_Unlock_permissions", 0);
        c.put("Recommended_words1", Json.map("EN", none, "CN", none, "TW", none));
        c.put("chat_exposure", "30");
        c.put("official_mainland", "");
        c.put("official_overseas", "");
        c.put("official_activity", "");
        c.put("official_pay", "");
        c.put("IP_Content", "");
        c.put("Task_Reminder", 0);
        c.put("cdn_switch", 0);
        c.put("Message_Translation", 0);
        c.put("search_love_max_num_man", 20);
        c.put("search_love_max_num_woman", 20);
        c.put("translation_min_id", 0);
        c.put("translation_country", "");
        c.put("translation_sex", 2);
        c.put("translation_free_num", 10);
        c.put("chat_video_state", 1);
        c.put("buried_point_address", "");
        c.put("android_audit_id", "");
        c.put("android_black_ip", "");
        c.put("android_block_sex", 2);
        c.put("android_userInfo_sendGift_isBlue", 0);
        c.put("server_prompt_test", none);
        c.put("anchor_hi_number", 5);
        c.put("system_hint_test", none);
        c.put("Contact_Customer_Service", none);
        c.put("Broker_chat_main_customer_service_reply", none);
        c.put("Interval_message_reporting", "10,3,5");
        c.put("Report_duplicate_messages", Json.map("people_counting", 3, "time_interval", 60));
        c.put("Report_Sayhi_messages", Json.map("people_counting", 3, "time_interval", 60));
        c.put("safety_hint", none);
        c.put("verification_code", 0);
        c.put("ad_phone", "");
        c.put("ad_vx", "");
        c.put("ad_email", "");
        c.put("emojis", "");
        c.put("voice_price", 10);
        c.put("master_name", "");
        c.put("backup_name", "");
        c.put("master_ip", "");
        c.put("backup_ip", "");
        c.put("chat_price", none);
        c.put("chat_num", 3);
        c.put("anchor_waiting_time", 30);
        c.put("mobile_pay_url", "");
        c.put("open_umeng_tips", 0);
        c.put("Lucky_package_rules", none);
        c.put("chat_translate_open", 0);
        c.put("adv_home", none);
        c.put("adv_dynamic_new", none);
        c.put("UserHeadPortraitThumbFromServer", false);
        c.put("UserHeadPortraitFromServer", false);
        c.put("Register_a_permanently_blocked_rules", Json.map("Banned_nationality", none));
        c.put("phoneNumber_abroad_minLength", 5);
        c.put("phoneNumber_abroad_maxLength", 15);
        c.put("ANDROID_XUNFEI_ASR_APPID", "");
        c.put("Video_Screenshot1", 0);
        c.put("translate_url", "");
        c.put("Number_of_free_chats_for_men", 3);
        c.put("Number_of_free_chats_for_women", 10);
        c.put("Number_of_Messages_To_Unlock_More_Functions", 0);
        c.put("Text_chat_price", 0);
        c.put("Text_chat_price_1", 0);
        c.put("Report_duplicate_messages", "{\"people_counting\":5,\"time_interval\":60}");
        c.put("Report_Sayhi_messages", "{\"people_counting\":5,\"time_interval\":60}");
        c.put("qiangdan_Countdown", 30);
        c.put("qiangdan_Connecting", 15);
        c.put("qiangdan_Failed", 3);
        c.put("Dynamic_Circle_Use_Thumbnail_From_Server", 0);
        c.put("ChatImageUploadToRong", 0);
        c.put("Minimum_withdrawal_amount", 100);
        c.put("Estimated_remittance_time", 3);
        c.put("Withdrawal_switch_Android", 1);
        c.put("microsoft_key", Json.map("subscription", "", "region", ""));
        c.put("chat_file_upload_location_config", Json.map("chat_file_upload_location_default", 0,
                "chat_file_upload_location", 0, "cos_info", cos));
        c.put("normal_file_upload_location_config", Json.map("normal_file_upload_location_default", 0,
                "normal_file_upload_location", 0, "cos_info", cos));
        c.put("Withdraw_button", none);
        c.put("Withdrawal_account_type", Collections.singletonList(Json.map("code", 1, "name", "PayPal", "Minimum", 5)));
        c.put("Chat_icon_main_switch", 0);
        c.put("Chat_main_button_display", 1);
        c.put("FreeChatMsgCountRecordLocation", 0);
        c.put("Third_party_login_button", none);
        c.put("Beauty_Settings", Json.map("Live_Streamer", 1, "Domestic_Male", 1, "Domestic_Female", 1,
                "Foreign_Male", 1, "Foreign_Female", 1));
        return c;
    }

    /** Compares "V6.5.1"-style versions part by part; a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] left = strip(a).split("\\.");
        String[] right = strip(b).split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? parse(left[i]) : 0;
            int r = i < right.length ? parse(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }

    private static String strip(String version) {
        return version == null ? "" : version.replaceAll("^[vV]", "");
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
