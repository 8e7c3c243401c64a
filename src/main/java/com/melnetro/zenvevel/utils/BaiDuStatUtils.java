/*
 * Turns named user actions into statistic events. Each public add method passes a fixed label to
 * addEvent; banner clicks pass a label built from two indices. addEvent has an empty body, as do
 * setAppChannel, onStart and onEnd, so no call here records, sends or stores anything. The class
 * holds no fields or state, so its methods need no setup, no call order and no thread care. Labels
 * are path strings whose segments, mostly joined by "--", run from screen to control. The three
 * feed wrappers and three profile wrappers each emit a specific label plus a shared aggregate
 * label through private helpers.
 */
package com.melnetro.zenvevel.utils;

import android.content.Context;

/**
 * The annotation only flags callers at compile time. Every method still runs and returns normally,
 * since none of the bodies throws.
 */
@Deprecated
public class BaiDuStatUtils {
    // 统计已停用,以下入口均为空实现
    public static void setAppChannel(Context context, String appchannel, boolean autoActivity) {
    }


    /**
     * Pairs with onEnd by the same class-name string. Both ignore their arguments, so passing a
     * null context or name, or an unbalanced start without end, has no effect.
     */
    public static void onStart(Context context, String cls) {
    }

    public static void onEnd(Context context, String cls) {
    }

    /**
     * Single sink for every wrapper below, so the whole observable result of any add method is
     * this call. Its empty body means a null, empty or duplicate label is accepted silently and
     * two identical calls count as nothing.
     */
    public static void addEvent(String eventName) {
    }

    //QQ登录--授权
    public static void addQQAuthCount() {
        // The three authorization wrappers differ from the login-page wrappers further down only
        // by label, so both can fire for one sign-in.
        addEvent("QQ登录--授权");
    }

    //微信登录--授权
    public static void addWeChatAuthCount() {
        addEvent("微信登录--授权");
    }

    //微博登录--授权
    public static void addWeboAuthCount() {
        addEvent("微博登录--授权");
    }

    //手机号注册--邮箱注册
    public static void addRegisterPhone2Email() {
        // Switch labels name the source screen first and the target second, so phone-to-email and
        // email-to-phone stay distinct events.
        addEvent("手机号注册--邮箱注册");
    }

    //邮箱注册--手机号注册
    public static void addRegisterEmail2Phone() {
        addEvent("邮箱注册--手机号注册");
    }

    //手机号注册--登录
    public static void addRegisterPhoneGoLogin() {
        addEvent("手机号注册--登录");
    }

    //邮箱注册--登录
    public static void addRegisterEmailGoLogin() {
        addEvent("邮箱注册--登录");
    }

    //注册--手机号注册--返回
    public static void addRegisterPhoneGoBack() {
        // The back-navigation labels put the parent "注册" segment first, one level deeper than the
        // switch labels above.
        addEvent("注册--手机号注册--返回");
    }

    //注册--邮箱注册--返回
    public static void addRegisterEmailGoBack() {
        addEvent("注册--邮箱注册--返回");
    }

    //登录页面--立即注册
    public static void addGoRegisterCount() {
        addEvent("登录页面--立即注册");
    }

    //手机号注册--输入验证码
    public static void addRegisterTypePhoneVerifyCode() {
        // Phone and email registration each have a code-entry label and a next-step label, four
        // events in all.
        addEvent("手机号注册--输入验证码");
    }

    //手机注册--下一步
    public static void addRegisterTypePhoneGoText() {
        addEvent("手机注册--下一步");
    }

    //邮箱注册--输入验证码
    public static void addRegisterTypeEmailVerifyCode() {
        addEvent("邮箱注册--输入验证码");
    }

    //邮箱注册--下一步
    public static void addRegisterTypeEmailGoText() {
        addEvent("邮箱注册--下一步");
    }

    //TAB--首页点击
    public static void addTabHomeClick() {
        // The tab labels drop the word for "click" that appears in the comments above them. Only
        // the strings passed here matter to addEvent.
        addEvent("TAB--首页");
    }

    //TAB--圈子点击
    public static void addTabCircleClick() {
        addEvent("TAB--圈子");
    }

    //TAB--聊天点击
    public static void addTabChatClick() {
        addEvent("TAB--聊天");
    }

    //TAB--我的点击
    public static void addTabMineClick() {
        addEvent("TAB--我的");
    }

