/*
 * Defines the function codes and event-name strings for statistics records, and the record itself.
 * A record holds a function code, an event name, an event kind, a unit and a number, plus device,
 * version, channel, frequency, time, talk id and country values. The full constructor fills every
 * field and always sets system to SYSTEM_TYPE. The short constructor fills only the event name,
 * frequency, time, talk id, unit and number.
 */
package com.melnetro.zenvevel.data;

public class BuriedPointRequestInfo {

    /**
     * Values intended for the frequency field, whose Javadoc describes it as either 24 hours or 1
     * hour.
     */
    public static final String FREQUENCY_1H = "1H";
    public static final String FREQUENCY_24H = "24H";
    /**
     * Only the full constructor assigns this to system; per the system field's Javadoc, 1 stands
     * for Android and 2 for Apple.
     */
    public static final int SYSTEM_TYPE = 1;
    /**
     * The function codes are distinct ints declared out of numeric order, for example CIRCLE is 6
     * and sits before REGISTER at 1, so always refer to them by constant rather than by position.
     */
    public static final int FUNCTION_TYPE_PRIVATE = 7;//私信
    public static final int FUNCTION_TYPE_CHAT = 8;//聊天
    public static final int FUNCTION_TYPE_CIRCLE = 6;//圈子
    public static final int FUNCTION_TYPE_REGISTER = 1;//注册统计
    public static final int FUNCTION_TYPE_COMPLETE = 2;//完善资料
    public static final int FUNCTION_TYPE_LOGIN = 3;//登录
    public static final int FUNCTION_TYPE_HOME = 4;//首页
    public static final int FUNCTION_TYPE_MATCH = 5;//匹配
    public static final int FUNCTION_TYPE_INVITE = 9;//邀请
    public static final int FUNCTION_TYPE_PAY = 10;//支付
    /**
     * UPDATE is 24 and ACTIVITY is 23, numbered above START (21) and EXIT (22), so a new code must
     * avoid all of these values to stay distinct.
     */
    public static final int FUNCTION_TYPE_UPDATE = 24;//启动升级弹窗统计
    public static final int FUNCTION_TYPE_ACTIVITY = 23;//国庆活动弹窗统计
    public static final int FUNCTION_TYPE_START = 21;//启动
    public static final int FUNCTION_TYPE_EXIT = 22;//退出

    /**
     * CircleActivity 圈子
     */
    public static final String EVENT_NAME_CIRCLE_CIRCLE_STAY = "circleStay";//圈子页面停留
    /**
     * Each event name is stored in eventName exactly as given, so changing a value records later
     * events under a different name from earlier ones.
     */
    public static final String EVENT_NAME_CIRCLE_VIDEO_PLAY = "videoPlay";//4G广播
    public static final String EVENT_NAME_CIRCLE_VIDEO_PLAY_WIFI = "videoPlayWifi";//wifi播放
    public static final String EVENT_NAME_CIRCLE_PUB_DYNAMIC_IN = "pubDynamicIn";//查看别人的圈子
    public static final String EVENT_NAME_CIRCLE_MY_PUB_DYNAMIC_IN = "myPubDynamicIn";//查看自己的圈子
    public static final String EVENT_NAME_CIRCLE_HOME_CIRCLE_CLICK = "homeCircleClick";//首页上方入口
    public static final String EVENT_NAME_CIRCLE_TAB_CIRCLE_CLICK = "tabCircleClick";//TAB入口
    public static final String EVENT_NAME_CIRCLE_PUBLISH_COMMON = "publishCommon";//点击发布按钮普通动态
    public static final String EVENT_NAME_CIRCLE_PUBLISH_IMAGE = "publishImage";//点击发布按钮图片动态
    public static final String EVENT_NAME_CIRCLE_PUBLISH_VIDEO = "publishVideo";//点击发布按钮视频动态
    public static final String EVENT_NAME_CIRCLE_DYNAMIC_STATE_LIKE = "dynamicStateLike";//动态详情点赞
    public static final String EVENT_NAME_CIRCLE_DYNAMIC_STATE_REWARD_SUCCESSFUL = "dynamicStateRewardSuccessful";//动态详情打赏成功
    public static final String EVENT_NAME_CIRCLE_DYNAMIC_STATE_REWARD_FAILURE = "dynamicStateRewardFailure";//动态详情打赏失败
    public static final String EVENT_NAME_CIRCLE_DYNAMIC_STATE_ONE_COMMENT = "dynamicStateOneComment";//动态详情一级评论
    public static final String EVENT_NAME_CIRCLE_DYNAMIC_STATE_SECOND_COMMENT = "dynamicStateSecondComment";//动态详情二级评论
    public static final String EVENT_NAME_CIRCLE_DYNAMIC_SHARE_COMMENT = "dynamicShareComment";//动态分享

