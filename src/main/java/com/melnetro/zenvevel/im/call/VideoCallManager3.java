/*
 * Runs one video call at a time through a lazily created singleton that holds the peer id, order
 * number and per-minute price. It sends call signalling to the peer as private RongIM
 * CommandMessages and reacts to the peer's commands by writing call status into the stored
 * conversation Message through VideoCallUtil3. init must run before each call: it clears the
 * per-call flags and records a session key that resolveEndAmounts checks later. startVideo starts
 * a one-second Timer whose ticks subtract elapsed time from the allowance last pushed through
 * updateVideoTime, report to the listener and refresh the message. endTimer stops the clock, and
 * release also drops the listener.
 */
package com.melnetro.zenvevel.im.call;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AgoraToken;
import com.melnetro.zenvevel.data.EndVideoOrderInfo;
import com.melnetro.zenvevel.rong.VideoCallUtil3;
import com.melnetro.zenvevel.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.BanUtils;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.LogUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;

import java.util.Timer;
import java.util.TimerTask;

public class VideoCallManager3 {

    private static final String TAG = VideoCallManager3.class.getSimpleName();

    private OnVideoCallListener mOnVideoCallListener;

    // 接收方
    private String mTalkId;
    private UserInfo mUserInfo;

    private String mOrderNum;
    private int mOrderPrice;

    private boolean mIsCaller;
    /**
     * Translation state for this side; openTrans and switchTrans set it, and init turns it off.
     */
    private boolean isMyTransOn;

    private String channelName;

    /**
     * Makes CALL_HANGUP go out at most once per call; init and reset clear it.
     */
    private boolean isSendHangup;

    /**
     * The conversation message that every VideoCallUtil3 update call writes call status into; it
     * stays null until initMessage is called.
     */
    private Message mMessage;

    private boolean mFirst = true;
    /**
     * Set by endTimer and cleared only by init. Once it is set, startVideo returns early, so a
     * start that arrives after the call has ended cannot restart the clock.
     */
    private boolean mEndRequested;

    //转换操作
    private long mLastMills = 0;
    /**
     * True only on a timer tick where the remaining whole minutes dropped below mLastMinute.
     */
    private boolean mShouldDetectTransMills;
    /**
     * Session key captured in init; resolveEndAmounts compares the current key with it to decide
     * whether the end amounts still belong to this call.
     */
    private String mEndAmountSession;

    //一共时长，最后分钟
    private long mTotalLastTransTime;
    private long mTransLastMinute;
    private long mTransStartTime;
    /**
     * Remaining allowance in milliseconds from the latest updateVideoTime push; each tick
     * subtracts the elapsed time from it.
     */
    private long mTotalLastTime;
    private int mBlueDiaNum;
    /**
     * Blue diamonds spent so far, computed as whole elapsed minutes times mOrderPrice;
     * getBlueDiaNum subtracts it from mBlueDiaNum.
     */
    private int mBlueCostNum;
    /**
     * Running sum of gift prices from addBlueGiftValue, written into the message and used for the
     * end estimate.
     */
    private int mBlueGiftValue;

    private long mLastMinute;

    public boolean isMyTransOn() {
        return isMyTransOn;
    }

    /**
     * When true, sendCommandMessage and commandComeIn return at once, so the call runs without
     * sending or handling any signalling.
     */
    private boolean mLocalOnlyCall;

    private static VideoCallManager3 sInstance;

    /**
     * Lazily creates the single instance and takes the class lock only while it may still be
     * missing.
     */
    public static VideoCallManager3 getInstance() {
        if (sInstance == null) {
            synchronized (VideoCallManager3.class) {
                if (sInstance == null) {
                    sInstance = new VideoCallManager3();
                }
            }
        }
        return sInstance;
    }

    private VideoCallManager3 () {
    }