    //引导页1跳过点击
    public static void addFeature1SkipClick() {
        // The guide pages get one label per page: two skip actions and a final "go enable" action
        // on the third page.
        addEvent("引导页1--跳过");
    }

    //引导页2跳过点击
    public static void addFeature2SkipClick() {
        addEvent("引导页2--跳过");
    }

    //引导页3去开启点击
    public static void addFeature3GoStart() {
        addEvent("引导页3--去开启");
    }

    //验证码登录切换
    public static void addLoginSwitchToPhoneCodeLogin() {
        // These two switch events carry bare mode names with no page segment, unlike most login
        // labels.
        addEvent("验证码登录");
    }

    //密码登录切换
    public static void addLoginSwitchToPasswordLogin() {
        addEvent("密码登录");
    }

    //验证码登录--输入验证码
    public static void addCodeLoginTypeCode() {
        addEvent("验证码登录--输入验证码");
    }

    /**
     * Fires when a code is requested, separate from the entry of the code itself two methods
     * above.
     */
    public static void addCodeLoginGetCode() {
        addEvent("验证码登录--获取验证码");
    }

    //登录页微信登录
    public static void addWeChatLoginCount() {
        // Each third-party provider on the login page has a login label and a separate register
        // label, built as "登录页面--" plus the provider and action.
        addEvent("登录页面--微信登录");
    }

    //登录页微信注册
    public static void addWeChatRegisterCount() {
        addEvent("登录页面--微信注册");
    }

    //登录页QQ登录
    public static void addQQLoginCount() {
        addEvent("登录页面--QQ登录");
    }

    //登录页QQ注册
    public static void addQQRegisterCount() {
        addEvent("登录页面--QQ注册");
    }

    //登录页微博登录
    public static void addSinaLoginCount() {
        addEvent("登录页面--微博登录");
    }

    //登录页微博注册
    public static void addSinaRegisterCount() {
        addEvent("登录页面--微博注册");
    }

    //登录页FaceBook登录
    public static void addFaceBookLoginCount() {
        // These login and register labels differ only in their final word, so the two wrappers
        // must not be swapped.
        addEvent("登录页面--FaceBook登录");
    }


    //登录页FaceBook注册
    public static void addFaceBookRegisterCount() {
        addEvent("登录页面--FaceBook注册");
    }

    //登录页Gmail登录
    public static void addGmailLoginCount() {
        addEvent("登录页面--Gmail登录");
    }


    //登录页Gmail注册
    public static void addGmailRegisterCount() {
        addEvent("登录页面--Gmail注册");
    }

    //登录页华为登录
    public static void addHuaWeiLoginCount() {
        // The two provider login labels come before their register labels here, unlike the
        // alternating order above. The order of methods does not affect any label.
        addEvent("登录页面--华为登录");
    }

    //登录页小米登录
    public static void addXiaoMiLoginCount() {
        addEvent("登录页面--小米登录");
    }

    //登录页华为注册
    public static void addHuaWeiRegisterCount() {
        addEvent("登录页面--华为注册");
    }

    //登录页小米注册
    public static void addXiaoMiRegisterCount() {
        addEvent("登录页面--小米注册");
    }

    /****************闪屏页*****************/
    //闪屏-跳过
    public static void addSplashSkipCount() {
        // The splash labels use the "闪屏--" screen prefix with no version segment.
        addEvent("闪屏--跳过");
    }

    //闪屏-点击广告
    public static void addSplashClickAdCount() {
        addEvent("闪屏--点击广告");
    }

    /*******************首页*****************/

    public static void addHomeClickAvatarCount() {
        // This home-page label joins the version and the page with no separator, so it does not
        // share the "V2--首页" prefix of the region labels below.
        addEvent("V2首页--头像");
    }

    public static void addHomeClickGenderFilterCount() {
        // The gender filter labels use a "V2.0--" prefix: one label for opening the filter and one
        // for each of the three choices.
        addEvent("V2.0--首页--筛选");
    }

    public static void addHomeClickGenderFilterMaleCount() {
        addEvent("V2.0--首页--筛选--男");
    }

    public static void addHomeClickGenderFilterFemaleCount() {
        addEvent("V2.0--首页--筛选--女");
    }

    public static void addHomeClickGenderFilterNoLimitCount() {
        addEvent("V2.0--首页--筛选--不限");
    }

