/*
 * Keeps a single shared audio-call session that sends call signals to the other user as Rong
 * command messages and reacts to theirs. init sets the per-call fields, and call, accept, reject,
 * cancel, timeout, hangup, translation and gift methods all send through sendCommandMessage, which
 * marks every payload with audioCall. commandComeIn handles the peer's signals and updates the
 * stored Message through VideoCallUtil3. startVideo starts a one-second Timer whose countTimer
 * works out elapsed and remaining time, reports it to the listener and saves the duration.
 * updateVideoTime supplies the remaining balance, and release stops the timer and clears the call.
 */
package com.melnetro.zenvevel.im.call;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AgoraToken;
import com.melnetro.zenvevel.data.EndVideoOrderInfo;
import com.melnetro.zenvevel.rong.VideoCallUtil3;
import com.melnetro.zenvevel.ui.chat.audio.AudioCallActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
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

public class AudioCallManager {

    private static final String TAG = "AudioCallManager";
    /**
     * Lazily created by getInstance; because every call field lives on this one object, a new init
     * overwrites whatever the previous call left.
     */
    private static AudioCallManager sInstance;
    private OnVideoCallListener mOnVideoCallListener;
    /**
     * Milliseconds since mVideoStartTime, written by the timer thread on each tick and read back
     * through getVideoDuration.
     */
    long videoDuration;
    private boolean isMyTransOn;
    private boolean isOtherTransOn;
    /**
     * True only on the tick where the remaining whole-minute count dropped; countTimer passes it
     * to the listener and uses it to recompute mBlueCostNum.
     */
    private boolean mShouldDetectTransMills;
    private long mTransStartTime, mTransLastMinute, mModeMills, mTotalLastTransTime, mLastDuration;

    private boolean mFirst = true;

    private Timer mTimer;
    private TimerTask mTimerTask;
    private long mVideoStartTime;

    private long mLastMills = 0;     //实时剩余时长
    private long mLastMinute;       //实时剩余分钟 - 用于计时最接近分钟时提示
    private long mTotalLastTime;    //总剩余时长
    private int mBlueDiaNum;        //用于监测蓝钻低于3分钟提示
    private int mBlueCostNum;       //视频过程中，计算消耗的蓝钻数量
    private int mOrderPrice;        //单价

    private String mTalkId;
    private UserInfo mUserInfo;     //通话人信息
    private String mOrderNum;       //订单号
    private boolean mIsCaller;      //是否为呼出端

    private Message mMessage;
    private boolean mLocalOnlyCall; //是否只在本地通话

    private int mBlueGiftValue;     //统计当前通话期间使用的蓝钻礼物价值(单位: 蓝钻)，用于计算结束后价格
    /**
     * Session key captured in init; resolveEndAmounts compares it with the current
     * FollowAction.sessionKey() to tell whether end amounts belong to this call.
     */
    private String mEndAmountSession;
    private String channelName;

