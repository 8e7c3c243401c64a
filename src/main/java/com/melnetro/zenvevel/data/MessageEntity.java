/*
 * Wraps a RongIM Message as a chat list item whose item type picks the bubble side. TYPE_START
 * marks received messages, TYPE_END is the default for sent ones, and TYPE_CENTER marks certain
 * custom tip messages and recall notices. The constructor and updateMessage both go through
 * initMessageEntity, which stores the message, copies its id and then applies the direction check
 * before the centering check. The query helpers read direction, sent status and content, and all
 * except getShowTime return false or null when the message is null.
 */
package com.melnetro.zenvevel.data;

import android.util.Log;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnetro.zenvevel.rong.RongIMCustomMessage;

import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

/**
 * 封装一个用于显示的 message
 */

public class MessageEntity implements MultiItemEntity {

    public static final int TYPE_END = 0;
    public static final int TYPE_CENTER = 1;
    public static final int TYPE_START = 2;

    public Message mMessage;    //融云的会话消息
    public int mMessageId;  //消息 ID
    public boolean isPlaying;   //是否正在语音播放
    public boolean isTranslating;   //是否正在语言翻译
    public boolean isDurationEnough;
    public boolean isSensitiveWords;
    public int mProgress;
    /**
     * Starts as TYPE_END. initMessageEntity only ever sets it to TYPE_START or TYPE_CENTER, never
     * back to TYPE_END.
     */
    public int mType = TYPE_END;    //左中右气泡类型

    public boolean isLocalPay() {
        return isLocalPay;
    }

    public void setLocalPay(boolean localPay) {
        isLocalPay = localPay;
    }

    /**
     * Changed only through setLocalPay; nothing else in this class writes it.
     */
    public boolean isLocalPay;

    public MessageEntity(Message message) {
        initMessageEntity(message);
    }

    /**
     * Runs the same initialisation on a new message. mType is not cleared first, so a side already
     * set to TYPE_START or TYPE_CENTER carries over even if the new message would not set it.
     */
    public void updateMessage(Message message) {
        initMessageEntity(message);
    }

    @Override
    public int getItemType() {
        // The adapter view type is the bubble side: 0 for end, 1 for center, 2 for start.
        return mType;
    }

    public boolean isSelf() {
        return mMessage != null && mMessage.getMessageDirection() == Message.MessageDirection.SEND;
    }

    public boolean isTextMessage() {
        return mMessage != null && mMessage.getContent() instanceof TextMessage;
    }

    public boolean isSending() {
        return mMessage != null && mMessage.getSentStatus() == Message.SentStatus.SENDING;
    }

    public boolean isSentFailed() {
        return mMessage != null && mMessage.getSentStatus() == Message.SentStatus.FAILED;
    }


    /**
     * Unlike the other helpers this has no null check, so it needs a non-null mMessage.
     */
    public long getShowTime() {
        return mMessage.getSentTime();
    }

    /**
     * Returns the TextMessage body. Any other content type, or a null message, gives null because
     * isTextMessage fails first.
     */
    public String getText() {
        if (isTextMessage()) {
            return ((TextMessage) mMessage.getContent()).getContent();
        }
        return null;
    }

    private void initMessageEntity(Message message) {
        mMessage = message;
        if (mMessage != null) {
            mMessageId = mMessage.getMessageId();
            // Received messages move to the start side; sent messages keep whatever mType already
            // holds.
            if (mMessage.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                mType = TYPE_START;
            }
            // Runs after the direction check, so a centered tip overrides the start side of a
            // received message.
            initCenterMessage();
        } else {
            // With a null message, mMessageId and mType keep their previous values and only a log
            // line is written.
            Log.e("MessageEntity", "Message is null.");
        }
    }

    // 提示类的自定义消息和撤回提示居中显示
    private void initCenterMessage() {
        // A custom message is centered only when its type string matches one of the branches
        // below; any other custom type keeps its side.
        if (mMessage.getContent() instanceof RongIMCustomMessage) {
            // Matched against each enum constant's toString text. A null type string matches no
            // branch.
            String sType = ((RongIMCustomMessage) mMessage.getContent()).getType();
            // NEW_FRIEND is centered only when this user sent it; a received NEW_FRIEND stays on
            // the start side.
            if (isSelf() && RongIMCustomMessage.Type.NEW_FRIEND.toString().equals(sType)) {
                mType = TYPE_CENTER;
            }
            else if (RongIMCustomMessage.Type.MATCH_SUCCESS.toString().equals(sType)) {
                mType = TYPE_CENTER;
            }
            else if (RongIMCustomMessage.Type.BE_BLOCKED.toString().equals(sType)) {
                mType = TYPE_CENTER;
            }
            else if (RongIMCustomMessage.Type.RECHARGE_CHAT_TIPS.toString().equals(sType)) {
                mType = TYPE_CENTER;
            }
            else if (RongIMCustomMessage.Type.RECEIVE_MSG_LOCK_MORE_FUNCTION.toString().equals(sType)) {
                mType = TYPE_CENTER;
            }
            //视讯扣费信息
            else if (RongIMCustomMessage.Type.VIDEO_AUDIO_CHAT_CONSUME.toString().equals(sType)) {
                mType = TYPE_CENTER;
            }
            else if (RongIMCustomMessage.Type.HIGH_FREQUENCY_CHAT_LIMIT.toString().equals(sType)) {
                mType = TYPE_CENTER;
            }
            //解锁更多功能
            else if (RongIMCustomMessage.Type.LOCK_MORE_FUNCTION.toString().equals(sType)) {
                mType = TYPE_CENTER;
            }
            else if (RongIMCustomMessage.Type.EMOTION_CHAT.toString().equals(sType)) {
                mType = TYPE_CENTER;
            }
            else if (RongIMCustomMessage.Type.ADD_FRIEND_TIPS.toString().equals(sType)) {
                mType = TYPE_CENTER;
            }
            else if (RongIMCustomMessage.Type.SENSITIVE_WORDS.toString().equals(sType)) {
                mType = TYPE_CENTER;
            }
            else if (RongIMCustomMessage.Type.ADD_WARNING_TIPS.toString().equals(sType)) {
                mType = TYPE_CENTER;
            }
        } else if (mMessage.getContent() instanceof RecallNotificationMessage) {
            //撤回消息提示
            mType = TYPE_CENTER;
        }
    }

}
