// Stand-in for RongCloud IMKit (not served): the kit's entry point. It hands everything to the IM
// client stand-in (ImEngine), so kit and client calls see the same connection and server state.
package io.rong.imkit;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.ImEngine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();

    private final ImEngine engine = ImEngine.get();

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    /** timeLimit in seconds; 0 or less keeps trying while the server is unreachable. */
    public void connect(String token, int timeLimit, RongIMClient.ConnectCallback callback) {
        engine.connect(token, timeLimit, callback);
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        engine.addReceiveListener(listener);
    }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        engine.removeReceiveListener(listener);
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        engine.sendMessage(message, pushContent, pushData, callback);
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        engine.sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCallback.ISendMediaMessageCallback callback) {
        engine.sendMediaMessage(message, pushContent, pushData, callback);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCallback.ISendMediaMessageCallbackWithUploader callback) {
        engine.sendMediaMessage(message, pushContent, pushData, callback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, callback);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content,
                                      RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, 0, callback);
    }

    public void setMessageSentStatus(Message message, RongIMClient.ResultCallback<Boolean> callback) {
        engine.async(() -> engine.updateMessage(message.getMessageId(), message.getSentStatus(), null, null, false),
                ImEngine.imResult(callback));
    }

    /**
     * In this stub pushContent is ignored, while the kit's recall passes it on as the push text of
     * the recall notification.
     */
    public void recallMessage(Message message, String pushContent, RongIMClient.ResultCallback<RecallNotificationMessage> callback) {
        engine.async(() -> engine.recall(message), ImEngine.imResult(callback));
    }

    public void deleteRemoteMessages(Conversation.ConversationType type, String targetId, Message[] messages,
                                     RongIMClient.OperationCallback callback) {
        // In this stub type and targetId go unused, so the messages alone decide what is deleted,
        // while the kit names the conversation to delete them from on the server.
        engine.async(() -> engine.deleteMessages(messages), ImEngine.imOperation(callback));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    /** Without needCreate, a conversation the user does not have is left alone (false). */
    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        engine.async(() -> engine.setTop(type, targetId, isTop, needCreate), ImEngine.imResult(callback));
    }
}