    public static void addHomeClickUkCount() {
        // The region labels share "V2--首页"; this one joins its last segment with a single hyphen,
        // while the other five use "--".
        addEvent("V2--首页-乌克兰");
    }

    public static void addHomeClickEUCount() {
        addEvent("V2--首页--欧美");
    }

    public static void addHomeClickKKCCount() {
        addEvent("V2--首页--日韩");
    }

    public static void addHomeClickSaCount() {
        addEvent("V2--首页--东南亚");
    }

    public static void addHomeClickClsCount() {
        addEvent("V2--首页--中港台");
    }

    public static void addHomeClickRestsCount() {
        addEvent("V2--首页--其他");
    }

/*************************个人信息*****************/

    public static void addPersonalCloseCount() {
        // The profile labels below come in two spellings of the page segment. Each label is a
        // literal string, so changing one splits its counts from earlier data.
        addEvent("V2--个信信息--关闭");
    }

    public static void addPersonalClickSendMessageCount() {
        addEvent("V2--个信信息--消息");
    }

    public static void addPersonalClickHiCount() {
        addEvent("V2--个信信息--HI");
    }

    public static void addPersonalSendCustomerHiCount() {
        addEvent("V2--个信信息--发送");
    }

    public static void addPersonalClickGiftCount() {
        // The gift flow runs from opening the gift panel, to tipping, to closing the dialog, each
        // with its own label under "HI--礼物".
        addEvent("V2--个人信息--HI--礼物");
    }

    public static void addPersonalSendGiftCount() {
        addEvent("V2--个人信息--HI--礼物--打赏");
    }

    public static void addPersonalCloseGiftDialogCount() {
        addEvent("V2--个人信息--HI--礼物--关闭");
    }

    /**
     * Next and previous are separate labels for moving between profiles in sequence.
     */
    public static void addPersonalClickNextCount() {
        addEvent("V2--个信信息--下一个");
    }

    public static void addPersonalClickPreCount() {
        addEvent("V2--个信信息--上一个");
    }

    /**
     * The label is built by concatenation with no range check on either index. For firstIndex 1
     * and secondIndex 3 the label is "V2--首页-banner1-3". Negative values give labels such as
     * "banner-1-0".
     */
    public static void addHomeBannerClick(int firstIndex, int secondIndex) {
        addEvent("V2--首页-banner" + firstIndex + "-" + secondIndex);
    }

    /**
     * The buy and close labels cover both exits from the free-count dialog.
     */
    public static void addPersonalClickBuyHiCount() {
        addEvent("V2--个人信息--免费次数--立即购买");
    }

    public static void addPersonalCloseBuyHiDialogCount() {
        addEvent("V2--个人信息--免费次数--弹窗关闭");
    }

    public static void addPersonalClickOptionFocusCount() {
        addEvent("V2-个人信息--更多--关注");
    }

    public static void addPersonalClickOtherOptionReportCount() {
        addEvent("V2-个人信息--更多--举报");
    }

    public static void addPersonalClickTranslateCount() {
        addEvent("V2--个人信息--翻译");
    }

    //V2--个人信息--头像滑动
    public static void addPersonalScrollAvatarCount() {
        addEvent("V2--个人信息--头像滑动");
    }

    //V2--个人信息--信息滑动
    public static void addPersonalScrollInfoCount() {
        addEvent("V2--个人信息--信息滑动");
    }

    //V2--个人信息--相册--左右滑动
    public static void addPersonalScrollMediaCount() {
        addEvent("V2--个人信息--相册--左右滑动");
    }

    //V2--个人信息--相册-更多
    public static void addPersonalClickMediaMoreCount() {
        addEvent("V2--个人信息--相册--更多");
    }

    /*************************动态*******************************/
    //V2--动态--圈子点赞
    public static void addMomentsClickLikeCount() {
        addEvent("V2--动态--圈子点赞");
        addMomentsAllClickLikeCount();
    }

    /**
     * Private so the aggregate like count is only reached through the feed and profile wrappers.
     * Each of these calls it exactly once.
     */
    private static void addMomentsAllClickLikeCount() {
        addEvent("V2--动态--点赞");
    }

    //V2--动态--圈子评论
    public static void addMomentsClickCommentCount() {
        addEvent("V2--动态--圈子评论");
        addMomentsAllClickCommentCount();
    }

