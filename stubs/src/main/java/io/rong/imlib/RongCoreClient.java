// Stand-in for RongCloud IMLib core (not served): the core client's view of the same IM state as
// RongIMClient (both go through ImEngine), with the core callback and error types.
package io.rong.imlib;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HistoryMessageOption;
import io.rong.imlib.model.Message;

/**
 * Each request method hands a lambda to the shared ImEngine's async and passes the outcome to the
 * caller's core callback, mostly through the ImEngine.coreResult or coreOperation adapters.
 */
public class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();

    private final ImEngine engine = ImEngine.get();

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    public IRongCoreListener.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return IRongCoreListener.ConnectionStatusListener.ConnectionStatus.valueOf(engine.getState().name());
    }

    public void setConversationListener(IRongCoreListener.ConversationListener listener) {
        engine.setConversationListener(listener);
    }

    /** Fetches the conversation list from the server and tells the conversation listener. */
    public void getRemoteConversations(IRongCoreCallback.OperationCallback callback) {
        engine.async(() -> engine.conversations(new Conversation.ConversationType[0], 0, 0, false, false),
                new ImEngine.Done<List<Conversation>>() {
                    @Override
                    public void ok(List<Conversation> value) {
                        IRongCoreListener.ConversationListener listener = engine.getConversationListener();
                        if (listener != null) {
                            listener.onConversationPulled(value.size());
                            listener.onConversationSync();
                        }
                        ImEngine.coreOperation(callback).ok(true);
                    }

                    @Override
                    public void fail(int code) {
                        ImEngine.coreOperation(callback).fail(code);
                    }
                });
    }

    public void getConversation(Conversation.ConversationType type, String targetId, IRongCoreCallback.ResultCallback<Conversation> callback) {
        engine.async(() -> engine.conversation(type, targetId), ImEngine.coreResult(callback));
    }

    public void getConversationListByPage(IRongCoreCallback.ResultCallback<List<Conversation>> callback, long timeStamp, int count,
                                          Conversation.ConversationType... types) {
        engine.async(() -> engine.conversations(types, timeStamp, count, false, false), ImEngine.coreResult(callback));
    }

    /** With topPriority the top conversations come first. */
    public void getConversationListByPage(IRongCoreCallback.ResultCallback<List<Conversation>> callback, long timeStamp, int count,
                                          boolean topPriority, Conversation.ConversationType... types) {
        engine.async(() -> engine.conversations(types, timeStamp, count, topPriority, false), ImEngine.coreResult(callback));
    }

    public void getUnreadConversationList(IRongCoreCallback.ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        engine.async(() -> engine.conversations(types, 0, 0, true, true), ImEngine.coreResult(callback));
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   IRongCoreCallback.ResultCallback<List<Message>> callback) {
        engine.async(() -> engine.history(type, targetId, oldestMessageId, count), ImEngine.coreResult(callback));
    }

    public void getMessages(Conversation.ConversationType type, String targetId, HistoryMessageOption option,
                            IRongCoreCallback.IGetMessageCallback callback) {
        engine.async(() -> engine.messagesByTime(type, targetId, option), new ImEngine.Done<ImEngine.MessagePage>() {
            @Override
            public void ok(ImEngine.MessagePage page) {
                if (callback != null) {
                    callback.onComplete(page.messages, null);
                }
            }

            @Override
            public void fail(int code) {
                if (callback != null) {
                    callback.onComplete(new ArrayList<>(), IRongCoreEnum.CoreErrorCode.valueOf(code));
                }
            }
        });
    }

    public void deleteRemoteMessages(Conversation.ConversationType type, String targetId, Message[] messages,
                                     IRongCoreCallback.OperationCallback callback) {
        engine.async(() -> engine.deleteMessages(messages), ImEngine.coreOperation(callback));
    }

    /** Deletes the conversation's messages sent up to recordTime. */
    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime, boolean cleanRemote,
                                     IRongCoreCallback.OperationCallback callback) {
        // This stub ignores cleanRemote and calls engine.clearMessages whatever its value, unlike
        // RongCloud's client, where true also deletes the messages on the server and false clears
        // only the local copy.
        engine.async(() -> engine.clearMessages(type, targetId, recordTime), ImEngine.coreOperation(callback));
    }
}