    /**
     * Resets per-call state for a new peer and order. It leaves mTotalLastTime and mBlueDiaNum
     * unchanged until the next updateVideoTime push.
     */
    public void init(String talkId, UserInfo userInfo, String orderNum, int orderPrice, boolean isCaller, OnVideoCallListener onVideoCallListener) {
        mTalkId = talkId;
        mUserInfo = userInfo;
        mOrderNum = orderNum;
        mOrderPrice = orderPrice;
        mIsCaller = isCaller;
        mLocalOnlyCall = false;
        mOnVideoCallListener = onVideoCallListener;
        isMyTransOn = false;
        isSendHangup = false;
        mEndRequested = false;
        mShouldDetectTransMills = false;
        mBlueGiftValue = 0;
        mBlueCostNum = 0;
        mLastMills = 0;
        mLastMinute = 0;
        mVideoStartTime = 0;
        mEndAmountSession = FollowAction.sessionKey();
    }

    public void initMessage(Message message) {
        this.mMessage = message;
    }

    public String getTalkId() {
        return mTalkId;
    }

    /**
     * Fills mUserInfo from the cache on first use; if the cache has nothing, it stays null and the
     * lookup is tried again on the next call.
     */
    public UserInfo getUserInfo() {
        if (mUserInfo == null) {
            mUserInfo = ImUtils.getUserInfoFromCache(mTalkId);
        }
        return mUserInfo;
    }

    public String getOrderNum() {
        return mOrderNum;
    }

    public void setmOrderNum(String orderNum){
        mOrderNum=orderNum;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * endTimer also sets mEndRequested, so after release a later startVideo does nothing until
     * init runs again.
     */
    public void release() {
        endTimer();
        mOnVideoCallListener = null;
    }

    /**
     * Clears the peer, so sendCommandMessage and commandComeIn do nothing until the next init; the
     * order fields and the timer are left alone.
     */
    public void reset() {
        mMessage = null;
        mTalkId = null;
        isSendHangup = false;
        mLocalOnlyCall = false;
    }

    // 视频拨出
    public void call(boolean isGrapChat, String channelName, boolean businessCover) {
        // The call is local-only when the business cover is on or BanUtils.isGon() holds; then
        // CALL_DIALING is skipped, but callOut still runs.
        mLocalOnlyCall = businessCover || BanUtils.isGon();
        // isAnchor is decided after the dialing data is built: it goes true only for user type 2
        // with no order number.
        VideoCallUtil3.isAnchor = false;
        String data = VideoCallUtil3.createUserInfoData(MyApp.getInstance().getUserInfo(), mOrderNum, mOrderPrice, isGrapChat, channelName);
        if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
            if (TextUtils.isEmpty(mOrderNum)) {
                VideoCallUtil3.isAnchor = true;
            }
        }
        if (!mLocalOnlyCall)
            sendCommandMessage("CALL_DIALING", data);
        VideoCallUtil3.callOut(mTalkId, true);
    }

    // 视频接听
    public void accept(String channelName, AgoraToken agoraToken) {
        sendCommandMessage("CALL_ACCEPT", VideoCallUtil3.createVideoAcceptData(channelName, agoraToken));
    }

    public void fail(String channelName, AgoraToken agoraToken) {
        sendCommandMessage("CALL_FAIL", VideoCallUtil3.createVideoAcceptData(channelName, agoraToken));
    }

    /**
     * Synchronized with endTimer, so the mEndRequested check and the timer start cannot interleave
     * with a stop.
     */
    public synchronized void startVideo() {
        if (mEndRequested) {
            return;
        }
        VideoCallUtil3.updateAcceptMessage(mMessage, 1000L, 0, mOrderPrice, true);
        startTimer();
        VideoCallUtil3.updateUnreadStatus(mMessage);
    }

    // 视频拒绝
    public void reject() {
        sendCommandMessage("CALL_REJECT", null);
        VideoCallUtil3.updateRejectMessage(mMessage, true);
        VideoCallUtil3.updateUnreadStatus(mMessage);
    }

