// Stand-in for RongCloud IMLib (not served): the IM client. Connecting checks the token with the
// stand-in server, messages go through it to the other user's client, and conversations, history,
// unread counts and the blacklist are answered from what the server holds for the current user.
// The work is done by ImEngine; results arrive on the main thread as the SDK's do.
package io.rong.imlib;

import android.content.Context;

import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    private final ImEngine engine = ImEngine.get();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Keeps the context (for cache files); the server comes from the app's server setting. */
    public static void init(Context context, String appKey) {
        ImEngine.get().init(context, appKey);
    }

    /** Lets messages with this class's @MessageTag be decoded into it. */
    public static void registerMessageType(Class<? extends MessageContent> messageContentClass) {
        ImEngine.registerType(messageContentClass);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        ImEngine.get().setReceiveListener(listener);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        ImEngine.get().setStatusListener(listener);
    }

    /** Keeps trying while the server is unreachable; a bad token ends in RC_CONN_TOKEN_INCORRECT. */
    public static void connect(String token, ConnectCallback callback) {
        ImEngine.get().connect(token, 0, callback);
    }

    public void logout() {
        engine.logout();
    }

    public String getCurrentUserId() {
        return engine.getUserId();
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return ConnectionStatusListener.ConnectionStatus.valueOf(engine.getState().name());
    }

    /** Local clock minus server clock, in milliseconds. */
    public long getDeltaTime() {
        return engine.getDeltaTime();
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        engine.sendMessage(message, pushContent, pushData, callback);
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        engine.sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, ResultCallback<Message> callback) {
        engine.async(() -> engine.insert(type, targetId, Message.MessageDirection.SEND, engine.getUserId(),
                content, sentStatus, null, 0), ImEngine.imResult(callback));
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      ResultCallback<Message> callback) {
        engine.async(() -> engine.insert(type, targetId, Message.MessageDirection.RECEIVE, senderUserId,
                content, Message.SentStatus.SENT, receivedStatus, sentTime), ImEngine.imResult(callback));
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        engine.async(() -> engine.conversation(type, targetId), ImEngine.imResult(callback));
    }

    /** Kept with the conversation until changed; an empty draft clears it. */
    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content,
                                     ResultCallback<Boolean> callback) {
        engine.async(() -> engine.saveDraft(type, targetId, content), ImEngine.imResult(callback));
    }

    /** Top conversations first, then the newest. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        engine.async(() -> engine.conversations(types, 0, 0, true, false), ImEngine.imResult(callback));
    }

    /** Conversations operated on before timeStamp (0: now), newest first. */
    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timeStamp, int count,
                                          Conversation.ConversationType... types) {
        engine.async(() -> engine.conversations(types, timeStamp, count, false, false), ImEngine.imResult(callback));
    }

    /** Messages before oldestMessageId (-1: the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        engine.async(() -> engine.history(type, targetId, oldestMessageId, count), ImEngine.imResult(callback));
    }

    public void getUnreadCount(Conversation.ConversationType[] types, ResultCallback<Integer> callback) {
        engine.async(() -> engine.unreadCount(types, null), ImEngine.imResult(callback));
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        engine.async(() -> engine.unreadCount(new Conversation.ConversationType[]{type}, targetId), ImEngine.imResult(callback));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        engine.async(() -> engine.clearUnread(type, targetId), ImEngine.imResult(callback));
    }

    /** Removes the conversation from the list; its messages stay. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        engine.async(() -> engine.removeConversation(type, targetId), ImEngine.imResult(callback));
    }

    /** Deletes all messages of the conversation; the conversation stays. */
    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        engine.async(() -> engine.clearMessages(type, targetId, 0), ImEngine.imResult(callback));
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        engine.async(() -> engine.updateMessage(messageId, null, null, extra, true), ImEngine.imResult(callback));
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus receivedStatus, ResultCallback<Boolean> callback) {
        engine.async(() -> engine.updateMessage(messageId, null, receivedStatus, null, false), ImEngine.imResult(callback));
    }

    /** Whether the current user has put userId on the blacklist. */
    public void getBlacklistStatus(String userId, ResultCallback<BlacklistStatus> callback) {
        engine.async(() -> engine.inBlacklist(userId) ? BlacklistStatus.IN_BLACK_LIST : BlacklistStatus.NOT_IN_BLACK_LIST,
                ImEngine.imResult(callback));
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    /**
     * left is how many messages of the same batch follow; offline is true for a message sent
     * before this connection was made.
     */
    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED, CONNECTING, UNCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }

    public enum BlacklistStatus {
        IN_BLACK_LIST, NOT_IN_BLACK_LIST
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public enum ConnectionErrorCode {
        UNKNOWN(ImEngine.UNKNOWN),
        RC_CONN_TOKEN_INCORRECT(ImEngine.TOKEN_INCORRECT),
        RC_CONNECTION_EXIST(ImEngine.CONNECTION_EXIST),
        RC_CONNECT_TIMEOUT(ImEngine.CONNECT_TIMEOUT);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }

        public static ConnectionErrorCode valueOf(int code) {
            for (ConnectionErrorCode value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return UNKNOWN;
        }
    }

    public enum ErrorCode {
        UNKNOWN(ImEngine.UNKNOWN, "unknown error"),
        REJECTED_BY_BLACKLIST(ImEngine.REJECTED_BY_BLACKLIST, "rejected by the receiver's blacklist"),
        APP_NOT_CONNECT(ImEngine.NOT_CONNECTED, "not connected"),
        RC_NET_UNAVAILABLE(ImEngine.NET_UNAVAILABLE, "server not reachable"),
        PARAMETER_ERROR(ImEngine.PARAMETER_ERROR, "invalid parameter"),
        RC_MEDIA_EXCEPTION(ImEngine.MEDIA_EXCEPTION, "media file not readable"),
        RC_FILE_UPLOAD_FAILED(ImEngine.FILE_UPLOAD_FAILED, "file upload failed");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }

        public static ErrorCode valueOf(int code) {
            for (ErrorCode value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return UNKNOWN;
        }
    }
}
