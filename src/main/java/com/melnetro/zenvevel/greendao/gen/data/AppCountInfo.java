/*
 * Holds one record of app usage tallies for a single time bucket. It covers dozens of int counts
 * of screen visits, clicks, logins, registrations, posts, payments and update prompts, a few stay
 * durations, and the device, build and user details the record belongs to. The one-argument
 * constructor starts a fresh record and stamps the bucket label, the capture time and those
 * details. The all-arguments constructor rebuilds a record from a full set of values, and the
 * empty one leaves everything at defaults. After that, values are read and written through plain
 * getters and setters or straight through the public fields, which are the same storage.
 */
package com.melnetro.zenvevel.greendao.gen.data;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.utils.IMEIUtils;
import com.melnetro.zenvevel.utils.ReleaseUtils;

/**
 * Every field except id is public and none is final, so any code holding a reference can change a
 * tally without a setter. Updates are plain field writes with no locking, so an instance shared
 * between threads needs its own coordination around each read-add-write step.
 */
public class AppCountInfo {

    /**
     * Record key, boxed so it can be null. The one-argument and empty constructors leave it null.
     * Only the all-arguments constructor or setId gives it a value.
     */
    private Long id;

    /**
     * 数据归属时间
     */
    public String time;
    /**
     * 归属时间的时间戳
     */
    public long timeStamp;
    /**
     * 1 小时时间戳
     */
    public long timeStamp1H;

    /**
     * 推送后显示Loading（用户点击推送，显示Loading）
     */
    public int pushLoading;

    /**
     * 不展示启动页启动次数（从通知栏，node 形式启动app）
     */
    public int countNotifyNoSplash;
    /**
     * app在前台的时候被启动的次数
     */
    public int appStart;
    /**
     * 不显示启动页情况下的所有启动的总数
     */
    public int countAllNoSplash;

    /**
     * 进入首页次数
     */
    public int homePage;

    /**
     * Carries no description of its own. The code treats it like the other int tallies: it starts
     * at 0 unless the all-arguments constructor supplies a value, and it is read and replaced
     * through getCutHomePage and setCutHomePage.
     */
    public int cutHomePage;

    /**
     * 进入首页停留的时长
     */
    public int homePageStay;

    /**
     * 首页点击搜缘（含主动搜缘）
     */
    public int searchEdgeClick;

    /**
     * 匹配成功的数量
     */
    public int matchSuccessCount;

    /**
     * 颜值界面点击搜缘时间(含被动弹出的颜值界面搜缘)
     */
    public int searchEdgeStay;

    /**
     * 不喜欢
     */
    public int doNotLike;

    /**
     * 喜欢
     */
    public int like;

    /**
     * 暴光卡点击立即暴光
     */
    public int exposureClick;

    /**
     * 搜到缘点击暴露卡的清空
     */
    public int exposurePay;

    /**
     * 点击向上滑动（页面好感度）
     */
    public int slide;

    /**
     * 甩啊甩匹配按钮点击
     */
    public int undo;

    /**
     * 甩啊甩匹配成功
     */
    public int undoOk;
    /**
     * 匹配成功后对方是VIP用户点击聊天
     */
    public int clickTalk;
    /**
     * 匹配成功后点击继续搜缘
     */
    public int goOnSearchEdge;
    /**
     * 搜到后直接点喜欢配对成功（点击喜欢按钮后）
     */
    public int likedPairing;

    /**
     * 两侧喜欢成功配对
     */
    public int sidesLikedPairing;

    /**
     * 首页圈子按钮的点击次数
     */
    public int homeCircleClick;

    /**
     * 底部导航栏点击圈子次数
     */
    public int tabCircleClick;

    /**
     * 圈子页面的停留时长
     */
    public int circleStay;

    /**
     * 点击推送消息中我的圈子圈子次数
     */
    public int messagePushClickCount;

    /**
     * 底部聊天按钮点击次数
     */
    public int messageTabSelectCount;

    /**
     * 聊天页面时常
     */
    public int messageTabShowDuration;

    /**
     * 底部导航栏我的页面点击的次数
     */
    public int meTabSelectCount;

    /**
     * 主页 筛选国家的点击次数：乌克兰
     */
    public int cutUkraine;

    /**
     * 主页 非洲地区的筛选国家的点击次数
     */
    public int cutEA;

    /**
     * 主页 美洲国家的点击次数
     */
    public int cutKKC;

    /**
     * 主页 欧洲国家的点击次数
     */
    public int cutCLS;

    /**
     * 主页 东南亚筛选国家的点击次数
     */
    public int cutSA;

    /**
     * 主页 其他筛选国家的点击次数
     */
    public int cutRESTS;

    /**
     * 首页 Hi 点击次数
     */
    public int homeTabHiClickCount;

    /**
     * 圈子页面“推广动态”点击次数
     */
    public int circleWorldActionCount;

    /**
     * 朋友圈的点击次数
     */
    public int circleFriendsActionCount;

    /**
     * 点赞朋友圈动态的次数
     */
    public int dynamicStateLike;

    /**
     * 一级评论个数
     */
    public int dynamicStateOneComment;

    /**
     * 二级评论个数
     */
    public int dynamicStateSecondComment;

    /**
     * 朋友圈动态评论点赞的次数
     */
    public int circleCommentLikeCount;


    /**
     * 动态分享一键评论给他点击次数
     */
    public int dynamicShareComment;

    /**
     * 发布动态打赏成功次数
     */
    public int dynamicStateRewardSuccessful;

    /**
     * 发布动态打赏失败次数
     */
    public int dynamicStateRewardFailure;

    /**
     * 动态评论点击私密照片
     */
    public int privatePhotosClick;

    /**
     * 动态私密照片钻石不足，选择取消
     */

    public int privatePhotosCancel;

    /**
     * 动态私密照片钻石不足，点击赚钻石
     */
    public int privatePhotosOk;

    /**
     * 圈子页面私密照片成功解锁次数
     */
    public int circlePrivatePhotoUnlockCount;

    /**
     * 文本消息发送数量
     */
    public int infoText;
    /**
     * 语音消息发送数量
     */
    public int infoVoice;

    /**
     * 视频消息发送数量
     */
    public int infoVideo;

    /**
     * 进入聊天用户数
     */
    public int chatUser;

    /**
     * 启动页面进入主页设置密码登录
     */
    public int setPassWordLogin;

    /**
     * 启动页面进入主页直接登录
     */
    public int appStartBootPage;

    /**
     * 手机或邮箱注册数量 ：手机/邮箱注册成功的人数
     */
    public int phoneOrEmailRegisterCount;

    /**
     * QQ 登录数量: QQ登录流程走到完成的人数
     */
    public int qqLoginCount;

