package com.melnetro.zenvevel.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import com.melnetro.zenvevel.app.MyApp;

/**
 * Notification housekeeping for chat events.
 */
public class MessageUtils {

    /**
     * Removes the notifications posted for the user's messages and requests (they are tagged
     * with the user's talk id), once the friend request has been handled.
     */
    public static void dismissFriendRequest(String talkId) {
        if (TextUtils.isEmpty(talkId)) return;
        NotificationManager manager = (NotificationManager) MyApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.cancel(talkId, 0);
    }
}
