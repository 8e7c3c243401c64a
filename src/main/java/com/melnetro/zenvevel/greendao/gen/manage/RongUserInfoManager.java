/*
 * Builds RongIM UserInfo objects from a RongUserInfoWrapInfo and passes them to the imkit user
 * info cache. addOrUpdateUserInfo only delegates to addUserInfo, and updateUserInfo repeats the
 * same steps, so all three methods have the same effect.
 */
package com.melnetro.zenvevel.greendao.gen.manage;

import android.net.Uri;

import com.melnetro.zenvevel.data.RongUserInfoWrapInfo;

import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {

    public static void addOrUpdateUserInfo(String myTalkID, String targetTalkID, RongUserInfoWrapInfo rongUserInfoWrapInfo)
    {
        addUserInfo(myTalkID,targetTalkID,rongUserInfoWrapInfo);
    }

    public static void addUserInfo(final String myTalkID, final String targetTalkID, final RongUserInfoWrapInfo rongUserInfoWrapInfo)
    {

            // The wrap info's portraitUri string is parsed into an android Uri, and id and name
            // are copied across unchanged.
            final UserInfo userInfo = new UserInfo(rongUserInfoWrapInfo.id,rongUserInfoWrapInfo.name, Uri.parse(rongUserInfoWrapInfo.portraitUri));
            userInfo.setExtra(rongUserInfoWrapInfo.extra);
            // The cache is refreshed with the object built here, keyed by the wrap info's id.
            io.rong.imkit.userinfo.RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);

    }

    public static void updateUserInfo(String myTalkID, String targetTalkID, RongUserInfoWrapInfo rongUserInfoWrapInfo)
    {


        // Same construction as addUserInfo, written with the fully qualified
        // io.rong.imlib.model.UserInfo.
        final io.rong.imlib.model.UserInfo userInfo = new io.rong.imlib.model.UserInfo(rongUserInfoWrapInfo.id,rongUserInfoWrapInfo.name, Uri.parse(rongUserInfoWrapInfo.portraitUri));
        userInfo.setExtra(rongUserInfoWrapInfo.extra);
        io.rong.imkit.userinfo.RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
    }


}