    /**
     * QQ注册数量:  QQ注册流程走到完成的人数
     */
    public int qqRegisterCount;

    /**
     * 微信登录数量:微信登录流程走到完成的人数
     */
    public int weixinLoginCount;

    /**
     * 微信注册数量:微信注册流程走到完成的人数
     */
    public int weixinRegisterCount;

    /**
     * 微博登录数量:微博登录流程走到完成的人数
     */
    public int weiboLoginCount;

    /**
     * 微博注册数量:微博注册流程走到完成的人数
     */
    public int weiboRegisterCount;

    /**
     * Facebook登录数量:Facebook登录流程走到完成的人数
     */
    public int faceBookLoginCount;

    /**
     * Facebook注册数量:Facebook注册流程走到完成的人数
     */
    public int faceBookRegisterCount;

    /**
     * Twitter登录按钮点击次数: Twitter登录流程出发的次数
     */
    public int twitterLoginClick;

    /**
     * Twitter注册按钮点击次数: Twitter注册流程出发的次数
     */
    public int twitterRegisterCount;

    /**
     * Google登录数量
     */
    public int googleLoginCount;

    /**
     * Google注册数量
     */
    public int googleRegisterCount;

    /**
     * 点击选择国家的次数（注册流程和完善信息）
     */
    public int registerAndCompleteInfoSelectSimpleCountryCount;

    /**
     * 注册成功以及完善信息后上传头像点击次数总和
     */
    public int uploadHeadPortrait;
    /**
     * 邀请者 id
     */
    public int inviterID;


    /**
     * 个人页发布公开动态次数
     */
    public int pubDynamicIn;

    /**
     * 自己的个人页面发布公开动态次数
     */
    public int myPubDynamicIn;

    /**
     * 从个人信息界面点击圈子或者从 我，个人信息界面点击圈子 统计的总次数
     */
    public int publicCircleEnterFromPersonalInfo;

    /**
     * publicCircleResultSuccessCount 从个人信息界面点击圈子发布动态发布成功的次数   类别  整形
     */
    public int publicCircleResultSuccessCount;
    /**
     * publicCircleResultCancelCount 从个人信息界面点击圈子发布动态状态修改成取消的次数   类别  整形
     */
    public int publicCircleResultCancelCount;


    /**
     * 普通发布动态发布成功的次数 类别整形
     */
    public int publishCommon;
    /**
     * 有图片的动态发布成功的次数 类别整形
     */
    public int publishImage;
    /**
     * 有视频的动态发布成功的次数 类别整形
     */
    public int publishVideo;
    /**
     * 发布私密照片成功解锁次数
     */
    public int privatePhotosRelease;
    /**
     * 发布私密照片加锁次数
     */
    public int privatePhotosLock;

    /**
     * 视频播放次数 类别整形
     */
    public int videoPlay;

    /**
     * 视频不是 WiFi 连接播放
     */
    public int circleVideoPlayNoWifiDuration;

    /**
     * 视频按WIFI显示处理的次数
     */
    public int circleVideoPlayWifiCount;

    /**
     * 视频播放 WiFi 连接播放次数
     */
    public int videoPlayWifi;


    /**
     * 注册流程语言和申请国籍的国家统计
     */
    public int registerStepLanguageAndCitizenship;

    /**
     * 一步完善信息注册完成次数
     */
    public int registerStepCompleteInfo;

    /**
     * 发送手机验证码次数
     */
    public int sendPhoneCode;

    /**
     * 重新发送手机验证码次数
     */
    public int sendPhoneCodeRegain;

    /**
     * 发送邮箱验证码次数
     */
    public int sendEmailCode;
    /**
     * 重新发送邮箱验证码次数
     */
    public int sendEmailCodeRegain;

    /**
     * 注册流程验证码注册成功的注册次数
     */
    public int registerStepVerifyCode;

    /**
     * 注册流程天聊ID、手机号、邮箱登录次数
     */
    public int registerStepLogin;

    /**
     * 分享链接地址给朋友的次数
     */
    public int shareLink;

    /**
     * 天聊ID、手机号、邮箱登录次数
     */
    public int login;

    /**
     * 完善资料后数据上传次数
     */
    public int perfectionLogin;

    /**
     * 点赞接口支付点击
     */
    public int likePaid;

    /**
     * 暴光支付点击
     */
    public int exposurePaid;

    /**
     * 私密照片查看支付点击
     */
    public int privatePhotosPaid;

    /**
     * 视频查看支付点击
     */
    public int videoPaid;

    /**
     * 我的VIP页面VIP支付点击
     */
    public int myVipPaid;

    /**
     * 非VIP游客搜到缘后 私聊 按钮支付点击
     */
    public int privatePaid;

    /**
     * 跳转收银台支付点击（非轻接口调用）
     */
    public int backoutVipPay;

    /**
     * 跳转收银台支付点击（轻接口调用）
     */
    public int lightVipPay;

    /**
     * 文字对话框(发动态等)"打赏"按钮接口支付的点击
     */
    public int dynamicPaid;

    /**
     * 发动态打赏支付
     */
    public int pay;

    /**
     * 动态私密照片点击弹框上解锁钻石
     */
    public int drillPay;

    /**
     * 动态私密照片点击弹框上现金解锁
     */
    public int cashPay;


    /**
     * 活动点击
     */
    public int activityClick;

    /**
     * 活动关闭
     */
    public int activityClose;

    /**
     * 小版本号
     */
    public int versionSmall;

    /**
     * 中版本号 点击关闭按钮次数
     */
    public int versionMiddleClose;

    /**
     * 中版本号点击 升级按钮
     */
    public int versionMiddleUpgrade;

    /**
     * 大版本号点击升级按钮
     */
    public int versionBigUpgrade;


    /**
     * Filled once by the one-argument constructor, which passes the application instance to
     * IMEIUtils.getIMEI. The empty constructor leaves it null until setImei is called.
     */
    public String imei;


    /**
     * Captured once at construction from AppCountInfoManage.getVersionName(). Afterwards only
     * setVersion or the all-arguments constructor changes it, so a record keeps the version it was
     * created under.
     */
    public String version;



    /**
     * The one-argument constructor writes the literal "Android" here. The other constructors store
     * whatever they are given, including null.
     */
    public String system;


    /**
     * Taken from ReleaseUtils.getChannel() when a new record is made for a bucket. It is not
     * refreshed later.
     */
    public String channel;


    /**
     * Copied from the current UserInfo only when one exists at construction. With no user it stays
     * null, so anything reading records must accept a null country.
     */
    public String country;

    /**
     * Set under the same condition as country, so the one-argument constructor either fills both
     * or leaves both null.
     */
    public String talkId;

