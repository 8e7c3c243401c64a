package com.melnetro.zenvevel.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.RongUserInfoExtraInfo;
import com.melnetro.zenvevel.rong.UIConversation;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

/**
 * IM user lookups and conversation-list helpers.
 */
public class UserInfoUtils {

    /**
     * The cached IM profile of the user; null when it is not cached.
     */
    public static UserInfo getUserInfo(String talkId) {
        if (TextUtils.isEmpty(talkId)) return null;
        return ImUtils.getUserInfoFromCache(talkId);
    }

    /**
     * The extra JSON of the profile parsed; null when there is none.
     */
    public static RongUserInfoExtraInfo getExtraInfo(UserInfo userInfo) {
        if (userInfo == null) return null;
        return ImUtils.getExtraInfo(userInfo);
    }

    /**
     * Opens the private chat of the row.
     */
    public static void openConversation(Context context, UIConversation conversation) {
        if (context == null || conversation == null) return;
        ImUtils.startPrivateChat(context, conversation);
    }

    /**
     * Takes a changed profile into the IM cache and the row's title. The row reads avatar and
     * extra from that cache when it is next rebuilt.
     */
    public static void updateConversationInfo(UIConversation conversation, UserInfo userInfo) {
        if (conversation == null || userInfo == null) return;
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
        if (!TextUtils.isEmpty(userInfo.getName())) {
            conversation.setTitle(userInfo.getName());
        }
    }

    /**
     * Removes the notifications posted for the user's messages (tagged with the talk id).
     */
    public static void dismissNotice(String talkId) {
        if (TextUtils.isEmpty(talkId)) return;
        NotificationManager manager = notificationManager();
        if (manager != null) manager.cancel(talkId, 0);
    }

    /**
     * Removes the notification posted for one message (its id is the message id).
     */
    public static void dismissNoticeById(int messageId) {
        NotificationManager manager = notificationManager();
        if (manager != null) manager.cancel(messageId);
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) MyApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
