/*
 * Drives one-to-one voice call signalling over RongIM with the single counterpart held in mTalkId.
 * Outgoing actions wrap a JSON payload tagged audioCall in a CommandMessage and send it privately
 * to that user. commandComeIn accepts only commands from that user and updates the local call
 * record through VideoCallUtil3. An accept, sent or received, starts a one-second Timer that
 * reports the elapsed time to the listener and saves it every ten seconds. init must come before
 * any send, and release stops the timer and clears the target, listener and message.
 */
package com.melnetro.zenvevel.im.call;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AgoraToken;
import com.melnetro.zenvevel.rong.VideoCallUtil3;
import com.melnetro.zenvevel.ui.chat.audio1.Audio1CallActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.LogUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

import java.util.Timer;
import java.util.TimerTask;

public class Audio1CallManager {

    private static final String TAG = "Audio1CallManager";

    /**
     * Process-wide instance, created lazily by getInstance and shared by every caller, so all call
     * state below belongs to one call at a time.
     */
    private static Audio1CallManager sInstance;

    /**
     * The timer's ticks run on the Timer's own background thread, not the caller's thread.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    //计时的开始时间
    private long mStartTime;
    //单位是毫秒 每10秒存一次时长
    private long mLastDuration;

    /**
     * Counterpart user ID, used both as the send target and as the only sender whose commands are
     * accepted; while it is null or empty, every send and every incoming command is ignored.
     */
    private String mTalkId;
    // 消息源
    private Message mMessage;

    // 本地或测试调用
    private boolean mLocalOnlyCall;

    //自己的翻译开关状态
    private boolean isMyTransOn;

    private long mTransStartTime;
    private long mTransLastMinute;
    private long mTotalLastTransTime;

    // 传给计时回调的翻译计时标志
    private boolean mShouldDetactTransMills;

    // =====================   单例    ========================

    public static Audio1CallManager getInstance() {
        // The instance is created at most once, under the class lock; the second null check stops
        // two threads that both passed the first check from each creating one.
        if (sInstance == null) {
            synchronized (Audio1CallManager.class) {
                if (sInstance == null) {
                    sInstance = new Audio1CallManager();
                }
            }
        }
        return sInstance;
    }

    private Audio1CallManager() {
    }


    // 用于设定发送信令对象的ID、onVideoCallImCallback接口
    public void init(String talkId, OnVideoCallListener onVideoCallListener) {
        // 关联ID（发送信令目标）
        this.mTalkId = talkId;
        // 回调接口，用于通知信令发送错误、对方操作与计时
        mOnVideoCallListener = onVideoCallListener;
        // 重置仅本地呼叫标志
        mLocalOnlyCall = false;
        // 初始化翻译的状态
        isMyTransOn = false;
        // 初始化翻译计时标志
        mShouldDetactTransMills = false;
    }

    /**
     * Must be set before accept, reject, cancel or hangup, because they pass this message to
     * VideoCallUtil3 to record the call result.
     */
    public void initMessage(Message message) {
        // 关联的消息源
        mMessage = message;
    }

    /**
     * 销毁静态变量中的数据
     */
    public void release() {
        // 结束计时
        endTimer();
        // 清除回调、消息与通话对象
        mOnVideoCallListener = null;
        mMessage = null;
        mTalkId = null;
        // 重置仅本地呼叫标志
        mLocalOnlyCall = false;
    }

    // =========================   主动操作方法   =========================

    // 呼叫出去
    public void call() {
        // 非本地测试呼叫
        call(false);
    }


    /**
     * With local true, mLocalOnlyCall stays set until the next init or release, so every later
     * send and every incoming command is dropped, but the call is still placed through
     * VideoCallUtil3.callOut.
     */
    public void call(boolean local) {
        // 判断是否是本地测试，并将之设为成员变量
        mLocalOnlyCall = local;
        // 汇报自己的相关的资料
        String msg = VideoCallUtil3.createUserInfoData(MyApp.getInstance().getUserInfo());
        if (!mLocalOnlyCall) {
            // 发送拨号信令
            sendCommandMessage("CALL_AUDIO_DIALING", msg);
        }
        // 拨出语音
        VideoCallUtil3.callOut(mTalkId, false);
    }

    // 接受对面的呼叫
    public void accept(String channelId, AgoraToken agoraToken) {
        // 创建接听信令数据
        String acceptMsg = VideoCallUtil3.createVideoAcceptData(channelId, agoraToken);
        // The accept payload is built from the channel ID and token, then tagged audioCall before
        // it is sent.
        sendCommandMessage("CALL_ACCEPT", acceptMsg);
        // 更新本地通话消息
        VideoCallUtil3.updateAcceptMessage(mMessage, 1000L, -1, 0, false);
        // 开始计时
        startTimer();
        VideoCallUtil3.updateUnreadStatus(mMessage);
    }