    /**
     * Starts a new record for the given bucket label, which is stored as passed with no parsing or
     * null check. Every counter starts at 0 by Java defaults and id stays null. Both timestamps
     * take the current wall-clock time, and the environment fields are looked up from the app
     * singleton and helper classes. MyApp.getInstance() must return a live instance, because the
     * constructor calls getUserInfo on it directly.
     */
    public AppCountInfo(String time) {
        this.time = time;
        // System.currentTimeMillis gives milliseconds since the Unix epoch, so this is the
        // creation moment in that unit.
        timeStamp = System.currentTimeMillis();
        // Read by a second clock call rather than copied from timeStamp. If the clock ticks
        // between the two lines the values can differ by a millisecond, for example 1000 and 1001.
        // Both still mark the creation moment.
        timeStamp1H = System.currentTimeMillis();
        imei =  IMEIUtils.getIMEI(MyApp.getInstance());
        // The version name comes from the manager class's static method, so creating a record does
        // not depend on any particular manager instance.
        version = AppCountInfoManage.getVersionName();
        system = "Android";
        // The channel is fetched at the same moment as the other environment values, so all of
        // them describe the same creation time.
        channel = ReleaseUtils.getChannel();
        // Fetched once into a local, so the null check and both reads use the same UserInfo object
        // even if the app swaps its user meanwhile.
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // Without a UserInfo, country and talkId stay null rather than becoming empty strings.
        if (userInfo != null){
            country = userInfo.getCountry();
            talkId = userInfo.getTalkId();
        }
    }

    /**
     * Rebuilds a record field by field from values given in the same order as the field
     * declarations, starting with id and ending with talkId. Unlike the one-argument constructor
     * it reads no clock and calls no helper, so a rebuilt record keeps its original timestamps,
     * identity and version strings. Every value is positional and most are int, so swapping two
     * adjacent arguments compiles silently and stores counts under the wrong names. Any change to
     * the field list must be mirrored here and in every caller.
     */
    public AppCountInfo(Long id, String time, long timeStamp, long timeStamp1H,
            int pushLoading, int countNotifyNoSplash, int appStart,
            int countAllNoSplash, int homePage, int cutHomePage, int homePageStay,
            int searchEdgeClick, int matchSuccessCount, int searchEdgeStay,
            int doNotLike, int like, int exposureClick, int exposurePay, int slide,
            int undo, int undoOk, int clickTalk, int goOnSearchEdge,
            int likedPairing, int sidesLikedPairing, int homeCircleClick,
            int tabCircleClick, int circleStay, int messagePushClickCount,
            int messageTabSelectCount, int messageTabShowDuration,
            int meTabSelectCount, int cutUkraine, int cutEA, int cutKKC,
            int cutCLS, int cutSA, int cutRESTS, int homeTabHiClickCount,
            int circleWorldActionCount, int circleFriendsActionCount,
            int dynamicStateLike, int dynamicStateOneComment,
            int dynamicStateSecondComment, int circleCommentLikeCount,
            int dynamicShareComment, int dynamicStateRewardSuccessful,
            int dynamicStateRewardFailure, int privatePhotosClick,
            int privatePhotosCancel, int privatePhotosOk,
            int circlePrivatePhotoUnlockCount, int infoText, int infoVoice,
            int infoVideo, int chatUser, int setPassWordLogin,
            int appStartBootPage, int phoneOrEmailRegisterCount,
            int qqLoginCount, int qqRegisterCount, int weixinLoginCount,
            int weixinRegisterCount, int weiboLoginCount, int weiboRegisterCount,
            int faceBookLoginCount, int faceBookRegisterCount,
            int twitterLoginClick, int twitterRegisterCount, int googleLoginCount,
            int googleRegisterCount,
            int registerAndCompleteInfoSelectSimpleCountryCount,
            int uploadHeadPortrait, int inviterID, int pubDynamicIn,
            int myPubDynamicIn, int publicCircleEnterFromPersonalInfo,
            int publicCircleResultSuccessCount, int publicCircleResultCancelCount,
            int publishCommon, int publishImage, int publishVideo,
            int privatePhotosRelease, int privatePhotosLock, int videoPlay,
            int circleVideoPlayNoWifiDuration, int circleVideoPlayWifiCount,
            int videoPlayWifi, int registerStepLanguageAndCitizenship,
            int registerStepCompleteInfo, int sendPhoneCode,
            int sendPhoneCodeRegain, int sendEmailCode, int sendEmailCodeRegain,
            int registerStepVerifyCode, int registerStepLogin, int shareLink,
            int login, int perfectionLogin, int likePaid, int exposurePaid,
            int privatePhotosPaid, int videoPaid, int myVipPaid, int privatePaid,
            int backoutVipPay, int lightVipPay, int dynamicPaid, int pay,
            int drillPay, int cashPay, int activityClick, int activityClose,
            int versionSmall, int versionMiddleClose, int versionMiddleUpgrade,
            int versionBigUpgrade, String imei, String version, String system,
            String channel, String country, String talkId) {
        // Stored as given. A null id yields an unkeyed record, the same state the other
        // constructors produce.
        this.id = id;
        // The label is kept as the caller supplied it, with no check that it agrees with the
        // timestamps that follow.
        this.time = time;
        // Both timestamps come from the arguments, not the clock, so a restored record stays in
        // the time it was first created for.
        this.timeStamp = timeStamp;
        this.timeStamp1H = timeStamp1H;
        // No range checks apply from here on. Negative or impossible counts are stored unchanged,
        // and an int argument cannot carry a value above 2147483647.
        this.pushLoading = pushLoading;
        this.countNotifyNoSplash = countNotifyNoSplash;
        this.appStart = appStart;
        this.countAllNoSplash = countAllNoSplash;
        this.homePage = homePage;
        this.cutHomePage = cutHomePage;
        this.homePageStay = homePageStay;
        this.searchEdgeClick = searchEdgeClick;
        this.matchSuccessCount = matchSuccessCount;
        this.searchEdgeStay = searchEdgeStay;
        this.doNotLike = doNotLike;
        this.like = like;
        this.exposureClick = exposureClick;
        this.exposurePay = exposurePay;
        this.slide = slide;
        this.undo = undo;
        this.undoOk = undoOk;
        this.clickTalk = clickTalk;
        this.goOnSearchEdge = goOnSearchEdge;
        this.likedPairing = likedPairing;
        this.sidesLikedPairing = sidesLikedPairing;
        this.homeCircleClick = homeCircleClick;
        this.tabCircleClick = tabCircleClick;
        this.circleStay = circleStay;
        this.messagePushClickCount = messagePushClickCount;
        this.messageTabSelectCount = messageTabSelectCount;
        // This duration and the other stay values arrive as int like the click counts. The class
        // never converts or scales them.
        this.messageTabShowDuration = messageTabShowDuration;
        this.meTabSelectCount = meTabSelectCount;
        this.cutUkraine = cutUkraine;
        this.cutEA = cutEA;
        this.cutKKC = cutKKC;
        this.cutCLS = cutCLS;
        this.cutSA = cutSA;
        this.cutRESTS = cutRESTS;
        this.homeTabHiClickCount = homeTabHiClickCount;
        this.circleWorldActionCount = circleWorldActionCount;
        this.circleFriendsActionCount = circleFriendsActionCount;
        this.dynamicStateLike = dynamicStateLike;
        this.dynamicStateOneComment = dynamicStateOneComment;
        this.dynamicStateSecondComment = dynamicStateSecondComment;
        this.circleCommentLikeCount = circleCommentLikeCount;
        this.dynamicShareComment = dynamicShareComment;
        this.dynamicStateRewardSuccessful = dynamicStateRewardSuccessful;
        this.dynamicStateRewardFailure = dynamicStateRewardFailure;
        this.privatePhotosClick = privatePhotosClick;
        this.privatePhotosCancel = privatePhotosCancel;
        this.privatePhotosOk = privatePhotosOk;
        this.circlePrivatePhotoUnlockCount = circlePrivatePhotoUnlockCount;
        this.infoText = infoText;
        this.infoVoice = infoVoice;
        this.infoVideo = infoVideo;
        this.chatUser = chatUser;
        this.setPassWordLogin = setPassWordLogin;
        this.appStartBootPage = appStartBootPage;
        this.phoneOrEmailRegisterCount = phoneOrEmailRegisterCount;
        this.qqLoginCount = qqLoginCount;
        this.qqRegisterCount = qqRegisterCount;
        this.weixinLoginCount = weixinLoginCount;
        this.weixinRegisterCount = weixinRegisterCount;
        this.weiboLoginCount = weiboLoginCount;
        this.weiboRegisterCount = weiboRegisterCount;
        this.faceBookLoginCount = faceBookLoginCount;
        this.faceBookRegisterCount = faceBookRegisterCount;
        this.twitterLoginClick = twitterLoginClick;
        this.twitterRegisterCount = twitterRegisterCount;
        this.googleLoginCount = googleLoginCount;
        this.googleRegisterCount = googleRegisterCount;
        // The long field name is matched exactly by the parameter. Renaming one without the other
        // would make the assignment refer to the field itself and store nothing useful.
        this.registerAndCompleteInfoSelectSimpleCountryCount = registerAndCompleteInfoSelectSimpleCountryCount;
        this.uploadHeadPortrait = uploadHeadPortrait;
        // Per its field description this is an identifier rather than a tally. It is still held as
        // a plain int and copied like the counters.
        this.inviterID = inviterID;
        this.pubDynamicIn = pubDynamicIn;
        this.myPubDynamicIn = myPubDynamicIn;
        this.publicCircleEnterFromPersonalInfo = publicCircleEnterFromPersonalInfo;
        this.publicCircleResultSuccessCount = publicCircleResultSuccessCount;
        this.publicCircleResultCancelCount = publicCircleResultCancelCount;
        this.publishCommon = publishCommon;
        this.publishImage = publishImage;
        this.publishVideo = publishVideo;
        this.privatePhotosRelease = privatePhotosRelease;
        this.privatePhotosLock = privatePhotosLock;
        this.videoPlay = videoPlay;
        this.circleVideoPlayNoWifiDuration = circleVideoPlayNoWifiDuration;
        this.circleVideoPlayWifiCount = circleVideoPlayWifiCount;
        this.videoPlayWifi = videoPlayWifi;
        this.registerStepLanguageAndCitizenship = registerStepLanguageAndCitizenship;
        this.registerStepCompleteInfo = registerStepCompleteInfo;
        this.sendPhoneCode = sendPhoneCode;
        this.sendPhoneCodeRegain = sendPhoneCodeRegain;
        this.sendEmailCode = sendEmailCode;
        this.sendEmailCodeRegain = sendEmailCodeRegain;
        this.registerStepVerifyCode = registerStepVerifyCode;
        this.registerStepLogin = registerStepLogin;
        this.shareLink = shareLink;
        this.login = login;
        this.perfectionLogin = perfectionLogin;
        this.likePaid = likePaid;
        this.exposurePaid = exposurePaid;
        this.privatePhotosPaid = privatePhotosPaid;
        this.videoPaid = videoPaid;
        this.myVipPaid = myVipPaid;
        this.privatePaid = privatePaid;
        this.backoutVipPay = backoutVipPay;
        this.lightVipPay = lightVipPay;
        this.dynamicPaid = dynamicPaid;
        this.pay = pay;
        this.drillPay = drillPay;
        this.cashPay = cashPay;
        this.activityClick = activityClick;
        this.activityClose = activityClose;
        this.versionSmall = versionSmall;
        this.versionMiddleClose = versionMiddleClose;
        this.versionMiddleUpgrade = versionMiddleUpgrade;
        this.versionBigUpgrade = versionBigUpgrade;
        // The environment strings are assigned as given. Nulls are kept, so a restored record may
        // lack any of them.
        this.imei = imei;
        this.version = version;
        this.system = system;
        this.channel = channel;
        this.country = country;
        this.talkId = talkId;
    }

