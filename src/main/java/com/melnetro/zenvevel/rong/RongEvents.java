/*
 * Each nested class is a holder that a poster fills and a subscriber reads back; none does
 * anything beyond storing values. A conversation is named by the pair of its ConversationType and
 * targetId. Most fields are final and set once in the constructor. EncryptedMessageEvent,
 * ConversationsRefreshEvent and SingleMessageDeleteEvent instead expose public mutable fields, and
 * MessageDeleteEvent is filled through a setter after construction. Event extends
 * ConversationTopEvent and ConversationDraftEvent with types of the same purpose.
 */
package com.melnetro.zenvevel.rong;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

import java.util.List;

/**
 * EventBus events of the IM client that the conversation list follows: received, sent, recalled
 * and deleted messages, read receipts, and changes of a conversation (draft, top, title, unread,
 * removal).
 */
public class RongEvents {

    /** The messages of a conversation were read on another device. */
    public static class SyncReadStatusEvent {
        /**
         * Type and targetId are kept as a pair because the conversation is named only by both
         * together.
         */
        private final Conversation.ConversationType type;
        private final String targetId;

        /**
         * No null checks: values are stored as given, so a subscriber sees null if the poster
         * passes null.
         */
        public SyncReadStatusEvent(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        public Conversation.ConversationType getType() {
            return type;
        }

        public String getTargetId() {
            return targetId;
        }
    }

    /** A read receipt (ReadReceiptMessage) arrived for a conversation. */
    public static class ReadReceiptEvent {
        /**
         * The whole Message is carried rather than copied fields, so the subscriber reads the
         * conversation and content from it.
         */
        private final Message message;

        public ReadReceiptEvent(Message message) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }

    /** A message was received. */
    public static class MessageEvent {
        /**
         * As with ReadReceiptEvent, the received Message is kept by reference and handed to
         * subscribers unchanged.
         */
        private final Message message;

        public MessageEvent(Message message) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }

    /** A message of an encrypted conversation changed. */
    public static class EncryptedMessageEvent {
        /**
         * Public and non-final, so a subscriber can replace the message that later subscribers of
         * the same event object see.
         */
        public Message message;

        public EncryptedMessageEvent(Message message) {
            this.message = message;
        }
    }

    /** The conversations were synced; status 0 means success. */
    public static class ConversationsRefreshEvent {
        /**
         * Public and non-final. Per the class comment, 0 means success; other values are passed
         * through unchanged.
         */
        public int status;

        public ConversationsRefreshEvent(int status) {
            this.status = status;
        }
    }

    /** The own user recalled the message messageId. */
    public static class MessageRecallEvent {
        /**
         * An int message id rather than the type and targetId pair. It names one message, not a
         * conversation.
         */
        private final int messageId;
        private final RecallNotificationMessage recallNotificationMessage;

        public MessageRecallEvent(int messageId, RecallNotificationMessage recallNotificationMessage) {
            this.messageId = messageId;
            this.recallNotificationMessage = recallNotificationMessage;
        }

        public int getMessageId() {
            return messageId;
        }
    }

    /** The other side recalled a message of the conversation. */
    public static class RemoteMessageRecallEvent {
        /**
         * Only the conversation is named, not which message was recalled.
         */
        private final Conversation.ConversationType type;
        private final String targetId;

        public RemoteMessageRecallEvent(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        public Conversation.ConversationType getType() {
            return type;
        }

        public String getTargetId() {
            return targetId;
        }
    }

    /** The send state of a message changed. */
    public static class MessageSentStatusUpdateEvent {
        private final Message message;
        /**
         * The new status travels beside the message instead of being read from it, so the poster
         * chooses which status subscribers see.
         */
        private final Message.SentStatus status;

        public MessageSentStatusUpdateEvent(Message message, Message.SentStatus status) {
            this.message = message;
            this.status = status;
        }

        public Message getMessage() {
            return message;
        }

        public Message.SentStatus getStatus() {
            return status;
        }
    }

    /** The IM client connected. */
    public static class ConnectEvent {
    }

    /** The draft of a conversation changed. */
    public static class ConversationDraftEvent {
        private final Conversation.ConversationType type;
        private final String targetId;
        /**
         * Stored as given. The class makes no difference between clearing a draft (null or empty)
         * and setting one.
         */
        private final String draft;