    /**
     * ChatActivity 聊天
     */
    public static final String EVENT_NAME_CHAT_CHAT_USER = "chatUser";//聊天对象的ID
    /**
     * Chat event names belong with the talkId field, which its Javadoc says only needs setting for
     * chat.
     */
    public static final String EVENT_NAME_CHAT_EXIT_APP_INFO_ONE_WAY = "infoOneWay";//12小时内单项
    public static final String EVENT_NAME_CHAT_EXIT_APP_INFO_BOTH_WAY = "infoBothWay";//信息双向
    public static final String EVENT_NAME_CHAT_INFO_TEXT = "infoText";//聊天是否发生了文本信息
    public static final String EVENT_NAME_CHAT_INFO_VOICE = "infoVoice";//聊天是否发生了语音，包括实时语音和发送的语音消息
    public static final String EVENT_NAME_CHAT_INFO_VIDEO = "infoVideo";//聊天是否发生了视频，包括实时视频和发送的视频消息

    /**
     * 支付
     */
    public static final String EVENT_NAME_PAY_PAY = "pay";//支付中
    /**
     * The payment values use mixed suffixes, some Paid and some Pay, for example cashPay beside
     * videoPaid, so use each constant's exact value rather than building the string from a
     * pattern.
     */
    public static final String EVENT_NAME_PAY_MY_VIP_PAID = "myVipPaid";//我的VIP弹框付费
    public static final String EVENT_NAME_PAY_CASH_PAY = "cashPay";//红包支付弹框付费
    public static final String EVENT_NAME_PAY_DRILL_PAY = "drillPay";//钻石支付弹框付费
    public static final String EVENT_NAME_PAY_VIDEO_PAID = "videoPaid";//聊天视频付费弹框付费
    public static final String EVENT_NAME_PAY_PRIVATE_PAID = "privatePaid";//私信聊天付费弹框付费
    public static final String EVENT_NAME_PAY_EXPOSURE_PAID = "exposurePaid";//曝光付费弹框付费
    public static final String EVENT_NAME_PAY_DYNAMIC_PAID = "dynamicPaid";//动态打赏付费弹框付费
    public static final String EVENT_NAME_PAY_PRIVATE_PHOTOS_PAID = "privatePhotosPaid";//私密相册查看付费弹框付费
    public static final String EVENT_NAME_PAY_BACKOUT_VIP_PAY = "backoutVipPay";//退出VIP支付弹框付费
    public static final String EVENT_NAME_PAY_LIGHT_VIP_PAY = "lightVipPay";//点亮VIP弹框付费
    public static final String EVENT_NAME_PAY_LIKE_PAID = "likePaid";//点赞付费弹框付费

    /**
     * 每日任务
     */
    public static final String GIFT_SUCCESS = "giftSuccess";//送礼成功
    /**
     * Clicking to send a gift and a gift sent successfully have separate names, so the two are
     * counted apart.
     */
    public static final String GIFT_CLICK = "giftClick";//点击送礼成功

    /**
     * 邀请好友
     */
    public static final String VIP_MY_OPEN_UP = "vipMyOpenup";//开通VIP点击率
    public static final String EVENT_NAME_INVITE_SHARE_LINK = "shareLink";//分享链接

    /**
     * 私密相册
     */
    public static final String EVENT_NAME_PRIVATE_PHOTOS_CLICK = "privatePhotosClick";//私密相册点击率
    /**
     * OK and CANCEL are the two answers to the same unlock prompt, so their counts added together
     * give how often the prompt was answered.
     */
    public static final String EVENT_NAME_PRIVATE_PHOTOS_OK = "privatePhotosOk";//私密相册解锁确定点击率
    public static final String EVENT_NAME_PRIVATE_PHOTOS_LOCK = "privatePhotosLock";//私密开启解锁
    public static final String EVENT_NAME_PRIVATE_PHOTOS_RELEASE = "privatePhotosRelease";//私密释放解锁
    public static final String EVENT_NAME_PRIVATE_PHOTOS_CANCEL = "privatePhotosCancel";//私密相册取消点击率