    private static void addMomentsAllClickCommentCount() {
        addEvent("V2--动态--评论");
    }

    //V2--动态--圈子打赏
    public static void addMomentsClickRewardCount() {
        addEvent("V2--动态--圈子打赏");
        addMomentsAllClickRewardCount();
    }

    private static void addMomentsAllClickRewardCount() {
        addEvent("V2--动态--打赏");
    }

    //V2--动态--查看更多评论
    public static void addMomentsClickMoreCommentCount() {
        // This label and the user-info label below are single events with no aggregate companion.
        addEvent("V2--动态--查看更多");
    }

    //V2-动态--个人信息
    public static void addMomentsClickUserInfo() {
        addEvent("V2--动态--个人信息");
    }


    //V2--动态--个人信息页点赞
    public static void addPersonalClickLikeCount() {
        addEvent("V2--动态--个人信息点赞");
        addMomentsAllClickLikeCount();
    }

    //V2--动态-个人信息页评论
    public static void addPersonalClickCommentCount() {
        addEvent("V2--动态--个人信息评论");
        addMomentsAllClickCommentCount();
    }

    //V2--动态--个人信息页打赏
    public static void addPersonalClickRewardCount() {
        addEvent("V2--动态--个人信息打赏");
        addMomentsAllClickRewardCount();
    }

    //V2--动态--评论详情
    public static void addMomentsDetailCount() {
        addEvent("V2--动态--评论详情");
    }

    //V2--动态--更多-分享
    public static void addMomentsOptionClickShare() {
        addEvent("V2--动态--更多--分享");
    }

    //V2--动态--更多-关注
    public static void addMomentsOptionClickFocus() {
        addEvent("V2--动态--更多--关注");
    }

    //V2--动态--更多-举报
    public static void addMomentsOptionClickReport() {
        addEvent("V2--动态--更多--举报");
    }

    //V2--动态--更多-屏蔽
    public static void addMomentsOptionClickShiled() {
        addEvent("V2--动态--更多--屏蔽");
    }

    //V2--动态--更多-取消
    public static void addMomentsOptionClickCancel() {
        addEvent("V2--动态--更多--取消");
    }

    //V2--动态--查看翻译
    public static void addMomentsShowTranslate() {
        addEvent("V2--动态--查看翻译");
    }

    //V2--动态--隐藏翻译
    public static void addMomentsHideTranslate() {
        addEvent("V2--动态--隐藏翻译");
    }

    /**************************我的****************************/
    public static void addMineClickEdit() {
        addEvent("V2--我的--编辑");
    }

    public static void addMineGoPersonaInfo() {
        addEvent("V2--我的--个人信息");
    }

    public static void addMineClickSetting() {
        addEvent("V2--我的--设置");
    }

    /**
     * The about and version-update labels use "_" as separator and no version segment, unlike the
     * "--" paths elsewhere.
     */
    public static void addAboutUsSmallVersion() {
        addEvent("关于我们_小版本");
    }

    public static void addVersionUpdateClose() {
        addEvent("版本升级_关闭");
    }

    public static void addVersionUpdateContinue() {
        addEvent("版本升级_升级");
    }

    /**
     * The popup label is separate from the close and upgrade labels, so each showing can be
     * compared with the choice that follows.
     */
    public static void addVersionUpdatePopup() {
        addEvent("弹窗_升级");
    }


    /**************************聊天********************************/

    //V2--聊天--爆光点击
    public static void addChatClickExposureCount() {
        // The exposure flow runs from click, to close, buy or recharge, and has its own label for
        // tapping a listed user.
        addEvent("V2--聊天--爆光");
    }

    //V2--聊天--爆光--关闭
    public static void addChatCloseExposureDialog() {
        addEvent("V2--聊天--爆光--关闭");
    }

    //V2--聊天--爆光--购买
    public static void addChatExposureBuy() {
        addEvent("V2--聊天--爆光--购买");
    }

    //V2--聊天--爆光--充值
    public static void addChatExposureRecharge() {
        addEvent("V2--聊天--爆光--充值");
    }

    //V2--聊天--爆光--用户
    public static void addChatExposureClickUser() {
        // The label joins "爆光用户" as one segment, while the comment above shows a separator.
        // addEvent receives only the string written here.
        addEvent("V2--聊天--爆光用户");
    }

    //V2--聊天--消息
    public static void addChatClickMessage() {
        addEvent("V2--聊天--消息");
    }

