package com.melnetro.zenvevel.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melnetro.zenvevel.app.MyApp;

/**
 * Counts the chat messages received from each user, per signed-in account, across launches.
 * A user counts as "chatted" once more than one message came from them, i.e. the current message
 * continues an existing chat instead of opening one.
 */
public class ChatHistoryManager {

    private static final String FILE_NAME = "chat_history";
    private static final ChatHistoryManager INSTANCE = new ChatHistoryManager();

    private ChatHistoryManager() {
    }

    public static ChatHistoryManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return MyApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static String key(String selfTalkId, String targetTalkId) {
        return selfTalkId + "_" + targetTalkId;
    }

    /**
     * One more message in the chat between selfTalkId and targetTalkId.
     */
    public synchronized void recordChat(String selfTalkId, String targetTalkId) {
        if (TextUtils.isEmpty(selfTalkId) || TextUtils.isEmpty(targetTalkId)) return;
        String key = key(selfTalkId, targetTalkId);
        SharedPreferences sp = sp();
        sp.edit().putInt(key, sp.getInt(key, 0) + 1).apply();
    }

    /**
     * True when the signed-in user has had more than one message with the user.
     */
    public synchronized boolean isChatted(String targetTalkId) {
        String self = MyApp.getInstance().getTalkId();
        if (TextUtils.isEmpty(self) || TextUtils.isEmpty(targetTalkId)) return false;
        return sp().getInt(key(self, targetTalkId), 0) > 1;
    }
}
