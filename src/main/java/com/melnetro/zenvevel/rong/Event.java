package com.melnetro.zenvevel.rong;

import io.rong.imlib.model.Conversation;
import io.rong.message.RecallNotificationMessage;

/**
 * EventBus events the chat screens post. ConversationTopEvent and DraftEvent are the conversation
 * list's RongEvents types, so the list receives them.
 */
public class Event {

    /** The user userId was put on (inList true) or taken off the black list. */
    public static class AddToBlacklistEvent {
        private final String userId;
        private final boolean inList;

        public AddToBlacklistEvent(String userId, boolean inList) {
            this.userId = userId;
            this.inList = inList;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isInList() {
            return inList;
        }
    }

    /** The number of unread messages left changed. */
    public static class MessageLeftEvent {
        private final int left;

        public MessageLeftEvent(int left) {
            this.left = left;
        }
    }

    /** A conversation was pinned to the top or unpinned from the chat options. */
    public static class ConversationTopEvent extends RongEvents.ConversationTopEvent {

        public ConversationTopEvent(Conversation.ConversationType type, String targetId, boolean isTop) {
            super(type, targetId, isTop);
        }
    }

    /** The draft of a conversation was saved when leaving the chat. */
    public static class DraftEvent extends RongEvents.ConversationDraftEvent {

        public DraftEvent(Conversation.ConversationType type, String targetId, String draft) {
            super(type, targetId, draft);
        }
    }

    /** The own user recalled a message in the conversation with targetId. */
    public static class MessageRecallEvent {
        private final String targetId;
        private final RecallNotificationMessage recallNotificationMessage;
        private final boolean recallSuccess;

        public MessageRecallEvent(String targetId, RecallNotificationMessage recallNotificationMessage, boolean recallSuccess) {
            this.targetId = targetId;
            this.recallNotificationMessage = recallNotificationMessage;
            this.recallSuccess = recallSuccess;
        }
    }
}