    /**
     * Leaves every int at 0, both timestamps at 0, and id, time and every string null. Unlike the
     * one-argument constructor it consults no device, build or user helper, so callers must fill
     * in the fields they need.
     */
    public AppCountInfo() {
    }

    /**
     * Returns null until a key has been assigned through setId or the all-arguments constructor.
     */
    public Long getId() {
        return this.id;
    }

    /**
     * Accepts null, which returns the record to the unkeyed state.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the bucket label exactly as stored. It is never derived from timeStamp, so the two
     * can disagree if either one is changed alone.
     */
    public String getTime() {
        return this.time;
    }

    /**
     * Changing the label leaves timeStamp and timeStamp1H as they were.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public int getPushLoading() {
        return this.pushLoading;
    }

    /**
     * Replaces the count rather than adding to it. To record one more event, a caller reads the
     * current value, adds one and passes the sum back, for example 4 becomes 5.
     */
    public void setPushLoading(int pushLoading) {
        this.pushLoading = pushLoading;
    }

    public int getCountNotifyNoSplash() {
        return this.countNotifyNoSplash;
    }

    public void setCountNotifyNoSplash(int countNotifyNoSplash) {
        this.countNotifyNoSplash = countNotifyNoSplash;
    }

    public int getAppStart() {
        return this.appStart;
    }

    public void setAppStart(int appStart) {
        this.appStart = appStart;
    }

    public int getCountAllNoSplash() {
        return this.countAllNoSplash;
    }

    public void setCountAllNoSplash(int countAllNoSplash) {
        this.countAllNoSplash = countAllNoSplash;
    }