    // 视频取消
    public void cancel() {
        sendCommandMessage("CALL_CANCEL", null);
        VideoCallUtil3.updateCancelMessage(mMessage, true);
    }

    public void timeout() {
        sendCommandMessage("CALL_TIMEOUT", null);
    }

    // 挂断
    public void hangup(boolean isMy, EndVideoOrderInfo info) {
        // Only this side's hangups are sent; repeated calls send one CALL_HANGUP, carrying info
        // serialized with fastjson.
        if (isMy) {
            if (!isSendHangup) {
                isSendHangup = true;
                sendCommandMessage("CALL_HANGUP", JSON.toJSONString(info));
            }
        }
    }

    // 视频字幕翻译发送
    public void sendTranslation(String source, String target) {
        sendCommandMessage("CALL_VIDEO_SUBTITLE", VideoCallUtil3.createSubtitleData(source, target));
    }

    public void sendBlueGift(String msgData, String sendId) {
        sendCommandMessage("CALL_BLUEDIAMOND_GIFT", VideoCallUtil3.createBlueGiftData(msgData, 1,sendId));
    }

    public void sendPinkGift(String msgData, String sendId) {
        sendCommandMessage("CALL_BLUEDIAMOND_GIFT", VideoCallUtil3.createBlueGiftData(msgData, 1, sendId));
    }

    //开启翻译
    public void openTrans(Context context, boolean trans, boolean isManualOpen) {
        isMyTransOn = trans;
        if (mOnVideoCallListener != null) {
            mOnVideoCallListener.onVideoCallTransStatusChanged(trans, isManualOpen);
        }
    }

    // 翻译开关
    public void switchTrans(Context context) {
        openTrans(context, !isMyTransOn, true);
    }

    // 视频时长推送更新
    public synchronized long updateVideoTime(long timeMill, int blueDiaNum) {
        // For a non-anchor it stores the pushed allowance and balance and converts the allowance
        // to whole minutes, e.g. 185000 ms gives 185 s, which gives 3 minutes. For an anchor it
        // stores nothing and returns 0.
        if (!VideoCallUtil3.isAnchor) {
            mTotalLastTime = timeMill;
            mBlueDiaNum = blueDiaNum;
            mLastMinute = timeMill / 1000 / 60;
            checkLessThan3Minute(blueDiaNum);
            return mLastMinute;
        }
        return 0;
    }

    public void updateAnchorVideo(long timeMill, int blueDiamondNum, String endVideoInfo) {
        VideoCallUtil3.updateAcceptMessage(mMessage, null, timeMill, blueDiamondNum, endVideoInfo, mOrderPrice, true);
    }

    /**
     * Returns false for null info or when the ownership check fails. The check is given both order
     * numbers, whether the caller's listener is the registered one, and whether the session key
     * still matches init's. On success the amounts are replaced by an estimate from talk time,
     * gift total and price.
     */
    public boolean resolveEndAmounts(EndVideoOrderInfo info, String currentOrderNum, OnVideoCallListener listener) {
        if (info == null || !EndVideoOrderInfo.ownsEndAmounts(
                info.orderNo,
                currentOrderNum,
                mOrderNum,
                listener != null && listener == mOnVideoCallListener,
                FollowAction.sessionKey().equals(mEndAmountSession))) {
            return false;
        }
        info.keepLocalAmounts(VideoCallUtil3.estimateEndAmounts(info.talkTime, mBlueGiftValue, mOrderPrice, true));
        return true;
    }

    // 检测少于3分钟
    private void checkLessThan3Minute(int blueDiamondNum) {
        // With price 20, a balance of 61 (more than 60) clears the flag, while a balance of
        // exactly 60 leaves it.
        if (blueDiamondNum > 3 * mOrderPrice) {
            VideoCallActivity4.mHasShowMoneyNo3Minutes = false;
        }
    }