    //V2--聊天--消息--用户列表
    public static void addChatClickMessageUser() {
        addEvent("V2--聊天--消息--用户列表");
    }

    //V2--聊天--好友申请
    public static void addChatClickFriendRequest() {
        addEvent("V2--聊天--好友申请");
    }

    //V2--聊天--访客
    public static void addChatClickVisitor() {
        addEvent("V2--聊天--访客");
    }

    //V2--聊天--喜欢我
    public static void addChatClickLikeMe() {
        addEvent("V2--聊天--喜欢我");
    }

    //V2--聊天--系统消息
    public static void addChatClickSystemMessage() {
        addEvent("V2--聊天--系统消息");
    }

    //V2--聊天--好友列表
    public static void addChatClickFriendList() {
        addEvent("V2--聊天--好友列表");
    }

    //V2--聊天--添加好友
    public static void addChatSendFriendRequest() {
        addEvent("V2--聊天--添加好友");
    }

    //V2--聊天--搜索好友
    public static void addMyFriendSearchFriendRequest() {
        addEvent("V2--聊天--搜索好友");
    }

    //V2--聊天--轮播
    public static void addChatClickCircleNotice() {
        // The label uses a "消息" segment instead of "聊天", so grouping by the "V2--聊天" prefix leaves
        // it out.
        addEvent("V2--消息--轮播");
    }

    //V2--聊天--访客--个人信息
    public static void addChatVisitorClickUser() {
        // The visitor labels start with "V2--访客", not the "聊天" path in their comments, so they
        // form their own prefix group.
        addEvent("V2--访客--个人信息");
    }

    //V2--聊天--访客--个人信息-发消息
    public static void addPersonalVisitorClickSendMessage() {
        addEvent("V2--访客--个人信息--发消息");
    }

    //V2--聊天--访客--个人信息-Hi
    public static void addPersonalVisitorClickHi() {
        addEvent("V2--访客--个人信息--HI");
    }

    //V2--聊天--访客--个人信息-上一个
    public static void addPersonalVisitorClickPre() {
        addEvent("V2--访客--个人信息--上一个");
    }

    //V2--聊天--访客--个人信息-下一个
    public static void addPersonalVisitorClickNext() {
        addEvent("V2--访客--个人信息--下一个");
    }

    //V2--聊天--好友申请--加好友
    public static void addChatFriendRequestAgreeFriend() {
        // Accepting a request has its own "好友申请" label, separate from the list click and the
        // outgoing add-friend label above.
        addEvent("V2--好友申请--加好友");
    }

    //V2--聊天--喜欢我--个人信息
    public static void addChatLikeMeClickUser() {
        addEvent("V2--喜欢我--个人信息");
    }

    //V2--聊天--喜欢我--个人信息--聊天
    public static void addPersonalLikeMeGoChat() {
        addEvent("V2--喜欢我--个人信息--聊天");
    }

    //V2--聊天--喜欢我--个人信息--不喜欢_pre
    public static void addPersonalLikeMeClickPre() {
        // Previous maps to the dislike label and next maps to the like label, so the navigation
        // direction is recorded as a judgment.
        addEvent("V2--喜欢我--个人信息--不喜欢");
    }

    //V2--聊天--喜欢我--个人信息--喜欢_next
    public static void addPersonalLikeMeClickNext() {
        addEvent("V2--喜欢我--个人信息--喜欢");
    }

    //V2--聊天--喜欢我--喜欢
    public static void addChatLikeMeLikeTogether() {
        addEvent("V2--喜欢我--喜欢");
    }

    //V2--聊天--喜欢我--VIP
    public static void addChatLikeMeOpenVipDialog() {
        addEvent("V2--喜欢我--VIP");
    }

    //V2--聊天--喜欢我--删除
    public static void addChatLikeMeClickDelete() {
        // The label records a swipe gesture as well as the delete action, while the method name
        // mentions only the click.
        addEvent("V2--喜欢我--右滑删除");
    }

    //V2--个人信息--总量
    public static void addPersonalAllInfoCount() {
        // No method here calls these four total labels, unlike the feed aggregates above. A caller
        // that wants a total must call it beside the specific event.
        addEvent("V2--个人信息--总量");
    }

    //V2--个人信息--聊天--总量
    public static void addPersonalAllChatCount() {
        addEvent("V2--个人信息--聊天--总量");
    }

