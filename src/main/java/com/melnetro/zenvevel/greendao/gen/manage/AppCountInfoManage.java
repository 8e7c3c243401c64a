/*
 * Holds a fixed version string and a long set of static hooks whose bodies are empty. Each hook
 * returns at once, reads and writes no state and ignores whatever argument it takes, so there are
 * no fields to share, no order of calls to respect and no thread to worry about. Callers can
 * invoke any hook in any sequence and any number of times with the same outcome: nothing changes.
 * Only getVersionName produces a value.
 */
package com.melnetro.zenvevel.greendao.gen.manage;

import com.melnetro.zenvevel.greendao.gen.data.AppCountInfo;

//统计埋点，当前均为空实现
public class AppCountInfoManage {
    //获取版本
    public static String getVersionName()
    {
        // The value is a literal, so it does not follow the installed package's version; every
        // call returns the same string, and changing the reported version means editing this line.
        String versionName="V6.5.1";
        return versionName;
    }

    /**
     * With no arguments and an empty body, this and the parameterless hooks after it cannot throw
     * or fail, so a caller needs no try/catch or null checks around them.
     */
    public static void addPhoneOrEmailRegisterCount()
    {
    }

    public static void addRegisterCountNoRepeat()
    {
    }

    public static void addActivateUserNoRepeat()
    {
    }

    public static void addRegisterStepLogin()
    {
    }

    public static void addRegisterStepPhone()
    {
    }

    public static void addRegisterStepPhoneRegain()
    {
    }

    public static void addRegisterStepEmail()
    {
    }

    public static void addRegisterStepEmailRegain()
    {
    }

    public static void addRegisterStepVerifyCode()
    {
    }

    public static void addRegisterStepLanguageAndCitizenship()
    {
    }

    public static void addRegisterStepCompleteInfo()
    {
    }

    public static void addRegisterAndCompleteInviterIDCount() {}

    public static void addRegisterAndCompleteInfoSelectSimpleCountryCount()
    {
    }

    public static void addCircleTabSelectCount()
    {
    }

    /**
     * The long duration is accepted but never read, so zero, a negative value or Long.MAX_VALUE
     * all lead to the same result.
     */
    public static void addCircleTabShowDuration(final long duration)
    {
    }

    /**
     * Private and empty, so the AppCountInfo passed in is neither read nor changed and a null
     * argument causes no error.
     */
    private static void addCircleActionCount(final boolean isWorld, AppCountInfo appCountInfo)
    {
    }

    public static void addCircleButtonClickCount()
    {
    }

    public static void addCircleCommentCount(final boolean isWorld)
    {
    }

    public static void addCircleSecondCommentCount(final boolean isWorld)
    {
    }

    public static void addCircleShareCount(final boolean isWorld)
    {
    }

    public static void addCircleCommentLikeCount(final boolean isWorld)
    {
    }

    public static void addCircleRewardSuccessCount(final boolean isWorld)
    {
    }

    public static void addCircleRewardFaileCount(final boolean isWorld)
    {
    }

    public static void addCircleVideoPlayWifiCount()
    {
    }

    public static void addCircleVideoPlayNoWifiCount()
    {
    }

    /**
     * Unlike the tab-duration hook above this one takes an int, so a caller holding a long must
     * narrow it before the call, even though the body ignores the value.
     */
    public static void addCircleVideoPlayWifiDuration(final int duration)
    {
    }

    public static void addCircleVideoPlayNoWifiDuration(final int duration)
    {
    }

    public static void addPrivatePhotoClickCount()
    {
    }

    public static void addPrivatePhotoUnlockCount(final boolean isWorld)
    {
    }

    public static void addUnlockPrivatePhotosOk()
    {
    }

    public static void addUnlockPrivatePhotosCancel()
    {
    }

    public static void addPrivatePhotosPaidCount()
    {
    }

    public static void addPublicCircleContentTextCount()
    {
    }

    public static void addPublicCircleContentPhotoCount()
    {
    }

    public static void addPublicCircleContentVideoCount()
    {
    }

    public static void addPublicCircleContentPrivatePhotoCount()
    {
    }

    /**
     * The size argument is ignored, so a count of zero or a negative size behaves the same as any
     * other.
     */
    public static void addPublicCircleContentPrivatePhotoSize(final int size)
    {
    }

    public static void addPublicCircleResultCancelCount()
    {
    }

    public static void addPublicCircleResultSuccessCount()
    {
    }

    public static void addPublicCircleEnterFromPersonalInfo()
    {
    }