    public int getHomePage() {
        return this.homePage;
    }

    public void setHomePage(int homePage) {
        this.homePage = homePage;
    }

    public int getCutHomePage() {
        return this.cutHomePage;
    }

    public void setCutHomePage(int cutHomePage) {
        this.cutHomePage = cutHomePage;
    }
    
    /**
     * Returns a stay duration, not a click count. This class only stores the int, so its unit is
     * whatever the writer used. The matching setter sits near the end of the class with the other
     * duration setters.
     */
    public int getHomePageStay() {
        return homePageStay;
    }

    public int getSearchEdgeClick() {
        return searchEdgeClick;
    }

    public void setSearchEdgeClick(int searchEdgeClick) {
        this.searchEdgeClick = searchEdgeClick;
    }

    public int getMatchSuccessCount() {
        return matchSuccessCount;
    }

    public void setMatchSuccessCount(int matchSuccessCount) {
        this.matchSuccessCount = matchSuccessCount;
    }

    /**
     * Another stored duration. Its setter, setSearchEdgeStay, is grouped with the duration setters
     * near the end of the class.
     */
    public int getSearchEdgeStay() {
        return searchEdgeStay;
    }

    public int getClickTalk() {
        return clickTalk;
    }

    public void setClickTalk(int clickTalk) {
        this.clickTalk = clickTalk;
    }

    public int getGoOnSearchEdge() {
        return goOnSearchEdge;
    }

    public void setGoOnSearchEdge(int goOnSearchEdge) {
        this.goOnSearchEdge = goOnSearchEdge;
    }

    public int getHomeCircleClick() {
        return homeCircleClick;
    }

    public void setHomeCircleClick(int homeCircleClick) {
        this.homeCircleClick = homeCircleClick;
    }

    public int getTabCircleClick() {
        return tabCircleClick;
    }

    /**
     * The parameter is named differently from the field, but the value is written into
     * tabCircleClick and read back by getTabCircleClick.
     */
    public void setTabCircleClick(int circleTabSelctCount) {
        this.tabCircleClick = circleTabSelctCount;
    }

    /**
     * Widens the int field to long on return. The result never exceeds 2147483647 even though the
     * type is long, and setCircleStay takes an int.
     */
    public long getCircleStay() {
        return circleStay;
    }

    public int getMessagePushClickCount() {
        return messagePushClickCount;
    }

    public void setMessagePushClickCount(int messagePushClickCount) {
        this.messagePushClickCount = messagePushClickCount;
    }

    public int getMessageTabSelectCount() {
        return messageTabSelectCount;
    }

    public void setMessageTabSelectCount(int messageTabSelectCount) {
        this.messageTabSelectCount = messageTabSelectCount;
    }

    /**
     * Like getCircleStay, this widens an int duration to long. A value written as 1500 reads back
     * as 1500L.
     */
    public long getMessageTabShowDuration() {
        return messageTabShowDuration;
    }

    public int getMeTabSelectCount() {
        return meTabSelectCount;
    }

    public void setMeTabSelectCount(int meTabSelectCount) {
        this.meTabSelectCount = meTabSelectCount;
    }

    public int getCutUkraine() {
        return cutUkraine;
    }

    /**
     * Overwrites the tally for this filter. The same replace-not-add rule holds for the other
     * country-filter setters that follow.
     */
    public void setCutUkraine(int cutUkraine) {
        this.cutUkraine = cutUkraine;
    }

    public int getCutEA() {
        return cutEA;
    }

    public void setCutEA(int cutEA) {
        this.cutEA = cutEA;
    }

    public int getCutKKC() {
        return cutKKC;
    }

    public void setCutKKC(int cutKKC) {
        this.cutKKC = cutKKC;
    }

    public int getCutCLS() {
        return cutCLS;
    }

    public void setCutCLS(int cutCLS) {
        this.cutCLS = cutCLS;
    }

    public int getCutSA() {
        return cutSA;
    }

    public void setCutSA(int cutSA) {
        this.cutSA = cutSA;
    }

    public int getCutRESTS() {
        return cutRESTS;
    }

    public void setCutRESTS(int cutRESTS) {
        this.cutRESTS = cutRESTS;
    }

    public int getHomeTabHiClickCount() {
        return homeTabHiClickCount;
    }

    public void setHomeTabHiClickCount(int homeTabHiClickCount) {
        this.homeTabHiClickCount = homeTabHiClickCount;
    }

    public int getCircleWorldActionCount() {
        return circleWorldActionCount;
    }

    public void setCircleWorldActionCount(int circleWorldActionCount) {
        this.circleWorldActionCount = circleWorldActionCount;
    }

    /**
     * Reads the public field directly, so a value assigned to circleFriendsActionCount without the
     * setter is returned here too.
     */
    public int getCircleFriendsActionCount() {
        return circleFriendsActionCount;
    }

    public void setCircleFriendsActionCount(int circleFriendsActionCount) {
        this.circleFriendsActionCount = circleFriendsActionCount;
    }

    public int getDynamicStateLike() {
        return dynamicStateLike;
    }

    public void setDynamicStateLike(int dynamicStateLike) {
        this.dynamicStateLike = dynamicStateLike;
    }

    public int getDynamicStateOneComment() {
        return dynamicStateOneComment;
    }

    public void setDynamicStateOneComment(int dynamicStateOneComment) {
        this.dynamicStateOneComment = dynamicStateOneComment;
    }

    public int getDynamicStateSecondComment() {
        return dynamicStateSecondComment;
    }

    public void setDynamicStateSecondComment(int dynamicStateSecondComment) {
        this.dynamicStateSecondComment = dynamicStateSecondComment;
    }

    public int getCircleCommentLikeCount() {
        return circleCommentLikeCount;
    }

    public void setCircleCommentLikeCount(int circleCommentLikeCount) {
        this.circleCommentLikeCount = circleCommentLikeCount;
    }

    public int getDynamicShareComment() {
        return dynamicShareComment;
    }

    public void setDynamicShareComment(int dynamicShareComment) {
        this.dynamicShareComment = dynamicShareComment;
    }

    public int getDynamicStateRewardSuccessful() {
        return dynamicStateRewardSuccessful;
    }

    public void setDynamicStateRewardSuccessful(int dynamicStateRewardSuccessful) {
        this.dynamicStateRewardSuccessful = dynamicStateRewardSuccessful;
    }

    /**
     * Returns only the unlock tally kept on this record. Related private-photo fields such as
     * privatePhotosRelease are separate ints and are not combined here.
     */
    public int getCirclePrivatePhotoUnlockCount() {
        return circlePrivatePhotoUnlockCount;
    }