    public static AudioCallManager getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from each creating one.
        if (sInstance == null) {
            synchronized (AudioCallManager.class) {
                if (sInstance == null) {
                    sInstance = new AudioCallManager();
                }
            }
        }
        return sInstance;
    }

    private AudioCallManager() {
    }

    /**
     * 初始化
     *
     * @param talkId           对方用户ID
     * @param userInfo         对方UserInfo
     * @param orderNum         订单号
     * @param isCaller         是否为呼出端
     * @param onVideoCallListener 监听器
     */
    public void init(String talkId, UserInfo userInfo, String orderNum, int orderPrice, boolean isCaller, OnVideoCallListener onVideoCallListener) {
        // Resets the per-call counters (gift value, cost, remaining time, start time) so nothing
        // from an earlier call carries over; mLocalOnlyCall is cleared so signals are sent again
        // until call() decides otherwise.
        this.mTalkId = talkId;
        this.mUserInfo = userInfo;
        this.mOrderNum = orderNum;
        this.mOrderPrice = orderPrice;
        this.mIsCaller = isCaller;
        this.mLocalOnlyCall = false;
        this.mOnVideoCallListener = onVideoCallListener;
        isMyTransOn = false;
        isOtherTransOn = false;
        this.mShouldDetectTransMills = false;
        mBlueGiftValue = 0;
        mBlueCostNum = 0;
        mLastMills = 0;
        mLastMinute = 0;
        mVideoStartTime = 0;
        mEndAmountSession = FollowAction.sessionKey();
    }

    /**
     * 初始化
     *
     * @param message          Message
     */
    public void initMessage(Message message) {
        // The call record that VideoCallUtil3 rewrites for accept, reject, cancel, busy, hangup
        // and every timer tick.
        this.mMessage = message;
    }

    public String getTalkId() {
        return mTalkId;
    }

    public UserInfo getUserInfo() {
        // Falls back to a cache lookup by mTalkId when init was given no UserInfo, and keeps the
        // result for later calls.
        if (mUserInfo == null) {
            mUserInfo = ImUtils.getUserInfoFromCache(mTalkId);
        }
        return mUserInfo;
    }

    public String getOrderNum() {
        return mOrderNum;
    }

    public void setmOrderNum(String orderNum) {
        mOrderNum = orderNum;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Stops the timer first so no further tick rewrites mMessage; order number, price and
        // channel name are left until the next init.
        endTimer();
        mOnVideoCallListener = null;
        mMessage = null;
        mTalkId = null;
        mLocalOnlyCall = false;
    }

    /**
     * 呼出-调用接口
     */
    public void call(boolean isAnchorHasImprove) {

        // In local-only mode both sendCommandMessage and commandComeIn return early, yet callOut
        // below still runs.
        mLocalOnlyCall = isAnchorHasImprove || BanUtils.isGon();
        // isAnchor decides whether updateVideoTime accepts remaining-time updates; it becomes true
        // only for user type 2 calling without an order number.
        VideoCallUtil3.isAnchor = false;
        String dialingData = VideoCallUtil3.createUserInfoData(MyApp.getInstance().getUserInfo(), mOrderNum, mOrderPrice, false,channelName);
        if (MyApp.getInstance().getUserInfo().getUserType() == 2 && TextUtils.isEmpty(mOrderNum)) {
            VideoCallUtil3.isAnchor = true;
        }
        if (!mLocalOnlyCall) {
            sendCommandMessage("CALL_AUDIO_DIALING", dialingData);
        }
        VideoCallUtil3.callOut(mTalkId, false);
    }

    /**
     * 接听 - 调用接口
     */
    public void accept(String channelId, AgoraToken agoraToken) {
        // The peer receives the channel id and token built here.
        String acceptData = VideoCallUtil3.createVideoAcceptData(channelId, agoraToken);
        sendCommandMessage("CALL_ACCEPT", acceptData);
    }

    /**
     * 开始视频 - 接口
     */
    public void startVideo() {
        // Marks the record accepted before starting the timer; startTimer is what sets
        // mVideoStartTime, which countTimer and the hangup handler measure from.
        VideoCallUtil3.updateAcceptMessage(mMessage, 1000L, 0, mOrderPrice, false);
        startTimer();
        VideoCallUtil3.updateUnreadStatus(mMessage);
    }

    /**
     * 拒绝 - 调用接口
     */
    public void reject() {
        // Tells the peer and also updates the local record and its unread status; cancel below
        // updates the record but not the unread status.
        sendCommandMessage("CALL_REJECT", null);
        VideoCallUtil3.updateRejectMessage(mMessage, false);
        VideoCallUtil3.updateUnreadStatus(mMessage);
    }

    /**
     * 取消 - 调用接口
     */
    public void cancel() {
        sendCommandMessage("CALL_CANCEL", null);
        VideoCallUtil3.updateCancelMessage(mMessage, false);
    }

    /**
     * 超时 - 调用接口
     */
    public void timeout() {
        // Only signals the peer; the local record is not changed here.
        sendCommandMessage("CALL_TIMEOUT", null);
    }

    /**
     * 挂断 - 调用接口
     *
     * @param isSelf 是否本人挂断
     */
    public void hangup(boolean isSelf, EndVideoOrderInfo endVideoOrderInfo) {
        // Only the side that hung up sends its end info as JSON; a hangup from the peer is handled
        // in commandComeIn.
        if (isSelf) {
            String jsonStr = JSON.toJSONString(endVideoOrderInfo);
            sendCommandMessage("CALL_HANGUP", jsonStr);
        }
    }

    /**
     * 发送翻译信息 - 调用接口
     */
    public void sendTranslation(String text, String translation) {
        String command = VideoCallUtil3.createSubtitleData(text, translation);
        sendCommandMessage("CALL_VIDEO_SUBTITLE", command);
    }

    /**
     * 发送蓝钻赠送信息 - 调用接口
     */
    public void sendBlueGift(String giftNum, String prodPrice) {
        String giftData = VideoCallUtil3.createBlueGiftData(giftNum, 1, prodPrice);
        sendCommandMessage("CALL_BLUEDIAMOND_GIFT", giftData);
    }

    /**
     * 发送蓝钻赠送信息 - 调用接口
     */
    public void sendPinkGift(String giftNum, String prodPrice) {
        String giftData = VideoCallUtil3.createBlueGiftData(giftNum, 1, prodPrice);
        sendCommandMessage("CALL_BLUEDIAMOND_GIFT", giftData);
    }

    /**
     * 开启/关闭翻译 - 调用接口
     *
     * @param isSelf 是否为本人触发
     */
    public void   openTrans(Context context, boolean isOn, boolean isSelf) {
        // Starts or ends the statistics timer for translation time whichever side triggered it.
        if (isOn) {//打开
            BaiDuStatUtils.onStart(context, "V2--聊天窗口--翻译--时长");
        } else {//关闭
            BaiDuStatUtils.onEnd(context, "V2--聊天窗口--翻译--时长");
        }
        // A local toggle is sent to the peer and sets only our flag; a toggle from the peer sets
        // both flags, so our state follows theirs.
        if (isSelf) {
            String command = VideoCallUtil3.createSwitchTransData(isOn);
            sendCommandMessage("CALL_VIDEO_SWITCH_TRANS", command);
            isMyTransOn = isOn;
        } else {
            isOtherTransOn = isOn;
            isMyTransOn = isOn;
        }
        if (mOnVideoCallListener != null)
            mOnVideoCallListener.onVideoCallTransStatusChanged(isOn, isSelf);
    }

    /**
     * 获取并切换 - 调用接口
     */
    public void switchTrans(Context context) {
        // Ignored while the peer has translation on; otherwise flips our own state, e.g. off to on
        // sends a switch-on signal.
        if (!isOtherTransOn) {
            openTrans(context, !isMyTransOn, true);
        }
    }

    /**
     * 用户接收到，更新页面时间
     */
    public long updateVideoTime(long totalLastTime, int blueDiaNum) {

        // Non-anchors store the balance and round the remaining time down to whole minutes: 185000
        // ms gives 3. Anchors get 0 and nothing is stored.
        if (!VideoCallUtil3.isAnchor) {
            this.mTotalLastTime = totalLastTime;
            this.mBlueDiaNum = blueDiaNum;
            long totalLastMinute = totalLastTime / 1000 / 60;
            this.mLastMinute = totalLastMinute;
            checkLessThan3Minute(blueDiaNum);
            return mLastMinute;
        }
        return 0;
    }

    /**
     * 主播接收到，更新页面时间
     */
    public void updateAnchorVideo(long mTime, int watchRewardMoney, String userWatchOrderNo) {
        // Anchor path: records the duration and reward with no command message attached.
        VideoCallUtil3.updateAcceptMessage(mMessage, null, mTime, watchRewardMoney, userWatchOrderNo, mOrderPrice, false);
    }

    /**
     * 结束信息属于当前通话时，用本地估算的金额替换
     */
    public boolean resolveEndAmounts(EndVideoOrderInfo info, String expectedOrderNum, OnVideoCallListener listener) {
        // Returns true only when ownsEndAmounts accepts the order numbers, the listener identity
        // and the session key; the amounts are then replaced by an estimate from talk time, gift
        // value and price.
        if (info == null) {
            return false;
        }
        if (!EndVideoOrderInfo.ownsEndAmounts(info.orderNo, expectedOrderNum, mOrderNum, listener != null && listener == mOnVideoCallListener,
                FollowAction.sessionKey().equals(mEndAmountSession))) {
            return false;
        }
        info.keepLocalAmounts(VideoCallUtil3.estimateEndAmounts(info.talkTime, mBlueGiftValue, mOrderPrice, false));
        return true;
    }

    /**
     * 监测用户蓝钻是否低于三分钟
     */
    private void checkLessThan3Minute(int blueDiaNum) {
        // Clears the shown-warning flag only when the balance covers more than three minutes: with
        // price 20, 61 clears it and 60 does not.
        if (blueDiaNum > mOrderPrice * 3) {
            AudioCallActivity.mHasShowMoneyNo3Minutes = false;
        }
    }

    /**
     * 确认参数
     *
     * @return 是否初始化
     */
    private boolean checkHasInit() {
        if (mTalkId == null || mTalkId.isEmpty()) {
            Log.e(TAG, "未调用 init() 方法进行初始化");
            return false;
        }
        return true;
    }

    /**
     * 发送Command消息 - 便捷方式
     *
     * @param action The action.
     * @param data   The data.
     */
    private void sendCommandMessage(final String action, String data) {
        String payload;
        // With no data the payload is just {"audioCall":true}; otherwise data has to be a JSON
        // object string so parseObject can add the flag to it.
        if (TextUtils.isEmpty(data)) {
            JSONObject object = new JSONObject();
            object.put("audioCall", true);
            payload = object.toJSONString();
        } else {
            JSONObject object = JSONObject.parseObject(data);
            object.put("audioCall", true);
            payload = object.toJSONString();
        }
        CommandMessage commandMessage = CommandMessage.obtain(action, payload);
        sendCommandMessage(commandMessage);
    }

    /**
     * 调用接口-发送Command消息
     *
     * @param commandMessage The commandMessage.
     */
    private void sendCommandMessage(final CommandMessage commandMessage) {
        // Three guards in turn: local-only mode, no call partner, then checkHasInit.
        if (mLocalOnlyCall) {
            return;
        }

        if (TextUtils.isEmpty(mTalkId)) return;

        if (!checkHasInit()) {
            return;
        }

        // Sent as a private conversation message to mTalkId; only failures are reported, through
        // the listener.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, mTalkId,
                commandMessage, null, null, new IRongCallback.ISendMessageCallback() {
                    //发送消息成功
                    @Override
                    public void onSuccess(Message message) {
                    }

                    //发送消息失败
                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode ErrorCode) {
                        // The listener is read when the callback fires and may already be null
                        // after release.
                        if (mOnVideoCallListener != null) {
                            mOnVideoCallListener.onVideoCallCommandSendError(message, ErrorCode);
                        }
                    }

                    @Override
                    public void onAttached(Message message) {

                    }
                });
    }

    /**
     * 接口方法 - 接受COMMAND信号
     *
     * @param targetId The targetId of command.
     */
    public void commandComeIn(String targetId, CommandMessage commandMessage) {//接收来自对方的信息
        // Incoming signals are dropped in local-only mode or when no call is set up.
        if (mLocalOnlyCall || TextUtils.isEmpty(mTalkId)) {
            return;
        }
        // The listener hears every signal from the partner, including names the switch below does
        // not handle.
        if (mTalkId != null && mTalkId.equals(targetId)) {
            if (mOnVideoCallListener != null) {
                mOnVideoCallListener.onVideoCallOtherAction(commandMessage.getName(), commandMessage);
            }

            switch (commandMessage.getName()) {
                case "CALL_HANGUP":    //结束
                    // Elapsed call time measured from the timer start recorded in startTimer.
                    long mTime = SystemClock.elapsedRealtime() - mVideoStartTime;
                    VideoCallUtil3.updateAcceptMessage(mMessage, commandMessage, mTime, mBlueGiftValue, "", mOrderPrice, false);
                    break;

                case "CALL_CANCEL":    //取消
                    VideoCallUtil3.updateCancelMessage(mMessage, false);
                    break;

                case "CALL_REJECT":    //拒接
                    VideoCallUtil3.updateRejectMessage(mMessage, false);
                    break;

                case "CALL_ACCEPT":    //接听
                    // An accept that arrives with no live AudioCallActivity is answered with a
                    // cancel, which also marks the record cancelled.
                    if (!ActivityUtils.containsActivity(AudioCallActivity.class) || ActivityUtils.getActivity(AudioCallActivity.class).isFinishing()) {
                        cancel();
                    }
                    break;

                case "CALL_BUSY":  //用户通话中，占线
                    VideoCallUtil3.updateBusyMessage(mMessage, false);
                    break;

            }

        } else {
            // Signals from anyone other than the current partner are only logged.
            LogUtils.e(TAG, "信令不匹配 - 信令ID:" + targetId + " /  通话人ID:" + mTalkId);
        }
    }

    /**
     * 接口方法 - 增加蓝钻赠送的价值
     */
    public void addBlueGiftValue(int giftValue) {
        // Negative values are ignored; the sum grows through the call and is reset by init.
        if (giftValue >= 0) {
            mBlueGiftValue += giftValue;
        }
    }

    /**
     * 计时器
     */
    private void startTimer() {
        // The task is created before the timer, and the start time is recorded before scheduling
        // so the first tick, run at delay 0, sees about 0 ms.
        createTimerTask();
        mVideoStartTime = SystemClock.elapsedRealtime();//存入初始时间
        mTimer = new Timer();
        // Ticks run every 1000 ms on the Timer's own thread, so countTimer and the listener
        // callbacks it makes are off the main thread.
        mTimer.scheduleAtFixedRate(mTimerTask, 0, 1000);
    }

    private void endTimer() {
        // Both the timer and the task are cancelled and nulled so a later startTimer begins fresh.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * 初始化定时器任务
     */
    private void createTimerTask() {
        // Cancelling the old task first keeps it from ticking alongside the new one.
        if (mTimerTask != null) {
            mTimerTask.cancel();  //将原任务从队列中移除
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
     * Example: mTotalLastTime 300000 and mLastMinute 5 from updateVideoTime. At 1000 ms,
     * mLastMills is 299000 and nowLastMinute is 4, so countMinute is 1, mLastMinute becomes 4 and
     * the flag is set; it next sets at 61000 ms, when 239000 gives 3.
     */
    private void countTimer() {
        long nowTime = SystemClock.elapsedRealtime();
        videoDuration = nowTime - mVideoStartTime;
        //分钟
        int minute = (int) (videoDuration / 60 / 1000);


        this.mLastMills = mTotalLastTime - videoDuration;
        long nowLastMinute = mLastMills / 1000 / 60;
        long countMinute = mLastMinute - nowLastMinute;
        if (countMinute > 0) {
            mLastMinute = nowLastMinute;
            mShouldDetectTransMills = true;
        } else {
            mShouldDetectTransMills = false;
        }
        OnVideoCallListener listener = mOnVideoCallListener;
        if (listener != null) {
            listener.onVideoCallTimerCount(videoDuration, mLastMills, mShouldDetectTransMills);
        }

        LogUtils.d("总共时长：" + mTotalLastTime + "; 视频时长：" + videoDuration + "; 实时剩余时长：" + mLastMills + "; 是否检测：" + mShouldDetectTransMills);

        if (mShouldDetectTransMills) {
            // Cost is whole elapsed minutes times price and is recomputed only on flagged ticks:
            // 61000 ms at price 20 gives 1 × 20 = 20, and the first tick gives 0.
            mBlueCostNum = minute * mOrderPrice;
            LogUtils.d("目前为止视频扣的蓝钻数量：" + mBlueCostNum);
        }

        // The duration is saved to the record on every tick, so it stays current if the call ends
        // abruptly.
        callTimeSaver(videoDuration);
    }

    /**
     * 获取视频时长
     */
    public long getVideoDuration() {
        return videoDuration;
    }

    /**
     * 保存通话时长
     */
    private void callTimeSaver(long mTime) {
        VideoCallUtil3.updateAcceptMessage(mMessage, mTime, mBlueGiftValue, mOrderPrice, false);
    }


    /**
     * Allowed only if what remains after the gift exceeds one minute's price: balance 100, gift
     * 60, price 20 gives 40 > 20, so true.
     */
    public boolean shouldSendGift(int mGiftPrice) {
        int blueDiaNum = getBlueDiaNum();
        boolean b = (blueDiaNum - mGiftPrice) > mOrderPrice;
        LogUtils.d("剩余蓝钻：" + blueDiaNum + "; 礼物蓝钻：" + mGiftPrice + "; 是否可送：" + b);
        return b;
    }

    public int getBlueDiaNum() {
        // Balance from the last updateVideoTime minus the cost counted by the timer so far.
        return mBlueDiaNum - mBlueCostNum;
    }


    /**
     * onVideoCallTimerCount is called from the timer thread; the other callbacks come from the
     * send callback, commandComeIn or openTrans.
     */
    public interface OnVideoCallListener {

        void onVideoCallTimerCount(long videoTime, long remainTime, boolean isLastMinute);

        void onVideoCallCommandSendError(Message message, RongIMClient.ErrorCode errorCode);

        void onVideoCallOtherAction(String action, CommandMessage commandMessage);

        void onVideoCallTransStatusChanged(boolean isOn, boolean isSelf);

        void onVideoCallTransShouldPay(boolean isOn);
    }
}
