package com.melnetro.zenvevel.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.eventbus.MessageCountEvent;
import com.melnetro.zenvevel.eventbus.MessageSystem;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.IMCenter;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HistoryMessageOption;
import io.rong.imlib.model.Message;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageViewModel extends AndroidViewModel {

    //消息index
    public static final int INDEX_SAYHI = 2;
    public static final int INDEX_LIKE = 4;
    public static final int INDEX_VISITOR = 3;
    public static final int INDEX_FRIEND = 1;
    public static final int INDEX_SYSTEM_MESSAGE = 5;
    public static final int INDEX_INTERACTIVE = 6;
    public static final int INDEX_COMMENT = 7;
    private static final int INDEX_MSG = 0;

    private final MutableLiveData<List<Message>> messageListLiveData = new MutableLiveData<>();
    private final MutableLiveData<IRongCoreEnum.CoreErrorCode> messageErrorLiveData = new MutableLiveData<>();
    private final MutableLiveData<Conversation> conversationLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> topLiveData = new MutableLiveData<>();

    private WeakReference<CustomCallback>  callbackWeakReference;
    private WeakReference<TopCallback>  topCallbackWeakReference;
    private WeakReference<ConversationCallback>  conversationCallbackWeakReference;
    private boolean isDestroyed = false; // 销毁标志


    public MessageViewModel(@NonNull Application application) {
        super(application);
    }

    public void getHistoryMessages(Conversation.ConversationType conversationType, String targetID, int oldestMessageId, int count) {
        CustomCallback callback = new CustomCallback(this);
        callbackWeakReference = new WeakReference<>(callback);

        RongCoreClient.getInstance().getHistoryMessages(conversationType, targetID, oldestMessageId, count, callbackWeakReference.get());
    }

    public void getMessages(Conversation.ConversationType conversationType, String targetID, long dataTime, int count) {

        CustomCallback callback = new CustomCallback(this);
        callbackWeakReference = new WeakReference<>(callback);

        HistoryMessageOption option = new HistoryMessageOption();
        option.setDataTime(dataTime);
        option.setOrder(HistoryMessageOption.PullOrder.DESCEND);
        option.setCount(count);
        RongCoreClient.getInstance().getMessages(conversationType, targetID, option, new IRongCoreCallback.IGetMessageCallback() {
            @Override
            public void onComplete(List<Message> messageList, IRongCoreEnum.CoreErrorCode e) {
                messageListLiveData.postValue(messageList);
            }
        });

    }

    public void getConversation(String talkId) {

        ConversationCallback callback = new ConversationCallback(this);
        conversationCallbackWeakReference = new WeakReference<>(callback);
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, talkId, conversationCallbackWeakReference.get());


    }

    public void setConversationToTop(String talkId, boolean isTop) {

        TopCallback callback = new TopCallback(this);
        topCallbackWeakReference = new WeakReference<>(callback);
        IMCenter.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, talkId, isTop, true, topCallbackWeakReference.get());


    }

    public void getUnreadConversationList() {

        Conversation.ConversationType[] conversationTypes = new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE};
        // 一键清除未读消息
        RongCoreClient.getInstance().getUnreadConversationList(new IRongCoreCallback.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                LogUtils.i("-------------");
                if (conversations != null && !conversations.isEmpty()) {
                    Observable
                            .fromIterable(conversations)
                            .subscribe(new Observer<Conversation>() {

                                @Override
                                public void onSubscribe(Disposable disposable) {

                                }

                                @Override
                                public void onNext(Conversation conversation) {
                                    IMCenter.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, conversation.getTargetId(), null);
                                }

                                @Override
                                public void onError(Throwable throwable) {

                                }

                                @Override
                                public void onComplete() {
                                    EventBus.getDefault().post(new MessageCountEvent(false));
                                }
                            });

                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {

            }
        },conversationTypes);

        RetrofitManager.getService().emptyUserMessageNum(2, MyApp.getInstance().getTalkId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void user) {
                        super.onSucceed(user);
                        EventBus.getDefault().post(new MessageSystem());
                    }
                });

    }

    public void clearMessagesUnreadStatus(Conversation conversation) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    public MutableLiveData<List<Message>> getMessageListLiveData() {
        return messageListLiveData;
    }

    public MutableLiveData<IRongCoreEnum.CoreErrorCode> getMessageErrorLiveData() {
        return messageErrorLiveData;
    }

    public MutableLiveData<Conversation> getConversationLiveData() {
        return conversationLiveData;
    }

    public MutableLiveData<Integer> getTopLiveData() {
        return topLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        cleanup();
    }

    public void onDestroy() {
        cleanup();
    }

    private void cleanup() {
        isDestroyed = true;
        // 释放对象引用
        if (callbackWeakReference != null) {
            CustomCallback callback = callbackWeakReference.get();
            if (callback != null) {
                callback.cleanup();
            }
            callbackWeakReference.clear();
            callbackWeakReference = null;
        }

        if (conversationCallbackWeakReference != null) {
            conversationCallbackWeakReference.clear();
            conversationCallbackWeakReference = null;
        }

        if (topCallbackWeakReference != null) {
            topCallbackWeakReference.clear();
            topCallbackWeakReference = null;
        }

        // 清除 LiveData 中的数据
        messageListLiveData.setValue(null);
        messageErrorLiveData.setValue(null);
    }

    public static class CustomCallback extends IRongCoreCallback.ResultCallback<List<Message>> {

        private final WeakReference<MessageViewModel> viewModelRef;
        private boolean isCleanedUp = false;

        public CustomCallback( MessageViewModel viewModel) {
            this.viewModelRef = new WeakReference<>(viewModel);
        }

        public void cleanup() {
            isCleanedUp = true;
        }

        @Override
        public void onSuccess(List<Message> messages) {
            if (isCleanedUp) return;

            LogUtils.e("----::::" + messages.size());
            MessageViewModel viewModel = viewModelRef.get();
            if (viewModel != null && !viewModel.isDestroyed) {
                viewModel.messageListLiveData.postValue(messages);
            }
        }

        @Override
        public void onError(IRongCoreEnum.CoreErrorCode e) {
            if (isCleanedUp) return;

            MessageViewModel viewModel = viewModelRef.get();
            if (viewModel != null && !viewModel.isDestroyed) {
                viewModel.messageErrorLiveData.postValue(e);
            }
        }
    }

    public static class ConversationCallback extends RongIMClient.ResultCallback<Conversation> {
        private final WeakReference<MessageViewModel> viewModelRef;

        public ConversationCallback(MessageViewModel viewModel) {
            this.viewModelRef = new WeakReference<>(viewModel);
        }

        @Override
        public void onSuccess(Conversation conversation) {
            MessageViewModel viewModel = viewModelRef.get();
            if (viewModel != null && !viewModel.isDestroyed) {
                viewModel.getConversationLiveData().postValue(conversation);
            }
        }

        @Override
        public void onError(RongIMClient.ErrorCode e) {
        }
    }

    public static class TopCallback extends RongIMClient.ResultCallback<Boolean> {
        private final WeakReference<MessageViewModel> viewModelRef;


        public TopCallback(MessageViewModel viewModel) {
            this.viewModelRef = new WeakReference<>(viewModel);
        }

        @Override
        public void onSuccess(Boolean aBoolean) {
            MessageViewModel viewModel = viewModelRef.get();
            if (viewModel != null && !viewModel.isDestroyed) {
                viewModel.getTopLiveData().postValue(aBoolean ? 0 : 1);
            }
        }

        @Override
        public void onError(RongIMClient.ErrorCode e) {
            MessageViewModel viewModel = viewModelRef.get();
            if (viewModel != null && !viewModel.isDestroyed) {
                viewModel.getTopLiveData().postValue(-1);
            }
        }
    }


}