    public void setCirclePrivatePhotoUnlockCount(int circlePrivatePhotoUnlockCount) {
        this.circlePrivatePhotoUnlockCount = circlePrivatePhotoUnlockCount;
    }

    public int getInfoText() {
        return infoText;
    }

    /**
     * Int arithmetic wraps. A tally pushed one past 2147483647 comes back as -2147483648, so
     * callers that keep adding to a counter inherit that limit.
     */
    public void setInfoText(int infoText) {
        this.infoText = infoText;
    }

    public int getInfoVoice() {
        return infoVoice;
    }

    public void setInfoVoice(int infoVoice) {
        this.infoVoice = infoVoice;
    }

    public int getInfoVideo() {
        return infoVideo;
    }

    public void setInfoVideo(int infoVideo) {
        this.infoVideo = infoVideo;
    }

    /**
     * Registration and login tallies are separate fields per sign-in method. No method here sums
     * them into a total.
     */
    public int getPhoneOrEmailRegisterCount() {
        return phoneOrEmailRegisterCount;
    }

    public void setPhoneOrEmailRegisterCount(int phoneOrEmailRegisterCount) {
        this.phoneOrEmailRegisterCount = phoneOrEmailRegisterCount;
    }

    public int getQqLoginCount() {
        return qqLoginCount;
    }

    public void setQqLoginCount(int qqLoginCount) {
        this.qqLoginCount = qqLoginCount;
    }

    public int getQqRegisterCount() {
        return qqRegisterCount;
    }

    public void setQqRegisterCount(int qqRegisterCount) {
        this.qqRegisterCount = qqRegisterCount;
    }

    public int getWeixinLoginCount() {
        return weixinLoginCount;
    }

    public void setWeixinLoginCount(int weixinLoginCount) {
        this.weixinLoginCount = weixinLoginCount;
    }

    public int getWeixinRegisterCount() {
        return weixinRegisterCount;
    }

    public void setWeixinRegisterCount(int weixinRegisterCount) {
        this.weixinRegisterCount = weixinRegisterCount;
    }

    public int getWeiboLoginCount() {
        return weiboLoginCount;
    }

    public void setWeiboLoginCount(int weiboLoginCount) {
        this.weiboLoginCount = weiboLoginCount;
    }

    public int getWeiboRegisterCount() {
        return weiboRegisterCount;
    }

    public void setWeiboRegisterCount(int weiboRegisterCount) {
        this.weiboRegisterCount = weiboRegisterCount;
    }

    public int getFaceBookLoginCount() {
        return faceBookLoginCount;
    }

    public void setFaceBookLoginCount(int faceBookLoginCount) {
        this.faceBookLoginCount = faceBookLoginCount;
    }

    public int getFaceBookRegisterCount() {
        return faceBookRegisterCount;
    }

    public void setFaceBookRegisterCount(int faceBookRegisterCount) {
        this.faceBookRegisterCount = faceBookRegisterCount;
    }

    /**
     * Pairs with setTwitterLoginClick below. Like every counter here, the getter returns the
     * stored value without any computation.
     */
    public int getTwitterLoginClick() {
        return twitterLoginClick;
    }

    public void setTwitterLoginClick(int twitterLoginClick) {
        this.twitterLoginClick = twitterLoginClick;
    }

    public int getTwitterRegisterCount() {
        return twitterRegisterCount;
    }

    public void setTwitterRegisterCount(int twitterRegisterCount) {
        this.twitterRegisterCount = twitterRegisterCount;
    }

    public int getGoogleLoginCount() {
        return googleLoginCount;
    }

    public void setGoogleLoginCount(int googleLoginCount) {
        this.googleLoginCount = googleLoginCount;
    }

    public int getGoogleRegisterCount() {
        return googleRegisterCount;
    }

    public void setGoogleRegisterCount(int googleRegisterCount) {
        this.googleRegisterCount = googleRegisterCount;
    }

    /**
     * Backed by the field of the same long name. The getter and setter do nothing beyond the plain
     * read and write.
     */
    public int getRegisterAndCompleteInfoSelectSimpleCountryCount() {
        return registerAndCompleteInfoSelectSimpleCountryCount;
    }

    public void setRegisterAndCompleteInfoSelectSimpleCountryCount(int registerAndCompleteInfoSelectSimpleCountryCount) {
        this.registerAndCompleteInfoSelectSimpleCountryCount = registerAndCompleteInfoSelectSimpleCountryCount;
    }

    public int getPubDynamicIn() {
        return pubDynamicIn;
    }

    public void setPubDynamicIn(int pubDynamicIn) {
        this.pubDynamicIn = pubDynamicIn;
    }

    public int getMyPubDynamicIn() {
        return myPubDynamicIn;
    }

    public void setMyPubDynamicIn(int myPubDynamicIn) {
        this.myPubDynamicIn = myPubDynamicIn;
    }

    /**
     * A single stored total. Nothing in this class computes it from other fields.
     */
    public int getPublicCircleEnterFromPersonalInfo() {
        return publicCircleEnterFromPersonalInfo;
    }

    public void setPublicCircleEnterFromPersonalInfo(int publicCircleEnterFromPersonalInfo) {
        this.publicCircleEnterFromPersonalInfo = publicCircleEnterFromPersonalInfo;
    }

    public int getPublishCommon() {
        return publishCommon;
    }

    public void setPublishCommon(int publishCommon) {
        this.publishCommon = publishCommon;
    }

    public int getPublishImage() {
        return publishImage;
    }

    public void setPublishImage(int publishImage) {
        this.publishImage = publishImage;
    }

    public int getPublishVideo() {
        return publishVideo;
    }

    public void setPublishVideo(int publishVideo) {
        this.publishVideo = publishVideo;
    }

    public int getPrivatePhotosRelease() {
        return privatePhotosRelease;
    }

    public void setPrivatePhotosRelease(int privatePhotosRelease) {
        this.privatePhotosRelease = privatePhotosRelease;
    }

    public int getPrivatePhotosLock() {
        return privatePhotosLock;
    }

    public void setPrivatePhotosLock(int privatePhotosLock) {
        this.privatePhotosLock = privatePhotosLock;
    }

    public int getVideoPlay() {
        return videoPlay;
    }

    public void setVideoPlay(int videoPlay) {
        this.videoPlay = videoPlay;
    }

    /**
     * Returned as int, whereas getCircleStay and getMessageTabShowDuration widen their durations
     * to long. Callers mixing them should expect different return types.
     */
    public int getCircleVideoPlayNoWifiDuration() {
        return circleVideoPlayNoWifiDuration;
    }

    public int getCircleVideoPlayWifiCount() {
        return circleVideoPlayWifiCount;
    }

    public void setCircleVideoPlayWifiCount(int circleVideoPlayWifiCount) {
        this.circleVideoPlayWifiCount = circleVideoPlayWifiCount;
    }

