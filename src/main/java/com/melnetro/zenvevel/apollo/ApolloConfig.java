/*
 * Holds the remote configuration as mutable static fields that other code reads and assigns
 * directly. Two helpers sit beside them: one keeps a bounded list of recent comments, and one
 * stores the registration time in the apollo_config preferences file. All server addresses come
 * from one value that is read once when the class loads. Fields without an initializer start at
 * Java defaults (0, false, null). Most Integer and collection fields start at 0 or an empty
 * collection, so callers can unbox or iterate them before the config arrives.
 */
package com.melnetro.zenvevel.apollo;

import android.content.Context;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ChatPriceInfo;
import com.melnetro.zenvevel.data.LuckyPackageRule;
import com.melnetro.zenvevel.data.NumberMofMpeopleBean;
import com.melnetro.zenvevel.data.RecommendedRords;
import com.melnetro.zenvevel.data.ReportDuplicateMessagesInfo;
import com.melnetro.zenvevel.data.SensitiveWordInfo;
import com.melnetro.zenvevel.data.ServerPrompt;
import com.melnetro.zenvevel.data.ShareEntranceBean;
import com.melnetro.zenvevel.data.SystemHint;
import com.melnetro.zenvevel.data.WithdrawalAccountTypeInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The remote configuration ("Apollo") that ApolloModel fills from the server's project config, and
 * the server addresses. BASE_URL is where every API call goes; the fallback hosts are tried in
 * turn when it fails. All of them default to this machine; the system property "app.server"
 * (e.g. http://127.0.0.1:8099) sets them.
 */
public class ApolloConfig {
    /**
     * Read from the JVM system properties once, at class initialization; setting the property
     * later does not move the addresses below.
     */
    private static final String SERVER = System.getProperty("app.server", "http://127.0.0.1:8099");

    /**
     * None of these is final, so code can repoint the base address at runtime. The other six start
     * equal to it and keep their own value after that.
     */
    public static String BASE_URL = SERVER;
    public static String MASTER_NAME = SERVER;
    public static String BACKUP_NAME = SERVER;
    public static String MASTER_IP = SERVER;
    public static String BACKUP_IP = SERVER;
    public static String LOCAL_MASTER_BACKUP_IP = SERVER;
    public static String LOCAL_BACKUP_IP = SERVER;

    /** Comments the user sent lately, newest last, for the repeated-comment report. */
    public static void addNumberCommentMap(NumberMofMpeopleBean bean) {
        numberCommentMap.add(bean);
        // Appends, then drops from the front until the size is at most message_count. With
        // message_count 3 and three beans held, a fourth add leaves the newest three. When
        // message_count is null or 0, nothing is dropped and the list keeps growing.
        while (message_count != null && message_count > 0 && numberCommentMap.size() > message_count) {
            numberCommentMap.remove(0);
        }
    }

    /** Records when the user finished registering (ms), sent with the home list requests. */
    public static void setRegisterTime() {
        // Stores the current wall-clock time in ms. getRegisterTime reads the same file name and
        // key, so the two must change together.
        MyApp.getInstance().getSharedPreferences("apollo_config", Context.MODE_PRIVATE)
                .edit().putLong("register_time", System.currentTimeMillis()).apply();
    }

    public static long getRegisterTime() {
        // 0 when no registration time has been stored.
        return MyApp.getInstance().getSharedPreferences("apollo_config", Context.MODE_PRIVATE)
                .getLong("register_time", 0L);
    }

    /**
     * Primitive fields with no initializer read 0 or false until the config is applied, so a
     * feature keyed on 1 or true stays off until then.
     */
    public static int ADS_DISPLAYMODE;
    public static int ADS_TIMES;
    public static int ANDROID_IMITATE;
    public static boolean ANDROID_UNLOCK_PERMISSIONS;
    public static int ANDROID_UPLOAD_AVATAR_LOG;
    public static String ANNOUNCEMENT = "";
    public static String AZURE_ASR_KEY;
    /**
     * The ad position lists start empty rather than null, so they can be iterated before the
     * config loads.
     */
    public static List<Integer> AndroidMomentsAds = new ArrayList<>();
    public static List<Integer> AndroidPersonalHomepageAds = new ArrayList<>();
    public static List<Integer> AndroidSplashScreenAds = new ArrayList<>();
    public static Set<String> BannedNationalitySet = new HashSet<>();
    public static int CHAT_FILE_UPLOAD_LOCATION;
    public static int CHAT_FILE_UPLOAD_LOCATION_DEFAULT;
    public static int CHAT_LOG_SWITCH;
    public static int COMMENT_MODERATION;
    public static boolean COMMENT_SWITCH;
    public static boolean COS_CHAT_ACCELERATE;
    public static String COS_CHAT_ADDRESS;
    public static String COS_CHAT_AREA;
    public static String COS_CHAT_SecretId;
    public static String COS_CHAT_SecretKey;
    public static boolean COS_NOMAL_ACCELERATE;
    public static String COS_NOMAL_ADDRESS;
    public static String COS_NOMAL_AREA;
    public static String COS_NOMAL_SecretId;
    public static String COS_NOMAL_SecretKey;
    public static int ChatIconMainSwitch;
    public static int ChatImageUploadToRong;
    public static List<String> CommentHidden = new ArrayList<>();
    public static int DOMESTIC_FEMALE;
    public static int DOMESTIC_MALE;
    /**
     * Dollar and RMB are kept as text and both start at "0".
     */
    public static String Dollar = "0";
    public static int EstimatedArrivalTime;
    public static int FOREIGN_FEMALE;
    public static int FOREIGN_MALE;
    /**
     * 0.1 until the config supplies a price.
     */
    public static float Gift_Price = 0.1f;
    public static int HUAWEI_VERSION;
    public static String IP_CONTENT;
    public static int LIVE_STREAMER;
    public static boolean MESSAGE_PROMPT_SWITCH;
    public static int MOMENTS_AD_SUBSCRIPT;
    public static int NORMAL_FILE_UPLOAD_LOCATION;
    public static int NORMAL_FILE_UPLOAD_LOCATION_DEFAULT;
    public static String Official_Email;
    public static String Official_ID;
    public static int PENALTY_ALERT;
    public static String QQ_group;
    public static String REGION;
    public static String RMB = "0";
    /**
     * Like the other object-typed fields here with no initializer, this is null until the config
     * is applied.
     */
    public static RecommendedRords RecommendedRords;
    /**
     * When true, ApolloManager.shouldShowRecommend answers false for every user.
     */
    public static boolean SHIELD;
    public static boolean SHOW_STATUS;
    public static int SLIDING_POPUP;
    public static int TASK_REMINDER;
    public static int TimeIntervalForRequestingTheNumberOfUnread;
    public static boolean UPLOAD_TEXT_MESAGE_LOG;
    /**
     * Unlike most list fields here, this one starts null.
     */
    public static List<String> UploadLog;
    public static int VIDEO_SCREENSHOT;
    public static List<Long> VIDEO_TIME = new ArrayList<>();
    public static float Video_call_unit_price;
    public static float Voice_call_unit_price;
    public static int WeChat_Pay;
    public static int WithdrawalBaseLine;
    public static String ad_email;
    public static String ad_phone;
    public static String ad_vx;
    public static List<Integer> advDynamicPos = new ArrayList<>();
    public static List<Integer> advHomePoss = new ArrayList<>();
    public static int afterAppInBackgroundTimeShowAd;
    public static Integer anchor_hi_number = 0;
    public static Integer anchor_waiting_time = 0;
    public static String androidXunFeiAsrAppid;
    public static String android_audit_id;
    public static String android_black_ip;
    public static Integer android_block_sex = 0;
    public static Integer android_userInfo_sendGift_isBlue = 0;
    /**
     * ApolloManager.autoPublishAvatar needs this to equal "1", and then needs the one group switch
     * below that matches the user's region and sex to equal "1". Null or any other text means off.
     */
    public static String avatarAutoPublish;
    public static String avatarAutoPublishMainLandMan;
    public static String avatarAutoPublishMainLandWoman;
    public static String avatarAutoPublishOverseasMan;
    public static String avatarAutoPublishOverseasWoman;
    public static boolean beautyLoaded;
    public static List<SystemHint> brokerChatMainCustomerServiceReply;
    public static String buried_point_address;
    public static List<ChatPriceInfo> chatPriceInfos = new ArrayList<>();
    public static Integer chatTranslateOpen = 0;
    public static long chat_exposure_duration;
    public static Integer chat_video_state = 0;
    public static Set<String> displayWithdrawBtnHashSet = new HashSet<>();
    public static int dynamicCircleUseThumbnailFromServer;
    public static int emotionPouringEveryMsgBlueDia;
    public static float emotionPouringEveryMsgMoney;
    public static ShareEntranceBean entranceBean;
    public static int freeChatMsgCountRecordLocation;
    public static Integer freeChatNum = 0;
    public static int freeManChatNum;
    public static int freeWomanChatNum;
    /**
     * A fixed literal, not taken from the app.server property, so it keeps pointing at the local
     * server when the other addresses change.
     */
    public static String httpImageUrl = "http://127.0.0.1:8099/cos/";
    public static Object ipJson;
    public static boolean isAppealAfterBanAdOpen;
    public static boolean isAuthActivity;
    public static boolean isBanRegionAdOpen;
    public static boolean isGameCentre;
    public static boolean isHomeBannerSwitchOpen;
    public static boolean isInfoFlowAdSwitchOpen;
    public static boolean isLogoutBannerAdOpen;
    public static boolean isLogoutSuccessBannerAdOpen;
    public static boolean isMatchLightAdOpen;
    public static boolean isMatchLikeAdOpen;
    public static boolean isMatchSuperLightAdOpen;
    public static boolean isMatchUnDoAdOpen;
    public static boolean isMeBannerSwitchOpen;
    public static boolean isMsgLikeMeUnlockAdOpen;
    public static boolean isMsgLuckyGiftAdOpen;
    public static boolean isMsgLuckyPanAdOpen;
    public static boolean isMsgSuperLightAdOpen;
    public static boolean isPersonalBannerSwitchOpen;
    public static boolean isScreenOpenAdSwitchOpen;
    public static int isShowAnchorBtn;
    public static boolean isShowWithdrawBtn;
    public static Boolean isUserHeadPortraitFromServer = false;
    public static Boolean isUserHeadPortraitThumbFromServer = false;
    public static int loadRemoteChatHistory;
    public static List<LuckyPackageRule> luckyPackageRules = new ArrayList<>();
    /**
     * Upper bound that addNumberCommentMap trims numberCommentMap to; 0 or null means no bound.
     */
    public static Integer message_count = 0;
    public static String mobile_pay_url;
    /**
     * Kept in insertion order: index 0 holds the oldest entry and is the first one dropped.
     */
    public static List<NumberMofMpeopleBean> numberCommentMap = new ArrayList<>();
    public static Integer numberOfPeople = 0;
    public static Integer numberOfPeopleTime = 0;
    public static String office_id_abroad;
    public static String office_id_activity;
    public static String office_id_contact = "";
    public static String office_id_contact_pay_service = "";
    public static String office_id_mainland;
    public static String office_id_pay;
    public static String officialNumber = "28888";
    public static String onlyUseGooglePay;
    public static Boolean openAzureTrans = false;
    public static Boolean openBaiduTrans = false;
    public static boolean openCosCDN;
    public static Integer openUmengTips = 0;
    public static int phoneNumberAbroadMaxLength;
    public static int phoneNumberAbroadMinLength;
    public static int qiangdanConnecting;
    public static int qiangdanCountdown;
    public static int qiangdanFailed;
    public static int receiveMsgNumLockFunction;
    public static ReportDuplicateMessagesInfo reportDuplicateMessagesInfo;
    public static ReportDuplicateMessagesInfo reportSayhiMessages;
    /**
     * ApolloManager picks the Man or Woman value by the current user's sex and treats null as 0.
     */
    public static Integer sayHiDefaultNumMan = 0;
    public static Integer sayHiDefaultNumWoman = 0;
    public static int sayHiDifferenceNumber;
    public static Integer sayHiMaxNumMan = 0;
    public static Integer sayHiMaxNumWoman = 0;
    public static int sayHiNumber;
    public static int sayHiTimeDifference;
    public static Integer search_love_max_num_man = 0;
    public static Integer search_love_max_num_woman = 0;
    public static List<SensitiveWordInfo> sensitiveWordInfos;
    public static List<ServerPrompt> serverPromptList;
    public static List<SystemHint> systemHintList;
    public static List<SystemHint> systemPayServiceHintList;
    public static HashSet<String> thirdPartyLoginHidden = new HashSet<>();
    public static Integer time_interval = 0;
    public static String translate_url;
    public static String translation_country;
    /**
     * Config.consumeTransFreeNum starts each day's count of free translations from this value.
     */
    public static Integer translation_free_num = 0;
    public static Integer translation_min_id = 0;
    public static Integer translation_sex = 0;
    public static int userStatus;
    public static Integer verification_code = 0;
    public static Integer voicePrice = 0;
    public static List<WithdrawalAccountTypeInfo> withdrawalAccountTypeInfos = new ArrayList<>();
    /**
     * Starts as an immutable empty list. Code may replace it, but adding to it before then throws
     * UnsupportedOperationException.
     */
    public static List<String> worlds = java.util.Collections.emptyList();}