    //V2--个人信息--Hi--总量
    public static void addPersonalAllHiCount() {
        addEvent("V2--个人信息--HI--总量");
    }

    //V2--个人信息--发送--总量
    public static void addPersonalAllCustomerHiCount() {
        addEvent("V2--个人信息--发送--总量");
    }

    //V2--聊天窗口--翻译
    public static void addChatWindowClickTranslateCount() {
        // The chat-window labels share "V2--聊天窗口" and each maps one toolbar control to one event.
        addEvent("V2--聊天窗口--翻译");
    }

    //V2--聊天窗口--语音
    public static void addChatWindowClickVoiceCount() {
        addEvent("V2--聊天窗口--语言");
    }

    //V2--聊天窗口--图片
    public static void addChatWindowClickMediaCount() {
        addEvent("V2--聊天窗口--图片");
    }

    //V2--聊天窗口--拍照
    public static void addChatWindowClickCameraCount() {
        addEvent("V2--聊天窗口--拍照");
    }

    //V2--聊天窗口--视频
    public static void addChatWindowClickVideoCallCount() {
        addEvent("V2--聊天窗口--视频");
    }

    //V2--聊天窗口--表情
    public static void addChatWindowClickEmojiCount() {
        addEvent("V2--聊天窗口--表情");
    }

    //V2--聊天窗口--礼物
    public static void addChatWindowClickGiftCount() {
        addEvent("V2--聊天窗口--礼物");
    }

    //V2--聊天窗口--发送
    public static void addChatWindowClickSendCount() {
        addEvent("V2--聊天窗口--发送");
    }

    //V2-聊天-更多
    public static void  addChatClickOption() {
        // The overflow menu options below drop the "更多" segment from their labels, so each option
        // records under "V2--聊天窗口" directly.
        addEvent("V2--聊天窗口--更多");
    }

    //V2-聊天-更多-拉黑
    public static void  addChatClickOptionBlack() {
        addEvent("V2--聊天窗口--拉黑");
    }

    //V2-聊天-列表-黑名单--移除黑名单
    public static void  addChatClickCancelBlack() {
        // Removing from the blacklist from the chat list uses the "V2--聊天--黑名单" path. The
        // settings-page removal near the end has its own label, so both counts stay apart.
        addEvent("V2--聊天--黑名单--移除黑名单");
    }


    //V2-聊天-更多-举报
    public static void  addChatClickOptionReport() {
        addEvent("V2--聊天窗口--举报此人");
    }

    //V2-聊天-更多-清空聊天记录
    public static void  addChatClickOptionClearChatHistory() {
        addEvent("V2--聊天窗口--清空聊天记录");
    }

    //V2-聊天-更多-备注
    public static void  addChatClickOptionRemark() {
        addEvent("V2--聊天窗口--备注");
    }

    //V2-聊天-头像
    public static void  addChatClickAvatar() {
        addEvent("V2--聊天窗口--头像");
    }

    //V2-聊天-更多-删除好友
    public static void  addChatClickOptionDeleteFriend() {
        addEvent("V2--聊天窗口--删除好友");
    }

    //V2-聊天-信息翻译
    public static  void addChatClickMessageTranslate() {
        addEvent("V2--聊天窗口--信息翻译");
    }


    /*************************广场*****************************/
    //V2--广场-关注
    public static void addMomentsClickFocus() {
        // The square labels share "V2--广场": three tab labels, then the notice actions, then
        // publishing.
        addEvent("V2--广场--关注");
    }

    //V2--广场-社区
    public static void addMomentsClickCommunity() {
        addEvent("V2--广场--社区");
    }

    //V2--广场-互动通知
    public static void addMomentsClickNotice() {
        addEvent("V2--广场--互动通知");
    }

    //V2--广场-互动通知--打赏
    public static void addMomentsNoticeClickReward() {
        // The notice labels cover the reward, comment and like entries plus clearing the list, one
        // event each.
        addEvent("V2--广场--互动通知--打赏");
    }

    //V2--广场-互动通知--评论
    public static void addMomentsNoticeClickComment() {
        addEvent("V2--广场--互动通知--评论");

    }

    //V2--广场-互动通知--点赞
    public static void addMomentsNoticeClickLike() {
        addEvent("V2--广场--互动通知--点赞");
    }