    /**
     * 点赞
     */
    public static final String LOVE_CLICK = "loveClick";//点赞率

    /**
     * 完善资料
     */
    public static final String EVENT_NAME_COMPLETE_INVITER_ID = "inviterID";
    /**
     * These two names sit with EVENT_NAME_COMPLETE_INVITER_ID under the profile-completion
     * heading, which matches the FUNCTION_TYPE_COMPLETE code of 2.
     */
    public static final String EVENT_NAME_COMPLETE_UPLOAD_HEAD_PORTRAIT = "uploadHeadPortrait";
    public static final String EVENT_NAME_COMPLETE_PERFECTION_LOGIN = "perfectionLogin";

    /**
     * 搜索边缘
     */
    public static final String SEARCH_EDGE_EXPOSURE_CLICK = "searchEdgeExposureClick";//曝光卡片点击
    /**
     * Every search-edge value begins with searchEdge, which keeps these names apart from the
     * match-page values below, such as doNotLike and like.
     */
    public static final String SEARCH_EDGE_LOVE = "searchEdgeLove";//赞率
    public static final String SEARCH_EDGE_DISLIKE = "searchEdgeDislike";//不喜欢
    public static final String SEARCH_EDGE_GO_BACK_CLICK = "searchEdgeGobackClick";//放大卡片

    /**
     * 匹配页
     */
    public static final String EVENT_NAME_MATCH_SEARCH_EDGE_CLICK = "searchEdgeClick";//点击搜索边缘
    /**
     * Three match-page values also begin with searchEdge, so that prefix alone does not show which
     * group declared a name.
     */
    public static final String EVENT_NAME_MATCH_GO_ON_SEARCH_EDGE = "goOnSearchEdge";//继续开启搜索边缘
    public static final String EVENT_NAME_MATCH_SEARCH_EDGE_STAY = "searchEdgeStay";//搜索边缘停留
    public static final String EVENT_NAME_MATCH_DO_NOT_LIKE = "doNotLike";//不喜欢
    public static final String EVENT_NAME_MATCH_LIKE = "like";//喜欢
    public static final String EVENT_NAME_MATCH_UNDO = "undo";//撤销
    public static final String EVENT_NAME_MATCH_SLIDE = "slide";//滑动卡片
    public static final String EVENT_NAME_MATCH_SIDES_LIKED_PAIRING = "sidesLikedPairing";//双方喜欢 匹配
    public static final String EVENT_NAME_MATCH_LIKED_PAIRING = "likedPairing";//喜欢匹配成功
    public static final String EVENT_NAME_MATCH_EXPOSURE_PAY = "exposurePay";//曝光卡片支付付费
    /**
     * EVENT_NAME_MATCH_EXPOSURE_CLICK and EXPOSURE_CLICK hold the same value, exposureClick, so
     * records built from either one cannot be told apart by event name. SEARCH_EDGE_EXPOSURE_CLICK
     * is a different string.
     */
    public static final String EVENT_NAME_MATCH_EXPOSURE_CLICK = "exposureClick";//曝光卡片点击
    public static final String EXPOSURE_CLICK = "exposureClick";//曝光卡片点击
    public static final String EVENT_NAME_MATCH_UNDO_OK = "undoOk";//撤销 成功
    public static final String EVENT_NAME_MATCH_CLICK_TALK = "clickTalk";//匹配成功 点击 聊天

    /**
     * 首页
     */
    public static final String EVENT_NAME_HOME_HOMEPAGE = "homePage";//首页点击数
    /**
     * Each CUT_ name records a switch of the home page to one region, and RESTS covers the
     * remaining regions. Values are case-sensitive, so cutKKC and cutkkc would be recorded as
     * separate events.
     */
    public static final String EVENT_NAME_HOME_HOME_PAGE_STAY = "homePageStay";//首页停留
    public static final String EVENT_NAME_HOME_CUT_HOMEPAGE = "cutHomePage";//切换首页
    public static final String EVENT_NAME_HOME_CUT_KKC = "cutKKC";//切换首页 - 卡卡车
    public static final String EVENT_NAME_HOME_CUT_SA = "cutSA";//切换首页 - 萨尔瓦多
    public static final String EVENT_NAME_HOME_CUT_EA = "cutEA";//切换首页 - 委内瑞拉
    public static final String EVENT_NAME_HOME_CUT_CLS = "cutCLS";//切换首页 - 智利
    public static final String EVENT_NAME_HOME_CUT_UKRAINE = "cutUkraine";//切换首页 - 乌克兰
    public static final String EVENT_NAME_HOME_CUT_RESTS = "cutRESTS";//切换首页 - 其他 重组后没有 俄罗斯