    // 检查是否初始化了
    private boolean checkHasInit() {
        if (mTalkId == null || mTalkId.isEmpty()) {
            Log.e(TAG, "未调用 init() 方法进行初始化");
            return false;
        }
        return true;
    }

    private void sendCommandMessage(String name, String data) {
        sendCommandMessage(CommandMessage.obtain(name, data));
    }


    private void sendCommandMessage(CommandMessage commandMessage) {
        // Commands are dropped silently for local-only calls or when no peer is set.
        if (mLocalOnlyCall || TextUtils.isEmpty(mTalkId)) {
            return;
        }
        if (!checkHasInit()) {
            return;
        }
        // Success and attach callbacks do nothing; only send errors reach the listener, if one is
        // still registered.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE,
                mTalkId,
                commandMessage,
                null,
                null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        if (mOnVideoCallListener != null) {
                            mOnVideoCallListener.onVideoCallCommandSendError(message, errorCode);
                        }
                    }
                });

    }

    /**
     * Drops commands from anyone other than the current peer. For a matching peer, every command
     * goes to the listener before the per-name handling below.
     */
    public void commandComeIn(String talkId, CommandMessage commandMessage) {
        if (mLocalOnlyCall || TextUtils.isEmpty(mTalkId)) {
            return;
        }
        if (mTalkId == null || !mTalkId.equals(talkId)) {
            LogUtils.e(TAG, "信令不匹配 - 信令ID:" + talkId + " /  通话人ID:" + mTalkId);
            return;
        }
        if (mOnVideoCallListener != null) {
            mOnVideoCallListener.onVideoCallOtherAction(commandMessage.getName(), commandMessage);
        }
        switch (commandMessage.getName()) {
            // An accept that arrives while VideoCallActivity4 is missing or finishing is answered
            // with cancel(), which sends CALL_CANCEL and marks the message cancelled.
            case "CALL_ACCEPT":
                // 视频界面不在或正在关闭时，取消通话
                if (ActivityUtils.containsActivity(VideoCallActivity4.class) && !ActivityUtils.getActivity(VideoCallActivity4.class).isFinishing()) {
                } else {
                    cancel();
                }
                break;
            case "CALL_REJECT":
                VideoCallUtil3.updateRejectMessage(mMessage, true);
                break;
            case "CALL_CANCEL":
                VideoCallUtil3.updateCancelMessage(mMessage, true);
                break;
            case "CALL_BUSY":
                VideoCallUtil3.updateBusyMessage(mMessage, true);
                break;
            case "CALL_HANGUP":
                // Measured from mVideoStartTime, which init sets to 0 and startTimer sets to the
                // clock; until startTimer runs, this is time since boot.
                long mVideoDurationMills = SystemClock.elapsedRealtime() - mVideoStartTime;
                VideoCallUtil3.updateAcceptMessage(mMessage, commandMessage, mVideoDurationMills, mBlueGiftValue,"", mOrderPrice, true);
                break;
        }
    }

    /**
     * Negative prices are ignored, so the total only grows.
     */
    public void addBlueGiftValue(int price) {
        if (price >= 0) {
            mBlueGiftValue += price;
        }
    }

    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Records the start time before scheduling; the first tick runs immediately, then ticks run
     * every 1000 ms at a fixed rate on the Timer's own thread.
     */
    private void startTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        createTimerTask();
        mVideoStartTime = SystemClock.elapsedRealtime();
        mTimer = new Timer();
        mTimer.scheduleAtFixedRate(mTimerTask, 0, 1000);
    }

    /**
     * Cancels both the Timer and the task, and sets mEndRequested so startVideo cannot start them
     * again.
     */
    public synchronized void endTimer() {
        mEndRequested = true;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    private long mLastDuration;
    private long mModeMills;
    private long mVideoStartTime;

    long videoDuration;

    private void createTimerTask() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                countTimer();
            }
        };
    }

    /**
     * Runs on the Timer thread. For example, an allowance of 185000 with 6000 ms elapsed leaves
     * 179000, which is 2 whole minutes; mLastMinute was 3, so it becomes 2 and the flag is set for
     * this tick only. An updateVideoTime push can raise mLastMinute again.
     */
    private void countTimer() {
        videoDuration = SystemClock.elapsedRealtime() - mVideoStartTime;
        int mModeMinute = (int) (videoDuration / 60 / 1000);
        synchronized (this) {
            mLastMills = mTotalLastTime - videoDuration;
            long totalLastMinute = mLastMills / 1000 / 60;
            if (mLastMinute - totalLastMinute > 0) {
                mLastMinute = totalLastMinute;
                mShouldDetectTransMills = true;
            } else {
                mShouldDetectTransMills = false;
            }
        }
        // 计时线程中回调，先取本地引用，避免被置空
        OnVideoCallListener listener = mOnVideoCallListener;
        if (listener != null) {
            listener.onVideoCallTimerCount(videoDuration, mLastMills, mShouldDetectTransMills);
        }
        LogUtils.d("总共时长：" + mTotalLastTime + "; 视频时长：" + videoDuration + "; 实时剩余时长：" + mLastMills + "; 是否检测：" + mShouldDetectTransMills);
        if (mShouldDetectTransMills) {
            int transMinute = mModeMinute;
            // With 66000 ms elapsed, mModeMinute is 1 and the cost equals one price; the cost is
            // recomputed only on flagged ticks.
            mBlueCostNum = transMinute * mOrderPrice;
            LogUtils.d("目前为止视频扣的蓝钻数量：" + mBlueCostNum);
        }
        callTimeSaver(videoDuration);
    }

    /**
     * Sets the shared finish status, then rewrites the message with the duration from the last
     * tick.
     */
    public void updateChatFinishStatus(int chatFinishStatus) {
        VideoCallUtil3.chatFinishStatus = chatFinishStatus;
        VideoCallUtil3.updateAcceptMessage(mMessage, videoDuration, mBlueGiftValue, mOrderPrice, true);
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    private void callTimeSaver(long videoDuration) {
        VideoCallUtil3.updateAcceptMessage(mMessage, videoDuration, mBlueGiftValue, mOrderPrice, true);
    }

    /**
     * The gift is allowed only if the balance left after it is still strictly above one minute's
     * price. With 60 left and price 20, a gift of 30 passes (30 > 20), but a gift of 40 fails (20
     * is not above 20).
     */
    public boolean shouldSendGift(int giftBluePrice) {
        int leftBlue = getBlueDiaNum();
        boolean shouldSend = leftBlue - giftBluePrice > mOrderPrice;
        LogUtils.d("剩余蓝钻：" + leftBlue + "; 礼物蓝钻：" + giftBluePrice + "; 是否可送：" + shouldSend);
        return shouldSend;
    }

    public int getBlueDiaNum() {
        return mBlueDiaNum - mBlueCostNum;
    }

    /**
     * Only drops the listener; a running timer keeps ticking and updating the message.
     */
    public void onDestroy() {
        mOnVideoCallListener = null;
    }

    /**
     * onVideoCallTimerCount is called on the Timer thread; the other callbacks come from the
     * thread that called openTrans, commandComeIn or the RongIM send callback.
     */
    public interface OnVideoCallListener {

        //计时器计时回调, 分别为：计时，剩余时长，是否要处理分钟;
        void onVideoCallTimerCount(long mModeMills, long mLastMills, boolean mShouldDetectTransMills);

        //检测翻译费用充足否;
        void onVideoCallTransShouldPay(boolean isPay);

        //openTrans调用之后回调
        void onVideoCallTransStatusChanged(boolean trans, boolean isManualOpen);

        void onVideoCallOtherAction(String name, CommandMessage message);

        void onVideoCallCommandSendError(Message message, RongIMClient.ErrorCode errorCode);
    }

}
