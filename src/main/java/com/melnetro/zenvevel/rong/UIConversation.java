package com.melnetro.zenvevel.rong;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.melnetro.zenvevel.retrofit.SummaryUtils;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * One row of the conversation list: the partner, the latest message (id, time, sender, send state
 * and a one-line summary), the draft, the unread count and whether the row is pinned. A gathered
 * row stands for all conversations of its type and has to be rebuilt from all of them when its
 * latest message changes.
 */
public class UIConversation {

    private Conversation.ConversationType conversationType;
    private String targetId;
    private String title;
    private Uri iconUrl;
    private String extra;
    private String draft;
    private int lastMessageId;
    private long sentTime;
    private long readTime;
    private String senderId;
    private Message.SentStatus sentStatus;
    private Spannable conversationContent = new SpannableString("");
    private int unreadCount;
    private boolean top;
    private boolean mentioned;
    private boolean gathered;
    private int state;

    private UIConversation() {
    }

    /**
     * A row for the conversation the message belongs to, showing that message.
     */
    public static UIConversation create(Context context, Message message, boolean gathered) {
        UIConversation uiConversation = new UIConversation();
        uiConversation.conversationType = message.getConversationType();
        uiConversation.targetId = message.getTargetId();
        uiConversation.updateUserInfo(null, null);
        uiConversation.updateWithMessage(message, gathered);
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE
                && (message.getReceivedStatus() == null || !message.getReceivedStatus().isRead())) {
            uiConversation.unreadCount = 1;
        }
        return uiConversation;
    }

    /**
     * A row showing the conversation as the IM client stores it.
     */
    public static UIConversation create(Context context, Conversation conversation, boolean gathered) {
        UIConversation uiConversation = new UIConversation();
        uiConversation.conversationType = conversation.getConversationType();
        uiConversation.targetId = conversation.getTargetId();
        uiConversation.updateWithConversation(conversation, gathered);
        return uiConversation;
    }

    /**
     * Shows the message as the latest one of this row.
     */
    public void updateWithMessage(Message message, boolean gathered) {
        this.gathered = gathered;
        lastMessageId = message.getMessageId();
        sentTime = message.getSentTime();
        readTime = message.getSentTime();
        senderId = message.getSenderUserId();
        sentStatus = message.getSentStatus();
        setDisplayContent(new SpannableString(summary(message.getContent(), senderId)));
    }

    /**
     * Takes everything the stored conversation knows: latest message, draft, unread count, pin
     * and mention state, and the partner's name and avatar.
     */
    public void updateWithConversation(Conversation conversation, boolean gathered) {
        this.gathered = gathered;
        lastMessageId = conversation.getLatestMessageId();
        sentTime = conversation.getSentTime();
        readTime = conversation.getSentTime();
        senderId = conversation.getSenderUserId();
        draft = conversation.getDraft();
        unreadCount = conversation.getUnreadMessageCount();
        top = conversation.isTop();
        mentioned = conversation.getMentionedCount() > 0;
        updateUserInfo(conversation.getConversationTitle(), conversation.getPortraitUrl());
        setDisplayContent(new SpannableString(summary(conversation.getLatestMessage(), senderId)));
    }

    /**
     * The messages of this conversation were read: its unread count and mention are cleared.
     */
    public void updateUnread(Conversation.ConversationType type, String targetId) {
        if (type == conversationType && TextUtils.equals(targetId, this.targetId)) {
            unreadCount = 0;
            mentioned = false;
        }
    }

    /**
     * The messages were cleared, so the row no longer shows a latest message.
     */
    public void clearContent() {
        setDisplayContent(new SpannableString(""));
        lastMessageId = 0;
        sentStatus = null;
    }

    private void updateUserInfo(String conversationTitle, String portraitUrl) {
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
        if (!TextUtils.isEmpty(conversationTitle)) {
            title = conversationTitle;
        } else if (userInfo != null) {
            title = userInfo.getName();
        }
        if (!TextUtils.isEmpty(portraitUrl)) {
            iconUrl = Uri.parse(portraitUrl);
        } else if (userInfo != null) {
            iconUrl = userInfo.getPortraitUri();
        }
        if (userInfo != null) {
            extra = userInfo.getExtra();
        }
    }

    private static String summary(MessageContent content, String senderId) {
        boolean isSelf = senderId != null && senderId.equals(RongIMClient.getInstance().getCurrentUserId());
        return SummaryUtils.getContentSummary(content, isSelf);
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public String getUIConversationTitle() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Uri getIconUrl() {
        return iconUrl;
    }

    /**
     * The partner's user extra (JSON), as cached by the IM kit.
     */
    public String getExtra() {
        return extra;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public int getLastMessageId() {
        return lastMessageId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public long getUIConversationTime() {
        return sentTime;
    }

    /**
     * The sent time of the latest message: a read receipt up to this time covers it.
     */
    public long getReadTime() {
        return readTime;
    }

    public String getSenderId() {
        return senderId;
    }

    public Message.SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(Message.SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public Spannable getConversationContent() {
        return conversationContent;
    }

    public void setDisplayContent(Spannable content) {
        this.conversationContent = content;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getUnReadMessageCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean getMentionedFlag() {
        return mentioned;
    }

    public void setMentioned(boolean mentioned) {
        this.mentioned = mentioned;
    }

    public boolean needsFullRefresh() {
        return gathered;
    }

    /**
     * Display state the list keeps for the row (e.g. an open swipe menu) across rebuilds.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
