// Stand-in for RongCloud IMLib (not served): one message of a conversation, as the current user
// holds it (own copy with its own id, direction and statuses).
package io.rong.imlib.model;

import io.rong.imlib.MessageTag;

public class Message {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private int messageId;
    private String uId;
    private MessageDirection messageDirection;
    private String senderUserId;
    private ReceivedStatus receivedStatus = new ReceivedStatus(0);
    private SentStatus sentStatus;
    private long receivedTime;
    private long sentTime;
    private String objectName;
    private MessageContent content;
    private String extra;

    public Message() {
    }

    /** A new outgoing message; the id and times are filled in once it is stored. */
    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.setTargetId(targetId);
        message.setConversationType(type);
        message.setContent(content);
        message.setMessageDirection(MessageDirection.SEND);
        return message;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public MessageContent getContent() {
        return content;
    }

    /** Also takes the object name from the content's @MessageTag. */
    public void setContent(MessageContent content) {
        this.content = content;
        if (content != null) {
            MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
            if (tag != null) {
                objectName = tag.value();
            }
        }
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public enum MessageDirection {
        SEND, RECEIVE
    }

    public enum SentStatus {
        SENDING, FAILED, SENT, READ
    }

    /** Flags of a received message: bit 1 read, bit 2 listened (voice played). */
    public static class ReceivedStatus {
        private static final int READ = 1;
        private static final int LISTENED = 2;
        private int flag;

        public ReceivedStatus(int flag) {
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }

        public boolean isRead() {
            return (flag & READ) != 0;
        }

        public void setRead() {
            flag |= READ;
        }

        public boolean isListened() {
            return (flag & LISTENED) != 0;
        }

        public void setListened() {
            flag |= LISTENED;
        }
    }
}