    /**
     * 启动推送
     */
    public static final String EVENT_NAME_START_PUSH = "pushLoading";//点击推送启动APP
    /**
     * The two ways of launching the app get separate names, so push launches and icon launches are
     * counted apart.
     */
    public static final String EVENT_NAME_START_WINDOW = "desktopLoading";//点击桌面图标启动APP

    /**
     * 退出
     */
    public static final String EVENT_NAME_EXIT_APP = "exitApp";//退出APP

    /**
     * 年轻族国庆弹窗
     */
    public static final String EVENT_NAME_ACTIVITY_CLICK = "activityClick";//活动弹窗点击统计
    /**
     * Click and close are separate names for the same popup, so adding their counts gives the
     * number of recorded responses to it.
     */
    public static final String EVENT_NAME_ACTIVITY_CLOSE = "activityClose";//活动弹窗关闭统计

    /**
     * 升级
     */
    public static final String EVENT_NAME_UPDATE_VERSION_SAMLL_UPGRADE = "versionSmall";//推荐更新 -- 关闭
    /**
     * The update values do not follow one pattern; for example, versionSmall lacks the Upgrade
     * wording its constant name carries. Use the constants rather than building these strings.
     */
    public static final String EVENT_NAME_UPDATE_VERSION_MIDDLE_UPGRADE = "versionMiddleUpgrade";//强制更新 -- 下载
    public static final String EVENT_NAME_UPDATE_VERSION_MIDDLE_CLOSE = "versionMiddleClose";//推荐更新 -- 下载
    public static final String EVENT_NAME_UPDATE_VERSION_BIG_UPGRADE = "versionBigUpgrade";//强制更新 -- 退出

    /**
     * 登录
     */
    public static final String EVENT_NAME_LOGIN_QQ_REGISTER_COUNT = "qqRegisterCount";//qq注册
    /**
     * There is one register name and one login name per sign-in method. The login value ending in
     * LoginClick breaks the LoginCount suffix the other login values use, so match on exact
     * values, not on suffixes.
     */
    public static final String EVENT_NAME_LOGIN_GOOGLE_REGISTER_COUNT = "googleRegisterCount";//google注册
    public static final String EVENT_NAME_LOGIN_TWITTER_REGISTER_COUNT = "twitterRegisterCount";//twitter注册
    public static final String EVENT_NAME_LOGIN_WEIXIN_REGISTER_COUNT = "weixinRegisterCount";//微信注册
    public static final String EVENT_NAME_LOGIN_FACEBOOK_REGISTER_COUNT = "faceBookRegisterCount";//facebook注册
    public static final String EVENT_NAME_LOGIN_WEIBO_REGISTER_COUNT = "weiboRegisterCount";//新浪注册
    public static final String EVENT_NAME_LOGIN_QQ_LOGIN_COUNT = "qqLoginCount";//qq登录
    public static final String EVENT_NAME_LOGIN_GOOGLE_LOGIN_COUNT = "googleLoginCount";//google登录
    public static final String EVENT_NAME_LOGIN_TWITTER_LOGIN_CLICK = "twitterLoginClick";//twitter登录
    public static final String EVENT_NAME_LOGIN_WEIXIN_LOGIN_COUNT = "weixinLoginCount";//微信登录
    public static final String EVENT_NAME_LOGIN_FACEBOOK_LOGIN_COUNT = "faceBookLoginCount";//facebook登录
    public static final String EVENT_NAME_LOGIN_WEIBO_LOGIN_COUNT = "weiboLoginCount";//新浪登录
    public static final String EVENT_NAME_LOGIN_LOGIN = "login";//手机登录