    // 拒绝对面的呼叫
    public void reject() {
        sendCommandMessage("CALL_REJECT", null);
        // 更新本地通话消息
        VideoCallUtil3.updateRejectMessage(mMessage, false);
        VideoCallUtil3.updateUnreadStatus(mMessage);
    }

    // 取消呼叫
    public void cancel() {
        // 发送取消信令
        sendCommandMessage("CALL_CANCEL", null);
        // 更新本地通话消息
        VideoCallUtil3.updateCancelMessage(mMessage, false);
    }

    // 响铃呼叫被超时时调用此方法
    public void timeout() {
        // 发送超时信令
        sendCommandMessage("CALL_TIMEOUT", null);
    }

    /**
     * 操作 - 电话接通后的挂断电话操作
     *
     * @param local true 表示自己挂断，需要发送挂断信令
     */
    public void hangup(boolean local) {
        // Only the side that hangs up sends CALL_HANGUP; the other side reaches this method with
        // local false and just records the duration.
        if (local) {
            sendCommandMessage("CALL_HANGUP", null);
        }
        // 更新本地通话消息 - 记录本次通话的总时长
        long currentTimeMills = SystemClock.elapsedRealtime();
        // Duration is measured from the start of the accept timer, e.g. start 50000 and now 110000
        // give 60000 ms.
        long last = currentTimeMills - mStartTime;
        VideoCallUtil3.updateAcceptMessage(mMessage, last, -1, 0, false);
    }

    //发送对方实时语音识别与翻译的内容
    public void sendTranslation(String originMsg, String translatedMsg) {
        String translationData = VideoCallUtil3.createSubtitleData(originMsg, translatedMsg);
        sendCommandMessage("CALL_VIDEO_SUBTITLE", translationData);
    }

    public void sendPinkGift(String pinkGiftCode, String orderNum) {
        String pinkGiftData = VideoCallUtil3.createBlueGiftData(pinkGiftCode, 1, orderNum);
        sendCommandMessage("CALL_PINK_GIFT", pinkGiftData);
    }

    /**
     * 发送翻译开关信令，并记录自己的翻译状态。
     *
     * @param open true 表示开启翻译，false表示关闭翻译
     */
    public void openTrans(Context context, boolean open) {
        // The local flag is set right after the send is queued, whatever the send's result; a
        // failure arrives later through onVideoCallCommandSendError.
        sendCommandMessage("CALL_VIDEO_SWITCH_TRANS", VideoCallUtil3.createSwitchTransData(open));
        isMyTransOn = open;
    }

    // ========================    功能方法   ==============================

    // 检测是否已经初始化
    private boolean checkHasInit() {
        // Reached only from sendCommandMessage, which has already returned on an empty ID, so the
        // log line appears only when called from elsewhere.
        if (mTalkId == null || mTalkId.isEmpty()) {
            Log.e(TAG, "未调用 init() 方法进行初始化");
            return false;
        }
        return true;
    }

    // 将要发送的信息，转化为Command 信息
    private void sendCommandMessage(String cmdMessage, String content) {
        String jsonContent;
        // With no content, the payload is just {"audioCall":true}.
        if (TextUtils.isEmpty(content)) {
            JSONObject jobj = new JSONObject();
            jobj.put("audioCall", true);
            jsonContent = jobj.toJSONString();
        } else {
            // Non-empty content must be JSON object text; for example {"a":1} becomes
            // {"a":1,"audioCall":true}, and an existing audioCall key is overwritten.
            JSONObject jobj = JSONObject.parseObject(content);
            jobj.put("audioCall", true);
            jsonContent = jobj.toJSONString();
        }
        sendCommandMessage(CommandMessage.obtain(cmdMessage, jsonContent));
    }

