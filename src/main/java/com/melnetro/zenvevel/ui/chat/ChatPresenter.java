/*
 * Drives one chat screen on top of the Rong IM SDK: it pages history through MessageViewModel and
 * builds outgoing text, voice, GIF, image, video and emotion messages. Each content's extra JSON
 * is stamped with billing, language and identity fields, the message is stored locally with
 * insertOutgoingMessage, and only then is it cleared through createWordChatOrder and handed to
 * IMCenter for sending. Row changes reach the screen as UpdateMessageEvent posts on EventBus,
 * while loads and server replies call IChatView directly. Image and GIF uploads share a queue of
 * at most five concurrent sends keyed by local path; overflow waits in willSendQueue and
 * loopSendImageMsg releases it as each send ends. Media files go either through the SDK's own
 * upload or through uploadFile, and most media callbacks recheck isChatImageOwnerCurrent so work
 * finishing after onDestroy, a session change or a target change is dropped.
 */
package com.melnetro.zenvevel.ui.chat;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.utils.SpUtils;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.FuncSwitchConfig;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.aws.UploadManager;
import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.cos.PutObjectSamples;
import com.melnetro.zenvevel.data.BlackFriendStateBean;
import com.melnetro.zenvevel.data.EmotionPourDataBean;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.data.MessageEntity;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.MineWalletWrapInfo;
import com.melnetro.zenvevel.data.NumberMofMpeopleBean;
import com.melnetro.zenvevel.data.RechargeSortWrapInfo;
import com.melnetro.zenvevel.data.RongUserInfoWrapInfo;
import com.melnetro.zenvevel.data.SystemHint;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.VideoMessageExtra;
import com.melnetro.zenvevel.data.VideoOrderInfo;
import com.melnetro.zenvevel.data.VideoOrderResultInfo;
import com.melnetro.zenvevel.data.WalletData;
import com.melnetro.zenvevel.data.WordChatOrderInfo;
import com.melnetro.zenvevel.eventbus.TopChatViewAStateChangeEvent;
import com.melnetro.zenvevel.eventbus.UpdateMessageEvent;
import com.melnetro.zenvevel.greendao.gen.data.EmotionInfo;
import com.melnetro.zenvevel.greendao.gen.manage.RongUserInfoManager;
import com.melnetro.zenvevel.im.ChatUploader;
import com.melnetro.zenvevel.im.ChatUtil;
import com.melnetro.zenvevel.im.IMSendErrorException;
import com.melnetro.zenvevel.manager.HighFrequencyChatLimitManager;
import com.melnetro.zenvevel.manager.ReportDuplicateMessagesManager;
import com.melnetro.zenvevel.manager.WordChatFreeTimesManager;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.retrofit.progress.ProgressRequestBody;
import com.melnetro.zenvevel.retrofit.progress.ProgressRequestListener;
import com.melnetro.zenvevel.rong.CustomEmotionMessage;
import com.melnetro.zenvevel.rong.Event;
import com.melnetro.zenvevel.rong.RongIMCustomMessage;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.speech.voicemsg.VoiceRecognizeQueue;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.translate.TranslateModel;
import com.melnetro.zenvevel.ui.enotion.EmotionEealViewModel;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletPresenter;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.BanUtils;
import com.melnetro.zenvevel.utils.BuglyUtils;
import com.melnetro.zenvevel.utils.ChatImageHash;
import com.melnetro.zenvevel.utils.ChatImageRoute;
import com.melnetro.zenvevel.utils.ChatMediaFailureLog;
import com.melnetro.zenvevel.utils.ChatVideoHash;
import com.melnetro.zenvevel.utils.DeviceUtils;
import com.melnetro.zenvevel.utils.FileUtil;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.RSAUtils;
import com.melnetro.zenvevel.utils.ReleaseUtils;
import com.melnetro.zenvevel.utils.RequestBodyUtils;
import com.melnetro.zenvevel.utils.StringUtil;
import com.melnetro.zenvevel.utils.UploadFailureOnce;
import com.melnetro.zenvevel.utils.WalletDecoder;
import com.melnetro.zenvevel.viewmodel.MessageViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.rong.imkit.IMCenter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.utils.ToastUtil;

/**
 * One instance serves one target id for the life of a screen. The queue maps and the list below
 * are plain collections with no locking, so every caller that touches them has to stay on one
 * thread.
 */
public class ChatPresenter {

    private static final String TAG = ChatPresenter.class.getSimpleName();
    /**
     * The screen this presenter reports to. Media callbacks compare it by identity with the view
     * captured when the send began, so a result meant for a replaced view is dropped.
     */
    private IChatView mView;

    /**
     * Static, so it is shared by every presenter. The key is the sender user id followed directly
     * by the target id, and the value is the last orderNo returned by createChatOrder;
     * createWordChatOrder sends that number back with the next order for the same pair. Example:
     * sender "100" and target "200" give the key "100200".
     */
    public static HashMap<String ,String> idOrderNumMap= new HashMap<>();

    /**
     * Translator shared by outgoing translation, translateMessageLocal and
     * showRechargeAskHelpMessage. Its listeners run the follow-up work, so the send steps after a
     * translation wait for its answer.
     */
    private TranslateModel mTranslateModel;

    private String mTargetId;

    /**
     * May arrive null from the caller, and getMessage replaces null with PRIVATE. The send paths
     * pass the field as it is at that moment, while the blacklist, delete and tip paths always use
     * PRIVATE.
     */
    private Conversation.ConversationType mConversationType;

    /**
     * inBlacklist means this user has blacklisted the peer; it is set from getBlacklistStatus and
     * after addBlackList succeeds. isBlocked means the peer rejected this user's messages with
     * REJECTED_BY_BLACKLIST. agreeFriendRequest clears both.
     */
    private boolean inBlacklist, isBlocked;

    /**
     * Loads and stores the custom emotion list used by updateEmotionFromInternet.
     */
    private EmotionEealViewModel emotionEealViewModel;

    // Limits how many media messages are uploading at the same time.
    private LinkedHashMap<String, SendMessageInfo> willSendQueue = new LinkedHashMap<>();
    /**
     * Media messages currently uploading, keyed by local file path. uploadImageMessage admits a
     * new entry only while fewer than five are present, and loopSendImageMsg removes an entry when
     * its send ends.
     */
    private LinkedHashMap<String, SendMessageInfo> sendingQueue = new LinkedHashMap<>();
    /**
     * Entries that finished sending, kept only so getMinTime can see recent start times.
     * loopSendImageMsg trims it, and its delayed task clears it once nothing is waiting.
     */
    private LinkedList<SendMessageInfo> hasSendList = new LinkedList<>();

    /**
     * Set to null by onDestroy; getMessage then calls RongCoreClient directly and delivers the
     * page itself.
     */
    private MessageViewModel messageViewModel;

    /**
     * True while a history page is in flight. Every result path resets it, whether success or
     * error and whether it arrives through LiveData or the direct callback.
     */
    private boolean isGettingMessage = false;
    /**
     * Peer profile. It starts as an empty object rather than null, so the many getUserType,
     * getName and getCountry reads made before updateUserInfo fills it are made on an object.
     */
    private IMUserInfo imUserInfo = new IMUserInfo();

