/*
 * Drives the feedback screen. commit posts the form through mApi.saveCoupleBack and, for type 1,
 * also sends its text and attachments as private IM messages to ApolloConfig.office_id_mainland.
 * Text from users whose language is not zh-CN is translated first, and the result is kept in the
 * message extra. Images and GIFs are inserted locally as SENDING, then sendingQueue and
 * willSendQueue throttle them so that new ones are parked once five are recorded as uploading.
 * Videos upload a thumbnail, then the file, then send. uploadFile picks one of three backends from
 * ApolloConfig, and message state reaches the view as UpdateMessageEvent posts on the default
 * EventBus.
 */
package com.melnetro.zenvevel.ui.set.feedback;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.publish.PublishItem;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.aws.UploadManager;
import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.cos.PutObjectSamples;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.VideoInfo;
import com.melnetro.zenvevel.data.VideoMessageExtra;
import com.melnetro.zenvevel.eventbus.UpdateMessageEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.im.ChatUploader;
import com.melnetro.zenvevel.im.ChatUtil;
import com.melnetro.zenvevel.im.IMSendErrorException;
import com.melnetro.zenvevel.manager.SiginManager;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.retrofit.progress.ProgressRequestBody;
import com.melnetro.zenvevel.retrofit.progress.ProgressRequestListener;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.translate.TranslateModel;
import com.melnetro.zenvevel.ui.chat.ChatPresenter;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.BuglyUtils;
import com.melnetro.zenvevel.utils.ChatMediaFailureLog;
import com.melnetro.zenvevel.utils.DeviceUtils;
import com.melnetro.zenvevel.utils.FeedbackUploadLogScope;
import com.melnetro.zenvevel.utils.FileUtil;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.ReleaseUtils;
import com.melnetro.zenvevel.utils.UploadFailureOnce;

