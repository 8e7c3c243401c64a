/*
 * Pulls remote chat history for the current user through the RongCloud SDK and records, for each
 * conversation, that it has been fetched. It also deletes conversations together with their
 * history. The sync path runs getHistoryMessageList, then getMessageList, then
 * getConversationListByPage, which pages private conversations ten at a time into
 * conversationList. After that, getListMessage hands the list to syncAllConversation, which
 * handles one conversation after another. For each conversation, the history is paged 100 messages
 * at a time, and then its ConversationInfo row is written with isMessage = 1. Once every
 * conversation finishes without error, a per-user preference flag stops later runs.
 */
package com.melnetro.zenvevel.manager;

import android.text.TextUtils;

import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.dao.AppDatabase;
import com.melnetro.zenvevel.data.ConversationInfo;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.SPUtil;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.IMCenter;
import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HistoryMessageOption;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: MessageManager
 */
public class MessageManager {


    public static MessageManager getInstance() {
        return MessageManager.SingleTonHoler.INSTANCE;
    }


    /**
     * 单例类持有者
     */
    private static class SingleTonHoler {
        private static MessageManager INSTANCE = new MessageManager();
    }

    private MessageManager() {
    }

    public void getHistoryMessageList() {

        // Registers a conversation listener whose callbacks do nothing.
        RongCoreClient.getInstance().setConversationListener(new IRongCoreListener.ConversationListener() {

            @Override
            public void onConversationSync() {

            }

            @Override
            public void onConversationPulled(int i) {

            }
        });
        // getMessageList runs only after the remote conversation fetch succeeds. An error is only
        // logged, and the sync does not start.
        RongCoreClient.getInstance().getRemoteConversations(new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
                getMessageList();
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                LogUtils.e("-------:" + coreErrorCode);
            }
        });


    }

    public void getMessageList() {
        // Runs only when the remote config loadRemoteChatHistory is 1 and the per-user flag
        // "message_http_" plus talk id is still false. Only getListMessage sets the flag, on
        // completion, so after one full success this never runs again for that user. Creating a
        // new list drops any pages left from an earlier run.
        if (ApolloConfig.loadRemoteChatHistory == 1 && !(boolean) SPUtil.get(MyApp.getInstance(), "message_http_" + MyApp.getInstance().getTalkId(), false)) {
            conversationList = new ArrayList<>();
            getConversationListByPage(0);
        }
    }

    /**
     * The argument is the start time for the page: 0 on the first call, then the operationTime of
     * the previous page's last conversation.
     */
    private void getConversationListByPage(long startTime) {
        RongCoreClient.getInstance().getConversationListByPage(new IRongCoreCallback.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // conversationList is reset when a run starts, so each page is appended to the
                // pages gathered by the current run.
                if (conversationList == null) {
                    conversationList = new ArrayList<>();
                }
                if (conversationList != null) {
                    conversationList.addAll(conversations);
                }
                // A page shorter than 10 ends the paging. For example, 25 conversations arrive as
                // 10, 10 and 5, and the third page starts the sync. With exactly 20, a third
                // request returns an empty page of size 0, which also ends the paging.
                if (conversations != null && conversations.size() < 10) {
                    getListMessage(conversationList);
                } else {
                    // The next page starts at the operation time of this page's last conversation.
                    getConversationListByPage(conversations.get(conversations.size() - 1).getOperationTime());
                }
            }

            // On an error, the pages gathered so far are never synced. The flag stays false, so
            // the next getMessageList starts again from 0.
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
            }
        }, startTime, 10, true, new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE});
    }

    private List<Conversation> conversationList;

    public void getListMessage(List<Conversation> list) {
        // Each emitted string is only logged. The flag is set only in onComplete: an error in any
        // conversation ends the whole stream, so the flag stays false. A later run then retries
        // and skips the conversations already marked isMessage = 1.
        syncAllConversation(list).subscribe(s -> {
            LogUtils.e("-------s:" + s);
        }, throwable -> {
            throwable.printStackTrace();
        }, () -> {
            SPUtil.put(MyApp.getInstance(), "message_http_" + MyApp.getInstance().getTalkId(), true);
        });
    }

    /**
     * 批量同步入口：循环遍历会话列表
     */
    public Observable<String> syncAllConversation(List<Conversation> conversations) {
        // concatMap subscribes to the next conversation only after the previous one completes.
        // Conversations therefore sync one at a time, in list order, on the io scheduler.
        return Observable.fromIterable(conversations)
                .concatMap(this::syncSingleConversation) // 串行执行
                .subscribeOn(Schedulers.io());
    }

    /**
     * 单个会话深度同步主干逻辑
     */
    private Observable<String> syncSingleConversation(Conversation conv) {
        String targetId = conv.getTargetId();
        String talkId = MyApp.getInstance().getTalkId();
        // This talkId_targetId key is the same one saveDbEntity builds for new rows, so a row
        // written by this run is found by the lookup on the next run.
        String id = talkId + "_" + targetId;

        // -------------------------------------------------------------
        // 先查询本地数据库
        // 1. 如果记录存在且 isMessage == 1，说明已同步，直接跳过
        // 2. 如果记录不存在，返回一个新创建的 ConversationInfo 对象
        // -------------------------------------------------------------
        return AppDatabase.getInstance().getConversationDao()
                .getOnLineInfo(id)
                // 如果数据库查不到数据（返回为空），默认构造一个空对象继续流程
                .defaultIfEmpty(new ConversationInfo())
                .toObservable()
                .subscribeOn(Schedulers.io())
                .concatMap(info -> {

                    // 【判断1：如果数据已存在且标记为已同步】
                    // 此时 info 里面必然有数据（因为是从数据库查出来的），直接跳过，不再进行下一步全量拉取
                    if (!TextUtils.isEmpty(info.id) && info.isMessage == 1) {
                        return Observable.just(id + "\uff1a\u5df2\u540c\u6b65\u4e91\u7aef\uff0c\u8df3\u8fc7");
                    }

                    // 【进入拉取流程】：走到这里说明要么是新数据，要么还没同步
                    // 创建本次操作的工作对象
                    ConversationInfo data = new ConversationInfo();
                    // A fresh object is filled instead of reusing info, and only the id is carried
                    // over. An update therefore writes the talkId, targetId and isMessage from
                    // this run.
                    data.talkId = talkId;
                    data.targetId = targetId;

                    // -------------------------------------------------------------
                    // 【关键点】：ID 的继承
                    // 如果 info.id 是空的（新数据），我们保持 data.id 为 null。
                    // 这样 saveDbEntity(data) 执行到最后时，会判断出 data.id 为空，从而执行 insert 操作。
                    // -------------------------------------------------------------
                    data.id = TextUtils.isEmpty(info.id) ? null : info.id;

                    // 执行 IM 全量消息拉取
                    return pullAllIMHistory(data, System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime())
                            .flatMapCompletable(list -> saveDbEntity(data)) // 更新数据库为 1
                            .toObservable()
                            .ignoreElements()
                            .andThen(Observable.just(id + "\uff1a\u6d88\u606f\u62c9\u53d6\u5b8c\u6bd5\uff0c\u5165\u5e93\u6210\u529f"));
                });
    }

    /**
     * 步骤 1：全量分页拉取逻辑
     */
    private Single<List<Message>> pullAllIMHistory(ConversationInfo info, long dataTime) {
        // Wraps the callback chain in a Single. It succeeds once, with an empty list, after the
        // last page, or it fails on the first page that fails.
        return Single.create(emitter -> {
            pullSinglePage(info, dataTime, new IRongCoreCallback.IGetMessageCallbackEx() {
                // The same callback object is passed to each following page. The loop therefore
                // continues until a page reports no more messages or a syncTimestamp of 0 or less.
                @Override
                public void onComplete(List<Message> messageList, long syncTimestamp, boolean hasMoreMsg, IRongCoreEnum.CoreErrorCode errorCode) {
                    // 还有更多消息时继续拉取
                    if (hasMoreMsg && syncTimestamp > 0) {
                        // 继续拉取下一页
                        pullSinglePage(info, syncTimestamp, this);
                    } else {
                        // 消息已全部拉取完毕
                        emitter.onSuccess(new ArrayList<>());
                    }
                }

                @Override
                public void onFail(IRongCoreEnum.CoreErrorCode errorCode) {
                    // A failure ends with an error, so this conversation is not marked with
                    // isMessage = 1 and is fetched again on a later run.
                    emitter.onError(new Exception("getMessages failed: " + errorCode));
                }
            });
        });
    }

    /**
     * Requests one page: up to 100 private messages from before dataTime, newest first.
     */
    private void pullSinglePage(ConversationInfo info, long dataTime, IRongCoreCallback.IGetMessageCallbackEx callback) {
        HistoryMessageOption option = new HistoryMessageOption();
        option.setDataTime(dataTime);
        option.setOrder(HistoryMessageOption.PullOrder.DESCEND);
        option.setCount(100);

        ChannelClient.getInstance().getMessages(
                Conversation.ConversationType.PRIVATE,
                info.targetId,
                "",
                option,
                callback
        );
    }

    /**
     * Marks the row as synced before writing it, on both the insert path and the update path.
     */
    private Completable saveDbEntity(ConversationInfo data) {
        // 标记为已同步
        data.isMessage = 1;
        if (TextUtils.isEmpty(data.id)) {
            // An empty id means no row existed, so the id is built as talkId_targetId and the row
            // is inserted. Otherwise the existing row is updated under its own id.
            data.id = data.talkId + "_" + data.targetId;
            LogUtils.e("------id::\u62c9\u53d6\u5b8c\u6210\u8fdb\u884c\u63d2\u5165" + data.id);
            return AppDatabase.getInstance().getConversationDao().insert(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io());
        } else {
            LogUtils.e("------id::\u62c9\u53d6\u5b8c\u6210\u8fdb\u884c\u4fee\u6539" + data.id);
            return AppDatabase.getInstance().getConversationDao().update(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io());
        }
    }


    /**
     * Walks the conversation pages 20 at a time, starting from timestamp, and hands each page to
     * clearConversationInfo. The next page starts at the last conversation's operation time. The
     * walk stops when a page has fewer than 20 entries or is null, and errors end it silently.
     */
    public void clearMessagesRunnable(final long timestamp) {
        RongCoreClient.getInstance().getConversationListByPage(new IRongCoreCallback.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> listB) {
                clearConversationInfo(listB);
                if (listB != null && listB.size() == 20) {
                    clearMessagesRunnable(listB.get(listB.size() - 1).getOperationTime());
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {

            }
        }, timestamp, 20, new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE});

    }

    public void clearConversationInfo(List<Conversation> list) {
        // Each conversation is handled on the computation scheduler. This method returns without
        // waiting for any removal.
        Observable.fromIterable(list).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe(new Consumer<Conversation>() {
            @Override
            public void accept(Conversation conversation) throws Exception {
                final Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                final String targetId = conversation.getTargetId();
                /*删除会话并清空历史消息*/

                IMCenter.getInstance().removeConversation(conversationType, targetId, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // History is cleaned only when the removal reports true.
                        if (aBoolean) {
                            long sentTime = conversation.getSentTime();
                            // A sent time of 0 is replaced by the current time, so the cleaning
                            // covers messages up to now.
                            if (sentTime == 0L) {
                                sentTime = System.currentTimeMillis();
                            }

                            RongCoreClient.getInstance().cleanHistoryMessages(conversationType, targetId, sentTime, true, new IRongCoreCallback.OperationCallback() {
                                @Override
                                public void onSuccess() {


                                }

                                @Override
                                public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {


                                }
                            });
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });

            }
        });


    }

}
