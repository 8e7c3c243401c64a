/*
 * Broadcasts one typed text to a list of users as private chat messages, adding a translation for
 * each recipient. `initFrom*` fills the recipient list, and `start` begins a chain of callbacks.
 * First it collects every distinct language, including the sender's own. It translates each
 * language once, and only when every translation has reported back does it send. Messages go out
 * in batches of at most `MAX_SEND_NUM`, with a pause between batches whose length grows with the
 * live thread count. Progress, status text and the final outcome go to the optional listener.
 */
package com.melnetro.zenvevel.utils.internal;

import android.os.Handler;
import android.text.TextUtils;

import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.im.ChatUtil;
import com.melnetro.zenvevel.translate.TranslateModel;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.LogUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InternalHelloTool {

    private static final String TAG = InternalHelloTool.class.getSimpleName();
    private static final String ZH_CN = "zh-CN";
    private String selfLanguage;
    private String input;
    /**
     * `mProgress` counts finished steps and `mTotalProgress` is the expected step count, which
     * together give the percentage.
     */
    private int mProgress, mTotalProgress;
    /**
     * `mSendCount` counts send callbacks over the whole run and decides when to finish.
     * `mBatchSendCount` and `mBatchMaxSendNum` track the current batch only.
     */
    private int mTranslatedCount, mSendCount, mBatchSendCount, mBatchMaxSendNum; // 已发送人数
    private static int MAX_SEND_NUM = 5;// 每批次最大发送数量
    private TranslateModel mModel;
    private List<InternalUserLanguage> mUserLanguageList;
    /**
     * Maps each language code to its translated text. A value stays null until that translation
     * succeeds, and stays null if it fails.
     */
    private Map<String, String> mTransMap;
    private OnInternalHelloListener mInternalHelloListener;

    public InternalHelloTool() {
        mBatchSendCount = 0;
        mBatchMaxSendNum = 0;
        mUserLanguageList = new ArrayList<>();
        mTransMap = new HashMap<>();
        mModel = new TranslateModel();
    }

    public void setOnInternalHelloListener(OnInternalHelloListener listener) {
        this.mInternalHelloListener = listener;
    }

    // 初始化为用户信息列表
    public void initFromUserInfo(List<UserInfo> userInfoList) {
        for (UserInfo info : userInfoList) {
            // Inserting at index 0 stores recipients in reverse of the given order, which is the
            // order batches are later sent in.
            mUserLanguageList.add(0, new InternalUserLanguage(info.getTalkId(), info.getLanguage()));
        }
    }

    // 初始化为用户列表
    public void initFromUserLanguageMap(Map<String, String> languageMap) {
        for (Map.Entry<String, String> entry : languageMap.entrySet()) {
            mUserLanguageList.add(0, new InternalUserLanguage(entry.getKey(), entry.getValue()));
        }
    }

    // 开始发送消息
    public void start(String selfLanguage, String input) {
        this.selfLanguage = selfLanguage;
        this.input = input;
        // `start` must come after an `initFrom*` call, since the language map and totals are built
        // from the recipient list as it stands now.
        createTransMap();
    }

    // 创建翻译队列
    private void createTransMap() {

        // 首先加入自己的
        mTransMap.put(selfLanguage, null);

        // 然后再加入翻译的
        for (InternalUserLanguage info : mUserLanguageList) {
            // Recipients who share a language collapse into one map key, so each language is
            // translated only once.
            mTransMap.put(info.language, null);
        }

        mProgress = 0;
        // One step for the initial call below, one per map entry as each translation reports back,
        // and one per recipient send callback. For example, 4 recipients using en and fr with the
        // sender on zh-CN give 4 + 1 + 3 = 8 steps.
        mTotalProgress = mUserLanguageList.size() + 1 + mTransMap.size();
        updateProgress();

        mTranslatedCount = 0;
        for (Map.Entry<String, String> entry : mTransMap.entrySet()) {
            trans(entry.getKey());
        }
    }

    private void addTranslatedCount() {
        mTranslatedCount++;
        updateProgress();
        // Failed translations also count, so sending starts once every language has answered,
        // whatever the outcome.
        if (mTranslatedCount == mTransMap.size()) {
            // 全部翻译完成
            startSendMessages();
        }
    }

    /**
     * 翻译
     *
     * @param languageCode
     */
    private void trans(final String languageCode) {

        if (ZH_CN.equals(languageCode)) {
            // `zh-CN` text is taken from the input as is, with no call to the translate model.
            mTransMap.put(ZH_CN, input);
            addTranslatedCount();
        } else {
            mModel.translate(input, languageCode, ZH_CN, new TranslateModel.OnTranslateListener() {
                @Override
                public void onTranslateSuccess(String output) {
                    mTransMap.put(languageCode, output);
                    addTranslatedCount();
                }

                @Override
                public void onTranslateFailed(int code, Throwable rawMsg) {
                    // Failure leaves the map value null. For a recipient language this only drops
                    // the translation extra, but for the sender's language it aborts the whole
                    // send.
                    LogUtils.e(TAG, rawMsg.getMessage());
                    addTranslatedCount();
                }
            });
        }
    }


    // 全部翻译完成，开始发送消息
    private void startSendMessages() {
        mSendCount = 0;
        //自己的消息没有翻译成功
        if (mTransMap.get(selfLanguage) == null) {
            sendFailed();
        } else {
            sendMessages(mSendCount);
        }
    }

    /**
     * 批次发送消息
     *
     * @param offset
     */
    private void sendMessages(int offset) {
        int remainCount = mUserLanguageList.size() - offset;
        // The batch size is the smaller of the remaining count and `MAX_SEND_NUM`. With 12
        // recipients the batches cover offsets 0–4, 5–9 and 10–11.
        mBatchMaxSendNum = remainCount > MAX_SEND_NUM ? MAX_SEND_NUM : remainCount;

        // Only reached with an empty recipient list, because `addSendCount` finishes the run as
        // soon as the last send reports back.
        if (remainCount <= 0 || mBatchMaxSendNum <= 0) {
            sendFinish();
            return;
        }

        final String inputTrans = mTransMap.get(selfLanguage);

        mBatchSendCount = 0;
        int endCount = offset + mBatchMaxSendNum;
        LogUtils.e(TAG, "Batch Offset:" + offset + " Thread Size:" + printThreadSize());
        for (int i = offset; i < endCount; i++) {
            final String talkId = mUserLanguageList.get(i).talkId;
            String language = mUserLanguageList.get(i).language;
            String receiverTrans = mTransMap.get(language);

            //翻译结果和自己的语言一致时，不需要翻译
            if (selfLanguage.equals(language)) {
                // The null clears the extra, so a recipient who shares the sender's language gets
                // only the plain text.
                receiverTrans = null;
            }

            sendMessage(talkId, inputTrans, receiverTrans);
        }
    }

    private void sendMessage(final String talkId, String inputTrans, String receiverTrans) {
        TextMessage textMessage = TextMessage.obtain(inputTrans);
        // The extra is also skipped when that language's translation failed and its value is null.
        if (!TextUtils.isEmpty(receiverTrans)) {
            textMessage.setExtra(ChatUtil.createTranslationExtra(receiverTrans));
        }

        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, talkId, textMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                // Errors count the same as successes, so one failed recipient never stalls the
                // batch or the run.
                addSendCount();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                LogUtils.e(TAG, "Error code:" + errorCode.getValue() + "  Msg:" + errorCode);
                addSendCount();
            }
        });

        // 清除对方可能存在的消息
        ImUtils.clearUnreadMessageStatus(talkId);
    }

    /**
     * 当前批次发送完成
     */
    private void addSendCount() {
        mSendCount++;
        mBatchSendCount++;
        updateProgress();

        // This check comes before the batch check, so the last batch ends the run instead of
        // scheduling a pause.
        if (mSendCount >= mUserLanguageList.size()) {
            sendFinish();
        } else if (mBatchSendCount >= mBatchMaxSendNum) {// 当前批次完成，判断是否需要延迟发送
            int threadSize = printThreadSize();
            delaySendBatch(threadSize);
        }
    }

    private void delaySendBatch(final int threadSize) {
        System.gc();
        int delayTime;
        // The wait grows with the number of live threads, for example 300 threads gives 2000 ms.
        // The status text reports the thread count and the wait in whole seconds.
        if (threadSize < 250) delayTime = 1100;
        else if (threadSize < 350) delayTime = 2000;
        else if (threadSize < 450) delayTime = 5000;
        else delayTime = 10000;

        if (mInternalHelloListener != null)
            mInternalHelloListener.onHelloMessage("线程" + threadSize + "等待" + (delayTime / 1000) + "s");

        // `new Handler()` binds to the looper of the calling thread, so this must run on a thread
        // that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int threadSize = printThreadSize();
                // After the wait the thread count is read again. If it is still above 400 the
                // pause repeats with a freshly chosen delay rather than sending.
                if (threadSize > 400) {
                    delaySendBatch(threadSize);
                } else {
                    if (mInternalHelloListener != null)
                        mInternalHelloListener.onHelloMessage(null);
                    sendMessages(mSendCount);
                }
            }
        }, delayTime);
    }

    // 更新进度
    private void updateProgress() {
        // The counter is pre-incremented, so the first call already reports one step. With 8 steps
        // that first report is 12 percent.
        int progress = (int) (++mProgress * 100f / mTotalProgress);
        if (mInternalHelloListener != null)
            mInternalHelloListener.onHelloProgress(progress);
    }

    // 发送完成
    private void sendFinish() {
        LogUtils.e("InternalTool", "发送完成");
        if (mInternalHelloListener != null)
            mInternalHelloListener.onHelloFinished(true);
    }

    // 消息发送失败
    private void sendFailed() {
        if (mInternalHelloListener != null)
            mInternalHelloListener.onHelloFinished(false);
    }

    public static int printThreadSize() {
        // The thread count is the size of the map of all live threads, each with its stack trace.
        Map<Thread, StackTraceElement[]> threadSet = Thread.getAllStackTraces();
        return threadSet.size();
    }

    public interface OnInternalHelloListener {
        void onHelloProgress(int progress);

        void onHelloFinished(boolean success);

        void onHelloMessage(String message);
    }
}