    /**
     * 注册
     */
    public static final String EVENT_NAME_REGISTER_PHONE_SEND_EMAIL_CODE = "sendEmailCode";//发送邮件注册（手机）
    /**
     * The email and phone code steps each have a separate Regain name for a resend, so first sends
     * and resends are counted apart.
     */
    public static final String EVENT_NAME_REGISTER_PHONE_SEND_EMAIL_CODE_REGAIN = "sendEmailCodeRegain";//重新发送邮件（手机）
    public static final String EVENT_NAME_REGISTER_PHONE_SEND_PHONE_CODE = "sendPhoneCode";//发送验证码注册（手机）
    public static final String EVENT_NAME_REGISTER_PHONE_SEND_PHONE_CODE_REGAIN = "sendPhoneCodeRegain";//重新发送验证码（手机）
    public static final String EVENT_NAME_REGISTER_SET_PASSWORD_LOGIN = "setPassWordLogin";//设置密码进入APP
    public static final String EVENT_NAME_REGISTER_APP_START = "appStart";//闪屏启动app
    public static final String EVENT_NAME_REGISTER_APP_START_BOOT_PAGE = "appStartBootPage";//启动页面进入app

    /**
     * The event kinds start at 1, so an eventType of 0, which the short constructor leaves in
     * place, matches none of them.
     */
    public static final int EVENT_TYPE_CLICK = 1;
    public static final int EVENT_TYPE_EXPOSURE = 2;
    public static final int EVENT_TYPE_DURATION = 3;
    /**
     * With unit 1 the number field is a count, and with unit 2 it is a length of time; a unit of 0
     * matches neither.
     */
    public static final int UNIT_TYPE_SIZE = 1;
    public static final int UNIT_TYPE_DURATION = 2;

    /**
     * 1. 功能类型，如 {@link BuriedPointRequestInfo#FUNCTION_TYPE_PRIVATE}
     */
    public int function;

    /**
     * 2. 事件名
     */
    public String eventName;

    /**
     * 3. 1,点击率:{@link BuriedPointRequestInfo#EVENT_TYPE_CLICK}<br/>
     * 2,曝光率:{@link BuriedPointRequestInfo#EVENT_TYPE_EXPOSURE}<br/>
     * 3,时长:{@link BuriedPointRequestInfo#EVENT_TYPE_DURATION}
     */
    public int eventType;

    /**
     * 4. 方式标识
     * 没有此类型的事件,可为null
     */
    public String imei;

    /**
     * 5. 当前版本
     */
    public String version;

    /**
     * 6. 渠道号
     */
    public String channel;

    /**
     * 7.24小时或者1小时
     */
    public String frequency;

    /**
     * 8.创建时间(为空，不会入库，只是做消息发送作用)
     */
    public Long createTime;

    /**
     * 9.talkId(为空，不会入库，只是做消息发送作用)，一般只需要聊天的时候进行设置，其它地方设置无用
     */
    public String talkId;

    /**
     * 10.1大小,2,时间长度
     */
    public int unit;

    /**
     * 11.个数或者时间长度
     */
    public int number;

    /**
     * 12.1,安卓,2:苹果
     */
    public int system;

    /**
     * 13.国家
     */
    public String country;

    /**
     * Copies each argument into the field of the same name, and always sets system to SYSTEM_TYPE
     * (1), since system is not a parameter. For example, FUNCTION_TYPE_CHAT,
     * EVENT_NAME_CHAT_INFO_TEXT and EVENT_TYPE_CLICK with UNIT_TYPE_SIZE and number 1 make a chat
     * text click counted once, with system 1. Per the field notes, imei, createTime and talkId may
     * be null.
     */
    public BuriedPointRequestInfo(int function, String eventName, int eventType, String imei, String version, String channel, String frequency, Long createTime, String talkId, int unit, int number, String country) {
        this.function = function;
        this.eventName = eventName;
        this.eventType = eventType;
        this.imei = imei;
        this.version = version;
        this.channel = channel;
        this.frequency = frequency;
        this.createTime = createTime;
        this.talkId = talkId;
        this.unit = unit;
        this.number = number;
        this.system = SYSTEM_TYPE;
        this.country = country;
    }

    /**
     * Sets only the six given fields. function, eventType and system stay 0, and imei, version,
     * channel and country stay null, so a caller that needs any of them has to assign them
     * afterwards.
     */
    public BuriedPointRequestInfo(String eventName, String frequency, Long createTime, String talkId, int unit, int number) {
        this.eventName = eventName;
        this.frequency = frequency;
        this.createTime = createTime;
        this.talkId = talkId;
        this.unit = unit;
        this.number = number;

    }
}