    /**
     * Its setter, setVideoPlayWifi, is grouped with the duration setters near the end of the
     * class.
     */
    public int getVideoPlayWifi() {
        return videoPlayWifi;
    }

    /**
     * The success and cancel counts are independent fields, and nothing keeps them in proportion
     * to publicCircleEnterFromPersonalInfo.
     */
    public int getPublicCircleResultSuccessCount() {
        return publicCircleResultSuccessCount;
    }

    public void setPublicCircleResultSuccessCount(int publicCircleResultSuccessCount) {
        this.publicCircleResultSuccessCount = publicCircleResultSuccessCount;
    }

    public int getPublicCircleResultCancelCount() {
        return publicCircleResultCancelCount;
    }

    public void setPublicCircleResultCancelCount(int publicCircleResultCancelCount) {
        this.publicCircleResultCancelCount = publicCircleResultCancelCount;
    }

    public int getAppStartBootPage() {
        return appStartBootPage;
    }

    public void setAppStartBootPage(int appStartBootPage) {
        this.appStartBootPage = appStartBootPage;
    }

    /**
     * The setter's name repeats "Set" because the field itself is named setPassWordLogin.
     * getSetPassWordLogin further down reads the same field.
     */
    public void setSetPassWordLogin(int setPassWordLogin) {
        this.setPassWordLogin = setPassWordLogin;
    }

    public int getRegisterStepLanguageAndCitizenship() {
        return registerStepLanguageAndCitizenship;
    }

    public void setRegisterStepLanguageAndCitizenship(int registerStepLanguageAndCitizenship) {
        this.registerStepLanguageAndCitizenship = registerStepLanguageAndCitizenship;
    }

    public int getRegisterStepCompleteInfo() {
        return registerStepCompleteInfo;
    }

    public void setRegisterStepCompleteInfo(int registerStepCompleteInfo) {
        this.registerStepCompleteInfo = registerStepCompleteInfo;
    }

    public int getSendPhoneCode() {
        return sendPhoneCode;
    }

    public void setSendPhoneCode(int sendPhoneCode) {
        this.sendPhoneCode = sendPhoneCode;
    }

    /**
     * Counts first sends only. Resends go to sendEmailCodeRegain, so total sends are the sum of
     * the two fields, for example 3 plus 2 gives 5.
     */
    public int getSendEmailCode() {
        return sendEmailCode;
    }

    public void setSendEmailCode(int sendEmailCode) {
        this.sendEmailCode = sendEmailCode;
    }

    public int getRegisterStepVerifyCode() {
        return registerStepVerifyCode;
    }

    public void setRegisterStepVerifyCode(int registerStepVerifyCode) {
        this.registerStepVerifyCode = registerStepVerifyCode;
    }

    public int getRegisterStepLogin() {
        return registerStepLogin;
    }

    public void setRegisterStepLogin(int registerStepLogin) {
        this.registerStepLogin = registerStepLogin;
    }

    public int getShareLink() {
        return shareLink;
    }

    public void setShareLink(int shareLink) {
        this.shareLink = shareLink;
    }

    /**
     * Reads the field written by setSetPassWordLogin above.
     */
    public int getSetPassWordLogin() {
        return setPassWordLogin;
    }