    //V2--广场-互动通知--清空
    public static void addMomentsNoticeClickClean() {
        addEvent("V2--广场--互动通知--清空");
    }

    //V2--广场-发布
    public static void addMomentsClickPublishMoments() {
        // Publishing and adding a location are separate labels, so a post without a location fires
        // only the first.
        addEvent("V2--广场--发布");
    }

    //V2--广场-发布-所在位置
    public static void addPublishMomentsLocation() {
        addEvent("V2--广场--发布--所在位置");
    }

    /*************************寻缘*******************************/
    public static void addMatchClickLike() {
        // The match labels share "V2--寻缘" and cover each card action: like, dislike, highlight,
        // undo and exposure.
        addEvent("V2--寻缘--喜欢");
    }

    public static void addMatchClickNotLike() {
        addEvent("V2--寻缘--不喜欢");
    }

    public static void addMatchClickLight() {
        addEvent("V2--寻缘--爆灯");
    }

    public static void addMatchClickRevert() {
        addEvent("V2--寻缘--撤销");
    }

    public static void addMatchClickExposure() {
        addEvent("V2--寻缘--爆光");
    }

    /**
     * After a successful match, starting a chat and continuing to match are the two labels for the
     * choice made.
     */
    public static void addMatchSuccessGoChat() {
        addEvent("V2--寻缘--开始聊天");
    }

    public static void addMatchSuccessContinue() {
        addEvent("V2--寻缘--继续寻缘");
    }

    /**
     * The swipe labels lack the "V2--" prefix, so they record apart from the button-driven like
     * and dislike labels above.
     */
    public static void addMatchLeftScroll() {
        addEvent("寻缘--左滑");
    }

    public static void addMatchRightScroll() {
        addEvent("寻缘--右滑");
    }

    /**
     * The match profile labels repeat the card actions from inside the profile under an added
     * "个人信息" segment.
     */
    public static void addMatchClickUser() {
        addEvent("V2--寻缘--个人信息");
    }

    public static void addMatchPersonalNotLike() {
        addEvent("V2--寻缘--个人信息--不喜欢");
    }

    public static void addMatchPersonalLike() {
        addEvent("V2--寻缘--个人信息--喜欢");
    }

    public static void addMatchPersonalLight() {
        addEvent("V2--寻缘--个人信息--爆灯");
    }

    public static void addMatchPersonalSendMessage() {
        addEvent("V2--寻缘--个人信息--发消息");
    }


    /*****************设置******************************/

    //V2--设置--修改密码
    public static void addSettingClickChangePassword() {
        // Opening the password change and confirming it are two labels, so abandoned changes show
        // as opens without a confirm.
        addEvent("V2--设置--修改密码");
    }

    //V2--设置--修改密码确定
    public static void addSettingChangePasswordCommit() {
        addEvent("V2--设置--修改密码--确定");
    }

    //V2--设置--手机
    public static void addSettingClickPhone() {
        addEvent("V2--设置--手机");
    }

    //V2--设置--黑名单
    public static void addSettingClickBlackList() {
        addEvent("V2--设置--黑名单");
    }

    //V2--设置--黑名单移除黑名单
    public static void addSettingBlackListRemove() {
        // The settings blacklist removal label sits under "V2--设置", separate from the chat-list
        // removal label.
        addEvent("V2--设置--黑名单--移除黑名单");
    }

    //V2--设置--软件语言
    public static void addSettingClickLocalLanguage() {
        // Local language and account language have separate labels, matching the two distinct
        // settings entries.
        addEvent("V2--设置--软件语言");
    }

    //V2--设置--我的语言
    public static void addSettingClickRemoteLanguage() {
        addEvent("V2--设置--我的语言");
    }

    //V2--设置--关于我们
    public static void addSettingClickAboutUs() {
        addEvent("V2--设置--关于我们");
    }

    //V2--设置--用户反馈
    public static void addSettingClickFeedBack() {
        addEvent("V2--设置--用户反馈");
    }

    //V2--设置--用户反馈提交
    public static void addSettingFeedBackCommit() {
        // The feedback labels pair an open event with a submit event, like the password labels
        // above.
        addEvent("V2--设置--用户反馈--提交");
    }

    //V2--设置--退出
    public static void addSettingClickLogout() {
        // Logout is the last settings label. Like every method here, it only forwards a fixed
        // string to the empty addEvent.
        addEvent("V2--设置--退出");
    }
}