        /**
         * Event.DraftEvent calls this constructor, so its posts carry the same three values.
         */
        public ConversationDraftEvent(Conversation.ConversationType type, String targetId, String draft) {
            this.type = type;
            this.targetId = targetId;
            this.draft = draft;
        }

        public Conversation.ConversationType getType() {
            return type;
        }

        public String getTargetId() {
            return targetId;
        }

        public String getDraft() {
            return draft;
        }
    }

    /** The unread messages of a conversation were cleared. */
    public static class ConversationUnreadEvent {
        /**
         * Only the conversation pair is carried; no count of cleared messages.
         */
        private final Conversation.ConversationType type;
        private final String targetId;

        public ConversationUnreadEvent(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        public Conversation.ConversationType getType() {
            return type;
        }

        public String getTargetId() {
            return targetId;
        }
    }

    /** A conversation was pinned to the top or unpinned. */
    public static class ConversationTopEvent {
        private final Conversation.ConversationType type;
        private final String targetId;
        /**
         * true when the conversation was pinned, false when it was unpinned.
         */
        private final boolean isTop;

        /**
         * Event.ConversationTopEvent passes its arguments straight to this constructor.
         */
        public ConversationTopEvent(Conversation.ConversationType type, String targetId, boolean isTop) {
            this.type = type;
            this.targetId = targetId;
            this.isTop = isTop;
        }

        public Conversation.ConversationType getType() {
            return type;
        }

        public String getTargetId() {
            return targetId;
        }

        public boolean isTop() {
            return isTop;
        }
    }

    /** A conversation was removed. */
    public static class ConversationRemoveEvent {
        /**
         * Names the removed conversation by the same type and targetId pair as the other
         * conversation events.
         */
        private final Conversation.ConversationType type;
        private final String targetId;

        public ConversationRemoveEvent(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        public Conversation.ConversationType getType() {
            return type;
        }

        public String getTargetId() {
            return targetId;
        }
    }

    /** Every conversation of the given types was removed. */
    public static class ClearConversationEvent {
        /**
         * The list is stored by reference without a copy, so later changes the poster makes to it
         * are seen by subscribers.
         */
        private final List<Conversation.ConversationType> types;

        public ClearConversationEvent(List<Conversation.ConversationType> types) {
            this.types = types;
        }

        public List<Conversation.ConversationType> getTypes() {
            return types;
        }
    }

    /** One message was deleted. */
    public static class SingleMessageDeleteEvent {
        /**
         * Public and mutable, like the field of EncryptedMessageEvent.
         */
        public Message message;

        public SingleMessageDeleteEvent(Message message) {
            this.message = message;
        }
    }

    /** Messages were deleted, given by their ids. */
    public static class MessageDeleteEvent {
        /**
         * Not final and not set by any constructor. It stays null until setMessageIds is called,
         * so a subscriber gets null if the poster skips the setter.
         */
        private List<Integer> messageIds;

        public List<Integer> getMessageIds() {
            return messageIds;
        }

        public void setMessageIds(List<Integer> messageIds) {
            this.messageIds = messageIds;
        }
    }

    /** The title (name) of a conversation changed. */
    public static class ConversationTitleEvent {
        private final Conversation.ConversationType type;
        private final String targetId;
        /**
         * The new title as given, with no trimming or null check.
         */
        private final String title;

        public ConversationTitleEvent(Conversation.ConversationType type, String targetId, String title) {
            this.type = type;
            this.targetId = targetId;
            this.title = title;
        }

        public Conversation.ConversationType getType() {
            return type;
        }

        public String getTargetId() {
            return targetId;
        }

        public String getTitle() {
            return title;
        }
    }

    /** All messages of a conversation were cleared. */
    public static class MessagesClearEvent {
        /**
         * The same type and targetId pair as ConversationUnreadEvent, but posted for a clear of
         * all messages rather than of the unread count.
         */
        private final Conversation.ConversationType type;
        private final String targetId;

        public MessagesClearEvent(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        public Conversation.ConversationType getType() {
            return type;
        }

        public String getTargetId() {
            return targetId;
        }
    }

    /** A message could not be sent. */
    public static class MessageSendFailedEvent {
        /**
         * Only the message is carried, without an error code, so this event does not tell the
         * subscriber why sending failed.
         */
        private final Message message;

        public MessageSendFailedEvent(Message message) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }
}
