// Stand-in for RongCloud IMLib (not served): the channel-aware client. The app only uses the default
// channel, so it answers from the same state as RongCoreClient.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HistoryMessageOption;
import io.rong.imlib.params.ConversationBatchDeletionParams;

public class ChannelClient {
    private static final ChannelClient INSTANCE = new ChannelClient();

    private final ImEngine engine = ImEngine.get();

    public static ChannelClient getInstance() {
        return INSTANCE;
    }

    /** A page of messages by send time; hasMoreMsg tells whether older (or newer) ones remain. */
    public void getMessages(Conversation.ConversationType type, String targetId, String channelId, HistoryMessageOption option,
                            IRongCoreCallback.IGetMessageCallbackEx callback) {
        engine.async(() -> engine.messagesByTime(type, targetId, option), new ImEngine.Done<ImEngine.MessagePage>() {
            @Override
            public void ok(ImEngine.MessagePage page) {
                if (callback != null) {
                    callback.onComplete(page.messages, page.syncTimestamp, page.hasMore, null);
                }
            }

            @Override
            public void fail(int code) {
                if (callback != null) {
                    callback.onFail(IRongCoreEnum.CoreErrorCode.valueOf(code));
                }
            }
        });
    }

    public void batchDeleteConversations(ConversationBatchDeletionParams params, IRongCoreCallback.OperationCallback callback) {
        engine.async(() -> engine.deleteConversations(params.getIdentifiers(), params.isDeleteMessages()),
                ImEngine.coreOperation(callback));
    }
}
