// Stand-in for RongCloud IMKit (not served): one row of the kit's conversation list: the conversation
// (mCore) and a one-line summary of its latest message.
package io.rong.imkit.conversationlist.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class BaseUiConversation {
    public Conversation mCore;
    public Spannable mConversationContent;
    protected Context mContext;

    public BaseUiConversation(Context context, Conversation conversation) {
        mContext = context;
        mCore = conversation;
        mConversationContent = new SpannableString(summary(conversation.getLatestMessage(), conversation.getObjectName()));
    }

    /** Text shows as itself; other messages as their type in brackets. */
    private static String summary(MessageContent content, String objectName) {
        if (content instanceof TextMessage) {
            String text = ((TextMessage) content).getContent();
            return text == null ? "" : text;
        }
        if (content == null || objectName == null) {
            return "";
        }
        int colon = objectName.indexOf(':');
        return "[" + (colon >= 0 ? objectName.substring(colon + 1) : objectName) + "]";
    }

    public ConversationIdentifier getConversationIdentifier() {
        return ConversationIdentifier.obtain(mCore.getConversationType(), mCore.getTargetId(), "");
    }

    public String getDraft() {
        return mCore.getDraft();
    }

    /** The extra of the conversation partner's cached user info. */
    public String getExtra() {
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(mCore.getTargetId());
        return userInfo == null ? null : userInfo.getExtra();
    }

    public int getUnreadMessageCount() {
        return mCore.getUnreadMessageCount();
    }
}