    /**
     * Null for a record built with the empty constructor until setImei is called, and null
     * whenever the all-arguments constructor was given null.
     */
    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * "Android" for records made with the one-argument constructor. Otherwise it is whatever was
     * last set or supplied.
     */
    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    /**
     * Holds the channel captured at creation or the value passed in later. It is never re-read
     * from ReleaseUtils.
     */
    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * May be null when no UserInfo existed as the record was created.
     */
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }


    /**
     * Null in the same cases as getCountry, because the one-argument constructor sets the two
     * together.
     */
    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    /**
     * Counts phone-code resends kept apart from first sends in sendPhoneCode. Adding the two gives
     * all phone-code requests.
     */
    public int getSendPhoneCodeRegain() {
        return sendPhoneCodeRegain;
    }

    public void setSendPhoneCodeRegain(int sendPhoneCodeRegain) {
        this.sendPhoneCodeRegain = sendPhoneCodeRegain;
    }

    public int getSendEmailCodeRegain() {
        return sendEmailCodeRegain;
    }

    public void setSendEmailCodeRegain(int sendEmailCodeRegain) {
        this.sendEmailCodeRegain = sendEmailCodeRegain;
    }

    public int getUploadHeadPortrait() {
        return uploadHeadPortrait;
    }

    public void setUploadHeadPortrait(int uploadHeadPortrait) {
        this.uploadHeadPortrait = uploadHeadPortrait;
    }

    /**
     * Returns the stored inviter value, 0 unless something set it.
     */
    public int getInviterID() {
        return inviterID;
    }

    public void setInviterID(int inviterID) {
        this.inviterID = inviterID;
    }

    /**
     * A plain stored tally named login. Nothing here links it to the registerStepLogin count.
     */
    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
    }

    public int getPerfectionLogin() {
        return perfectionLogin;
    }

    public void setPerfectionLogin(int perfectionLogin) {
        this.perfectionLogin = perfectionLogin;
    }

    public int getDoNotLike() {
        return doNotLike;
    }

    public void setDoNotLike(int doNotLike) {
        this.doNotLike = doNotLike;
    }

    /**
     * Paired with getDoNotLike above. Each reaction has its own field, and the class never derives
     * one from the other.
     */
    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getExposureClick() {
        return exposureClick;
    }

    public void setExposureClick(int exposureClick) {
        this.exposureClick = exposureClick;
    }

    public int getSlide() {
        return slide;
    }

    public void setSlide(int slide) {
        this.slide = slide;
    }

    public int getUndo() {
        return undo;
    }

    public void setUndo(int undo) {
        this.undo = undo;
    }

    public int getDynamicStateRewardFailure() {
        return dynamicStateRewardFailure;
    }

    public void setDynamicStateRewardFailure(int dynamicStateRewardFailure) {
        this.dynamicStateRewardFailure = dynamicStateRewardFailure;
    }

    /**
     * The private-photo click, cancel and ok tallies are independent. Cancel plus ok is not forced
     * to equal click.
     */
    public int getPrivatePhotosClick() {
        return privatePhotosClick;
    }

    public void setPrivatePhotosClick(int privatePhotosClick) {
        this.privatePhotosClick = privatePhotosClick;
    }

    public int getPrivatePhotosCancel() {
        return privatePhotosCancel;
    }

    public void setPrivatePhotosCancel(int privatePhotosCancel) {
        this.privatePhotosCancel = privatePhotosCancel;
    }

    public int getPrivatePhotosOk() {
        return privatePhotosOk;
    }

    public void setPrivatePhotosOk(int privatePhotosOk) {
        this.privatePhotosOk = privatePhotosOk;
    }

    /**
     * The payment-click tallies from here on are each stored separately, and the class computes no
     * sum across them.
     */
    public int getLikePaid() {
        return likePaid;
    }

    public void setLikePaid(int likePaid) {
        this.likePaid = likePaid;
    }

    public int getExposurePaid() {
        return exposurePaid;
    }

    public void setExposurePaid(int exposurePaid) {
        this.exposurePaid = exposurePaid;
    }

    public int getPrivatePhotosPaid() {
        return privatePhotosPaid;
    }

    public void setPrivatePhotosPaid(int privatePhotosPaid) {
        this.privatePhotosPaid = privatePhotosPaid;
    }

    public int getVideoPaid() {
        return videoPaid;
    }

    public void setVideoPaid(int videoPaid) {
        this.videoPaid = videoPaid;
    }

    public int getMyVipPaid() {
        return myVipPaid;
    }

    public void setMyVipPaid(int myVipPaid) {
        this.myVipPaid = myVipPaid;
    }

    public int getPrivatePaid() {
        return privatePaid;
    }

    public void setPrivatePaid(int privatePaid) {
        this.privatePaid = privatePaid;
    }

    public int getDynamicPaid() {
        return dynamicPaid;
    }

    public void setDynamicPaid(int dynamicPaid) {
        this.dynamicPaid = dynamicPaid;
    }

    /**
     * Returns the field named pay, distinct from dynamicPaid and the other payment tallies around
     * it.
     */
    public int getPay() {
        return pay;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    public int getDrillPay() {
        return drillPay;
    }

    public void setDrillPay(int drillPay) {
        this.drillPay = drillPay;
    }

    public int getCashPay() {
        return cashPay;
    }

    public void setCashPay(int cashPay) {
        this.cashPay = cashPay;
    }

    /**
     * Reads undoOk, which is stored independently of the undo count returned by getUndo.
     */
    public int getUndoOk() {
        return undoOk;
    }

    public void setUndoOk(int undoOk) {
        this.undoOk = undoOk;
    }

    /**
     * Milliseconds since the epoch for records made with the one-argument constructor. It is 0 for
     * the empty constructor until set.
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Does not touch timeStamp1H or time. Keep them consistent by hand if they are meant to agree.
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getLikedPairing() {
        return likedPairing;
    }

    public void setLikedPairing(int likedPairing) {
        this.likedPairing = likedPairing;
    }

    public int getSidesLikedPairing() {
        return sidesLikedPairing;
    }

    public void setSidesLikedPairing(int sidesLikedPairing) {
        this.sidesLikedPairing = sidesLikedPairing;
    }

    /**
     * backoutVipPay and lightVipPay are separate tallies, each with its own getter and setter.
     */
    public int getBackoutVipPay() {
        return backoutVipPay;
    }

    public void setBackoutVipPay(int backoutVipPay) {
        this.backoutVipPay = backoutVipPay;
    }

    public int getLightVipPay() {
        return lightVipPay;
    }

    /**
     * The duration setters grouped here take int. A long read from getCircleStay or
     * getMessageTabShowDuration must be narrowed before being written back, for example (int)
     * (getCircleStay() + elapsed).
     */
    public void setHomePageStay(int homePageStay) {
        this.homePageStay = homePageStay;
    }

    public void setSearchEdgeStay(int searchEdgeStay) {
        this.searchEdgeStay = searchEdgeStay;
    }

    /**
     * Takes int while getCircleStay returns long, so a read-add-write update needs an explicit
     * cast on the way back in.
     */
    public void setCircleStay(int circleStay) {
        this.circleStay = circleStay;
    }

    /**
     * Same narrowing rule as setCircleStay, because getMessageTabShowDuration returns a widened
     * long.
     */
    public void setMessageTabShowDuration(int messageTabShowDuration) {
        this.messageTabShowDuration = messageTabShowDuration;
    }

    /**
     * Replaces the stored duration. Accumulating time means reading it with
     * getCircleVideoPlayNoWifiDuration and adding the new span first.
     */
    public void setCircleVideoPlayNoWifiDuration(int circleVideoPlayNoWifiDuration) {
        this.circleVideoPlayNoWifiDuration = circleVideoPlayNoWifiDuration;
    }

    public void setVideoPlayWifi(int videoPlayWifi) {
        this.videoPlayWifi = videoPlayWifi;
    }

    public void setLightVipPay(int lightVipPay) {
        this.lightVipPay = lightVipPay;
    }

    public int getExposurePay() {
        return exposurePay;
    }

    public void setExposurePay(int exposurePay) {
        this.exposurePay = exposurePay;
    }

    /**
     * Set to the creation moment just like timeStamp. Nothing in this class rounds it to an hour,
     * so any alignment depends on what the caller passes to setTimeStamp1H.
     */
    public long getTimeStamp1H() {
        return this.timeStamp1H;
    }

    /**
     * Read through this like the other tallies. setChatUser below replaces it without checking for
     * duplicates.
     */
    public int getChatUser() {
        return this.chatUser;
    }

    public void setChatUser(int chatUser) {
        this.chatUser = chatUser;
    }

    /**
     * Stored as given, with no check against timeStamp or time.
     */
    public void setTimeStamp1H(long timeStamp1H) {
        this.timeStamp1H = timeStamp1H;
    }

    public int getActivityClick() {
        return activityClick;
    }

    public void setActivityClick(int activityClick) {
        this.activityClick = activityClick;
    }

    /**
     * activityClick and activityClose are separate tallies. Nothing here ties them to each other.
     */
    public int getActivityClose() {
        return activityClose;
    }

    public void setActivityClose(int activityClose) {
        this.activityClose = activityClose;
    }

    public int getVersionSmall() {
        return versionSmall;
    }

    public void setVersionSmall(int versionSmall) {
        this.versionSmall = versionSmall;
    }

    /**
     * The close and upgrade counts for each version prompt are independent fields with their own
     * accessors.
     */
    public int getVersionMiddleClose() {
        return versionMiddleClose;
    }

    public void setVersionMiddleClose(int versionMiddleClose) {
        this.versionMiddleClose = versionMiddleClose;
    }

    public int getVersionMiddleUpgrade() {
        return versionMiddleUpgrade;
    }

    public void setVersionMiddleUpgrade(int versionMiddleUpgrade) {
        this.versionMiddleUpgrade = versionMiddleUpgrade;
    }

    public int getVersionBigUpgrade() {
        return versionBigUpgrade;
    }

    /**
     * Last accessor in the class. Like all setters here it overwrites the field with no
     * validation.
     */
    public void setVersionBigUpgrade(int versionBigUpgrade) {
        this.versionBigUpgrade = versionBigUpgrade;
    }
}