    /**
     * Upload scene per message id, read back by imageFailureLogFor and by resends. A null scene
     * means no failure log is kept for that message.
     */
    private final Map<Integer, UploadFailureOnce.Scene> imageScenes = new LinkedHashMap<Integer, UploadFailureOnce.Scene>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Integer, UploadFailureOnce.Scene> eldest) {
            // Evicts the oldest inserted entry once the map exceeds 256 entries, so the 257th put
            // drops the first. Insertion order is used, so putting an existing id again does not
            // move it.
            return size() > 256;
        }
    };

    /**
     * Session key captured at construction. Every ownership check compares it with
     * FollowAction.sessionKey(), so a new session invalidates all media work started under this
     * presenter.
     */
    private final String chatImageSession = FollowAction.sessionKey();
    /**
     * Decides, per capture, whether media for this target takes the custom upload path (true) or
     * the SDK's own upload (false). updateUserInfo feeds it the provider from the peer profile.
     */
    private final ChatImageRoute chatImageRoute;
    /**
     * Route chosen for each message id. putIfAbsent is used everywhere, so the value captured when
     * the message was first queued wins over later captures for the same id.
     */
    private final Map<Integer, Boolean> imageRoutes = new ConcurrentHashMap<>();


    public void setImUserInfo(IMUserInfo imUserInfo) {
        this.imUserInfo = imUserInfo;
    }

    /**
     * The result is not returned here; it reaches the view through the conversation observer
     * registered in the constructor.
     */
    public void getConversation(String targetId) {
        messageViewModel.getConversation(targetId);
    }

    /**
     * Registers three observers bound to the activity's lifecycle. This must run on the main
     * thread with a view whose getActivity() is already available, and LiveData stops delivering
     * once that activity is destroyed.
     */
    public ChatPresenter(IChatView view, String targetId, Conversation.ConversationType conversationType) {
        mView = view;
        mTargetId = targetId;
        chatImageRoute = new ChatImageRoute(chatImageSession, mTargetId);
        mConversationType = conversationType;
        mTranslateModel = new TranslateModel();
        emotionEealViewModel = new EmotionEealViewModel();
        // The view model is scoped to the activity, so any other part of the same activity that
        // asks ViewModelProvider for MessageViewModel gets this same instance.
        messageViewModel = new ViewModelProvider(mView.getActivity()).get(MessageViewModel.class);
        messageViewModel.getMessageListLiveData().observe(mView.getActivity(), new Observer<List<Message>>() {
            @Override
            public void onChanged(List<Message> messages) {
                // The flag is cleared before the page is handed over, so a showMessage that
                // immediately asks for the next page is not dropped by the guard in getMessage.
                isGettingMessage = false;
                if (mView != null) {
                    // A null page is turned into an empty list, so the view always receives a
                    // list.
                    mView.showMessage(messages == null ? new ArrayList<>() : messages);
                }
            }
        });

        messageViewModel.getMessageErrorLiveData().observe(mView.getActivity(), new Observer<IRongCoreEnum.CoreErrorCode>() {
            @Override
            public void onChanged(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                // Errors end the load and deliver an empty page, so to the view a failed load
                // looks the same as reaching the end of history.
                isGettingMessage = false;
                if (mView != null) {
                    mView.showMessage(new ArrayList<>());
                }
            }
        });

        messageViewModel.getConversationLiveData().observe(mView.getActivity(), new Observer<Conversation>() {
            @Override
            public void onChanged(Conversation conversation) {
                if (mView != null) {
                    mView.showConversation(conversation);
                }
            }
        });
    }

    /**
     * Requests up to 50 messages older than lastMessage. A null argument asks with id -1, which
     * start() uses for the first page. The page arrives later, through the LiveData observer or
     * through the direct callback below.
     */
    public void getMessage(Message lastMessage) {

        if (mConversationType == null) {
            mConversationType = Conversation.ConversationType.PRIVATE;
        }

        // A second request while one is in flight is dropped, not queued; the caller has to ask
        // again after the page arrives.
        if (isGettingMessage) {
            return;
        }

        isGettingMessage = true;
        int messageId = lastMessage == null ? -1 : lastMessage.getMessageId();

        // After onDestroy the view model is gone, so the SDK is called directly and its callbacks
        // do the same delivery the observers do.
        if (messageViewModel != null) {
            messageViewModel.getHistoryMessages(mConversationType, mTargetId, messageId, 50);
        } else {
            RongCoreClient.getInstance().getHistoryMessages(mConversationType, mTargetId, messageId, 50, new IRongCoreCallback.ResultCallback<List<Message>>() {
                @Override
                public void onSuccess(List<Message> messages) {
                    isGettingMessage = false;
                    if (mView != null) {
                        mView.showMessage(messages == null ? new ArrayList<>() : messages);
                    }
                }

                @Override
                public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                    isGettingMessage = false;
                    if (mView != null) {
                        mView.showMessage(new ArrayList<>());
                    }
                }
            });
        }
    }

    /**
     * Starts six independent loads for a freshly opened screen. None waits for another, so their
     * replies can arrive in any order. The 5 given to queryRechargeSort is forwarded unchanged as
     * the first request parameter.
     */
    public void start() {
        getMessage(null);
        getBlacklistStatus();
        checkBeBlocked();
        queryRechargeSort(5);
        queryTranslationPackage();
        queryMineWalletInfo();
    }


    /**
     * Writes every failure to the local log. It then builds a multi-line report with the tips, the
     * code, the target and sender talk ids, the country, the device model and the Android and ROM
     * versions, and hands it to BuglyUtils wrapped in IMSendErrorException.
     */
    private void logErrorMessage(RongIMClient.ErrorCode coreErrorCode, String tips){
        LogUtils.e(TAG, tips + " 异常提示码:" + coreErrorCode.getValue() + "  异常:" + coreErrorCode);
        //黑名单异常消息不上传Bugly
        if(coreErrorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST){
            return;
        }
        // Country is an empty string when no user info is loaded, so the report is still built.
        String country = MyApp.getInstance().getUserInfo() != null ? MyApp.getInstance().getUserInfo().getCountry(): "";
        String message = "融云消息异常" + " -- " + tips + "\nCode:" + coreErrorCode.getValue() +" - "+ coreErrorCode + "\nTargetId:"
                + mTargetId + "\nSenderId:" + MyApp.getInstance().getTalkId() + "\nCountry:" + country
                + "\nPhone:" + DeviceUtils.getDeviceModel() + "\nAndroid:" + DeviceUtils.getAndroidVersion() + "\nRom:" + DeviceUtils.getSystemVersion();
        BuglyUtils.postCatchedException(new IMSendErrorException(message));
    }


    /**
     * Integer overload used for translation failures. Unlike the enum version it writes no local
     * log line and has no blacklist exemption, so every call is reported.
     */
    private void logErrorMessage(int coreErrorCode, String tips){
        String country = MyApp.getInstance().getUserInfo() != null ? MyApp.getInstance().getUserInfo().getCountry():"";
        String message = "融云消息异常" + " -- " + tips + "\nCode:" + coreErrorCode  + "\nTargetId:"
                + mTargetId + "\nSenderId:" + MyApp.getInstance().getTalkId() + "\nCountry:" + country
                + "\nPhone:" + DeviceUtils.getDeviceModel() + "\nAndroid:" + DeviceUtils.getAndroidVersion() + "\nRom:" + DeviceUtils.getSystemVersion();
        BuglyUtils.postCatchedException(new IMSendErrorException(message));
    }


    /**
     * Files an automatic report with the server. type must be a numeric string, because it is
     * parsed with Integer.parseInt and a non-number throws NumberFormatException. images fills
     * three payload slots, and the trailing value is 0L.
     */
    public void commitInfo(String images, String otherUserId, String type){

        // For types 9 and 21 the two ids swap places: otherUserId goes first and this user's talk
        // id second. Every other type puts this user first.
        if(Integer.parseInt(type)==9||Integer.parseInt(type)==21){
            RetrofitManager.getService()
                    .saveAutomaticReport(otherUserId, MyApp.getInstance().getTalkId(), images, ApolloConfig.numberOfPeople,
                            Integer.parseInt(type), imUserInfo.getName(), "0", images, images, 0L)
                    .compose(RxCommon.rxCommon())
                    .subscribe(new RespObserver<JSONObject>() {
                        @Override
                        public void onSucceed(JSONObject data) {
                            super.onSucceed(data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });

        }else {
            RetrofitManager.getService()
                    .saveAutomaticReport(MyApp.getInstance().getTalkId(), otherUserId, images, ApolloConfig.numberOfPeople,
                            Integer.parseInt(type), imUserInfo.getName(), "0", images, images, 0L)
                    .compose(RxCommon.rxCommon())
                    .subscribe(new RespObserver<JSONObject>() {
                        @Override
                        public void onSucceed(JSONObject data) {
                            super.onSucceed(data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }

    }


    /**
     * Sends the content as a fresh message straight through IMCenter, skipping the billing check
     * in createWordChatOrder and all extra stamping. Both outcomes post the row as new; an error
     * also logs and may mark the peer as blocking.
     */
    public void sendMessageInternal(MessageContent messageContent) {
        //1. 获取融云Message实例
        Message message = Message.obtain(mTargetId, mConversationType, messageContent);

        IMCenter.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                LogUtils.d(TAG, "@消息本地保存成功");
            }

            @Override
            public void onSuccess(Message message) {
                addFriendTips();
                updateMessageWithEvent(message, true);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode coreErrorCode) {
                addFriendTips();
                logErrorMessage(coreErrorCode, "@消息发送失败");
                updateMessageWithEvent(message, true);
                checkBeBlocked(coreErrorCode);
            }
        });
    }


    /**
     * Resends content that needs no new upload, such as media that already has a remote URL. The
     * message is first cleared by createWordChatOrder, which may rewrite the content's extra. A
     * new Message is then built from that content, so the SDK sends it as a new row rather than
     * reusing the original.
     */
    public void sendMessage(Message oldMessage) {
        createWordChatOrder(oldMessage, new SendMessageCallBack() {
            @Override
            public void sendMsg(Message message) {
                //1. 获取融云Message实例
                Message oldMessage = Message.obtain(mTargetId, mConversationType, message.getContent());

                //2. 发送消息
                IMCenter.getInstance().sendMessage(oldMessage, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        LogUtils.d(TAG, "@消息本地保存成功");
                    }

                    @Override
                    public void onSuccess(Message message) {
                        addFriendTips();
                        updateMessageWithEvent(message, true);

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode coreErrorCode) {
                        addFriendTips();
                        logErrorMessage(coreErrorCode, "@消息发送失败");
                        updateMessageWithEvent(message, true);
                        checkBeBlocked(coreErrorCode);
                    }
                });
            }
        });
    }


    /**
     * Common send step for text, voice and emotion messages already stored locally. Under cover
     * the row is only refreshed and nothing is sent. Otherwise the same Message is cleared for
     * billing and sent, so the SDK updates the stored row in place.
     */
    private void uploadMessage(Message message) {

        // 是否遮罩处理
        if (mView.isCover()) {
            updateMessageWithEvent(message, false);
            return;
        }

        createWordChatOrder(message, new SendMessageCallBack() {
            @Override
            public void sendMsg(Message message) {
                //2. 发送消息
                IMCenter.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        // Only a successful send uses up one unit of the high-frequency chat
                        // allowance, keyed by the peer's user type.
                        HighFrequencyChatLimitManager.getInstance().consumePrivateChatCount(imUserInfo.getUserType());
                        updateMessageWithEvent(message, false);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode coreErrorCode) {
                        logErrorMessage(coreErrorCode, "消息发送失败");
                        updateMessageWithEvent(message, false);
                        checkBeBlocked(coreErrorCode);
                    }
                });
            }

        });

    }


    /**
     * Fresh text with no stored billing extra, so makeRechargeChatMsgExtra decides the charge from
     * the free-message count.
     */
    public void sendTextMessage(final String input) {
        sendTextMessage(input, "");
    }

    /**
     * Main text path. It counts a free use, filters sensitive words, stamps the extra, stores the
     * message locally, and then either translates before sending or sends at once.
     * rechargeAndPayedExtra is empty for new text; on a resend it holds the old extra, which keeps
     * its billing flags and skips the free-use count.
     */
    public void sendTextMessage(String text, String rechargeAndPayedExtra) {
        addWordFreeTimes(rechargeAndPayedExtra);
        // Each configured word is filtered in turn, so later passes see the output of earlier
        // ones. The filtered text is what gets stored and sent.
        for(String ele : ApolloConfig.worlds) text = StringUtil.filterSensitiveWords(text, ele);
        TextMessage textMessage = TextMessage.obtain(text);
        textMessage.setExtra(makeRechargeChatMsgExtra(textMessage.getExtra(), rechargeAndPayedExtra));
        // Effectively final copy of the filtered text for use inside the callback.
        final String input = text;

        // The row is stored before any network work so it shows at once. getSentStatus(false)
        // gives SENT under cover and SENDING otherwise.
        IMCenter.getInstance().insertOutgoingMessage(mConversationType, mTargetId, getSentStatus(false), textMessage, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(final Message message) {
                // 是否遮罩处理
                if (mView.isCover()) {
                    updateMessageWithEvent(message, false, true);
                    return;
                }
                // With translation switched on, text that should be translated is marked as
                // translating and uses up one free translation, and translateMessage sends it once
                // the result arrives. Other text is sent untranslated at once.
                if (FuncSwitchConfig.MESSAGE_TRANSLATION) {
                    boolean shouldTranslate = TranslateManager.getInstance().shouldTranslate(input, false);
                    // 是否要翻译
                    if (shouldTranslate) {
                        updateMessageWithEvent(message, true, true);
                        Config.consumeTransFreeNum("消耗次数", true);
                        translateMessage(message, input);
                    } else {
                        updateMessageWithEvent(message, false, true);
                        // When getShouldTranslate also says no, translation is turned off in the
                        // view and the purchase dialog is shown with false.
                        if (!TranslateManager.getInstance().getShouldTranslate(input, false)) {
                            mView.setTranslationOn(false);
                            mView.showBuyTranslationDialog(false);
                        }
                        // Records the text with a timestamp under this target. report() then
                        // checks whether the recorded sends across targets meet the
                        // duplicate-report threshold.
                        ReportDuplicateMessagesManager
                                .getInstance()
                                .addNumberMofMpeop(mTargetId,
                                        new NumberMofMpeopleBean(((TextMessage) message.getContent()).getContent(),
                                                new Date().getTime()));

                        report();
                        uploadMessage(message);
                    }
                } else {
                    // With translation switched off, the row is posted and sent immediately, and
                    // the duplicate tracking runs after the send has started.
                    updateMessageWithEvent(message, true, true);
                    uploadMessage(message);
                    ReportDuplicateMessagesManager
                            .getInstance()
                            .addNumberMofMpeop(mTargetId,
                                    new NumberMofMpeopleBean(((TextMessage) message.getContent()).getContent(),
                                            new Date().getTime()));
                    report();
                }
                addFriendTips();
            }

            @Override
            public void onError(RongIMClient.ErrorCode coreErrorCode) {
                // Only the local insert failed here, so nothing was sent and no billing was
                // attempted.
                addFriendTips();
                logErrorMessage(coreErrorCode, "消息本地插入失败");
            }
        });
    }


    /**
     * Stores a copy of blocked text as FAILED with isHighFrequencyLimitId set. It is never sent,
     * and its row is posted as new and scrolled to the bottom.
     */
    public void insertHighFrequencyChatLimitFailedMessage(String input) {
        TextMessage textMessage = TextMessage.obtain(input);
        textMessage.setExtra(makeHighFrequencyChatLimitExtra(textMessage.getExtra()));
        IMCenter.getInstance().insertOutgoingMessage(mConversationType, mTargetId, Message.SentStatus.FAILED, textMessage, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(final Message message) {
                updateMessageWithEvent(message, false, true, true);
            }

            @Override
            public void onError(RongIMClient.ErrorCode coreErrorCode) {
                logErrorMessage(coreErrorCode, "高频限制失败消息本地插入失败");
            }
        });
    }

    /**
     * Stores a high-frequency tip as a SENT outgoing row for this target. No send call follows, so
     * the tip exists only in the local store.
     */
    public void showHighFrequencyChatLimitTips() {
        RongIMCustomMessage textMessage = RongIMCustomMessage.obtainHighFrequencyChatLimitTipsMessage();
        IMCenter.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, mTargetId, Message.SentStatus.SENT, textMessage, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(final Message message) {
                updateMessageWithEvent(message, false, true, true);
            }

            @Override
            public void onError(RongIMClient.ErrorCode coreErrorCode) {
                logErrorMessage(coreErrorCode, "高频限制提示消息本地插入失败");
            }
        });
    }

    /**
     * Counts the characters, translates input passing the peer language, merges the result into
     * the content's extra and then sends. A failed translation is logged and the original text is
     * still sent, so translation never holds back delivery.
     */
    private void translateMessage(Message message, String input) {
        TranslateManager.getInstance().addTransCharCount(input);
        String otherLanguage = TranslateManager.getInstance().getOtherLanguage();
        mTranslateModel.translate(input, otherLanguage, null, new TranslateModel.OnTranslateListener() {
            @Override
            public void onTranslateSuccess(String result) {
                // The extra is read at callback time, so it already carries the billing and
                // identity fields stamped before the insert. mergeJSON adds the translation and
                // the current language pair.
                String translateExtra = message.getContent().getExtra();
                String translationExtra = ChatUtil.createTranslationExtra(result);
                message.getContent().setExtra(mergeJSON(translateExtra, translationExtra));
                ReportDuplicateMessagesManager
                        .getInstance()
                        .addNumberMofMpeop(mTargetId,
                                new NumberMofMpeopleBean(
                                        ((TextMessage) message.getContent()).getContent(),
                                        new Date().getTime()));

                report();
                uploadMessage(message);
            }

            @Override
            public void onTranslateFailed(int errorCode, Throwable e) {
                // The int overload reports this to BuglyUtils with the translator's code and
                // message.
                logErrorMessage(errorCode, "翻译失败 Code:" + errorCode + "  Msg:" + e.getMessage());
                uploadMessage(message);
                ReportDuplicateMessagesManager
                        .getInstance()
                        .addNumberMofMpeop(mTargetId,
                                new NumberMofMpeopleBean(((TextMessage) message.getContent()).getContent(), new Date().getTime()));
                report();
            }
        });
    }

    /**
     * Merges two JSON object strings. With both non-empty, keys from str2 override those in str1
     * and the current language pair is written last. Example: str1 {"a":1} and str2
     * {"a":2,"t":"hi"} give a=2 and t=hi, plus language and peerLanguage. With either one empty,
     * the other is returned unchanged and gets no language keys; with both empty, str2 is
     * returned.
     */
    public static String mergeJSON(String str1, String str2) {
        String mergeString ;
        if (!TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2)) {
            try {
                JSONObject jsonObject1 = JSONObject.parseObject(str1);
                JSONObject jsonObject2 = JSONObject.parseObject(str2);
                for (Map.Entry<String, Object> entry : jsonObject2.entrySet()) {
                    jsonObject1.put(entry.getKey(), entry.getValue());
                }
                jsonObject1.put("language", TranslateManager.getInstance().getSelfLanguage());
                jsonObject1.put("peerLanguage", TranslateManager.getInstance().getOtherLanguage());
                mergeString = jsonObject1.toJSONString();
            } catch (Exception e) {
                e.printStackTrace();
                mergeString = str1;
            }
            LogUtils.d("mergeJSON:" + mergeString + "  json1:" + str1 + "  json2:" + str2);

            return mergeString;
        } else {
            return TextUtils.isEmpty(str1) ? str2 : str1;
        }
    }

    /**
     * Builds the extra for a locally stored blocked message. It keeps the original keys and adds
     * the limit flag, the language pair and the identity fields. A non-empty originExtra must
     * parse as a JSON object.
     */
    private String makeHighFrequencyChatLimitExtra(String originExtra) {
        JSONObject jsonObject;
        if (TextUtils.isEmpty(originExtra)) {
            jsonObject = new JSONObject();
        } else {
            jsonObject = JSONObject.parseObject(originExtra);
        }
        jsonObject.put("isHighFrequencyLimitId", true);
        jsonObject.put("language", TranslateManager.getInstance().getSelfLanguage());
        jsonObject.put("peerLanguage", TranslateManager.getInstance().getOtherLanguage());
        appendChatIdentityExtra(jsonObject);
        return jsonObject.toJSONString();
    }

    /**
     * Writes this user's and the peer's type, country and sex. This user's block is skipped when
     * no user info is loaded, and the peer block uses whatever imUserInfo currently holds.
     */
    private void appendChatIdentityExtra(JSONObject jsonObject) {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        if (userInfo != null) {
            jsonObject.put("userType", userInfo.getUserType());
            jsonObject.put("country", userInfo.getCountry());
            jsonObject.put("sex", userInfo.getSex());
        }
        if (imUserInfo != null) {
            jsonObject.put("peerUserType", imUserInfo.getUserType());
            jsonObject.put("peerCountry", imUserInfo.getCountry());
            jsonObject.put("peerSex", imUserInfo.getSex());
        }
    }

    /**
     * Only text content is checked; a null message or any other content type gives false.
     */
    public static boolean isHighFrequencyLimitMessage(Message message) {
        if (message != null && message.getContent() instanceof TextMessage) {
            return HighFrequencyChatLimitManager.getInstance().isHighFrequencyLimitMessage(((TextMessage) message.getContent()).getExtra());
        }
        return false;
    }

    /**
     * Only the presence of the key counts, not its value: {"isRechargeChatMsg":false} still
     * returns true. A non-empty string has to parse as a JSON object.
     */
    private boolean isHasRechargeFlag(String rechargeAndPayedExtra) {
        if (TextUtils.isEmpty(rechargeAndPayedExtra)) {
            return false;
        }
        JSONObject jsonObject = JSONObject.parseObject(rechargeAndPayedExtra);
        if (jsonObject.containsKey("isRechargeChatMsg")) {
            return true;
        }
        return false;
    }

    /**
     * Reads the content extra of the six supported types. Any other type, an empty extra or a
     * missing key gives false; otherwise the stored boolean is returned.
     */
    public static boolean isRechargeMsg(Message message) {
        String myExtra = "";
        if (message.getContent() instanceof TextMessage) {
            myExtra = ((TextMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof FileMessage) {
            myExtra = ((FileMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof ImageMessage) {
            myExtra = ((ImageMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof VoiceMessage) {
            myExtra = ((VoiceMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof CustomEmotionMessage) {
            myExtra = ((CustomEmotionMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof GIFMessage) {
            myExtra = ((GIFMessage) message.getContent()).getExtra();
        }
        if (!TextUtils.isEmpty(myExtra)) {
            JSONObject jsonObject = JSONObject.parseObject(myExtra);
            if (jsonObject.containsKey("isRechargeChatMsg")) {
                return jsonObject.getBooleanValue("isRechargeChatMsg");
            }
        }
        return false;
    }


    /**
     * Reads the isCover flag stamped by makeRechargeChatMsgExtra at send time, with the same type
     * rules as isRechargeMsg.
     */
    public static boolean isCover(Message message) {
        String myExtra = "";
        if (message.getContent() instanceof TextMessage) {
            myExtra = ((TextMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof FileMessage) {
            myExtra = ((FileMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof ImageMessage) {
            myExtra = ((ImageMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof VoiceMessage) {
            myExtra = ((VoiceMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof CustomEmotionMessage) {
            myExtra = ((CustomEmotionMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof GIFMessage) {
            myExtra = ((GIFMessage) message.getContent()).getExtra();
        }
        if (!TextUtils.isEmpty(myExtra)) {
            JSONObject jsonObject = JSONObject.parseObject(myExtra);
            if (jsonObject.containsKey("isCover")) {
                return jsonObject.getBooleanValue("isCover");
            }
        }
        return false;
    }

    /**
     * isHasPay wins when present, and isRechargeChatMsg stands in when it is absent. Example:
     * {"isRechargeChatMsg":true} with no isHasPay gives true, and
     * {"isHasPay":false,"isRechargeChatMsg":true} gives false.
     */
    public static boolean isPayedMsg(Message message) {
        String myExtra = "";
        if (message.getContent() instanceof TextMessage) {
            myExtra = ((TextMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof FileMessage) {
            myExtra = ((FileMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof ImageMessage) {
            myExtra = ((ImageMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof VoiceMessage) {
            myExtra = ((VoiceMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof CustomEmotionMessage) {
            myExtra = ((CustomEmotionMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof GIFMessage) {
            myExtra = ((GIFMessage) message.getContent()).getExtra();
        }
        if (!TextUtils.isEmpty(myExtra)) {
            JSONObject jsonObject = JSONObject.parseObject(myExtra);
            if (jsonObject.containsKey("isHasPay")) {
                return jsonObject.getBooleanValue("isHasPay");
            } else if (jsonObject.containsKey("isRechargeChatMsg")) {
                return jsonObject.getBooleanValue("isRechargeChatMsg");
            }
        }
        return false;
    }

    /**
     * Reads the Message-level extra in the local store, not the content extra that travels with
     * the message. The literal "(null)" is treated as empty, and any parse error gives false.
     */
    public static boolean isLocalPayedMsg(Message message) {
        String myExtra = message.getExtra();
        try {
            if (!TextUtils.isEmpty(myExtra) && !"(null)".equals(myExtra)) {
                JSONObject jsonObject = JSONObject.parseObject(myExtra);
                if (jsonObject.containsKey("isLocalPay")) {
                    return jsonObject.getBooleanValue("isLocalPay");
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Returns -1 when the key is missing or the type is unsupported, and the stored count
     * otherwise. A stored 0 means the free allowance is used up.
     */
    public static int leftFreeMsgCount(Message message) {
        String myExtra = "";
        if (message.getContent() instanceof TextMessage) {
            myExtra = ((TextMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof FileMessage) {
            myExtra = ((FileMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof ImageMessage) {
            myExtra = ((ImageMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof VoiceMessage) {
            myExtra = ((VoiceMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof CustomEmotionMessage) {
            myExtra = ((CustomEmotionMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof GIFMessage) {
            myExtra = ((GIFMessage) message.getContent()).getExtra();
        }
        if (!TextUtils.isEmpty(myExtra)) {
            JSONObject jsonObject = JSONObject.parseObject(myExtra);
            if (jsonObject.containsKey("leftFreeMsgCount")) {
                return jsonObject.getIntValue("leftFreeMsgCount");
            }
        }
        return -1;
    }

    /**
     * Sets isHasPay to true in the content extra of the six supported types and leaves other types
     * alone. createWordChatOrder calls it once an order succeeds without a chatNum.
     */
    private void makePayedMsg(Message message) {
        if (message.getContent() instanceof TextMessage) {
            TextMessage messageContent = (TextMessage) message.getContent();
            messageContent.setExtra(makePayedExtra(messageContent.getExtra()));
        } else if (message.getContent() instanceof FileMessage) {
            FileMessage messageContent = (FileMessage) message.getContent();
            messageContent.setExtra(makePayedExtra(messageContent.getExtra()));
        } else if (message.getContent() instanceof ImageMessage) {
            ImageMessage messageContent = (ImageMessage) message.getContent();
            messageContent.setExtra(makePayedExtra(messageContent.getExtra()));
        } else if (message.getContent() instanceof VoiceMessage) {
            VoiceMessage messageContent = (VoiceMessage) message.getContent();
            messageContent.setExtra(makePayedExtra(messageContent.getExtra()));
        } else if (message.getContent() instanceof CustomEmotionMessage) {
            CustomEmotionMessage messageContent = (CustomEmotionMessage) message.getContent();
            messageContent.setExtra(makePayedExtra(messageContent.getExtra()));
        } else if (message.getContent() instanceof GIFMessage) {
            GIFMessage messageContent = (GIFMessage) message.getContent();
            messageContent.setExtra(makePayedExtra(messageContent.getExtra()));
        }
    }

    /**
     * Expects originExtra to hold a JSON object. The content extras passed here were stamped
     * earlier by the send paths.
     */
    private String makePayedExtra(String originExtra) {
        JSONObject jsonObject = JSONObject.parseObject(originExtra);
        jsonObject.put("isHasPay", true);
        return jsonObject.toJSONString();
    }

    /**
     * Marks the message FAILED in memory and in the store. The row is refreshed whether or not the
     * store write succeeds.
     */
    private void updateNormalMessageToError(final Message message) {
        message.setSentStatus(Message.SentStatus.FAILED);

        IMCenter.getInstance().setMessageSentStatus(message, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                updateMessageWithEvent(message, false);
            }

            @Override
            public void onError(RongIMClient.ErrorCode coreErrorCode) {
                updateMessageWithEvent(message, false);
            }
        });
    }

    /**
     * A media message first frees its queue slot through loopSendImageMsg, so a billing failure
     * does not hold one of the five upload slots. It is then marked FAILED the same way as in
     * updateNormalMessageToError.
     */
    private void updateMessageToError(final Message message) {
        if(message.getContent() instanceof MediaMessageContent){
            loopSendImageMsg(message);
        }
        message.setSentStatus(Message.SentStatus.FAILED);
        IMCenter.getInstance().setMessageSentStatus(message, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                updateMessageWithEvent(message, false);
            }

            @Override
            public void onError(RongIMClient.ErrorCode coreErrorCode) {
                updateMessageWithEvent(message, false);
            }
        });
    }

    /**
     * Builds a video extra from msg_extra and copies only isHasPay and isRechargeChatMsg from
     * super_extra, then writes the language pair. With an empty super_extra, msg_extra comes back
     * unchanged and gets no language keys.
     */
    public String addRechargeAndPayedExtra(String super_extra, String msg_extra) {
        if (TextUtils.isEmpty(super_extra)) return msg_extra;
        JSONObject jsonObject = JSONObject.parseObject(msg_extra);
        JSONObject oldJsonObject = JSONObject.parseObject(super_extra);
        if (oldJsonObject.containsKey("isHasPay")) {
            jsonObject.put("isHasPay", oldJsonObject.getBooleanValue("isHasPay"));
        }
        if (oldJsonObject.containsKey("isRechargeChatMsg")) {
            jsonObject.put("isRechargeChatMsg", oldJsonObject.getBooleanValue("isRechargeChatMsg"));
        }
        jsonObject.put("language", TranslateManager.getInstance().getSelfLanguage());
        jsonObject.put("peerLanguage", TranslateManager.getInstance().getOtherLanguage());
        return jsonObject.toJSONString();
    }

    /**
     * Stamps billing, language, cover, identity, limit and free-count fields onto originExtra.
     * With no given extra, the message is recharge-only when no free word-chat times remain. A
     * given extra keeps its stored flags, and when isRechargeChatMsg is absent the free-time test
     * decides again. isHasPay is read only when isRechargeChatMsg is present.
     */
    private String makeRechargeChatMsgExtra(String originExtra, String rechargeAndPayedExtra) {

        boolean isRechargeChatMsg = false;
        boolean isHasPay = false;
        // -2 means that no count was given. Any negative count, including a stored -1, is replaced
        // below by the manager's current count, and the key is written only when the result is
        // zero or more.
        int leftCount = -2;
        if (TextUtils.isEmpty(rechargeAndPayedExtra)) {
            if (WordChatFreeTimesManager.isHasWordChatFreeTimes(imUserInfo.getUserType(), mView.isSpecial())) {
                isRechargeChatMsg = false;
                isHasPay = false;
            } else {
                isRechargeChatMsg = true;
                isHasPay = false;
            }
        } else {
            JSONObject jsonObject = JSONObject.parseObject(rechargeAndPayedExtra);
            if (jsonObject.containsKey("isRechargeChatMsg")) {
                isRechargeChatMsg = jsonObject.getBooleanValue("isRechargeChatMsg");
                if (jsonObject.containsKey("isHasPay")) {
                    isHasPay = jsonObject.getBooleanValue("isHasPay");
                }
            } else {
                if (WordChatFreeTimesManager.isHasWordChatFreeTimes(imUserInfo.getUserType(), mView.isSpecial()))
                    isRechargeChatMsg = false;
                else
                    isRechargeChatMsg = true;
            }
            if (jsonObject.containsKey("leftFreeMsgCount")) {
                leftCount = jsonObject.getIntValue("leftFreeMsgCount");
            }
        }

        JSONObject extraJsonObject;
        if (TextUtils.isEmpty(originExtra)) {
            extraJsonObject = new JSONObject();
        } else {
            extraJsonObject = JSONObject.parseObject(originExtra);
        }
        extraJsonObject.put("isRechargeChatMsg", isRechargeChatMsg);
        extraJsonObject.put("isHasPay", isHasPay);
        extraJsonObject.put("language", TranslateManager.getInstance().getSelfLanguage());
        extraJsonObject.put("peerLanguage", TranslateManager.getInstance().getOtherLanguage());
        // Snapshot of the cover state at send time; isCover(Message) reads it back later.
        extraJsonObject.put("isCover", mView.isCover());
        appendChatIdentityExtra(extraJsonObject);
        // Marks the message as limited if the given extra already says so or if this user is
        // currently limited.
        if (HighFrequencyChatLimitManager.getInstance().isHighFrequencyLimitMessage(rechargeAndPayedExtra) ||
                HighFrequencyChatLimitManager.getInstance().isCurrentUserLimited()) {
            extraJsonObject.put("isHighFrequencyLimitId", true);
        } else {
            extraJsonObject.put("isHighFrequencyLimitId", false);
        }
        // Example: a resend whose extra held leftFreeMsgCount 3 keeps 3, while fresh text asks
        // WordChatFreeTimesManager for the peer's count.
        if (leftCount < 0) {
            leftCount = WordChatFreeTimesManager.leftFreeMsgCount(imUserInfo.getUserType(), imUserInfo.getTalkId());
        }
        if (leftCount >= 0) {
            extraJsonObject.put("leftFreeMsgCount", leftCount);
        }
        return extraJsonObject.toJSONString();
    }

    /**
     * Same rules as the two-argument version, with two differences: the given MD5 is stored under
     * md5, and isCover is not written.
     */
    private String makeRechargeChatMsgExtra(String originExtra, String rechargeAndPayedExtra, String MD5) {

        boolean isRechargeChatMsg = false;
        boolean isHasPay = false;
        int leftCount = -2;
        if (TextUtils.isEmpty(rechargeAndPayedExtra)) {
            if (WordChatFreeTimesManager.isHasWordChatFreeTimes(imUserInfo.getUserType(), mView.isSpecial())) {
                isRechargeChatMsg = false;
                isHasPay = false;
            } else {
                isRechargeChatMsg = true;
                isHasPay = false;
            }
        } else {
            JSONObject jsonObject = JSONObject.parseObject(rechargeAndPayedExtra);
            if (jsonObject.containsKey("isRechargeChatMsg")) {
                isRechargeChatMsg = jsonObject.getBooleanValue("isRechargeChatMsg");
                if (jsonObject.containsKey("isHasPay")) {
                    isHasPay = jsonObject.getBooleanValue("isHasPay");
                }
            } else {
                if (WordChatFreeTimesManager.isHasWordChatFreeTimes(imUserInfo.getUserType(), mView.isSpecial()))
                    isRechargeChatMsg = false;
                else
                    isRechargeChatMsg = true;
            }
            if (jsonObject.containsKey("leftFreeMsgCount")) {
                leftCount = jsonObject.getIntValue("leftFreeMsgCount");
            }
        }

        JSONObject extraJsonObject;
        if (TextUtils.isEmpty(originExtra)) {
            extraJsonObject = new JSONObject();
        } else {
            extraJsonObject = JSONObject.parseObject(originExtra);
        }
        extraJsonObject.put("isRechargeChatMsg", isRechargeChatMsg);
        extraJsonObject.put("isHasPay", isHasPay);
        extraJsonObject.put("language", TranslateManager.getInstance().getSelfLanguage());
        extraJsonObject.put("peerLanguage", TranslateManager.getInstance().getOtherLanguage());
        extraJsonObject.put("md5", MD5);

        appendChatIdentityExtra(extraJsonObject);
        if (HighFrequencyChatLimitManager.getInstance().isHighFrequencyLimitMessage(rechargeAndPayedExtra) ||
                HighFrequencyChatLimitManager.getInstance().isCurrentUserLimited()) {
            extraJsonObject.put("isHighFrequencyLimitId", true);
        } else {
            extraJsonObject.put("isHighFrequencyLimitId", false);
        }
        if (leftCount < 0) {
            leftCount = WordChatFreeTimesManager.leftFreeMsgCount(imUserInfo.getUserType(), imUserInfo.getTalkId());
        }
        if (leftCount >= 0) {
            extraJsonObject.put("leftFreeMsgCount", leftCount);
        }
        return extraJsonObject.toJSONString();
    }

    /**
     * Translates an existing message for display; with isNew false the row is first posted as
     * translating. The text is extraTxt, or the message's own text when extraTxt is empty. The
     * result is merged into the content extra and written to the message's local extra, and a
     * failure only refreshes the row.
     */
    public void translateMessageLocal(final Message message, String extraTxt, final boolean isNew) {

        if (!isNew) {
            updateMessageWithEvent(message, true, isNew);
        }

        String txt = extraTxt;
        if (TextUtils.isEmpty(extraTxt) && ChatUtil.isTextMessage(message)) {
            txt = ChatUtil.getText(message);
        }

        TranslateManager.getInstance().addTransCharCount(txt);

        String otherLanguage = TranslateManager.getInstance().getOtherLanguage();
        String selfLanguage = TranslateManager.getInstance().getSelfLanguage();

        // Passes the self language and then the peer language, where translateMessage passes the
        // peer language and then null. The success path casts the content to TextMessage.
        mTranslateModel.translate(txt, selfLanguage, otherLanguage, new TranslateModel.OnTranslateListener() {
            @Override
            public void onTranslateSuccess(String result) {
                String translationExtra = ChatUtil.createTranslationExtra(result);
                TextMessage messageContent = (TextMessage) message.getContent();
                String newExtra = mergeJSON(messageContent.getExtra(), translationExtra);

                updateMessageExtra(message, newExtra, isNew);
            }

            @Override
            public void onTranslateFailed(int errorCode, Throwable e) {
                updateMessageWithEvent(message, isNew);
            }
        });
    }

    /**
     * Writes the extra into the local store by message id. The in-memory copy is updated only when
     * the SDK reports true, and the row is refreshed in every outcome.
     */
    public void updateMessageExtra(final Message message, final String extra, final boolean isNew) {

        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), extra, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                LogUtils.e(TAG, "修改Extra成功:" + aBoolean);
                if (aBoolean) {
                    message.setExtra(extra);
                }
                updateMessageWithEvent(message, isNew);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtils.e(TAG, "修改Extra错误码：" + errorCode);
                logErrorMessage(errorCode, "更新本地翻译失败");
                updateMessageWithEvent(message, isNew);
            }
        });
    }


    /**
     * Fresh voice message with no stored billing extra.
     */
    public void sendVoiceMessage(final String path, final long duration, final boolean isChatLimitTips) {
        sendVoiceMessage(path, duration, "", isChatLimitTips);
    }

    /**
     * The chat ban (skipped when mView.isSpecial() is true) and the file are checked before a free
     * use is counted, so a rejected recording uses no allowance. The message is then stored
     * locally, posted and sent through uploadMessage, unless cover or the chat limit intervenes.
     */
    public void sendVoiceMessage(final String path, final long duration, String rechargeAndPayedExtra, final boolean isChatLimitTips) {

        if (!BanUtils.isChat() && !mView.isSpecial()) {
            ToastUtil.showShortMessage(MyApp.getInstance().getString(R.string.this_function_can));
            return;
        }

        File voiceFile = new File(path);
        // Rejects files over 100000 bytes: 100000 is accepted and 100001 is not. A missing file is
        // rejected the same way, with only a log line.
        if (!voiceFile.exists() || voiceFile.length() > 100000) {
            LogUtils.e(TAG, "录音不存在或超过100KB");
            return;
        }

        addWordFreeTimes(rechargeAndPayedExtra);

        VoiceMessage voiceMessage = VoiceMessage.obtain(Uri.fromFile(voiceFile), (int) duration);
        voiceMessage.setExtra(makeRechargeChatMsgExtra(voiceMessage.getExtra(), rechargeAndPayedExtra));
        IMCenter.getInstance().insertOutgoingMessage(mConversationType, mTargetId, getSentStatus(isChatLimitTips), voiceMessage, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                // 是否遮罩处理
                if (mView.isCover()) {
                    updateMessageWithEvent(message, true);
                    return;
                }

                // 高频聊天限制
                if (isChatLimitTips) {
                    // Under the chat limit, getSentStatus(true) stored the row as FAILED. The row
                    // is shown, the limit tip is added, and nothing is sent.
                    updateMessageWithEvent(message, false, true);
                    showHighFrequencyChatLimitTips();
                    return;
                }

                updateMessageWithEvent(message, true);
                uploadMessage(message);
                addFriendTips();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                logErrorMessage(errorCode, "语音消息本地插入失败");
                addFriendTips();
            }
        });
    }

    /**
     * Album GIF. The CHAT_ALBUM scene lets imageFailureLogFor keep a failure log for this upload.
     */
    public void sendGifMessage(String path, boolean isLastOne, boolean isChatLimitTips) {
        sendGifMessage(path, isLastOne, "", isChatLimitTips, UploadFailureOnce.Scene.CHAT_ALBUM);
    }

    /**
     * Asks the route holder with the current session key and target. True sends the media through
     * uploadFile, and false lets the SDK upload it.
     */
    private boolean captureImageRoute() {
        return chatImageRoute.capture(FollowAction.sessionKey(), mTargetId);
    }

    /**
     * True only if all of these hold: the presenter is not destroyed, a view is attached and is
     * the same instance as view, the session key still equals session and the target still equals
     * target. Chatting must also be allowed, or mView.isSpecial() must be true. Any false answer
     * makes the caller drop its work silently.
     */
    private boolean isChatImageOwnerCurrent(String session, String target, IChatView view) {
        return !compositeDisposable.isDisposed() && mView != null && mView == view && session.equals(FollowAction.sessionKey())
                && TextUtils.equals(target, mTargetId) && (BanUtils.isChat() || mView.isSpecial());
    }

    /**
     * Starts from the given extra so its own keys survive a resend, overlays the freshly stamped
     * billing fields, then replaces md5 with the new hash, or drops it when md5 is null. Example:
     * {"isRechargeChatMsg":true,"isHasPay":true,"md5":"a"} with hash "b" keeps both flags true and
     * stores md5 "b".
     */
    private String makeChatImageExtra(String extra, String rechargeAndPayedExtra, String md5) {
        JSONObject o = TextUtils.isEmpty(rechargeAndPayedExtra) ? new JSONObject() : JSONObject.parseObject(rechargeAndPayedExtra);
        o.putAll(JSONObject.parseObject(makeRechargeChatMsgExtra(extra, rechargeAndPayedExtra)));
        o.remove("md5");
        if (md5 != null) o.put("md5", md5);
        return o.toJSONString();
    }

    /**
     * Same flow without a scene, so no failure log is kept for this upload.
     */
    public void sendGifMessage(final String path, final boolean isLastOne, String rechargeAndPayedExtra, final boolean isChatLimitTips) {
        sendGifMessage(path, isLastOne, rechargeAndPayedExtra, isChatLimitTips, null);
    }

    /**
     * The route is captured first, before the permission check. The session, target and view are
     * snapshotted and checked again after hashing and after the local insert, because both finish
     * later. The free use is counted before hashing, so work dropped afterwards has already been
     * counted.
     */
    private void sendGifMessage(final String path, final boolean isLastOne, String rechargeAndPayedExtra, final boolean isChatLimitTips, final UploadFailureOnce.Scene scene) {
        boolean cosImageRoute = captureImageRoute();
        if (!BanUtils.isChat() && !mView.isSpecial()) {
            ToastUtil.showShortMessage(MyApp.getInstance().getString(R.string.this_function_can));
            return;
        }
        String session = chatImageSession;
        String target = mTargetId;
        IChatView view = mView;
        if (!isChatImageOwnerCurrent(session, target, view)) return;
        addWordFreeTimes(rechargeAndPayedExtra);
        // Hashing runs as an Rx source observed on the main thread. The disposable joins
        // compositeDisposable, so onDestroy cancels a hash still in progress.
        Disposable disposable = ChatImageHash.get(path).observeOn(AndroidSchedulers.mainThread()).subscribe(md5 -> {
            if (!isChatImageOwnerCurrent(session, target, view)) return;
            GIFMessage gifMessage = GIFMessage.obtain(ChatUtil.getUri(path));
            gifMessage.setExtra(makeChatImageExtra(gifMessage.getExtra(), rechargeAndPayedExtra, md5.value));
            IMCenter.getInstance().insertOutgoingMessage(mConversationType, mTargetId, getSentStatus(isChatLimitTips), gifMessage, new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message message) {
                    if (!isChatImageOwnerCurrent(session, target, view)) return;
                    // 是否遮罩处理
                    if (mView.isCover()) {
                        updateMessageWithEvent(message, false, true);
                        return;
                    }

                    // 高频聊天限制
                    if (isChatLimitTips) {
                        updateMessageWithEvent(message, false, true);
                        showHighFrequencyChatLimitTips();
                        return;
                    }

                    // Scene and route are stored under the id the SDK just assigned, before
                    // uploadImageMessage reads them. isLastOne decides whether the list scrolls to
                    // the bottom.
                    updateMessageWithEvent(message, false, true, isLastOne);
                    imageScenes.put(message.getMessageId(), scene);
                    imageRoutes.putIfAbsent(message.getMessageId(), cosImageRoute);
                    uploadImageMessage(message);
                    addFriendTips();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    logErrorMessage(errorCode, "图片消息本地插入失败");
                    addFriendTips();
                }
            });
        }, error -> LogUtils.e(TAG, "图片发送准备失败"));
        compositeDisposable.add(disposable);
    }

    /**
     * Album image with the CHAT_ALBUM scene; isFull is passed on to ImageMessage.obtain.
     */
    public void sendImageMessage(final String path, boolean isFull, boolean isLastOne, boolean isChatLimitTips) {
        sendImageMessage(path, isFull, isLastOne, "", isChatLimitTips, UploadFailureOnce.Scene.CHAT_ALBUM);
    }

    public void sendImageMessage(final String path, boolean isFull, final boolean isLastOne, String rechargeAndPayedExtra, final boolean isChatLimitTips) {
        sendImageMessage(path, isFull, isLastOne, rechargeAndPayedExtra, isChatLimitTips, null);
    }

    /**
     * Same ownership checks and order as the GIF path. The ImageMessage is built before hashing,
     * with the local uri as both thumbnail and local uri, and friend tips run only for the last
     * image of a batch.
     */
    public void sendImageMessage(final String path, boolean isFull, final boolean isLastOne, String rechargeAndPayedExtra, final boolean isChatLimitTips, final UploadFailureOnce.Scene scene) {
        boolean cosImageRoute = captureImageRoute();
        if (!BanUtils.isChat() && !mView.isSpecial()) {
            ToastUtil.showShortMessage(MyApp.getInstance().getString(R.string.this_function_can));
            return;
        }
        String session = chatImageSession;
        String target = mTargetId;
        IChatView view = mView;
        if (!isChatImageOwnerCurrent(session, target, view)) return;
        addWordFreeTimes(rechargeAndPayedExtra);
        Uri uri = ChatUtil.getUri(path);
        final ImageMessage imageMessage = ImageMessage.obtain(uri, uri, isFull);
        Disposable disposable = ChatImageHash.get(path).observeOn(AndroidSchedulers.mainThread()).subscribe(md5 -> {
            LogUtils.e("-----hash:" + md5.value);
            if (!isChatImageOwnerCurrent(session, target, view)) return;
            imageMessage.setExtra(makeChatImageExtra(imageMessage.getExtra(), rechargeAndPayedExtra, md5.value));
            IMCenter.getInstance().insertOutgoingMessage(mConversationType, mTargetId, getSentStatus(isChatLimitTips), imageMessage, new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message message) {
                    if (!isChatImageOwnerCurrent(session, target, view)) return;
                    // 是否遮罩处理
                    if (mView.isCover()) {
                        updateMessageWithEvent(message, false, true);
                        return;
                    }

                    // 高频聊天限制
                    if (isChatLimitTips) {
                        updateMessageWithEvent(message, false, true);
                        showHighFrequencyChatLimitTips();
                        return;
                    }

                    updateMessageWithEvent(message, false, true, isLastOne);
                    imageScenes.put(message.getMessageId(), scene);
                    imageRoutes.putIfAbsent(message.getMessageId(), cosImageRoute);
                    uploadImageMessage(message);
                    if (isLastOne) {
                        addFriendTips();
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    logErrorMessage(errorCode, "图片消息本地插入失败");
                    if (isLastOne) {
                        addFriendTips();
                    }
                }
            });
        }, error -> LogUtils.e(TAG, "图片发送准备失败"));
        compositeDisposable.add(disposable);
    }

    /**
     * Returns the first entry in insertion order, or null for a null or empty map. Each call
     * starts a fresh iterator, so the map must not change between the check and the read.
     */
    public <K, V> Map.Entry<K, V> getHead(LinkedHashMap<K, V> lhm) {
        if (lhm == null) {
            return null;
        }
        if (lhm.entrySet().iterator().hasNext()) {
            return lhm.entrySet().iterator().next();
        }
        return null;
    }

    /**
     * Admits an image into the upload queue, keyed by its local path. With five already sending, a
     * new path waits in willSendQueue and a path already waiting is ignored. Otherwise a path
     * already sending is ignored as a duplicate, and a new one is recorded with its start time.
     * Admitted messages go through billing and then sendMediaMessage. Example: six images in a row
     * start five uploads, and the sixth waits.
     */
    private void uploadImageMessage(Message message) {
        if (!isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), mView)) return;
        final Message markedMessage = message;
        // Messages released from willSendQueue already have a route, so this only fills one in for
        // a message that reaches the queue without one.
        imageRoutes.putIfAbsent(message.getMessageId(), captureImageRoute());
        if (message.getContent() instanceof MediaMessageContent) {
            String tmpPath = ((MediaMessageContent) message.getContent()).getLocalPath().getPath();
            if (sendingQueue.size() >= 5) {
                if (willSendQueue.containsKey(tmpPath)) {
                    return;
                } else {
                    SendMessageInfo sendMessageInfo = new SendMessageInfo();
                    sendMessageInfo.message = message;
                    willSendQueue.put(tmpPath, sendMessageInfo);
                    return;
                }
            } else {
                if (sendingQueue.containsKey(tmpPath)) {
                    //重复的图片不发送
                    return;
                }
                SendMessageInfo sendMessageInfo = new SendMessageInfo();
                sendMessageInfo.message = message;
                sendMessageInfo.sendtime = System.currentTimeMillis();
                sendingQueue.put(tmpPath, sendMessageInfo);
            }
        }
        // Logs the gap since the previous admitted send. preSend starts at 0, so the first value
        // logged is the current epoch time.
        Log.e("mixtime", "两次发送差:" + (System.currentTimeMillis() - preSend));
        preSend = System.currentTimeMillis();
        createWordChatOrder(markedMessage, new SendMessageCallBack() {
            @Override
            public void sendMsg(Message message) {
                sendMediaMessage(message);
            }

        });
    }

    /**
     * Only album and camera scenes get a failure log, bound to this presenter's session. A missing
     * scene, including one evicted from imageScenes, gives null, and the callers then skip
     * logging.
     */
    private ChatMediaFailureLog imageFailureLogFor(Message message) {
        UploadFailureOnce.Scene scene = imageScenes.get(message.getMessageId());
        if (scene != UploadFailureOnce.Scene.CHAT_ALBUM && scene != UploadFailureOnce.Scene.CHAT_CAMERA) return null;
        return new ChatMediaFailureLog(scene, mView).requireSession(chatImageSession);
    }

    /**
     * Sends an admitted image or GIF. When the route flag is false or missing, the SDK uploads the
     * file itself. When it is true, the SDK hands over an uploader, uploadFile does the upload,
     * and the URL is reported back. Every completion frees the queue slot through
     * loopSendImageMsg.
     */
    private void sendMediaMessage(Message message) {
        if (!isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), mView)) return;
        if (!BanUtils.isChat() && !mView.isSpecial()) {
            ToastUtil.showShortMessage(MyApp.getInstance().getString(R.string.this_function_can));
            return;
        }
        String mPath = null;
        if (message.getContent() instanceof ImageMessage) {
            mPath = ((ImageMessage) message.getContent()).getLocalUri().getPath();
        } else if (message.getContent() instanceof GIFMessage) {
            mPath = ((GIFMessage) message.getContent()).getLocalUri().getPath();
        }
        final String tmpPath = mPath;
        final IChatView imageView = mView;

        final ChatMediaFailureLog imageFailureLog = imageFailureLogFor(message);
        // A path that is already an http or https URL means no local file is uploaded, so the
        // failure log is cancelled up front.
        if (imageFailureLog != null && mPath != null && (mPath.startsWith("http://") || mPath.startsWith("https://"))) {
            imageFailureLog.cancel();
        }
        // Boolean.TRUE.equals treats a missing entry the same as false.
        if (!Boolean.TRUE.equals(imageRoutes.get(message.getMessageId()))) {
        IMCenter.getInstance().sendMediaMessage(message, null, null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(Message message, int i) {
                // Progress goes to the view captured before the send, and only while that view is
                // still the owner.
                if (!isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), imageView)) return;
                imageView.updateMessageProgress(message, i);
            }

            @Override
            public void onCanceled(Message message) {
                if (imageFailureLog != null) imageFailureLog.cancel();
            }

            @Override
            public void onAttached(Message message) {
                if (!isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), imageView)) return;
                updateMessageWithEvent(message, false);
            }

            @Override
            public void onSuccess(Message message) {
                if (!isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), imageView)) {
                    if (imageFailureLog != null) imageFailureLog.cancel();
                    return;
                }
                if (imageFailureLog != null) imageFailureLog.succeeded();
                updateMessageWithEvent(message, false);
                // Frees the slot, which may schedule the next waiting image.
                loopSendImageMsg(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode coreErrorCode) {
                if (!isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), imageView)) {
                    if (imageFailureLog != null) imageFailureLog.cancel();
                    return;
                }
                // The SDK error code is recorded in the failure log before the slot is freed and
                // the error is reported.
                if (imageFailureLog != null) imageFailureLog.rongFailed(coreErrorCode);
                loopSendImageMsg(message);
                logErrorMessage(coreErrorCode, "图片消息发送失败");
                updateMessageWithEvent(message, false);
                checkBeBlocked(coreErrorCode);
            }
        });
        } else {
        IMCenter.getInstance().sendMediaMessage(message, getImagePushContent(), null, new IRongCallback.ISendMediaMessageCallbackWithUploader() {
            @Override
            public void onAttached(final Message newMessage, final IRongCallback.MediaMessageUploader mediaMessageUploader) {
                if (!isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), imageView)) {
                    if (imageFailureLog != null) imageFailureLog.cancel();
                    return;
                }
                LogUtils.e(TAG, "图片消息本地保存成功");
                // cosImageRoute true pins uploadFile to the BizService location, whatever location
                // is configured.
                uploadFile(tmpPath, new OnUploadProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        mediaMessageUploader.update(progress);
                    }

                    @Override
                    public void onSuccess(String path) {
                        if (!isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), imageView)) return;
                        LogUtils.e(TAG, "图片消息本地保存成功");
                        // Passing the remote URL to the uploader lets the SDK finish sending the
                        // message; the URL is then tracked for duplicate reporting.
                        mediaMessageUploader.success(ChatUtil.getUri(path));
                        ReportDuplicateMessagesManager
                                .getInstance()
                                .addNumberMofMpeop(mTargetId,
                                        new NumberMofMpeopleBean(path, new Date().getTime()));
                        report();
                    }

                    @Override
                    public void onFailed() {
                        // Reports the failed upload to the SDK through the uploader.
                        mediaMessageUploader.error();
                    }
                }, imageFailureLog, true);
            }

            @Override
            public void onProgress(Message mNewessage, int i) {
                // This progress path forwards to the current mView without an ownership check.
                mView.updateMessageProgress(mNewessage, i);
            }

            @Override
            public void onSuccess(Message mNewessage) {
                updateMessageWithEvent(mNewessage, false);
                // The slot is freed with the original message, because its local path is the queue
                // key.
                loopSendImageMsg(message);
            }

            @Override
            public void onError(Message mNewessage, RongIMClient.ErrorCode errorCode) {
                loopSendImageMsg(message);
                logErrorMessage(errorCode, "图片消息发送失败");
                updateMessageWithEvent(mNewessage, false);
                checkBeBlocked(errorCode);
            }

            @Override
            public void onCanceled(Message message) {
                if (imageFailureLog != null) imageFailureLog.cancel();
            }
        });
        }
    }

    /**
     * Time of the previous admitted image send, used by the log line in uploadImageMessage.
     */
    long preSend = 0;

    /**
     * Called when a media send ends or its billing fails. If fewer than five paths are sending,
     * the oldest waiting message is scheduled 800 ms later on this thread's looper. The finished
     * path then moves from sendingQueue to hasSendList, which is trimmed when the two together
     * exceed five.
     */
    private void loopSendImageMsg(Message tmpMessage) {
        if (tmpMessage.getContent() instanceof MediaMessageContent) {
            String sendingTmpPath = ((MediaMessageContent) tmpMessage.getContent()).getLocalPath().getPath();
            if (sendingQueue.size() < 5) {
                Map.Entry<String, SendMessageInfo> headEntry = getHead(willSendQueue);
                if (headEntry != null) {
                    final SendMessageInfo sendMessageInfo = headEntry.getValue();
                    final String localPath = ((MediaMessageContent) sendMessageInfo.message.getContent()).getLocalPath().getPath();
                    Map.Entry<String, SendMessageInfo> firstEntry = getHead(sendingQueue);
                    if (firstEntry != null) {
                        // Earliest start time among sending and recently finished entries, or
                        // Long.MAX_VALUE when both are empty.
                        long preMinTime = getMinTime(sendingQueue, hasSendList);
                        long twiceMixTime = System.currentTimeMillis() - preMinTime;
                        // Example: an earliest start 1000 ms ago gives tmpMixTime 800 and mixTime
                        // 800, while 2500 ms ago gives -700, which is clamped to 1.
                        long tmpMixTime = 1800 - twiceMixTime;
                        long mixTime = tmpMixTime > 0 ? tmpMixTime : 1;
                        Log.e("mixtime", "preMinTime:" + preMinTime + "  tmpMixTime:" + tmpMixTime + "  mixTime:" + mixTime + "  twiceMixTime:" + twiceMixTime);
                    }
                    // The handler is bound to the calling thread's looper, so the release runs on
                    // the thread that reported the completion, after a fixed 800 ms delay.
                    Handler handler = new Handler(Looper.myLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The path is removed from the waiting map before uploadImageMessage
                            // runs, so the message is not treated as already waiting. Once nothing
                            // waits, hasSendList is cleared.
                            willSendQueue.remove(localPath);
                            uploadImageMessage(sendMessageInfo.message);
                            if (willSendQueue.size() == 0) {
                                hasSendList.clear();
                            }
                        }
                    }, 800);
                }
            }
            if (sendingQueue.containsKey(sendingTmpPath)) {
                hasSendList.add(sendingQueue.get(sendingTmpPath));
                sendingQueue.remove(sendingTmpPath);
                // Trims so that three remain in total. Example: four finished and two sending make
                // six, so deleteCount is 3 and hasSendList drops its three oldest, leaving one
                // finished and two sending.
                if (hasSendList.size() + sendingQueue.size() > 5) {
                    int deleteCount = (hasSendList.size() + sendingQueue.size() - 3);
                    for (int i = 0; i < deleteCount; i++) {
                        if (hasSendList.size() > 0) {
                            hasSendList.removeFirst();
                        }
                    }
                }
            }
        }

    }

    /**
     * Smallest sendtime across both collections, or Long.MAX_VALUE when both are empty.
     */
    private long getMinTime(LinkedHashMap<String, SendMessageInfo> map, LinkedList<SendMessageInfo> list) {
        long minTime = Long.MAX_VALUE;
        for (Map.Entry<String, SendMessageInfo> entry : map.entrySet()) {
            SendMessageInfo sendMessageInfo = entry.getValue();
            if (sendMessageInfo.sendtime < minTime) {
                minTime = sendMessageInfo.sendtime;
            }
        }
        for (SendMessageInfo sendMessageInfo : list) {
            if (sendMessageInfo.sendtime < minTime) {
                minTime = sendMessageInfo.sendtime;
            }
        }
        return minTime;
    }

    /**
     * Fresh video with no stored billing extra.
     */
    public void sendVideoMessage(final String filePath, final int duration, boolean isChatLimitTips) {
        sendVideoMessage(filePath, duration, "", isChatLimitTips);
    }

    /**
     * createWordChatOrder calls this once the message may be sent, either right away or after the
     * order reply; implementations make the actual SDK send.
     */
    public interface SendMessageCallBack {
        void sendMsg(Message message);
    }

    /**
     * Result sink for uploads: onSuccess gets the remote URL, onFailed carries no detail, and
     * onProgress gets an integer progress value from the chosen uploader.
     */
    public interface OnUploadProgressListener {
        void onSuccess(String url);

        void onFailed();

        void onProgress(int progress);
    }

    /**
     * Captures ownership and route, saves a thumbnail for the file and hashes the video. It then
     * builds a FileMessage whose extra holds the video fields plus the billing fields, and stores
     * it for target. After the cover and limit checks, the message is billed and the upload chain
     * starts with the thumbnail.
     */
    public void sendVideoMessage(final String filePath, final int duration, String rechargeAndPayedExtra, final boolean isChatLimitTips) {
        String session = chatImageSession;
        String target = mTargetId;
        IChatView view = mView;
        if (!isChatImageOwnerCurrent(session, target, view)) return;
        boolean cosImageRoute = captureImageRoute();
        // Makes the upload chain start at most once for this call, even if the billing callback
        // fires more than once.
        final AtomicBoolean uploadStarted = new AtomicBoolean();
        addWordFreeTimes(rechargeAndPayedExtra);
        // The thumbnail is written synchronously on the calling thread, before hashing starts.
        final String thumbPath = FileUtil.saveVideoThumbnail(MyApp.getInstance(), filePath);
        Disposable disposable = ChatVideoHash.get(filePath).observeOn(AndroidSchedulers.mainThread()).subscribe(md5 -> {
            if (!isChatImageOwnerCurrent(session, target, view)) return;
            VideoMessageExtra videoMessageExtra = ChatUtil.createVideoMessageExtra(filePath, thumbPath, duration);
            videoMessageExtra.setMd5(md5.value);
            FileMessage videoMessage = FileMessage.obtain(ChatUtil.getUri(filePath));
            // Video fields are serialized first and billing fields stamped on top, so the final
            // extra carries both, with md5 set from the hash.
            videoMessage.setExtra(JSON.toJSONString(videoMessageExtra));
            videoMessage.setExtra(makeChatImageExtra(videoMessage.getExtra(), rechargeAndPayedExtra, md5.value));

            // Inserts for the captured target rather than re-reading mTargetId, matching the
            // ownership checks.
            IMCenter.getInstance().insertOutgoingMessage(mConversationType, target, getSentStatus(isChatLimitTips), videoMessage, new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(final Message message) {
                    if (!isChatImageOwnerCurrent(session, target, view)) return;
                    // 是否遮罩处理
                    if (mView.isCover()) {
                        updateMessageWithEvent(message, false, true);
                        return;
                    }

                    // 高频聊天限制
                    if (isChatLimitTips) {
                        updateMessageWithEvent(message, false, true);
                        showHighFrequencyChatLimitTips();
                        return;
                    }

                    updateMessageWithEvent(message, true);

                    createWordChatOrder(message, new SendMessageCallBack() {
                        @Override
                        public void sendMsg(Message message) {
                            if (!isChatImageOwnerCurrent(session, target, view)) return;
                            if (uploadStarted.compareAndSet(false, true)) {
                                // Registers the local thumbnail path with ChatUploader under the
                                // stored message id before uploading it.
                                ChatUploader.getInstance().putVideoThumbPath(message.getMessageId(), thumbPath);
                                uploadVideoThumbnailTx(message, videoMessageExtra, cosImageRoute);
                            }
                        }
                    });
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    if (!isChatImageOwnerCurrent(session, target, view)) return;
                    logErrorMessage(errorCode, "视频消息本地插入失败");
                }
            });
        }, error -> LogUtils.e(TAG, "video message preparation failed"));
        compositeDisposable.add(disposable);
    }

    /**
     * At this point the extra's thumbUrl holds a local path, and an empty one skips straight to
     * the video. The thumbnail is uploaded with cosImageRoute false. Success stores the remote URL
     * and failure clears it; either way the chain continues to uploadVideoMessageTx, at most once
     * because of the finished flag.
     */
    private void uploadVideoThumbnailTx(final Message message, final VideoMessageExtra videoMessageExtra, boolean cosImageRoute) {
        IChatView view = mView;
        if (!isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), view)) return;
        AtomicBoolean finished = new AtomicBoolean();
        if (TextUtils.isEmpty(videoMessageExtra.getThumbUrl())) {
            uploadVideoMessageTx(message, videoMessageExtra, cosImageRoute);
            return;
        }

        uploadChatVideoBusinessFile(message, videoMessageExtra.getThumbUrl(), new OnUploadProgressListener() {
            @Override
            public void onSuccess(String url) {
                if (!isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), view)) return;
                if (finished.compareAndSet(false, true)) {
                    videoMessageExtra.setThumbUrl(url);
                    uploadVideoMessageTx(message, videoMessageExtra, cosImageRoute);
                }
            }

            @Override
            public void onFailed() {
                if (!isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), view)) return;
                if (finished.compareAndSet(false, true)) {
                    videoMessageExtra.setThumbUrl(null);
                    uploadVideoMessageTx(message, videoMessageExtra, cosImageRoute);
                }
            }

            @Override
            public void onProgress(int progress) {
                if (isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), view) && !finished.get()) {
                }
            }
        }, false);
    }

    /**
     * Copies the billing flags into the video extra, then picks the upload route. Without the
     * storage route, the local file must be a non-empty regular file; the remote URL is cleared so
     * the SDK uploads the file, and the message is sent. With it, the file goes through
     * uploadChatVideoBusinessFile and the resulting URL is set before sending.
     */
    private void uploadVideoMessageTx(final Message message, final VideoMessageExtra videoMessageExtra, boolean cosImageRoute) {
        IChatView view = mView;
        if (!isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), view)) return;
        AtomicBoolean finished = new AtomicBoolean();
        String path = null;
        FileMessage fileMessage = (FileMessage) message.getContent();
        fileMessage.setExtra(addRechargeAndPayedExtra(fileMessage.getExtra(), JSON.toJSONString(videoMessageExtra)));
        path = fileMessage.getLocalPath() == null ? null : fileMessage.getLocalPath().getPath();
        if (!cosImageRoute) {
            // Example: a path to a zero-byte file, to a directory, or to a missing file fails the
            // message at once.
            if (TextUtils.isEmpty(path) || !new File(path).isFile() || new File(path).length() == 0) {
                message.setSentStatus(Message.SentStatus.FAILED);
                updateNormalMessageToError(message);
                return;
            }
            // sendVideoMessage(Message) reads a null file URL to mean that the SDK uploads this
            // file.
            fileMessage.setFileUrl(null);
            sendVideoMessage(message);
            return;
        }
        uploadChatVideoBusinessFile(message, path, new OnUploadProgressListener() {
            @Override
            public void onSuccess(String url) {
                if (!isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), view)) return;
                if (finished.compareAndSet(false, true)) {
                    fileMessage.setFileUrl(ChatUtil.getUri(url));
                    ReportDuplicateMessagesManager
                            .getInstance()
                            .addNumberMofMpeop(mTargetId,
                                    new NumberMofMpeopleBean(url, new Date().getTime()));

                    report();
                    sendVideoMessage(message);
                }
            }

            @Override
            public void onFailed() {
                if (!isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), view)) return;
                if (finished.compareAndSet(false, true)) {
                    // Reported with APP_NOT_CONNECT, which is also passed to checkBeBlocked; only
                    // REJECTED_BY_BLACKLIST changes the blocked flag there.
                    logErrorMessage(RongIMClient.ErrorCode.APP_NOT_CONNECT, "视频消息上传失败");
                    message.setSentStatus(Message.SentStatus.FAILED);
                    updateNormalMessageToError(message);
                    checkBeBlocked(RongIMClient.ErrorCode.APP_NOT_CONNECT);
                }
            }

            @Override
            public void onProgress(int progress) {
                if (isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), view) && !finished.get()) {
                    // Progress stops reaching the view once a terminal result has been handled.
                    mView.updateMessageProgress(message, progress);
                }
            }
        }, cosImageRoute);
    }

    /**
     * Wraps the listener so every callback is posted to the main looper and checked for ownership,
     * and only the first terminal result is delivered; an empty URL counts as failure. A bad path
     * fails without calling uploadFile, and a RuntimeException thrown while starting the upload
     * becomes a failure.
     */
    private void uploadChatVideoBusinessFile(final Message message, String path, final OnUploadProgressListener listener, boolean cosImageRoute) {
        IChatView view = mView;
        if (!isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), view)) return;
        Handler handler = new Handler(Looper.getMainLooper());
        AtomicBoolean finished = new AtomicBoolean();
        OnUploadProgressListener delegate = new OnUploadProgressListener() {
            @Override
            public void onProgress(int progress) {
                handler.post(() -> {
                    if (isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), view) && !finished.get()) listener.onProgress(progress);
                });
            }

            @Override
            public void onSuccess(String url) {
                handler.post(() -> {
                    if (!isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), view)) return;
                    if (finished.compareAndSet(false, true)) {
                        if (TextUtils.isEmpty(url)) listener.onFailed();
                        else listener.onSuccess(url);
                    }
                });
            }

            @Override
            public void onFailed() {
                handler.post(() -> {
                    if (!isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), view)) return;
                    if (finished.compareAndSet(false, true)) listener.onFailed();
                });
            }
        };

        // uploadFile returns without calling its listener for an empty path or a missing file, so
        // those cases are failed here first.
        if (TextUtils.isEmpty(path) || !new File(path).isFile() || new File(path).length() == 0) {
            delegate.onFailed();
            return;
        }

        try {
            uploadFile(path, delegate, null, cosImageRoute);
        } catch (RuntimeException error) {
            delegate.onFailed();
        }
    }

    /**
     * Thumbnail-then-video chain with no ownership checks and no single-result guards. A failed
     * thumbnail upload still goes on to the video and leaves the local path in thumbUrl.
     */
    private void uploadVideoThumbnail(final Message message, final VideoMessageExtra videoMessageExtra) {
        LogUtils.e(TAG, "VideoMessageExtra localThumbPath:" + videoMessageExtra.getThumbUrl());
        if (TextUtils.isEmpty(videoMessageExtra.getThumbUrl())) {
            uploadVideoMessage(message, videoMessageExtra);
            return;
        }
        uploadFile(videoMessageExtra.getThumbUrl(), new OnUploadProgressListener() {
            @Override
            public void onSuccess(String url) {
                videoMessageExtra.setThumbUrl(url);
                uploadVideoMessage(message, videoMessageExtra);
            }

            @Override
            public void onFailed() {
                uploadVideoMessage(message, videoMessageExtra);
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }


    /**
     * Merges the billing flags into the video extra and uploads the local file to the configured
     * location. Success sets the URL, records it for duplicates and sends. Failure marks the
     * message FAILED in memory and reports it.
     */
    private void uploadVideoMessage(Message message, final VideoMessageExtra videoMessageExtra) {
        final FileMessage fileMessage = (FileMessage) message.getContent();
        fileMessage.setExtra(addRechargeAndPayedExtra(fileMessage.getExtra(), JSON.toJSONString(videoMessageExtra)));
        uploadFile(fileMessage.getLocalPath().getPath(), new OnUploadProgressListener() {
            @Override
            public void onProgress(int progress) {
                mView.updateMessageProgress(message, progress);
            }

            @Override
            public void onSuccess(String url) {
                fileMessage.setFileUrl(ChatUtil.getUri(url));
                ReportDuplicateMessagesManager
                        .getInstance()
                        .addNumberMofMpeop(mTargetId,
                                new NumberMofMpeopleBean(url, new Date().getTime()));
                report();
                sendVideoMessage(message);
            }

            @Override
            public void onFailed() {
                logErrorMessage(RongIMClient.ErrorCode.APP_NOT_CONNECT, "视频消息发送失败,上传到自己服务器上时失败");
                message.setSentStatus(Message.SentStatus.FAILED);
                updateMessageWithEvent(message, false);
                checkBeBlocked(RongIMClient.ErrorCode.APP_NOT_CONNECT);
            }
        });
    }

    /**
     * Sends a video whose file URL, if it has one, is already set. rongMediaUpload is decided
     * before sending: a null URL means the SDK uploads the file, and only in that case is the URL
     * the SDK fills in recorded for duplicate reporting, since the custom path has already
     * recorded its own. The finished flag makes the first terminal callback the only one handled.
     */
    private void sendVideoMessage(final Message message) {
        IChatView view = mView;
        if (!isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), view)) return;
        AtomicBoolean finished = new AtomicBoolean();
        boolean rongMediaUpload = message.getContent() instanceof FileMessage
                && ((FileMessage) message.getContent()).getFileUrl() == null;
        IMCenter.getInstance().sendMediaMessage(message, getVideoPushContent(), null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(Message message, int i) {
                if (!isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), view)) return;
                if (finished.get()) return;
                mView.updateMessageProgress(message, i);
            }

            @Override
            public void onCanceled(Message message) {
                if (!isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), view)) return;
                // A cancel counts as terminal, so a later success or error for the same send is
                // ignored.
                if (finished.compareAndSet(false, true)) LogUtils.e(TAG, "视频消息发送取消");
            }

            @Override
            public void onAttached(Message message) {
                if (!isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), view)) return;
                if (finished.get()) return;
                LogUtils.e(TAG, "视频消息存储成功");
            }

            @Override
            public void onSuccess(Message message) {
                if (!isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), view)) return;
                if (finished.compareAndSet(false, true)) {
                    if (rongMediaUpload && message.getContent() instanceof FileMessage) {
                        Uri fileUrl = ((FileMessage) message.getContent()).getFileUrl();
                        if (fileUrl != null && !TextUtils.isEmpty(fileUrl.toString())) {
                            ReportDuplicateMessagesManager
                                    .getInstance()
                                    .addNumberMofMpeop(mTargetId,
                                            new NumberMofMpeopleBean(fileUrl.toString(), new Date().getTime()));

                            report();
                        }
                    }
                    LogUtils.e(TAG, "视频消息发送成功");
                    updateMessageWithEvent(message, false);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (!isChatImageOwnerCurrent(chatImageSession, message.getTargetId(), view)) return;
                if (finished.compareAndSet(false, true)) {
                    logErrorMessage(errorCode, "视频消息发送失败");
                    updateMessageWithEvent(message, false);
                    checkBeBlocked(errorCode);
                }
            }
        });
    }

    /**
     * Voice messages only. The row is marked as translating, and the file is queued for
     * recognition with a cache path named after the message id, such as voice_temp_42.pcm for id
     * 42. A missing uri passes a null source path.
     */
    public void recognizeMessage(Message message) {
        if (message == null) return;
        if (message.getContent() instanceof VoiceMessage) {
            updateMessageWithEvent(message, true, false);
            VoiceMessage voiceMessage = (VoiceMessage) message.getContent();
            String srcPath = voiceMessage.getUri() == null ? null : voiceMessage.getUri().getPath();
            String dstPath = FileUtil.getCacheFilePath("voice_temp_" + message.getMessageId() + ".pcm");
            VoiceRecognizeQueue.getInstance().addRecognizeFileTask(srcPath, dstPath, message);
        }
    }

    /**
     * Deletes through the SDK's remote delete for a PRIVATE conversation. The row leaves the view
     * only on success, and errors are ignored.
     */
    public void deleteMessage(final MessageEntity messageEntity) {
        IMCenter.getInstance().deleteRemoteMessages(Conversation.ConversationType.PRIVATE, mTargetId, new Message[]{messageEntity.mMessage},
                new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        mView.removeMessage(messageEntity.mMessageId);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode coreErrorCode) {
                    }
                });

    }

    public void deleteMessage(final Message message) {
        IMCenter.getInstance().deleteRemoteMessages(Conversation.ConversationType.PRIVATE, mTargetId, new Message[]{message},
                new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        mView.removeMessage(message.getMessageId());
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode coreErrorCode) {
                    }
                });
    }

    /**
     * On success the in-memory content becomes the recall notice, the row is refreshed, and
     * MessageRecallEvent is posted with true. A failure is only logged.
     */
    public void revokeMessage(final Message message) {

        IMCenter.getInstance().recallMessage(message, null, new RongIMClient.ResultCallback<RecallNotificationMessage>() {
            @Override
            public void onSuccess(RecallNotificationMessage recallNotificationMessage) {
                message.setContent(recallNotificationMessage);
                updateMessageWithEvent(message, false);
                EventBus.getDefault().post(new Event.MessageRecallEvent(message.getTargetId(), recallNotificationMessage, true));
            }

            @Override
            public void onError(RongIMClient.ErrorCode coreErrorCode) {
                logErrorMessage(coreErrorCode, "撤回失败");
            }
        });
    }

    /**
     * 重发消息，先删除后重新发送
     */
    public void resendMessage(final Message message, final boolean isChatLimitTips) {
        //先删除然后在重新发送
        IMCenter.getInstance().deleteRemoteMessages(Conversation.ConversationType.PRIVATE, message.getTargetId(), new Message[]{message},
                new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        // The row is removed and the resend starts only after the delete succeeds;
                        // a failed delete leaves the old row and sends nothing.
                        mView.removeMessage(message.getMessageId());
                        resendMessageUpload(message, isChatLimitTips);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode coreErrorCode) {
                    }
                });

    }

    /**
     * Resends by content type, passing the stored extra so the billing flags carry over and
     * addWordFreeTimes does not count the message again. Media that has a remote URL is re-sent
     * without uploading; otherwise it starts again from the local path with its original scene.
     * Emotion messages reuse the same Message, and files are resent only when their extra marks
     * them as video.
     */
    private void resendMessageUpload(Message message, boolean isChatLimitTips) {
        if (message.getContent() instanceof TextMessage) {

            TextMessage textMessage = ((TextMessage) message.getContent());
            String input = ((TextMessage) message.getContent()).getContent();
            // A limited text is not sent; a FAILED copy and the limit tip are stored instead.
            if (isChatLimitTips) {
                insertHighFrequencyChatLimitFailedMessage(input);
                showHighFrequencyChatLimitTips();
            } else {
                sendTextMessage(input, textMessage.getExtra());
            }
        } else if (message.getContent() instanceof VoiceMessage) {
            long duration = ((VoiceMessage) message.getContent()).getDuration();
            sendVoiceMessage((((VoiceMessage) message.getContent()).getUri().getPath()), duration, ((VoiceMessage) message.getContent()).getExtra(), isChatLimitTips);
        } else if (message.getContent() instanceof GIFMessage) {
            Uri imgUri = ((GIFMessage) message.getContent()).getLocalPath();
            if (((GIFMessage) message.getContent()).getMediaUrl() != null) {
                sendMessage(message);
            } else if (imgUri != null) {
                sendGifMessage(imgUri.toString(), true, ((GIFMessage) message.getContent()).getExtra(), isChatLimitTips, imageScenes.get(message.getMessageId()));
            } else {
                LogUtils.e(TAG, "ImageMessage Uri is null, can not be resend. Should check.");
            }
        } else if (message.getContent() instanceof CustomEmotionMessage) {
            updateMessageWithEvent(message, true);
            uploadMessage(message);
        } else if (message.getContent() instanceof ImageMessage) {
            Uri imgUri = ((ImageMessage) message.getContent()).getLocalPath();
            if (((ImageMessage) message.getContent()).getMediaUrl() != null) {
                sendMessage(message);
            } else if (imgUri != null) {
                sendImageMessage(imgUri.toString(), true, true, ((ImageMessage) message.getContent()).getExtra(), isChatLimitTips, imageScenes.get(message.getMessageId()));
            } else {
                LogUtils.e(TAG, "ImageMessage Uri is null, can not be resend. Should check.");
            }
        } else if (message.getContent() instanceof FileMessage) {

            String extra = ((FileMessage) message.getContent()).getExtra();

            if (ChatUtil.isFileMessageTypeVideo(extra)) {
                long videoDuration = ChatUtil.parseVideoMessageDuration(extra);
                FileMessage fileMessage = (FileMessage) message.getContent();
                sendVideoMessage(fileMessage.getLocalPath().getPath(), (int) videoDuration, fileMessage.getExtra(), isChatLimitTips);
            }
        }
    }

    /**
     * 将收到的语音消息标记为已收听
     */
    public void updateVoiceReadStatus(Message message) {
        // Only received voice messages are marked as listened to; sent ones are left alone, and
        // the store update has no callback.
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            Message.ReceivedStatus receivedStatus = message.getReceivedStatus();
            receivedStatus.setListened();
            RongIMClient.getInstance().setMessageReceivedStatus(message.getMessageId(), receivedStatus, null);
        }
    }

    /**
     * 获取自己黑名单列表中是否有对方
     */
    private void getBlacklistStatus() {
        // Asks whether the peer is on this user's blacklist and posts TopChatViewAStateChangeEvent
        // so the top bar re-reads inBlacklist. Errors leave the flag unchanged.
        RongIMClient.getInstance().getBlacklistStatus(mTargetId,
                new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
                    @Override
                    public void onSuccess(RongIMClient.BlacklistStatus blackListStatus) {
                        inBlacklist = RongIMClient.BlacklistStatus.IN_BLACK_LIST == blackListStatus;
                        EventBus.getDefault().post(new TopChatViewAStateChangeEvent());
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode coreErrorCode) {
                    }
                });
    }

    /**
     * 检查自己是否被对方拉黑
     */
    private void checkBeBlocked() {
        // Sends a CHECK_BLACKLIST command with empty data as a probe. Only a REJECTED_BY_BLACKLIST
        // error sets isBlocked and notifies the top bar; success leaves the flag as it was.
        CommandMessage commandMessage = CommandMessage.obtain("CHECK_BLACKLIST", "");
        IMCenter.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, mTargetId, commandMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode coreErrorCode) {
                if (coreErrorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
                    isBlocked = true;
                    EventBus.getDefault().post(new TopChatViewAStateChangeEvent());
                }
            }
        });

    }

    public boolean inBlacklist() {
        return inBlacklist(true);
    }

    /**
     * Returns the cached flag. When it is true and ifShowDialog is set, the view also shows the
     * blacklist tip.
     */
    public boolean inBlacklist(boolean ifShowDialog) {
        if (inBlacklist) {
            if (ifShowDialog) {
                mView.showBlacklistTip();
            }
            return true;
        } else {
            return false;
        }
    }

    public void setBlacklist(boolean inBlacklist) {
        this.inBlacklist = inBlacklist;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }

    /**
     * Push summary text passed to the SDK for video sends.
     */
    private String getVideoPushContent() {
        return MyApp.getInstance().getString(R.string.summary_video);
    }

    /**
     * Push summary text passed to the SDK on the custom image upload path.
     */
    private String getImagePushContent() {
        return MyApp.getInstance().getString(R.string.summary_image);
    }

    /**
     * Runs only while the static flag allows it and the view is alive. A non-empty server list is
     * reversed and replaces the whole local emotion table in one transaction; a missing or empty
     * list leaves the table as it was. Both outcomes set the flag to true and, if the view is
     * still alive, end its loading state.
     */
    public void updateEmotionFromInternet() {
        if (!EmotionEealViewModel.willUpdateEmotionFromInternrt)
            return;
        if (mView == null || mView.isFinishing())
            return;
        mView.updateEmotionStart();
        emotionEealViewModel.updateEmotionsFromInternet(new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject data) {
                super.onSucceed(data);
                EmotionEealViewModel.willUpdateEmotionFromInternrt = true;
                JSONArray emojisArray = data.getJSONArray("emojis");
                if (emojisArray != null) {
                    List<EmotionInfo> emojis = emojisArray.toJavaList(EmotionInfo.class);
                    if (emojis != null && emojis.size() > 0) {
                        Collections.reverse(emojis);
                        MyApp.getInstance().getDaoSession().getEmotionInfoDao().deleteAll();
                        MyApp.getInstance().getDaoSession().getEmotionInfoDao().insertInTx(emojis);
                    }
                }
                if (mView == null || mView.isFinishing()) {
                } else {
                    mView.updateEmotionEnd();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                EmotionEealViewModel.willUpdateEmotionFromInternrt = true;
                if (mView == null || mView.isFinishing()) {
                } else {
                    mView.updateEmotionEnd();
                }
            }
        });
    }

    /**
     * Disposed in onDestroy, after which isDisposed() serves as the destroyed test in
     * isChatImageOwnerCurrent and routeCurrent. Field initializers run before the constructor
     * body, so the object exists wherever it is used.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Refreshes the peer profile for the current target. A token from chatImageRoute.begin() ties
     * the reply to this request. The reply is decrypted and parsed, and it is accepted only if its
     * talk id matches targetId, which also hands chatImageRoute the peer's upload provider. MyApp
     * user info must be loaded.
     */
    public void updateUserInfo(String targetId) {
        // Ignore requests for a conversation that is no longer the current one.
        if (!TextUtils.equals(targetId, mTargetId) || !chatImageSession.equals(FollowAction.sessionKey())) return;
        long requestToken = chatImageRoute.begin();
        String from = MyApp.getInstance().getTalkId();
        String queryUt = MyApp.getInstance().getUserSign();
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        RetrofitManager.getService().getUserDetailInfoIM(from, targetId, userInfo.getCountry(), userInfo.getLanguage(), userInfo.getUserType()).compose(RxCommon.rxCommon()).subscribe(new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject data) {
                // Drops the reply if the view finished, the presenter was destroyed, the signed-in
                // user changed, or a newer request or session replaced this one.
                if (!routeCurrent()) return;
                String encrypted = data == null ? null : data.getString("userIm");
                if (!TextUtils.isEmpty(encrypted)) {
                    try {
                        String result = RSAUtils.decryptAES(encrypted);
                        IMUserInfo targetInfo = MyApp.getInstance().getGson().fromJson(result, IMUserInfo.class);
                        if (targetInfo != null && TextUtils.equals(targetId, targetInfo.getTalkId())) {
                            // The provider is handed to the route before the profile is stored, so
                            // captures made after this point use it.
                            finishRoute(targetInfo.chatImageUploadProvider);
                            ChatPresenter.this.updateUserInfo(targetInfo);
                            // The list refresh runs before imUserInfo is replaced, and the view
                            // gets the new profile last.
                            mView.updateMessageList();
                            imUserInfo = targetInfo;
                            mView.updateIMUserInfo(targetInfo);
                        }
                    } catch (RuntimeException error) {
                        // A decrypt or parse failure completes the route with no provider.
                        finishRoute(null);
                    }
                }
                finishRoute(null);
            }

            private boolean routeCurrent() {
                return mView != null && !mView.isFinishing() && !compositeDisposable.isDisposed()
                        && TextUtils.equals(queryUt, MyApp.getInstance().getUserSign())
                        && chatImageRoute.current(requestToken, FollowAction.sessionKey(), mTargetId);
            }

            private void finishRoute(String provider) {
                chatImageRoute.complete(requestToken, FollowAction.sessionKey(), mTargetId, provider);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                if (!routeCurrent()) return;
                finishRoute(null);
                super.onFailed(code, errorMessage);
            }

            @Override
            public void onError(Throwable e) {
                if (!routeCurrent()) return;
                finishRoute(null);
                super.onError(e);
            }

            @Override
            public void onFailedWithData(int code, String errorMessage, JSONObject data) {
                if (!routeCurrent()) return;
                finishRoute(null);
                super.onFailedWithData(code, errorMessage, data);
                // After the base handling, codes 11, 99 and 9 stop here; any other code is also
                // passed to onFailed.
                if (mView == null || mView.isFinishing() || code == 11 || code == 99 || code == 9) return;
                super.onFailed(code, errorMessage);
            }
        });
    }

    /**
     * Converts the profile to the SDK user wrapper, stores it under the self and peer talk ids and
     * refreshes the cache. It also sets the peer language and country that later getOtherLanguage
     * calls return.
     */
    private void updateUserInfo(IMUserInfo info) {
        String selfTalkId = MyApp.getInstance().getTalkId();
        String peerTalkId = info.getTalkId();
        RongUserInfoWrapInfo rongUserInfo = ImUtils.imuserInfo2RongUserInfo(info);
        RongUserInfoManager.addOrUpdateUserInfo(selfTalkId, peerTalkId, rongUserInfo);
        ImUtils.updateUserInfoCache(peerTalkId, rongUserInfo);

        TranslateManager.getInstance().setOther(info.getLanguage(), info.getCountry());
    }

    /**
     * The only variant that sets the scroll-to-bottom flag; the row itself is updated by whichever
     * subscriber handles UpdateMessageEvent.
     */
    private void updateMessageWithEvent(Message message, boolean isTranslating, boolean isNew, boolean isLastOne) {
        UpdateMessageEvent updateMessageEvent = new UpdateMessageEvent(message);
        updateMessageEvent.setTranslating(isTranslating);
        updateMessageEvent.setNew(isNew);
        updateMessageEvent.setScrollToBottom(isLastOne);
        EventBus.getDefault().post(updateMessageEvent);
    }

    /**
     * Counts one free use for this user and target unless the extra carries the isRechargeChatMsg
     * key. A fresh send therefore counts, and a resend with its stored extra does not.
     */
    private void addWordFreeTimes(String rechargeAndPayedExtra) {
        if (!isHasRechargeFlag(rechargeAndPayedExtra)) {
            WordChatFreeTimesManager.getSharedInstance().addTimes(MyApp.getInstance().getTalkId(), mTargetId);
        }
    }

    /**
     * Stores the recharge-mode tip as a SENT row in the local store only and posts it as new;
     * insert errors are ignored.
     */
    public void showIntoRechargeChatModeTips() {
        RongIMCustomMessage textMessage = RongIMCustomMessage.obtainRechargeChatTipsMessage();
        IMCenter.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, mTargetId, Message.SentStatus.SENT, textMessage, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(final Message message) {
                updateMessageWithEvent(message, true);
            }

            @Override
            public void onError(RongIMClient.ErrorCode coreErrorCode) {

            }
        });
    }

    /**
     * Local recharge tip, added by createWordChatOrder when the order fails with code 132.
     */
    public void addRechargeMsg() {
        RongIMCustomMessage textMessage = RongIMCustomMessage.obtainRechargeTipsMessage();
        IMCenter.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, mTargetId, Message.SentStatus.SENT, textMessage, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(final Message message) {
                updateMessageWithEvent(message, true);
            }

            @Override
            public void onError(RongIMClient.ErrorCode coreErrorCode) {

            }
        });
    }

    /**
     * Posts the row with the translating and new flags and no scroll request.
     */
    private void updateMessageWithEvent(Message message, boolean isTranslating, boolean isNew) {
        UpdateMessageEvent updateMessageEvent = new UpdateMessageEvent(message);
        updateMessageEvent.setTranslating(isTranslating);
        updateMessageEvent.setNew(isNew);
        EventBus.getDefault().post(updateMessageEvent);
    }

    /**
     * Shorthand with isTranslating false. The boolean here is isNew, so
     * updateMessageWithEvent(message, true) posts a new row, not a translating one.
     */
    private void updateMessageWithEvent(Message message, boolean isNew) {
        updateMessageWithEvent(message, false, isNew);
    }

    /**
     * Only REJECTED_BY_BLACKLIST changes state: the blocked flag is set and a blocked tip is
     * stored.
     */
    public void checkBeBlocked(RongIMClient.ErrorCode coreErrorCode) {
        if (coreErrorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
            isBlocked = true;
            showBlockedMessage();
        }
    }

    /**
     * Skips when the view already holds a blocked tip, so repeated rejections add only one tip.
     * Otherwise a local SENT tip is stored and posted.
     */
    public void showBlockedMessage() {
        // 是否已经有了被封杀的提示
        if (mView.checkHasBlockedMessage()) {
            return;
        }
        RongIMCustomMessage textMessage = RongIMCustomMessage.obtainBlockedMessage();
        IMCenter.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, mTargetId, Message.SentStatus.SENT, textMessage, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                updateMessageWithEvent(message, true);
            }

            @Override
            public void onError(RongIMClient.ErrorCode coreErrorCode) {

            }
        });

    }

    /**
     * 发送一条情绪流消息
     *
     * @param emotionType 情绪类型
     * @param time        时长
     */
    public void showBuyEmotionPouringChatSuccessMsg(int emotionType, int time) {

        // Unlike the local tips, this one is sent to the peer through ImUtils.sendMessage, with
        // the type and duration serialized by Gson as the custom message's data.
        RongIMCustomMessage textMessage = RongIMCustomMessage.obtainEmotionCallMessage();
        EmotionPourDataBean contentBodyData = new EmotionPourDataBean(emotionType, time);
        String child = MyApp.getInstance().getGson().toJson(contentBodyData);
        textMessage.setData(child);
        ImUtils.sendMessage(mTargetId, textMessage, null);
    }

    /**
     * Local tip only; insert errors are ignored.
     */
    public void showReceiveMsgLockMoreFun() {
        RongIMCustomMessage textMessage = RongIMCustomMessage.obtainReceiveMsgLockMoreFunTipsMessage();
        IMCenter.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, mTargetId, Message.SentStatus.SENT, textMessage, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                updateMessageWithEvent(message, true);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Translates a fixed prompt with the self and peer languages. The translation goes into the
     * content extra, and the prompt is stored as an incoming message whose sender id is this
     * user's own talk id, with received flag 1. If the translation fails, nothing is stored.
     */
    public void showRechargeAskHelpMessage() {
        TextMessage textMessage = TextMessage.obtain("请详细描述遇到的问题，若有相关图片请上传");
        String fromLanguage = TranslateManager.getInstance().getSelfLanguage();
        String targetLanguage = TranslateManager.getInstance().getOtherLanguage();
        mTranslateModel.translate("请详细描述遇到的问题，若有相关图片请上传", fromLanguage, targetLanguage, new TranslateModel.OnTranslateListener() {
            @Override
            public void onTranslateSuccess(String result) {
                String translationExtra = ChatUtil.createTranslationExtra(result);
                textMessage.setExtra(translationExtra);

                IMCenter.getInstance().insertIncomingMessage(mConversationType, mTargetId, MyApp.getInstance().getTalkId(), new Message.ReceivedStatus(1), textMessage, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        updateMessageWithEvent(message, false, true);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }

            @Override
            public void onTranslateFailed(int errorCode, Throwable e) {

            }
        });
    }

    /**
     * Chooses a hint list. If isPayServicesTips is set, payServicesTips picks the pay-service list
     * or the broker reply list; otherwise the general hint list is used. The entry for the self
     * translation language wins, then the app language, and the last match in list order is used.
     * Without any match the built-in text is stored. The chosen text is also written to the static
     * SystemHint.curContent.
     */
    public void showRechargeAskHelpMessage2(boolean isPayServicesTips, boolean payServicesTips) {

        List<SystemHint> systemPayServiceHintListOrBrokerChatMainCustomerServiceReply;

        if (isPayServicesTips) {
            if (payServicesTips) {
                systemPayServiceHintListOrBrokerChatMainCustomerServiceReply = ApolloConfig.systemPayServiceHintList;
            } else {
                systemPayServiceHintListOrBrokerChatMainCustomerServiceReply = ApolloConfig.brokerChatMainCustomerServiceReply;
            }
        } else {
            systemPayServiceHintListOrBrokerChatMainCustomerServiceReply = ApolloConfig.systemHintList;
        }

        String language = TranslateManager.getInstance().getSelfLanguage();
        boolean hasContinent = false;
        String curContent = "充值有遇到什么问题吗？可通过worldtalk公众号号进行充值";
        for (SystemHint systemPayServiceHint : systemPayServiceHintListOrBrokerChatMainCustomerServiceReply) {
            // Example: with language "en" and entries for "fr" and "en", the "en" content is used
            // and the fallback pass is skipped.
            if (systemPayServiceHint.language.equals(language)) {
                curContent = systemPayServiceHint.content;
                SystemHint.curContent = curContent;
                hasContinent = true;
            }
        }

        if (!hasContinent) {
            language = LanguageUtils.getLanguage();
            for (SystemHint systemPayServiceHint : systemPayServiceHintListOrBrokerChatMainCustomerServiceReply) {
                if (systemPayServiceHint.language.equals(language)) {
                    curContent = systemPayServiceHint.content;
                    SystemHint.curContent = curContent;
                }
            }
        }

        TextMessage textMessage = TextMessage.obtain(curContent);
        IMCenter.getInstance().insertIncomingMessage(mConversationType, mTargetId, MyApp.getInstance().getTalkId(), new Message.ReceivedStatus(1), textMessage, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                updateMessageWithEvent(message, false, true);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }


    /**
     * The argument is forwarded as the first request parameter along with channel, pay type,
     * country and language, so user info must be loaded. Codes 11, 99 and 9 are silent, and other
     * failures go to the base handler.
     */
    public void queryRechargeSort(int RECHARGE_SORT_IMAGE_TRANS) {
        RetrofitManager.getService()
                .queryPayPrice2(RECHARGE_SORT_IMAGE_TRANS, ReleaseUtils.getChannel(), ReleaseUtils.getPayType()
                        , MyApp.getInstance().getUserInfo().getCountry(), LanguageUtils.getLanguage())
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<RechargeSortWrapInfo>() {
                    @Override
                    public void onSucceed(RechargeSortWrapInfo data) {
                        super.onSucceed(data);
                        mView.fillRechargeSort(data.payPrices);
                    }

                    @Override
                    public void onFailed(int errorState, String errorMessage) {
                        if (errorState == 11 || errorState == 99) {

                        } else if (errorState == 9) {

                        } else {
                            super.onFailed(errorState, errorMessage);
                        }
                    }

                });
    }

    /**
     * Delegates to TranslateManager; the result stays there and is not passed to the view.
     */
    public void queryTranslationPackage() {
        TranslateManager.getInstance().getTranslationPackage();
    }

    /**
     * Builds an order from this user's and the peer's ids and names, this user's language, the
     * peer's country and the screen's entrance type. The view gets the order number and channel
     * name, and codes 11, 99 and 9 are silent.
     */
    public void createAudioCallOrder(UserInfo selfInfo, IMUserInfo otherInfo) {
        VideoOrderInfo videoOrderInfo = new VideoOrderInfo(null, selfInfo.getTalkId(), selfInfo.getName(), selfInfo.getLanguage(), otherInfo.getTalkId(), otherInfo.getName(), otherInfo.getCountry(),null);
        videoOrderInfo.setCreateEntrance(mView.getInType());
        RetrofitManager.getService()
                .createAudioOrder(RequestBodyUtils.string2RequestBody(MyApp.getInstance().getGson().toJson(videoOrderInfo)))
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<VideoOrderResultInfo>() {
                    @Override
                    public void onSucceed(VideoOrderResultInfo data) {
                        super.onSucceed(data);
                        mView.createAudioCallOrderSuccess(data.orderNo, data.channelName);
                    }

                    @Override
                    public void onFailed(int errorState, String errorMessage) {
                        if (errorState == 11 || errorState == 99) {

                        } else if (errorState == 9) {

                        } else {
                            super.onFailed(errorState, errorMessage);
                        }
                    }
                });
    }

    /**
     * Same request, entrance and callback as createAudioCallOrder.
     */
    public void createAudioOrder(UserInfo selfInfo, IMUserInfo otherInfo) {
        VideoOrderInfo videoOrderInfo = new VideoOrderInfo(null, selfInfo.getTalkId(), selfInfo.getName(), selfInfo.getLanguage(), otherInfo.getTalkId(), otherInfo.getName(), otherInfo.getCountry(), null);
        videoOrderInfo.setCreateEntrance(mView.getInType());
        RetrofitManager.getService()
                .createAudioOrder(RequestBodyUtils.string2RequestBody(MyApp.getInstance().getGson().toJson(videoOrderInfo)))
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<VideoOrderResultInfo>() {
                    @Override
                    public void onSucceed(VideoOrderResultInfo data) {
                        super.onSucceed(data);
                        mView.createAudioCallOrderSuccess(data.orderNo, data.channelName);
                    }

                    @Override
                    public void onFailed(int errorState, String errorMessage) {
                        if (errorState == 11 || errorState == 99) {
                        } else if (errorState == 9) {
                        } else {
                            super.onFailed(errorState, errorMessage);
                        }
                    }
                });
    }

    /**
     * Video counterpart of createAudioCallOrder, using createVideoOrder.
     */
    public void createVideoCallOrder(UserInfo selfInfo, IMUserInfo otherInfo) {
        VideoOrderInfo videoOrderInfo = new VideoOrderInfo(null, selfInfo.getTalkId(), selfInfo.getName(), selfInfo.getLanguage(), otherInfo.getTalkId(), otherInfo.getName(), otherInfo.getCountry(),  null);
        videoOrderInfo.setCreateEntrance(mView.getInType());
        RetrofitManager.getService()
                .createVideoOrder(RequestBodyUtils.string2RequestBody(MyApp.getInstance().getGson().toJson(videoOrderInfo)))
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<VideoOrderResultInfo>() {
                    @Override
                    public void onSucceed(VideoOrderResultInfo data) {
                        super.onSucceed(data);
                        mView.createVideoCallOrderSuccess(data.orderNo, data.channelName);
                    }

                    @Override
                    public void onFailed(int errorState, String errorMessage) {
                        if (errorState == 11 || errorState == 99) {

                        } else if (errorState == 9) {

                        } else {
                            super.onFailed(errorState, errorMessage);
                        }
                    }
                });
    }

    /**
     * Uses createVideoCommonOo and hands the view the access token instead of the channel name.
     */
    public void createCallOrder(UserInfo selfInfo, IMUserInfo otherInfo) {
        VideoOrderInfo videoOrderInfo = new VideoOrderInfo(null, selfInfo.getTalkId(), selfInfo.getName(), selfInfo.getLanguage(), otherInfo.getTalkId(), otherInfo.getName(), otherInfo.getCountry(), null);
        videoOrderInfo.setCreateEntrance(mView.getInType());
        RetrofitManager.getService()
                .createVideoCommonOo(RequestBodyUtils.string2RequestBody(MyApp.getInstance().getGson().toJson(videoOrderInfo)))
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<VideoOrderResultInfo>() {
                    @Override
                    public void onSucceed(VideoOrderResultInfo data) {
                        super.onSucceed(data);
                        mView.createCallOrderSuccess(data.orderNo, data.accessToken);
                    }

                    @Override
                    public void onFailed(int errorState, String errorMessage) {
                        if (errorState == 11 || errorState == 99) {

                        } else if (errorState == 9) {

                        } else {
                            super.onFailed(errorState, errorMessage);
                        }
                    }
                });
    }

    /**
     * Decodes the wallet reply and hands it both to the view and to MineWalletPresenter's static
     * holder. A decode failure is swallowed, and then neither is updated.
     */
    public void queryMineWalletInfo() {
        RetrofitManager.getService()
                .getWallet(MyApp.getInstance().getTalkId(), 1)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<WalletData>() {
                    @Override
                    public void onSucceed(WalletData data) {
                        super.onSucceed(data);
                        try {
                            MineWalletInfo walletInfo = WalletDecoder.decode(data, MyApp.getInstance().getGson());
                            mView.showMineWalletInfo(walletInfo);
                            MineWalletPresenter.setmMineWalletInfo(walletInfo);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailed(int errorState, String errorMessage) {
                        if (errorState == 11 || errorState == 99) {

                        } else if (errorState == 9) {

                        } else {
                            super.onFailed(errorState, errorMessage);
                        }
                    }
                });
    }

    /**
     * Returns the static subject shared through MineWalletPresenter; this presenter does not own
     * it.
     */
    public PublishSubject<MineWalletWrapInfo> getMineWalletInfoSubject() {
        return MineWalletPresenter.WALLET_PUBLISH_SUBJECT;
    }

    /**
     * Emotions are always fresh sends: a free use is counted and an empty billing extra is
     * stamped. Cover and limit are handled as for voice, and a normal send goes through
     * uploadMessage.
     */
    public void sendMyselfEmotion(EmotionInfo emotionInfo, boolean isChatLimitTips) {
        addWordFreeTimes("");
        CustomEmotionMessage customEmotionMessage = CustomEmotionMessage.obtain(emotionInfo);
        customEmotionMessage.setExtra(makeRechargeChatMsgExtra(customEmotionMessage.getExtra(), ""));
        IMCenter.getInstance().insertOutgoingMessage(mConversationType, mTargetId, getSentStatus(isChatLimitTips), customEmotionMessage, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(final Message message) {
                // 是否遮罩处理
                if (mView.isCover()) {
                    updateMessageWithEvent(message, false, true);
                    return;
                }

                if (isChatLimitTips) {
                    updateMessageWithEvent(message, false, true);
                    showHighFrequencyChatLimitTips();
                    return;
                }

                updateMessageWithEvent(message, true);
                uploadMessage(message);
                addFriendTips();
            }

            @Override
            public void onError(RongIMClient.ErrorCode coreErrorCode) {
                logErrorMessage(coreErrorCode, "消息本地插入失败");
                addFriendTips();
            }
        });
    }

    /**
     * Sends CHECK_BLACKLIST carrying blackFriend true. After a successful send, or when the peer
     * has already blocked this user, the block is recorded on the server; other errors do nothing.
     */
    public void processSomeoneToBlackList() {
        BlackFriendStateBean bean = new BlackFriendStateBean();
        bean.setBlackFriend(true);

        CommandMessage commandMessage = CommandMessage.obtain("CHECK_BLACKLIST", MyApp.getInstance().getGson().toJson(bean));
        IMCenter.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, mTargetId, commandMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                LogUtils.e(TAG, "发送成功");
                addBlackList(mTargetId);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode coreErrorCode) {
                if (coreErrorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
                    isBlocked = true;
                    addBlackList(mTargetId);
                }
            }
        });
    }

    /**
     * 向服务器上报拉黑对方信息
     */
    public void addBlackList(String blackTalkID) {
        String talkID = MyApp.getInstance().getTalkId();

        RetrofitManager.getService()
                .saveBlackList(talkID, blackTalkID, 2)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void data) {
                        super.onSucceed(data);
                        inBlacklist = true;
                        if (mView == null || mView.isFinishing()) {
                            return;
                        }
                        mView.addBlackListSuccess();
                    }

                    @Override
                    public void onFailed(int errorState, String errorMessage) {
                        if (errorState == 11 || errorState == 99) {

                        } else if (errorState == 9) {

                        } else {
                            super.onFailed(errorState, errorMessage);
                            if (mView == null || mView.isFinishing()) {
                                return;
                            }
                            mView.addBlackListError();
                        }
                    }

                });
    }

    /**
     * Adds a received emotion to this user's collection. The server is asked first, and the local
     * row is written only when the server returns an id, which the row then uses, with sort 1. The
     * content must be a CustomEmotionMessage, and Config.getUserInfo() must be loaded.
     */
    public void addEmotionMessage(Message mMessage) {

        if (mView == null || mView.isFinishing()) {
            return;
        }

        mView.updateEmotionStart();

        final CustomEmotionMessage emotionMessage = (CustomEmotionMessage) mMessage.getContent();
        final String talkId = Config.getUserInfo().getTalkId();
        RetrofitManager.getService()
                .insertEmoji(emotionMessage.getRemoteUrl(), emotionMessage.getType(), 1, talkId, emotionMessage.getWidth(), emotionMessage.getHeight())
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject data) {
                        super.onSucceed(data);
                        Long id = data.getLong("id");
                        if (id != null) {
                            EmotionInfo emotionInfo = new EmotionInfo();
                            emotionInfo.setEmojiUrl(emotionMessage.getRemoteUrl());
                            emotionInfo.setId(id);
                            emotionInfo.setType(emotionMessage.getType());
                            emotionInfo.setSort(1);
                            emotionInfo.setTalkId(talkId);
                            emotionInfo.setWidth(emotionMessage.getWidth());
                            emotionInfo.setHeight(emotionMessage.getHeight());
                            MyApp.getInstance().getDaoSession().getEmotionInfoDao().insert(emotionInfo);
                        }
                        if (mView == null || mView.isFinishing()) {
                            return;
                        }
                        mView.updateEmotionEnd();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView == null || mView.isFinishing()) {
                            return;
                        }
                        mView.updateEmotionEnd();
                        ToastUtil.showShortMessage(R.string.rcv_load_error_check_net);
                    }
                });
    }

    /**
     * Accepts the peer's request, passing 3 as the action. Success clears both block flags before
     * telling the view.
     */
    public void agreeFriendRequest() {
        String talkId = MyApp.getInstance().getTalkId();
        RetrofitManager.getService()
                .disposeFriendRequest(3, talkId, mTargetId)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void data) {
                        super.onSucceed(data);
                        isBlocked = false;
                        inBlacklist = false;
                        if (mView == null || mView.isFinishing()) {
                            return;
                        }
                        mView.processFriendRequestSuccess();
                    }

                    @Override
                    public void onFailed(int errorState, String errorMessage) {
                        if (errorState == 11 || errorState == 99) {

                        } else if (errorState == 9) {

                        } else {
                            super.onFailed(errorState, errorMessage);
                        }
                    }

                });
    }

    /**
     * The reply is handled only by the base observer.
     */
    public void requestAddFriends() {
        String talkId = MyApp.getInstance().getTalkId();
        RetrofitManager.getService()
                .sendAddFriend(talkId, mTargetId)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String data) {
                        super.onSucceed(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void addFriendTips() {
    }

    /**
     * Writes the free-message fields into the content extra of the six supported types and leaves
     * other types alone.
     */
    private void makeFreeMsg(int leftFreeMsgCount, Message message) {
        if (message.getContent() instanceof TextMessage) {
            TextMessage messageContent = (TextMessage) message.getContent();
            messageContent.setExtra(makeRechargeChatMsgExtra(leftFreeMsgCount, messageContent.getExtra()));
        } else if (message.getContent() instanceof FileMessage) {
            FileMessage messageContent = (FileMessage) message.getContent();
            messageContent.setExtra(makeRechargeChatMsgExtra(leftFreeMsgCount, messageContent.getExtra()));
        } else if (message.getContent() instanceof ImageMessage) {
            ImageMessage messageContent = (ImageMessage) message.getContent();
            messageContent.setExtra(makeRechargeChatMsgExtra(leftFreeMsgCount, messageContent.getExtra()));
        } else if (message.getContent() instanceof VoiceMessage) {
            VoiceMessage messageContent = (VoiceMessage) message.getContent();
            messageContent.setExtra(makeRechargeChatMsgExtra(leftFreeMsgCount, messageContent.getExtra()));
        } else if (message.getContent() instanceof CustomEmotionMessage) {
            CustomEmotionMessage messageContent = (CustomEmotionMessage) message.getContent();
            messageContent.setExtra(makeRechargeChatMsgExtra(leftFreeMsgCount, messageContent.getExtra()));
        } else if (message.getContent() instanceof GIFMessage) {
            GIFMessage messageContent = (GIFMessage) message.getContent();
            messageContent.setExtra(makeRechargeChatMsgExtra(leftFreeMsgCount, messageContent.getExtra()));
        }
    }

    /**
     * Forces the message to be free: not recharge, not paid, with the given remaining count, plus
     * identity fields. Language and cover keys already in originExtra are kept, but none are
     * added. Example: count 4 on {"isHasPay":true} gives isHasPay false and leftFreeMsgCount 4.
     */
    private String makeRechargeChatMsgExtra(int leftFreeMsgCount, String originExtra) {
        JSONObject extraJsonObject;
        if (TextUtils.isEmpty(originExtra)) {
            extraJsonObject = new JSONObject();
        } else {
            extraJsonObject = JSONObject.parseObject(originExtra);
        }
        extraJsonObject.put("isRechargeChatMsg", false);
        extraJsonObject.put("leftFreeMsgCount", leftFreeMsgCount);
        extraJsonObject.put("isHasPay", false);
        appendChatIdentityExtra(extraJsonObject);

        return extraJsonObject.toJSONString();
    }

    /**
     * The server reports chatNum messages already counted in this chat. The local counter is
     * synced to it, the remaining count is this user's quota minus chatNum, and the message is
     * stamped free and sent. Example: a quota of 10 with chatNum 10 leaves 0, and with chatNum 12
     * stamps -2.
     */
    private void processFreeMsgWhenRecordFromServer(Message message, int chatNum, SendMessageCallBack sendMessageCallBack) {
        if (sendMessageCallBack == null || message == null) {
            return;
        }
        WordChatFreeTimesManager.getSharedInstance().updateTimesFromServer(mTargetId, chatNum);

        // Sex 1 takes the man quota, and every other value takes the woman quota.
        int leftCount = MyApp.getInstance().getUserInfo().getSex() == 1 ? ApolloConfig.freeManChatNum : ApolloConfig.freeWomanChatNum;
        int newLeftFreeMsgCount = leftCount - chatNum;
        makeFreeMsg(newLeftFreeMsgCount, message);
        sendMessageCallBack.sendMsg(message);

        // When the peer's user type is 2 and the count is exactly 0, the recharge-mode tip is
        // stored 500 ms later on this thread's looper.
        if (imUserInfo.getUserType() == 2 && newLeftFreeMsgCount == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showIntoRechargeChatModeTips();
                }
            }, 500);
        }
    }

    /**
     * Decides whether a message may go out now. When mView.isSpecial() is true, it always sends.
     * With pay status 1, a paid message sends and anything else needs an order. Otherwise a
     * non-recharge or paid message sends, and only an unpaid recharge message needs an order.
     * Example: pay status 0 with {"isRechargeChatMsg":false} sends at once.
     */
    public void createWordChatOrder(Message message, SendMessageCallBack sendMessageCallBack) {
        if (mView.isSpecial()) {
            sendMessageCallBack.sendMsg(message);
            return;
        }

        if (MyApp.getInstance().getUserPayStatus() == 1) {
            if (isPayedMsg(message)) {
                sendMessageCallBack.sendMsg(message);
                return;
            }
        } else {
            if (!isRechargeMsg(message)) {
                sendMessageCallBack.sendMsg(message);
                return;
            }
            if (isPayedMsg(message)) {
                sendMessageCallBack.sendMsg(message);
                return;
            }
        }
        WordChatOrderInfo wordChatOrderInfo = new WordChatOrderInfo();
        wordChatOrderInfo.setTalkId(MyApp.getInstance().getTalkId());
        wordChatOrderInfo.setLanguage(MyApp.getInstance().getUserInfo().getLanguage());
        wordChatOrderInfo.setName(MyApp.getInstance().getUserInfo().getName());
        // A peer whose user type is not 2 gets the fixed anchor id instead of its own talk id.
        if (imUserInfo.getUserType() != 2) {
            wordChatOrderInfo.setAnchorTalkId("18888");
        } else {
            wordChatOrderInfo.setAnchorTalkId(imUserInfo.getTalkId());
        }
        wordChatOrderInfo.setAnchorName(imUserInfo.getName());
        wordChatOrderInfo.setAnchorCountry(imUserInfo.getCountry());
        // Reuses the order number stored for this sender and target pair; it is null on first use.
        wordChatOrderInfo.setOrderNo(idOrderNumMap.get(message.getSenderUserId()+message.getTargetId()));
        wordChatOrderInfo.setIsLocalChatMsgCount(2);
        int hasUsedTimes = WordChatFreeTimesManager.getSharedInstance().getHasUsedTimes(mTargetId);
        wordChatOrderInfo.setChatNum(hasUsedTimes);

        RetrofitManager.getService()
                .createChatOrder(wordChatOrderInfo)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject data) {
                        super.onSucceed(data);
                        // A reply that arrives after the view is gone is dropped, and the message
                        // is neither sent nor marked failed.
                        if (mView == null || mView.isFinishing()) {
                            return;
                        }
                        // A chatNum in the reply makes the message free. Otherwise the order
                        // number and wallet are stored, and the message is marked paid and sent.
                        if (data != null && data.containsKey("chatNum")) {
                            int chatNum = data.getIntValue("chatNum");
                            processFreeMsgWhenRecordFromServer(message, chatNum, sendMessageCallBack);
                        } else {
                            if (data != null) {
                                try {
                                    if(!TextUtils.isEmpty(data.getString("orderNo"))){
                                        idOrderNumMap.put(message.getSenderUserId()+message.getTargetId(),data.getString("orderNo"));
                                    }
                                    JSONObject wallet = data.getJSONObject("wallet");
                                    if (null != wallet) {
                                        MineWalletPresenter.setmMineWalletInfo(wallet.toJavaObject(MineWalletInfo.class));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            makePayedMsg(message);
                            if (sendMessageCallBack != null) {
                                sendMessageCallBack.sendMsg(message);
                            }
                        }
                    }


                    @Override
                    public void onFailedWithData(int errorState, String errorMessage, JSONObject data) {
                        // Only the wallet is refreshed here; the message is not sent in this
                        // callback.
                        if (data != null) {
                            JSONObject wallet = data.getJSONObject("wallet");
                            if (null != wallet) {
                                MineWalletPresenter.setmMineWalletInfo(wallet.toJavaObject(MineWalletInfo.class));
                            }
                        }

                    }

                    @Override
                    public void onFailed(int errorState, String errorMessage) {
                        // The message is marked FAILED, which frees its queue slot if it is media;
                        // code 132 also adds the recharge tip.
                        updateMessageToError(message);
                        if (errorState == 132) {
                            addRechargeMsg();
                        }
                    }

                });
    }

    /**
     * Public entry with no failure log and the configured location.
     */
    public void uploadFile(String path, OnUploadProgressListener listener) {
        uploadFile(path, listener, null);
    }

    private void uploadFile(String path, OnUploadProgressListener listener, ChatMediaFailureLog imageFailureLog) {
        uploadFile(path, listener, imageFailureLog, false);
    }

    /**
     * Picks a storage location and uploads path. cosImageRoute forces location 0; otherwise
     * CHAT_FILE_UPLOAD_LOCATION is used when it is 0, 1 or 2, and the default when it is not.
     * Example: route false, config 5 and default 1 give location 1. A missing path or file goes to
     * the failure log only, and the listener is not called.
     */
    private void uploadFile(String path, OnUploadProgressListener listener, ChatMediaFailureLog imageFailureLog, boolean cosImageRoute) {
        if (TextUtils.isEmpty(path)) {
            if (imageFailureLog != null) imageFailureLog.failed(UploadFailureOnce.Provider.UNKNOWN, UploadFailureOnce.Stage.PREPARE, UploadFailureOnce.Reason.READ_FAILED, null);
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            if (imageFailureLog != null) imageFailureLog.failed(UploadFailureOnce.Provider.UNKNOWN, UploadFailureOnce.Stage.PREPARE, UploadFailureOnce.Reason.READ_FAILED, null);
            return;
        }
        int location = cosImageRoute ? 0 : ApolloConfig.CHAT_FILE_UPLOAD_LOCATION_DEFAULT;
        if (!cosImageRoute && (ApolloConfig.CHAT_FILE_UPLOAD_LOCATION == 0 || ApolloConfig.CHAT_FILE_UPLOAD_LOCATION == 1 || ApolloConfig.CHAT_FILE_UPLOAD_LOCATION == 2))
            location = ApolloConfig.CHAT_FILE_UPLOAD_LOCATION;

        // Location 2 uses UploadManager, recorded as the S3 provider, and the first URL in the
        // returned list is the result.
        if (location == 2) {
            UploadManager.getInstance().upload(path, new UploadManager.onUpLoadListener() {
                @Override
                public void onFinish(List<String> list) {
                    String imageUrl = list != null && !list.isEmpty() ? list.get(0) : null;
                    if (imageFailureLog != null)
                        imageFailureLog.uploadResult(UploadFailureOnce.Provider.S3, !TextUtils.isEmpty(imageUrl), null);
                    if (listener != null) {
                        if (!TextUtils.isEmpty(imageUrl)) {
                            listener.onSuccess(imageUrl);
                        } else {
                            listener.onFailed();
                        }
                    }
                }

                @Override
                public void onProgress(long progress) {
                    if (listener != null)
                        listener.onProgress((int) progress);
                    LogUtils.d("onRequestProgress", "UploadManager progress:" + progress);
                }

                @Override
                public void onError(int code, String exception) {
                    if (imageFailureLog != null)
                        imageFailureLog.uploadResult(UploadFailureOnce.Provider.S3, false, code);
                    if (listener != null)
                        listener.onFailed();
                }


            });
        } else if (location == 0) {
            // Location 0 uploads through BizService with PutObjectSamples on the chat executor.
            // Whatever the file type, the file id is "image//" plus a random name built from path.
            BizService bizService = BizService.getChatInstance(MyApp.getInstance());
            bizService.setSrcPath(path);
            bizService.typeEnum = BizService.TypeEnum.Chat;
            bizService.setFileId("image//" + FileUtil.createRandomFileName(path, 0));
            PutObjectSamples putObjectSamples = new PutObjectSamples("image/", PutObjectSamples.PUT_TYPE.SAMPLE, new PutObjectSamples.onUpLoadListener() {
                @Override
                public void onFinish(List<String> list) {
                    String imageUrl = null;
                    if (list != null && !list.isEmpty())
                        imageUrl = list.get(0);
                    if (listener != null) {
                        if (!TextUtils.isEmpty(imageUrl)) {
                            listener.onSuccess(imageUrl);
                        } else {
                            listener.onFailed();
                        }
                    }
                }

                @Override
                public void onProgress(long progress) {
                    if (listener != null)
                        listener.onProgress((int) progress);
                    LogUtils.d("onRequestProgress", "PutObjectSamples progress:" + progress);
                }

                @Override
                public void onError(int retultCode, String errorMessage) {
                    if (listener != null) listener.onFailed();
                }
            });
            putObjectSamples.imageFailureLog(imageFailureLog);
            putObjectSamples.executeOnChatExecutor(bizService);
        } else if (location == 1) {
            // Location 1 posts the file as multipart form data to uploadFiles.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            ProgressRequestBody requestBody = new ProgressRequestBody(requestFile, new ProgressRequestListener() {
                @Override
                public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
                    // Progress is posted to the UI thread through the current activity.
                    ActivityUtils.currentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                // Percentage of bytes written; for example 512 of 2048 gives 25.
                                int progress = (int) (bytesWritten * 1.0 * 100.0 / contentLength);
                                listener.onProgress(progress);
                                LogUtils.d("onRequestProgress", "bytesWritten:" + bytesWritten + " contentLength:" + contentLength + " done:" + done + " progress:" + progress);
                            }
                        }
                    });
                }
            });
            MultipartBody body = new MultipartBody.Builder()
                    .addFormDataPart("files", FileUtil.createRandomFileName(path, 0), requestBody)
                    .build();
            // The suffix is the text after the last dot, such as "mp4" for "/a/b.mp4". A path with
            // no dot yields the whole path, and a path ending in a dot returns without any
            // callback.
            String suffix = path.substring(path.lastIndexOf(".") + 1);
            if (TextUtils.isEmpty(suffix)) return;
            RetrofitManager.getService().uploadFiles(suffix, 0, body)
                    .compose(RxCommon.rxCommon())
                    .subscribe(new RespObserver<JSONObject>() {
                        @Override
                        public void onSucceed(JSONObject json) {
                            super.onSucceed(json);
                            String imageUrl = null;
                            if (json != null) {
                                imageUrl = json.getString("url");
                            }
                            if (imageFailureLog != null)
                                imageFailureLog.uploadResult(UploadFailureOnce.Provider.OTHER, !TextUtils.isEmpty(imageUrl), null);
                            if (listener != null) {
                                if (!TextUtils.isEmpty(imageUrl)) {
                                    listener.onSuccess(imageUrl);
                                } else {
                                    listener.onFailed();
                                }
                            }
                        }

                        @Override
                        public void onFailed(int errorState, String errorMessage) {
                            if (imageFailureLog != null)
                                imageFailureLog.uploadResult(UploadFailureOnce.Provider.OTHER, false, errorState);
                            super.onFailed(errorState, errorMessage);
                            if (listener != null) {
                                listener.onFailed();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (imageFailureLog != null)
                                imageFailureLog.uploadError(UploadFailureOnce.Provider.OTHER, e);
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * Checks the recent sends recorded per target. The check applies when their number reaches
     * people_counting and the first and last entries, in the map's iteration order, are no more
     * than time_interval seconds apart. Then a pending copy of the report is saved if none is
     * pending, the report is sent, and the map is cleared. Example: with limits 5 and 60, five
     * entries over 45 s are reported, while five over 90 s stay.
     */
    private void report() {
        if (ReportDuplicateMessagesManager
                .getInstance()
                .numberMofMpeopleMap.size() >= ApolloConfig.reportDuplicateMessagesInfo.people_counting) {

            String[] keys = ReportDuplicateMessagesManager.getInstance().numberMofMpeopleMap.keySet().toArray(new String[]{});
            long startTime = ReportDuplicateMessagesManager.getInstance().numberMofMpeopleMap.get(keys[0]).getTime();
            long endTime = ReportDuplicateMessagesManager.getInstance().numberMofMpeopleMap.get(keys[keys.length - 1]).getTime();
            String count = ReportDuplicateMessagesManager.getInstance().numberMofMpeopleMap.get(keys[keys.length - 1]).getMessage();
            String startCount = ReportDuplicateMessagesManager.getInstance().numberMofMpeopleMap.get(keys[0]).getMessage();
            // time_interval is in seconds and the entry times are in milliseconds, hence the
            // factor of 1000; for example, 60 becomes 60000.
            if (endTime - startTime <= ApolloConfig.reportDuplicateMessagesInfo.time_interval * 1000L) {

                String targetIds = TextUtils.join(",", keys);
                if (TextUtils.isEmpty(SpUtils.getString(MyApp.getInstance(), "SaveAutomaticReport"))) {
                    Map<String, String> map = new HashMap<>();
                    map.put("count", count);
                    map.put("targetIds", targetIds);
                    map.put("startCount", startCount);
                    map.put("type", "6");
                    map.put("name", imUserInfo.getName());
                    map.put("time", String.valueOf(ApolloConfig.reportDuplicateMessagesInfo.time_interval * 1000L));
                    map.put("number", String.valueOf(ApolloConfig.reportDuplicateMessagesInfo.people_counting));
                    SpUtils.putString(MyApp.getInstance(), "SaveAutomaticReport", MyApp.getInstance().getGson().toJson(map));
                }
                saveAutomaticReport(count, targetIds, startCount);
                ReportDuplicateMessagesManager.getInstance().numberMofMpeopleMap.clear();
            }
        }
    }

    /**
     * Sends the type-6 report. Success clears the pending copy, stores the returned id, and asks
     * the view for a verification image when SLIDING_POPUP is 1. An error stores a pending copy if
     * none exists, with time and number taken from numberOfPeopleTime and message_count.
     */
    private void saveAutomaticReport(String count, String targetIds, String startCount) {
        RetrofitManager.getService()
                .saveAutomaticReport(MyApp.getInstance().getTalkId(),
                        targetIds, count,
                        ApolloConfig.reportDuplicateMessagesInfo.people_counting,
                        6,
                        imUserInfo.getName(), "0",
                        startCount, count, ApolloConfig.reportDuplicateMessagesInfo.time_interval)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject json) {
                        super.onSucceed(json);

                        SpUtils.putString(MyApp.getInstance(), "SaveAutomaticReport", "");
                        SpUtils.putString(MyApp.getInstance(), "isVerifyImageId", json.getString("id"));
                        if (ApolloConfig.SLIDING_POPUP == 1) {
                            mView.getVerifyImage(json.getString("id"));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (TextUtils.isEmpty(SpUtils.getString(MyApp.getInstance(), "SaveAutomaticReport"))) {
                            Map<String, String> map = new HashMap<>();
                            map.put("count", count);
                            map.put("targetIds", targetIds);
                            map.put("startCount", startCount);
                            map.put("type", "6");
                            map.put("name", imUserInfo.getName());
                            map.put("time", String.valueOf(ApolloConfig.numberOfPeopleTime));
                            map.put("number", String.valueOf(ApolloConfig.message_count));
                            SpUtils.putString(MyApp.getInstance(), "SaveAutomaticReport", MyApp.getInstance().getGson().toJson(map));
                        }
                    }
                });
    }


    //上报用户足迹
    public void addUserFootprint(){

        //对方国家为空，不上报
        if(TextUtils.isEmpty(imUserInfo.getCountry())) return;
        // The peer's country string itself is the preference key, so each country is reported once
        // until that preference is cleared. The flag is set only after the server succeeds.
        if (SpUtils.getBoolean(MyApp.getInstance(), imUserInfo.getCountry(), false)) {
            return;
        }
        RetrofitManager.getService()
                .addUserFootprint(MyApp.getInstance().getTalkId(),imUserInfo.getCountry())
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void json) {
                        SpUtils.putBoolean(MyApp.getInstance(), imUserInfo.getCountry(), true);
                    }
                });

    }

    /**
     * Queue entry holding the message and, for entries admitted to sendingQueue, the time its send
     * began. Waiting entries keep 0, because a new entry is built when they are admitted.
     */
    public static class SendMessageInfo {
        public Message message;
        public long sendtime;
    }

    /**
     * Must be called when the screen goes away. Disposing compositeDisposable cancels pending
     * hashes and makes every ownership check fail, and the null view model sends getMessage down
     * the direct SDK path.
     */
    public void onDestroy() {
        if (messageViewModel != null) {
            messageViewModel.onDestroy();
        }
        messageViewModel = null;
        compositeDisposable.dispose();
    }

    /**
     * Under cover every message is stored as SENT without being sent. Otherwise a limited message
     * is stored as FAILED and a normal one as SENDING until the SDK updates it.
     */
    public Message.SentStatus getSentStatus(boolean isLimit) {
        //遮罩处理直接发送
        if (mView.isCover()) {
            return Message.SentStatus.SENT;
        }
        return isLimit ? Message.SentStatus.FAILED : Message.SentStatus.SENDING;
    }
}