    public static void addPublicCircleEnterFromCircleFragment()
    {
    }

    public static void addPublicCircleEnterFromMyMoments()
    {
    }

    public static void addComleteLoginCount()
    {
    }

    public static void addHomeTabSelectCount()
    {
    }

    public static void addHomeFragmentMatchClickCount()
    { }

    /**
     * currentItem is not read, so any index, including an out-of-range one, is accepted without
     * effect.
     */
    public static void addHomeTabAreaSelectCount(final int currentItem)
    { }

    public static void addHomeTabHiClickCount()
    { }

    public static void addMatchExposureCount()
    {
    }

    public static void addMatchLikeCount()
    {
    }

    public static void addMatchDoNotLikeCount()
    {
    }

    public static void addMatchSlideCount()
    {
    }

    public static void addMatchSuccessCount()
    {
    }

    public static void addMatchSuccessContinueCount()
    {
    }

    public static void addMatchSuccessChatCount()
    {
    }

    public static void addMatchexposurePayCount()
    {
    }

    public static void addMatchUndoCount()
    {
    }

    public static void addMatchUndoSuccessCount()
    {
    }

    public static void addMatchActivityDuration(final int duration)
    {
    }

    public static void addMessageTabSelectCount()
    {
    }

    /**
     * The duration is a boxed Long, so a null argument is accepted; the body never unboxes it, so
     * no NullPointerException results.
     */
    public static void addMessageTabShowDuration(final Long duration)
    {
    }

    public static void addMeTabSelectCount()
    {
    }

    public static void addMessagePushClickCount()
    { }

    public static void addHomeFragmentShowCount()
    {
    }

    public static void addHomeFragmentShowTime(final int duration)
    {
    }

    public static void addChatSendTextMessageCount()
    {
    }

    public static void addChatSendVideoMessageCount()
    {
    }

    public static void addChatSendVoiceMessageCount()
    {
    }

    public static void addSmallVersionUpdateCount()
    {
    }

    public static void addBigVersionUpgradeCount()
    {
    }

    public static void addMiddleVersionCloseCount()
    {
    }

    public static void addMiddleVersionUpdateCount()
    {
    }

    public static void addCashPayCount()
    {
    }

    public static void addMatchLikedPairingCount()
    {
    }

    public static void addMatchSidesLikedPairingCount()
    {
    }

    public static void addMatchLikePaidCount()
    {
    }

    public static void addDynamicPaid()
    {
    }

    /**
     * The boolean flag, like the isWorld flags of the circle hooks, is not read, so true and false
     * give the same outcome.
     */
    public static void addCircleLikeCount(final boolean isPublicTabClick)
    {
    }

    public static void addLoginCount()
    {
    }

    public static void addSplashLaunchCount()
    {
    }

    public static void addNoSplashLaunchCount()
    {
    }

    public static void addActivityClickCount()
    {
    }

    public static void addActivityCloseCount()
    {
    }

    public static void addPushSplashLaunchCount()
    {
    }

    public static void addPushNoSplashLaunchCount()
    {
    }

    public static void addUploadHeadPortraitCount()
    {
    }

    public static void addExposurePaidCount()
    {
    }

    public static void addDrillPayCount()
    {
    }

    public static void addRechargeDrillPayCount()
    {
    }

    public static void addLightVipPayCount()
    {
    }

    public static void addMyVipPaidCount()
    {
    }

    public static void addPrivatePaidCount()
    {
    }

    public static void addVideoPaidPaidCount()
    {
    }

    public static void addBackoutVipPayCount()
    {
    }

    public static void addInviteFriendsShareCount()
    {
    }

    /**
     * The login hooks from here on come in click and auth pairs per provider, and since both
     * halves are empty, calling one without the other leaves nothing unmatched.
     */
    public static void addFaceBookLoginInClickCount()
    {
    }

    public static void addFaceBookLoginInAuthCount()
    {
    }

    public static void addGoogleLoginInClickCount()
    {
    }

    public static void addGoogleLoginInAuthCount()
    {
    }

    public static void addWeChatLoginInClickCount()
    {
    }

    public static void addWeChatLoginInAuthCount()
    {
    }

    public static void addTwitterLoginInClickCount()
    {
    }

    public static void addTwitterLoginInAuthCount()
    {
    }

    public static void addWeiboLoginInClickCount()
    {
    }

    public static void addWeiboLoginInAuthCount()
    {
    }

    public static void addQQLoginInClickCount()
    {
    }

    public static void addQQLoginInAuthCount()
    {
    }
}
