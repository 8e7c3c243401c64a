package com.melnetro.zenvevel.apollo;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;

/**
 * Decisions taken from the remote config for the logged-in user.
 */
public class ApolloManager {
    private static final int SEX_MALE = 1;

    /** Special accounts (flagged by the server) are spared limits and recommendations. */
    public static boolean isCurrentUserSpecial() {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        return userInfo != null && userInfo.isSpecialAccount();
    }

    public static boolean shouldShowRecommend() {
        return !isCurrentUserSpecial() && !ApolloConfig.SHIELD;
    }

    public static int getSayHiMaxNum() {
        Integer num = isCurrentUserMale() ? ApolloConfig.sayHiMaxNumMan : ApolloConfig.sayHiMaxNumWoman;
        return num == null ? 0 : num;
    }

    public static int getSayHiDefaultNum() {
        Integer num = isCurrentUserMale() ? ApolloConfig.sayHiDefaultNumMan : ApolloConfig.sayHiDefaultNumWoman;
        return num == null ? 0 : num;
    }

    /** Whether a new avatar is published as a moment too: the switch, then the user's group. */
    public static boolean autoPublishAvatar(UserInfo userInfo) {
        if (userInfo == null || !"1".equals(ApolloConfig.avatarAutoPublish)) {
            return false;
        }
        boolean male = userInfo.getSex() == SEX_MALE;
        String groupSwitch;
        if (userInfo.isChinese()) {
            groupSwitch = male ? ApolloConfig.avatarAutoPublishMainLandMan : ApolloConfig.avatarAutoPublishMainLandWoman;
        } else {
            groupSwitch = male ? ApolloConfig.avatarAutoPublishOverseasMan : ApolloConfig.avatarAutoPublishOverseasWoman;
        }
        return "1".equals(groupSwitch);
    }

    private static boolean isCurrentUserMale() {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        return userInfo != null && userInfo.getSex() == SEX_MALE;
    }
}