    // 将信息发送到服务器
    private void sendCommandMessage(CommandMessage commandMessage) {
        // Local test calls and calls without a target are dropped without any callback.
        if (mLocalOnlyCall) return;
        if (TextUtils.isEmpty(mTalkId)) return;
        if (!checkHasInit()) return;

        // Only failures are passed on; attach and success are ignored. The listener field is read
        // when the error arrives, so an error that comes after release is dropped.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, mTalkId, commandMessage, null,
                null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        // The callback runs whenever the SDK reports the error, so the listener is
                        // checked at that moment and not when the message was sent.
                        if (mOnVideoCallListener != null) {
                            mOnVideoCallListener.onVideoCallCommandSendError(message, errorCode);
                        }
                    }
                });
    }

    // server command message comes in from IM service.
    public void commandComeIn(String fromUserId, CommandMessage commandMessage) {
        // Incoming commands get the same filters as sends, plus a sender check, so commands left
        // over from an earlier call or from another user are ignored.
        if (mLocalOnlyCall) return;
        if (TextUtils.isEmpty(mTalkId)) return;
        if (!TextUtils.equals(mTalkId, fromUserId)) {
            LogUtils.e(TAG, "信令不匹配 - 信令ID:" + fromUserId + " /  通话人ID:" + mTalkId);
            return;
        }

        // The listener sees every matching command, including names the switch below does not
        // handle, and sees it before the local record changes.
        if (mOnVideoCallListener != null) {
            mOnVideoCallListener.onVideoCallOtherAction(commandMessage.getName(), commandMessage);
        }
        switch (commandMessage.getName()) {
            case "CALL_ACCEPT":
                // An accept that arrives after the call screen has left the activity stack is
                // answered with CALL_CANCEL instead of starting the timer.
                if (ActivityUtils.containsActivity(Audio1CallActivity.class)) {
                    VideoCallUtil3.updateAcceptMessage(mMessage, 1000L, -1, 0, false);
                    startTimer();
                } else {
                    // 通话界面已关闭时取消呼叫
                    cancel();
                }
                break;
            case "CALL_BUSY":
                VideoCallUtil3.updateBusyMessage(mMessage, false);
                break;
            case "CALL_REJECT":
                VideoCallUtil3.updateRejectMessage(mMessage, false);
                break;
            case "CALL_CANCEL":
                VideoCallUtil3.updateCancelMessage(mMessage, false);
                break;
            case "CALL_HANGUP":
                // Unlike hangup, this branch uses the seven-argument overload of
                // updateAcceptMessage.
                long now = SystemClock.elapsedRealtime();
                long duration = now - mStartTime;
                VideoCallUtil3.updateAcceptMessage(mMessage, null, duration, -1, "", 0, false);
                break;
        }
    }


    // ========================   计时器    ================================
    // 启动计时
    private void startTimer() {
        // 停止之前的计时器
        endTimer();
        // 创建计时器
        createTimerTask();
        // 启动计时器
        mStartTime = SystemClock.elapsedRealtime();
        mLastDuration = 0;
        // A new Timer is made each time because a cancelled Timer cannot schedule again.
        mTimer = new Timer();
        // A delay of 0 makes the first tick immediate; fixed-rate scheduling keeps later ticks on
        // the 1000 ms grid even when one runs late.
        mTimer.scheduleAtFixedRate(mTimerTask, 0, 1000);
    }

    private void endTimer() {
        // Safe to call repeatedly or before any timer exists; the Timer and its task are both
        // cancelled and cleared, so a later startTimer begins fresh.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    // 创建计时器
    private void createTimerTask() {
        // Clears any task still held, so only one task is ever referenced by the field.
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
     * 计时时的操作：回调当前通话时长，并定期保存通话时长
     */
    private void countTimer() {
        // elapsedRealtime is monotonic and keeps counting while the device sleeps, so wall-clock
        // changes do not distort the duration.
        long duration = SystemClock.elapsedRealtime() - mStartTime;
        long aliveTime = 0;
        // 回调时间
        OnVideoCallListener listener = mOnVideoCallListener;
        // The listener is copied to a local first, so release nulling the field on another thread
        // between the check and the call cannot cause a null dereference.
        if (listener != null) {
            listener.onVideoCallTimerCount(duration, aliveTime, mShouldDetactTransMills);
        }
        // 保存时间
        callTimeSaver(duration);
    }

    private void callTimeSaver(long duration) {
        //  10秒才存储一次
        if (duration - mLastDuration >= 1000 * 10) {
            // A save happens once at least 10000 ms have passed since the last save; ticks at 0
            // through 9000 do nothing, 10000 saves, and the next save is at 20000.
            mLastDuration = duration;
            VideoCallUtil3.updateAcceptMessage(mMessage, duration, -1, 0, false);
        }
    }

    public String getTalkId() {
        return mTalkId;
    }

    // ===============================  对外回调接口   =================================
    private OnVideoCallListener mOnVideoCallListener;

    public interface OnVideoCallListener {
        void onVideoCallTimerCount(long duration, long translateMills, boolean isLowLimit);

        void onVideoCallOtherAction(String action, CommandMessage commandMessage);

        void onVideoCallTransShouldPay(boolean shouldPay);

        void onVideoCallCommandSendError(Message message, RongIMClient.ErrorCode errCode);
    }
}