import io.rong.imkit.IMCenter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class FeedbackPresenter extends WrapMvpBasePresenter<FeedbackContract.FeedbackView> implements FeedbackContract.IFeedback {

    /**
     * Static, so one map is shared by every FeedbackPresenter instance and lives as long as the
     * class.
     */
    public static HashMap<String, String> idOrderNumMap = new HashMap<>();
    /**
     * Fixed once per presenter and passed to every ChatMediaFailureLog through requireSession, so
     * all image failure logs from this presenter share one session key.
     */
    private final String imageLogSession = FollowAction.sessionKey();
    /**
     * Media uploads in flight, keyed by local file path. Insertion order is kept, so getHead
     * returns the oldest. uploadImageMessage adds entries with a send time, and loopSendImageMsg
     * moves them to hasSendList when their send ends.
     */
    private LinkedHashMap<String, ChatPresenter.SendMessageInfo> sendingQueue = new LinkedHashMap<>();
    /**
     * Messages parked because five uploads were already recorded, keyed by local path. Entries
     * here get no sendtime; loopSendImageMsg starts them one at a time.
     */
    private LinkedHashMap<String, ChatPresenter.SendMessageInfo> willSendQueue = new LinkedHashMap<>();
    /**
     * Stamped with the current time by uploadImageMessage just before each sendMediaMessage call.
     */
    long preSend = 0;
    /**
     * Finished entries moved out of sendingQueue. getMinTime reads their send times along with
     * sendingQueue's, loopSendImageMsg trims the list when the combined size passes five, and it
     * is cleared when willSendQueue empties.
     */
    private LinkedList<ChatPresenter.SendMessageInfo> hasSendList = new LinkedList<>();

    private final FeedbackUploadLogScope imageLogScope;
    /**
     * Builds the failure-log scope from the same lifecycle owner given to the base presenter and
     * caches the current user once. sendOfficeMessage reads this cached mUserInfo, while commit
     * reads the user fresh from MyApp.
     */
    public FeedbackPresenter(LifecycleOwner provider) {
        super(provider);
        imageLogScope = new FeedbackUploadLogScope(provider);
        mUserInfo = MyApp.getInstance().getUserInfo();
    }

    @Override
    public void commit(String text, String info, List<PublishItem> mPublishItems, int typeFeedid) {
        String sysLocal = Config.getSysLocal();
        // A non-empty Config.getSysLocal() wins; otherwise RegionUtil.getDefaultLocale() is used,
        // so an empty saved locale still sends a value.
        String locale = TextUtils.isEmpty(sysLocal) ? RegionUtil.getDefaultLocale() : sysLocal;
        String name = "";
        String talkId = "";
        int sex = 0;
        // With no user, the name and talk id go out as empty strings and sex as 0; the request is
        // still sent.
        if(MyApp.getInstance().getUserInfo()!=null){
            name = MyApp.getInstance().getUserInfo().getName();
            talkId = MyApp.getInstance().getUserInfo().getTalkId();
            sex = MyApp.getInstance().getUserInfo().getSex();
        }
        // Arguments are positional: name, talk id and sex, the text, version name, channel, the
        // literal "1", device model, Android release, SDK level as a string, then locale, type,
        // extra info and the sign string.
        mApi.saveCoupleBack(name, talkId, sex,
                text,
                AppCountInfoManage.getVersionName(),
                ReleaseUtils.getChannel(),
                "1", Build.MODEL, Build.VERSION.RELEASE, String.valueOf(Build.VERSION.SDK_INT), locale,typeFeedid,info, SiginManager.getInstance().getSiginString())
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        // Runs only if a view is still attached. completeSubmission on the
                        // failure-log scope is called before the view hears of success, and
                        // neither runs from this observer when the request fails.
                        ifViewAttached( (FeedbackContract.FeedbackView view) -> {
                            imageLogScope.completeSubmission();
                            view.commitSuccess();
                        });
                    }
                });

        // Other feedback types are only posted to the server; nothing goes over IM.
        if(typeFeedid == 1){
            sendOfficeMessage(text, mPublishItems);
        }
    }

    /**
     * With no user cached at construction, nothing is sent over IM, media included. The text send
     * and the media sends do not wait for each other. When the text needs translating, it goes out
     * in a later callback, so media may be queued before it.
     */
    private void sendOfficeMessage(String originMsg, List<PublishItem> mediaList) {
        String officeId = ApolloConfig.office_id_mainland;
        if (mUserInfo == null) {
            return;
        }
        // 判断聊天列表中有无保存客服聊天对象
        ImUtils.checkUserInConversationList(mUserInfo.getTalkId(), officeId);
        // 如果当前用户语言为中文，则直接发送文字反馈内容，否则进行翻译后发送
        if (TextUtils.equals("zh-CN", mUserInfo.getLanguage())) {
            // For a zh-CN user the same string is both the message body and its translation extra.
            sendMessage(officeId, originMsg, originMsg);
        } else {
            // The result of this call becomes the translation extra, while originMsg stays the
            // message body.
            new TranslateModel().translate(originMsg, "zh-CN", mUserInfo.getLanguage(), new TranslateModel.OnTranslateListener() {
                @Override
                public void onTranslateSuccess(String resultMsg) {
                    sendMessage(officeId, originMsg, resultMsg);
                }

                @Override
                public void onTranslateFailed(int failtype, Throwable throwable) {
                    // On a failed translation the text message is not sent at all; only the
                    // failure type is logged. The media loop below still runs.
                    LogUtils.e("Feedback", "发送反馈消息失败 : "  + failtype);
                }
            });
        }
        // 发送反馈中多媒体附件文件
        if (mediaList != null && mediaList.size() > 0) {
            // Items are handled in list order. Type 2 is treated as a video and type 1 as an
            // image; any other type is skipped. getObject is cast to VideoInfo or ImageInfo
            // according to the type.
            int length = mediaList.size();
            for (int i = 0; i < length; i++) {
                PublishItem publishItem = mediaList.get(i);
                if (publishItem.getItemType() == 2) {// 视频
                    VideoInfo videoInfo = ((VideoInfo) publishItem.getObject());
                    // Videos bypass the five-slot queue; each one starts its own chain of insert,
                    // thumbnail upload and file upload.
                    sendVideoMessage(videoInfo.getUrl(), videoInfo.getThumbnail(), videoInfo.getDynamicId());
                } else if (publishItem.getItemType() == 1) {// 照片
                    ImageInfo imageInfo = ((ImageInfo) publishItem.getObject());
                    // 判断是否为gif图片，如果是则使用sendGifMessage
                    if (imageInfo.getUrl().toLowerCase().endsWith(".gif")) {
                        // Only the last item asks the chat view to scroll to the bottom; for a
                        // 3-item list that is i == 2.
                        boolean isScrollTobottom = (i == length - 1) ? true : false;
                        sendGifMessage(imageInfo.getUrl(), isScrollTobottom);
                        Log.e("sendGif",JSONObject.toJSONString(publishItem));
                    } else {
                        sendImageMessage(imageInfo.getUrl(), true, i == length - 1);// 只滚到底一次
                    }
                }
            }
        }
    }

    // 发送gif消息
    public void sendGifMessage(String localUrl, boolean isLastOne) {
        // Same as the three-argument form, with an empty oldExtra.
        sendGifMessage(localUrl, isLastOne, "");
    }

    // 发送gif消息
    public void sendGifMessage(String localUrl, boolean isLastOne, String oldExtra) {
        // The GIF is first inserted into the local conversation as SENDING. The upload starts only
        // from the insert's success callback, using the stored Message that the later callbacks
        // refer to.
        GIFMessage gifMessage = GIFMessage.obtain(ChatUtil.getUri(localUrl));
        IMCenter.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE,
                ApolloConfig.office_id_mainland, Message.SentStatus.SENDING, gifMessage, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(final Message message) {
                        // Posted as a new message with the scroll flag, before any upload begins.
                        updateMessageWithEvent(message, false, true,isLastOne);
                        uploadImageMessage(message);
                    }
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // If the local insert fails, no upload is attempted; the error only goes
                        // through logErrorMessage.
                        logErrorMessage(errorCode, "图片消息本地插入失败");
                    }
                }
        );
    }

    /**
     * Enforces the five-slot limit, keyed by local path. With five recorded, the message is parked
     * in willSendQueue once per path and nothing is sent. A path already in sendingQueue is
     * dropped as a duplicate. Otherwise the message is recorded with the current time and sent.
     * Content that is not MediaMessageContent skips the queues and is sent directly. Example: with
     * five uploads running, a sixth image waits until loopSendImageMsg starts it.
     */
    private void uploadImageMessage(Message message) {
        if (message.getContent() instanceof MediaMessageContent) {
            final String key = ((MediaMessageContent) message.getContent()).getLocalPath().getPath();
            //同时上传达到5条时进入等待队列
            if (sendingQueue.size() >= 5) {
                // A path already waiting is not queued twice; the earlier Message stays in the
                // map.
                if (willSendQueue.containsKey(key)) {
                    return;
                }
                ChatPresenter.SendMessageInfo sendMessageInfo = new ChatPresenter.SendMessageInfo();
                sendMessageInfo.message = message;
                willSendQueue.put(key, sendMessageInfo);
                return;
            }
            // A second request for a path that is already uploading returns without sending, so
            // this method never sends the same file twice while it is in flight.
            if (sendingQueue.containsKey(key)) {
                return;
            }
            //记录发送时间并加入上传队列
            final ChatPresenter.SendMessageInfo sendMessageInfo = new ChatPresenter.SendMessageInfo();
            sendMessageInfo.message = message;
            // sendtime feeds getMinTime. Parked messages get one only when they come back through
            // here.
            sendMessageInfo.sendtime = System.currentTimeMillis();
            sendingQueue.put(key, sendMessageInfo);
        }
        preSend = System.currentTimeMillis();
        sendMediaMessage(message);
    }
    /**
     * Localized summary passed as push content on the custom-uploader send path.
     */
    private String getImagePushContent() {
        return MyApp.getInstance().getString(R.string.summary_image);
    }

    /**
     * Sends an image or GIF message that is already inserted. When
     * ApolloConfig.ChatImageUploadToRong is 1, the IM SDK uploads the file itself; any other value
     * uses the uploader callback to push the file through uploadFile and hand back the URL. Every
     * success, error and cancel callback calls loopSendImageMsg, which frees the slot and may
     * start the next waiting message.
     */
    private void sendMediaMessage(final Message imageMessage) {
        // tmpPath stays null for content other than ImageMessage or GIFMessage. In the uploader
        // branch, uploadFile then reports the empty path as a failure.
        String tmpPath = null;
        if (imageMessage.getContent() instanceof ImageMessage) {
            tmpPath = ((ImageMessage) imageMessage.getContent()).getLocalUri().getPath();
        } else if (imageMessage.getContent() instanceof GIFMessage) {
            tmpPath = ((GIFMessage) imageMessage.getContent()).getLocalUri().getPath();
        }
        // One log object per send, tied to this presenter's scope and session key. The callbacks
        // below record success, cancel or the failure reason on it.
        final ChatMediaFailureLog imageFailureLog = new ChatMediaFailureLog(UploadFailureOnce.Scene.FEEDBACK_IMAGE, imageLogScope)
                .requireSession(imageLogSession);
        final String path = tmpPath;
        // For a path that is already an http or https URL, the failure log is cancelled before any
        // upload; sending still goes ahead below.
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            imageFailureLog.cancel();
        }
        //融云上传
        if (ApolloConfig.ChatImageUploadToRong == 1) {
            IMCenter.getInstance().sendMediaMessage(imageMessage, null, null, new IRongCallback.ISendMediaMessageCallback() {
                @Override
                public void onCanceled(Message message) {
                    // Cancel still frees the slot through loopSendImageMsg but posts no update
                    // event.
                    imageFailureLog.cancel();
                    loopSendImageMsg(imageMessage);
                }

                @Override
                public void onAttached(Message message) {
                    LogUtils.d("message:" + message.getMessageId());
                    // In this branch, onAttached logs the message id and then removes the message
                    // from the server through deleteMessage.
                    deleteMessage(message);
                }

                @Override
                public void onSuccess(Message message) {
                    imageFailureLog.succeeded();
                    updateMessageWithEvent(message, false);
                    loopSendImageMsg(imageMessage);
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode code) {
                    // Order on error: record the code, free the slot, report to BuglyUtils unless
                    // blacklisted, then post the message as returned.
                    imageFailureLog.rongFailed(code);
                    loopSendImageMsg(imageMessage);
                    logErrorMessage(code, "图片消息发送失败");
                    updateMessageWithEvent(message, false);
                }
                @Override
                public void onProgress(Message message, int i) {
                }
            });
        } else {

            IMCenter.getInstance().sendMediaMessage(imageMessage, getImagePushContent(), null, new IRongCallback.ISendMediaMessageCallbackWithUploader() {
                @Override
                public void onAttached(Message message, IRongCallback.MediaMessageUploader mediaMessageUploader) {
                    //上传图片到第三方服务器
                    uploadFile(path, new ChatPresenter.OnUploadProgressListener() {
                        @Override
                        public void onProgress(int i) {
                            // Progress is forwarded to the SDK uploader. The value is whatever
                            // uploadFile reports, which is a percentage only for location 1.
                            mediaMessageUploader.update(i);
                        }

                        @Override
                        public void onSuccess(String path) {
                            // Hands the remote URL to the SDK as a Uri, ending the custom upload.
                            mediaMessageUploader.success(ChatUtil.getUri(path));
                        }

                        @Override
                        public void onFailed() {
                            // Reports the failed upload to the SDK.
                            mediaMessageUploader.error();
                        }
                    }, imageFailureLog);
                }

                @Override
                public void onSuccess(Message message) {
                    // The failure log is not marked here. uploadFile already recorded the upload
                    // outcome, or handed the log to PutObjectSamples for location 0.
                    updateMessageWithEvent(message, false);
                    loopSendImageMsg(imageMessage);
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    loopSendImageMsg(imageMessage);
                    logErrorMessage(errorCode, "图片消息发送失败");
                    updateMessageWithEvent(message, false);
                }

                @Override
                public void onCanceled(Message message) {
                    imageFailureLog.cancel();
                    loopSendImageMsg(imageMessage);
                }
                @Override
                public void onProgress(Message message, int i) {
                }
            });
        }
    }

    // 删除融云服务器的message
    public void deleteMessage(Message message) {
        // Removes one message from the remote private conversation with the configured account.
        // Both outcomes are ignored, so a failed delete goes unreported.
        IMCenter.getInstance().deleteRemoteMessages(Conversation.ConversationType.PRIVATE, ApolloConfig.office_id_mainland, new Message[]{message}, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }
    /**
     * 循环发送下一条图片消息
     */
    private void loopSendImageMsg(final Message imageMessage) {
        // Runs once per finished send. If fewer than five uploads are recorded, it first schedules
        // the oldest waiting message on this thread's looper 800 ms later; then it moves the
        // finished entry to hasSendList. The slot is freed after the check. Example: with five in
        // flight and one waiting, the first completion sees 5 and only drops to 4; the next
        // completion sees 4 and schedules the waiting one.
        if (imageMessage.getContent() instanceof MediaMessageContent) {
            //上次传输成功的路劲
            final String key = ((MediaMessageContent) imageMessage.getContent()).getLocalPath().getPath();
            //上传任务队列未满，处理等待队列
            if (sendingQueue.size() < 5) {
                // getHead gives the oldest waiting entry, because LinkedHashMap keeps insertion
                // order.
                Map.Entry first = getHead(willSendQueue);
                if (first != null) {
                    final ChatPresenter.SendMessageInfo info = (ChatPresenter.SendMessageInfo) first.getValue();
                    final String path = ((MediaMessageContent) info.message.getContent()).getLocalPath().getPath();
                    // This block only computes and logs the gap from the earliest recorded send
                    // against 1800 ms. For example, a send 1000 ms ago gives tmpMixTime 800. The
                    // post below always waits a fixed 800 ms.
                    Map.Entry preFirst = getHead(sendingQueue);
                    if (preFirst != null) {
                        final long preMinTime = getMinTime(sendingQueue, hasSendList);
                        long mixTime = System.currentTimeMillis() - preMinTime;
                        long tmpMixTime = 1800L - mixTime;
                        Log.e("mixtime","preMinTime:"+preMinTime+"  tmpMixTime:"+tmpMixTime+"  mixTime:"+(tmpMixTime > 0 ? tmpMixTime : 1l)+"  twiceMixTime:"+mixTime);
                    }
                    // Looper.myLooper() is the calling thread's looper, so the delayed run happens
                    // on whichever thread delivered this callback, and that thread needs a looper.
                    Handler handler = new Handler(Looper.myLooper());
                    handler.postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // The path leaves willSendQueue before uploadImageMessage. If
                                    // five are in flight again by then, the message is parked
                                    // back. If two completions scheduled the same head, the second
                                    // run finds the path in sendingQueue and returns.
                                    willSendQueue.remove(path);
                                    uploadImageMessage(info.message);
                                    // Once nothing waits, hasSendList is emptied, so later timing
                                    // reads start from sendingQueue alone.
                                    if (willSendQueue.size() == 0) {
                                        hasSendList.clear();
                                    }
                                }
                            },
                            800
                    ); // 间隔0.8 秒
                }
            }
            // Only a key still in sendingQueue moves to hasSendList; a repeated callback for the
            // same path changes nothing.
            if (sendingQueue.containsKey(key)) {
                hasSendList.add(sendingQueue.get(key));
                sendingQueue.remove(key);
                //sendingQueue+ 第三方传输队列的总长度 > 上传任务队列未满的长度
                if ((hasSendList.size() + sendingQueue.size()) > 5) {
                    int remove = (hasSendList.size() + sendingQueue.size()) - 3;
                    for (int i = 0; i < remove && hasSendList.size() > 0; i++) {
                        hasSendList.removeFirst();
                    }
                }
            }
        }
    }

    /**
     * Earliest sendtime across in-flight and finished entries; with both empty it returns
     * Long.MAX_VALUE. The parameter shadows the field, and the only caller passes that field.
     */
    private long getMinTime(LinkedHashMap<String, ChatPresenter.SendMessageInfo> sendingQueue, LinkedList<ChatPresenter.SendMessageInfo> linkedList) {
        long preMinTime = Long.MAX_VALUE;
        for (Map.Entry<String, ChatPresenter.SendMessageInfo> stringEntry : sendingQueue.entrySet()) {
            ChatPresenter.SendMessageInfo mapValue = stringEntry.getValue();
            if (mapValue.sendtime < preMinTime) {
                preMinTime = mapValue.sendtime;
            }
        }
        for (ChatPresenter.SendMessageInfo value : linkedList) {
            if (value.sendtime < preMinTime) {
                preMinTime = value.sendtime;
            }
        }
        return preMinTime;
    }

    /**
     * Oldest entry of an insertion-ordered map, or null for a null or empty map. A fresh iterator
     * is made for the check and another for the read.
     */
    public <K, V> Map.Entry<K, V> getHead(LinkedHashMap<K, V> map) {
        if (map == null) {
            return null;
        }
        if (map.entrySet().iterator().hasNext()) {
            return map.entrySet().iterator().next();
        }
        return null;
    }

    /**
     * Same as the four-argument form, with an empty oldExtra.
     */
    public void sendImageMessage(String fileUrl, final boolean isFull, final boolean isLastOne) {
        sendImageMessage(fileUrl, isFull, isLastOne, "");
    }

    /**
     * Same flow as the GIF path: insert locally as SENDING, post the event with the scroll flag,
     * then enter the upload queue. One Uri is given as both arguments of ImageMessage.obtain, and
     * isFull is passed through.
     */
    public void sendImageMessage(String fileUrl, final boolean isFull, final boolean isLastOne, String oldExtra) {

        Uri imageUri = ChatUtil.getUri(fileUrl);
        ImageMessage imageMessage = ImageMessage.obtain(imageUri, imageUri, isFull);
        // 本地插入
        IMCenter.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE,
                ApolloConfig.office_id_mainland, Message.SentStatus.SENDING, imageMessage, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(final Message message) {
                        updateMessageWithEvent(message, false, true , isLastOne);
                        uploadImageMessage(message);
                    }
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        logErrorMessage(errorCode, "图片消息本地插入失败");
                    }
                }
        );
    }

    /**
     * Builds a multi-line report with the code, target, sender, country and device details, and
     * posts it through BuglyUtils as an IMSendErrorException; nothing is thrown to the caller.
     */
    private void logErrorMessage(RongIMClient.ErrorCode errorCode, String logReason) {
        //当被对方加入黑名单后不用打印统计此日志
        if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
            return;
        }
        String country = "";
        // Country stays empty when there is no user; the other fields are read without such a
        // check.
        if (MyApp.getInstance().getUserInfo() != null) {
            country = MyApp.getInstance().getUserInfo().getCountry();
        }
        String errorMessage = "融云消息异常 -- " + logReason + "\n"
                + "Code:" + errorCode.getValue() + " - " + errorCode + "\n"
                + "TargetId:" + ApolloConfig.office_id_mainland + "\n"
                + "SenderId:" + MyApp.getInstance().getTalkId() + "\n"
                + "Country:" + country + "\n"
                + "Phone:" + DeviceUtils.getDeviceModel() + "\n"
                + "Android:" + DeviceUtils.getAndroidVersion() + "\n"
                + "Rom:" + DeviceUtils.getSystemVersion();
        Exception exception = new IMSendErrorException(errorMessage);
        BuglyUtils.postCatchedException(exception);
    }

    /**
     * Set once in the constructor. When no user was available then, it is null and
     * sendOfficeMessage sends nothing.
     */
    private UserInfo mUserInfo;

    /**
     * The parameter named senderId is used as the target id of the private conversation. The
     * message goes through RongIMClient directly rather than IMCenter, posts no update events, and
     * every callback is empty.
     */
    private void sendMessage(final String senderId,final String originMsg,final String resultMsg) {
        TextMessage textMessage = TextMessage.obtain(originMsg);
        // 添加消息翻译属性
        textMessage.setExtra(ChatUtil.createTranslationExtra(resultMsg));
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, senderId, textMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }
            @Override
            public void onSuccess(Message message) {

            }
            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Builds the extra from the URL, the thumbnail and a duration cast to int, which keeps only
     * the low 32 bits. It then inserts the message locally as SENDING, records the thumbnail path
     * under the message id, and uploads the thumbnail and the file in turn.
     */
    public void sendVideoMessage(String videoUrl, String thumbnail, long duration) {
        final VideoMessageExtra extra = ChatUtil.createVideoMessageExtra(videoUrl, thumbnail, (int) duration);
        // The FileMessage starts from the local video Uri; uploadVideoMessageTx replaces its file
        // URL after the upload.
        FileMessage fileMessage = FileMessage.obtain(ChatUtil.getUri(videoUrl));
        // The extra travels as a JSON string in the message's extra field.
        fileMessage.setExtra(JSON.toJSONString(extra));
        IMCenter.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, ApolloConfig.office_id_mainland, Message.SentStatus.SENDING, fileMessage, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(final Message message) {
                // isNew is true here and, unlike the image path, no scroll flag is set.
                updateMessageWithEvent(message, true);
                ChatUploader.getInstance().putVideoThumbPath(message.getMessageId(), thumbnail);
                uploadVideoThumbnailTx(message, extra);
            }

            // A failed local insert is ignored, so nothing is uploaded or reported.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Event with translating and new flags only. The two-argument form always passes translating
     * as false.
     */
    private void updateMessageWithEvent(Message message, boolean isTranslate, boolean isNew) {
        UpdateMessageEvent event = new UpdateMessageEvent(message);
        event.setTranslating(isTranslate);
        event.setNew(isNew);
        EventBus.getDefault().post(event);
    }
    private void updateMessageWithEvent(Message message, boolean isNew) {
        updateMessageWithEvent(message, false, isNew);
    }
    /**
     * An empty thumbnail goes straight to the file upload. Otherwise the thumbnail is uploaded
     * first, and the video follows whether or not that upload succeeded; on success the extra's
     * thumb URL becomes the remote one.
     */
    private void uploadVideoThumbnailTx(Message message, VideoMessageExtra extra) {
        if (TextUtils.isEmpty(extra.getThumbUrl())) {
            uploadVideoMessageTx(message, extra);
        } else {
            uploadFile(extra.getThumbUrl(), new ChatPresenter.OnUploadProgressListener() {
                @Override
                public void onProgress(int i) {
                }

                @Override
                public void onSuccess(String path) {
                    extra.setThumbUrl(path);
                    uploadVideoMessageTx(message, extra);
                }

                @Override
                public void onFailed() {
                    uploadVideoMessageTx(message, extra);
                }
            });
        }
    }

    /**
     * Sends a video whose file is already uploaded, posting the returned message on success or
     * error; cancel and progress are ignored.
     */
    private void sendVideoMessage(Message message) {

        IMCenter.getInstance().sendMediaMessage(message, getVideoPushContent(), null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                updateMessageWithEvent(message, false);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                updateMessageWithEvent(message, false);
            }

            @Override
            public void onCanceled(Message message) {

            }

            @Override
            public void onProgress(Message message, int i) {

            }
        });
    }
    private String getVideoPushContent() {
        return MyApp.getInstance().getString(R.string.summary_video);
    }

    /**
     * Uploads the local video file. On success the message's file URL becomes the remote Uri
     * before sending; on failure the message is marked FAILED and stored that way.
     */
    private void uploadVideoMessageTx(final Message message, final VideoMessageExtra extra) {
        final FileMessage fileMessage = (FileMessage) message.getContent();
        uploadFile(fileMessage.getLocalPath().getPath(), new ChatPresenter.OnUploadProgressListener() {
            @Override
            public void onProgress(int i) {
            }

            @Override
            public void onSuccess(String path) {
                fileMessage.setFileUrl(ChatUtil.getUri(path));
                sendVideoMessage(message);
            }

            @Override
            public void onFailed() {
                message.setSentStatus(Message.SentStatus.FAILED);
                updateNormalMessageToError(message);
            }
        });
    }

    /**
     * Stores FAILED in the local message store and posts the message whichever way that ends, so
     * the view shows the failure even if the store update fails.
     */
    private void updateNormalMessageToError(final Message message) {
        message.setSentStatus(Message.SentStatus.FAILED);
        IMCenter.getInstance().setMessageSentStatus(message, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                updateMessageWithEvent(message, false);
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                updateMessageWithEvent(message, false);
            }
        });
    }

    /**
     * Public form with no failure log; every imageFailureLog use below is guarded against null for
     * this case.
     */
    public void uploadFile(String path, ChatPresenter.OnUploadProgressListener listener) {
        uploadFile(path, listener, null);
    }

    /**
     * Uploads a local file and reports through the listener: onSuccess with a remote URL, or
     * onFailed, plus progress along the way. The backend comes from ApolloConfig, and every
     * listener call is guarded against null.
     */
    private void uploadFile(final String path, final ChatPresenter.OnUploadProgressListener listener, final ChatMediaFailureLog imageFailureLog) {
        // An empty path or a missing file returns before any upload. The failure log records it,
        // and the listener is told of the failure.
        if (TextUtils.isEmpty(path)) {
            if (imageFailureLog != null) {
                imageFailureLog.failed(UploadFailureOnce.Provider.UNKNOWN, UploadFailureOnce.Stage.PREPARE, UploadFailureOnce.Reason.READ_FAILED, null);
            }
            if (listener != null) {
                listener.onFailed();
            }
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            if (imageFailureLog != null) {
                imageFailureLog.failed(UploadFailureOnce.Provider.UNKNOWN, UploadFailureOnce.Stage.PREPARE, UploadFailureOnce.Reason.READ_FAILED, null);
            }
            if (listener != null) {
                listener.onFailed();
            }
            return;
        }
        // 0: 腾讯COS, 1: 后台接口, 2: AWS
        int fileUploadLocation = ApolloConfig.CHAT_FILE_UPLOAD_LOCATION_DEFAULT;
        // Any value outside 0 to 2 falls back to CHAT_FILE_UPLOAD_LOCATION_DEFAULT; for example, 5
        // gives the default.
        if (ApolloConfig.CHAT_FILE_UPLOAD_LOCATION == 0 ||
                ApolloConfig.CHAT_FILE_UPLOAD_LOCATION == 1 ||
                ApolloConfig.CHAT_FILE_UPLOAD_LOCATION == 2) {
            fileUploadLocation = ApolloConfig.CHAT_FILE_UPLOAD_LOCATION;
        }

        // Location 2: the first URL in the result list wins, and a null or empty list counts as a
        // failure for both the log and the listener.
        if (fileUploadLocation == 2) {
            // 上传AWS
            UploadManager.getInstance().upload(path, new UploadManager.onUpLoadListener() {
                @Override
                public void onError(int errorCode, String msg) {
                    if (imageFailureLog != null) {
                        imageFailureLog.uploadResult(UploadFailureOnce.Provider.S3, false, errorCode);
                    }
                    if (listener != null) {
                        listener.onFailed();
                    }
                }
                @Override
                public void onFinish(List<String> srcData) {
                    String url = null;
                    if (srcData != null && !srcData.isEmpty()) {
                        url = srcData.get(0);
                    }
                    if (imageFailureLog != null) {
                        imageFailureLog.uploadResult(UploadFailureOnce.Provider.S3, !TextUtils.isEmpty(url), null);
                    }
                    if (listener != null) {
                        if (!TextUtils.isEmpty(url)) {
                            listener.onSuccess(url);
                        } else {
                            listener.onFailed();
                        }
                    }
                }

                @Override
                public void onProgress(long currentSize) {
                    if (listener != null) {
                        // currentSize is forwarded as is, cast to int, not scaled to a percentage.
                        listener.onProgress((int) (currentSize));
                    }
                    LogUtils.d("onRequestProgress", "UploadManager progress:" + currentSize);
                }

            });
        } else if (fileUploadLocation == 1) {
            // Location 1: the whole file becomes a multipart part named files with a random name
            // from FileUtil, wrapped so that byte progress can be reported.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestFile, new ProgressRequestListener() {
                @Override
                public void onRequestProgress(final long bytesWritten, final long contentLength, final boolean done) {

                    // Progress callbacks move to the current activity's UI thread before the
                    // listener is called.
                    ActivityUtils.currentActivity().runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        // Percent from bytes: 512 of 2048 bytes gives
                                        // (512*1.0*100)/2048 = 25. The cast truncates, so 33.9
                                        // becomes 33.
                                        int progress = (int) ((bytesWritten * 1.0 * 100) / contentLength);
                                        listener.onProgress(progress);
                                        LogUtils.d("onRequestProgress", "bytesWritten:" + bytesWritten + " contentLength:" + contentLength
                                                + " done:" + done + " progress:" + progress);
                                    }

                                }
                            }
                    );
                }
            });
            MultipartBody body = new MultipartBody.Builder()
                    .addFormDataPart("files", FileUtil.createRandomFileName(path, 0), progressRequestBody)
                    .build();
            // The extension is whatever follows the last dot. For example, "a/b.jpg" gives "jpg",
            // and a path with no dot gives the whole path. A path ending in "." gives an empty
            // type and returns here without a request, telling the listener of the failure.
            String type = path.substring(path.lastIndexOf(".") + 1);
            if (TextUtils.isEmpty(type)) {
                if (listener != null) {
                    listener.onFailed();
                }
                return;
            }
            // The extension is sent as the type argument, with the literal 0 second. The
            // response's url field is the remote address, and a missing or empty one counts as a
            // failure.
            RetrofitManager.getService()//获得service
                    .uploadFiles(type, 0, body)
                    .compose(RxCommon.<JSONObject>rxCommon())
                    .subscribe(new RespObserver<JSONObject>() {
                        @Override
                        public void onSucceed(JSONObject jsonObject) {
                            super.onSucceed(jsonObject);
                            String url = null;
                            if (jsonObject != null) {
                                url = jsonObject.getString("url");
                            }
                            if (imageFailureLog != null) {
                                imageFailureLog.uploadResult(UploadFailureOnce.Provider.OTHER, !TextUtils.isEmpty(url), null);
                            }
                            if (listener != null) {
                                if (!TextUtils.isEmpty(url)) {
                                    listener.onSuccess(url);
                                } else {
                                    listener.onFailed();
                                }
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            // The log is written before super.onFailed, and the listener is told
                            // after it.
                            if (imageFailureLog != null) {
                                imageFailureLog.uploadResult(UploadFailureOnce.Provider.OTHER, false, code);
                            }
                            super.onFailed(code, msg);
                            if (listener != null) {
                                listener.onFailed();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (imageFailureLog != null) {
                                imageFailureLog.uploadError(UploadFailureOnce.Provider.OTHER, e);
                            }
                            // super.onError goes on to onFailed, which tells the listener.
                            super.onError(e);
                        }
                    });
        } else if (fileUploadLocation == 0) {
            // 上传图片腾讯BizWebService
            BizService bizService = BizService.getChatInstance(MyApp.getInstance());
            // Location 0: the chat BizService gets the source path, the Chat type and a file id
            // under image// with a random name, and this configured object is what
            // PutObjectSamples runs with.
            bizService.setSrcPath(path);
            bizService.typeEnum = BizService.TypeEnum.Chat;
            bizService.setFileId("image//" + FileUtil.createRandomFileName(path, 0));// 上传腾讯的文件名称

            PutObjectSamples objectSample = new PutObjectSamples("image/", PutObjectSamples.PUT_TYPE.SAMPLE,
                    new PutObjectSamples.onUpLoadListener() {
                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            // This branch does not write to imageFailureLog itself; the log object
                            // is handed to PutObjectSamples below.
                            if (listener != null) {
                                listener.onFailed();
                            }
                        }
                        @Override
                        public void onFinish(List<String> srcData) {
                            String url = null;
                            if (srcData != null && !srcData.isEmpty()) {
                                url = srcData.get(0);
                            }
                            if (listener != null) {
                                if (!TextUtils.isEmpty(url)) {
                                    // 转换成可加载的图片url
                                    url = ImageUtils.getLoadUrl(url);
                                    listener.onSuccess(url);
                                } else {
                                    listener.onFailed();
                                }
                            }
                        }

                        @Override
                        public void onProgress(long currentSize) {
                            if (listener != null) {
                                listener.onProgress((int) (currentSize));
                            }
                            LogUtils.d("onRequestProgress", "PutObjectSamples progress:" + currentSize);
                        }
                    });
            objectSample.imageFailureLog(imageFailureLog);
            // 在此处传入由上传模块生成的bizService对象
            objectSample.executeOnChatExecutor(bizService);
        }
    }

    /**
     * Same as the three-flag form plus the scroll-to-bottom flag; used when a new image or GIF is
     * first inserted.
     */
    private void updateMessageWithEvent(Message message, boolean isTranslate, boolean isNew , boolean isScrollToBottom) {
        UpdateMessageEvent event = new UpdateMessageEvent(message);
        event.setTranslating(isTranslate);
        event.setNew(isNew);
        event.setScrollToBottom(isScrollToBottom);
        EventBus.getDefault().post(event);
    }


}
