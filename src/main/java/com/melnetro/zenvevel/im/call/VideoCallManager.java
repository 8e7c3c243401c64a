/*
 * Runs the signalling side of a one-to-one video call: each local action (dial, accept, reject,
 * cancel, timeout, hang up, subtitles, gifts, translation switch) becomes a named command message
 * sent in the private conversation with the current talk id, and commands arriving from that same
 * peer update the stored call record message. One shared instance holds the peer id, the record
 * message, a local-only flag and the call start time. init sets the peer before any command can go
 * out, and initMessage supplies the record that later updates write to. Once either side accepts,
 * a one-second timer reports elapsed time to the listener and rewrites the record's duration every
 * ten seconds, until release stops it and clears the state.
 */
package com.melnetro.zenvevel.im.call;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AgoraToken;
import com.melnetro.zenvevel.rong.VideoCallUtil;
import com.melnetro.zenvevel.rong.VideoCallUtil3;
import com.melnetro.zenvevel.ui.chat.video.video5.VideoCallActivity5;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.LogUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

import java.util.Timer;
import java.util.TimerTask;

public class VideoCallManager {

    private static final String TAG = "VideoCallManager";
    private OnVideoCallListener mOnVideoCallListener;

    private static VideoCallManager sInstance;

    private String mTalkId;
    private Message mMessage;

    /**
     * Creates the single instance lazily, checking for null again inside the class lock so two
     * threads racing on the first call still build only one.
     */
    public static VideoCallManager getInstance() {
        if (sInstance == null) {
            synchronized (VideoCallManager.class) {
                if (sInstance == null) {
                    sInstance = new VideoCallManager();
                }
            }
        }
        return sInstance;
    }

    private VideoCallManager() {
    }

    /**
     * 初始化向通话对象（私聊）
     *
     * @param talkId 通话对象Id
     * @param result 回调
     */
    public void init(String talkId, OnVideoCallListener result) {
        // Resets the per-call flags, so a previous multi-party call no longer blocks commands to
        // this peer.
        mTalkId = talkId;
        mOnVideoCallListener = result;
        mLocalOnlyCall = false;
        mShouldDetactTransMills = false;
    }

    /**
     * 初始化 call 信息
     *
     * @param message callMsg 此方法被调用时，需确保 mTalkId 已被初始化
     */
    public void initMessage(Message message) {
        mMessage = message;
    }

    /**
     * 向通话对象发起视频通话
     */
    public void call(String channelName, String token) {
        // Passes isMultiCall as false, so the peer is sent CALL_DIALING.
        call(channelName, token, false);
    }

    /**
     * 接受对方的视频通话
     */
    public void accept(AgoraToken token) {
        // Copies the channel name into the channel id before serialising, so the CALL_ACCEPT
        // payload carries both with the same value; a null token skips this and is handed to Gson
        // as null.
        if(token != null){
            token.setChannelId(token.getChannelName());
        }
        String data = MyApp.getInstance().getGson().toJson(token);
        LogUtils.e("----------data:"+data);
        sendCommandMessage("CALL_ACCEPT", data);
        // Marks the record accepted with a starting duration of 1000 ms; the timer started next
        // takes over the duration updates.
        VideoCallUtil.updateAcceptMessage(mMessage, 1000, -1);
        // On the answering side the timer starts here; on the calling side it starts in
        // commandComeIn when CALL_ACCEPT arrives.
        startTimer();
        VideoCallUtil.updateUnreadStatus(mMessage);
    }

    public void reject() {
        sendCommandMessage("CALL_REJECT", null);
        VideoCallUtil.updateRejectMessage(mMessage);

        VideoCallUtil.updateUnreadStatus(mMessage);
    }

    /**
     * 取消通话
     */
    public void cancel() {
        sendCommandMessage("CALL_CANCEL", null);
        VideoCallUtil.updateCancelMessage(mMessage);
    }


    public void timeout() {
        // Only notifies the peer; unlike cancel it leaves the record unchanged.
        sendCommandMessage("CALL_TIMEOUT",null);
    }


    /**
     * 向通话对象挂断通话
     */
    public void hangup(boolean setToHangUp) {
        // When false, nothing is sent and only the record's duration is updated.
        if (setToHangUp) {
            sendCommandMessage("CALL_HANGUP", null);
        }
        // Measured from the last startTimer; for example, a start at elapsedRealtime 50000 and a
        // hang-up at 95000 stores 45000 ms.
        long duration = SystemClock.elapsedRealtime() - mStartTime;
        VideoCallUtil.updateAcceptMessage(mMessage, duration, -1);
    }

    /**
     * 发送字幕数据
     * @param recognition
     * @param translation
     */
    public void sendTranslation(String recognition, String translation) {
        String data = VideoCallUtil.createSubtitleData(recognition,translation);
        sendCommandMessage("CALL_VIDEO_SUBTITLE",data);
    }

    /**
     * 发送礼物
     * @param giftCode
     */
    public void sendPinkGift(String giftCode, String giftOrderNo) {
        // The payload is built from the gift code and order number, with a fixed second argument
        // of 1.
        String data = VideoCallUtil3.createBlueGiftData(giftCode,1,giftOrderNo);
        sendCommandMessage("CALL_PINK_GIFT",data);
    }

    /**
     * 切换翻译模式
     * @param context
     * @param action
     */
    public void openTrans(Context context, boolean action) {
        // The action flag alone decides the payload, which tells the peer the new translation
        // on/off state.
        String data = VideoCallUtil.createSwitchTransData(action);
        sendCommandMessage("CALL_VIDEO_SWITCH_TRANS",data);

    }

    /**
     * 检查本类与通话目的对象初始化
     *
     * @return true 表示成功 ; false 表示失败
     */
    private boolean checkHasInit() {
        // An empty id counts as uninitialised too; the error is logged and false stops the send.
        if (mTalkId == null || mTalkId.isEmpty()) {
            Log.e(TAG, "\u672a\u8c03\u7528 init() \u65b9\u6cd5\u8fdb\u884c\u521d\u59cb\u5316");
            return false;
        }
        return true;
    }


    /**
     * When true, every outgoing command is dropped and every incoming command is ignored; call
     * sets it, and init and release clear it.
     */
    private boolean mLocalOnlyCall;
    /**
     * Passed unchanged as the third argument of each timer callback; init resets it to false.
     */
    private boolean mShouldDetactTransMills;

    private void sendCommandMessage(String commandName, String commandData) {
        sendCommandMessage(CommandMessage.obtain(commandName, commandData));
    }

    private void sendCommandMessage(CommandMessage msg) {
        // Local-only calls and a missing peer drop the command silently; the listener is not told.
        if (mLocalOnlyCall || TextUtils.isEmpty(mTalkId)) {
            return;
        }
        if (!checkHasInit()) return;
        // Only failures are reported back; attach and success callbacks do nothing.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE,
                mTalkId,
                msg,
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
                        // After onDestroy or release the listener is null and send errors are
                        // dropped.
                        if (mOnVideoCallListener != null) {
                            mOnVideoCallListener.onVideoCallCommandSendError(message, errorCode);
                        }
                    }
                });
    }

    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * elapsedRealtime value at which the current timer started; every duration is measured from
     * it.
     */
    private long mStartTime;//毫秒
    /**
     * Call time last written to the record, used to throttle those writes.
     */
    private long mLastDuration;

    public void commandComeIn(String targetId, CommandMessage messageContent) {
        if (mLocalOnlyCall || TextUtils.isEmpty(mTalkId)) return;
        if (TextUtils.isEmpty(mTalkId)) return;
        // Commands from any other sender are logged and discarded, so they cannot change this
        // call's record.
        if (!mTalkId.equals(targetId)) {
            LogUtils.e(TAG, "\u4fe1\u4ee4\u4e0d\u5339\u914d - \u4fe1\u4ee4ID:" + targetId + " /  \u901a\u8bdd\u4ebaID:" + mTalkId);
            return;
        }

        // The listener sees every matching command, including names the switch below does not
        // handle, and before the record is updated.
        if (mOnVideoCallListener != null) {
            mOnVideoCallListener.onVideoCallOtherAction(messageContent.getName(), messageContent);
        }

        String name = messageContent.getName();
        switch (name) {
            case "CALL_BUSY":
                VideoCallUtil.updateBusyMessage(mMessage);
                break;
            case "CALL_ACCEPT":
                // If the call screen is no longer open when the peer accepts, the call is
                // cancelled toward the peer instead of starting the timer.
                if (ActivityUtils.containsActivity(VideoCallActivity5.class)) {
                    VideoCallUtil.updateAcceptMessage(mMessage, 1000, -1);
                    startTimer();
                } else {
                    cancel();
                }
                break;
            case "CALL_REJECT":
                VideoCallUtil.updateRejectMessage(mMessage);
                break;
            case "CALL_CANCEL":
                VideoCallUtil.updateCancelMessage(mMessage);
                break;
            case "CALL_HANGUP":
                long tCallTimeDuration = SystemClock.elapsedRealtime() - mStartTime;
                VideoCallUtil.updateAcceptMessage(mMessage, tCallTimeDuration, -1);
                break;
        }
    }


    private void startTimer() {

        //计时
        createTimerTask();
        // Taken after the task is replaced and before scheduling, so the first tick at delay 0
        // reports close to 0 ms.
        mStartTime = SystemClock.elapsedRealtime();
        // Resetting this makes the ten-second save interval count from this start.
        mLastDuration = 0;
        mTimer = new Timer();
        // Runs countTimer at once and then every 1000 ms on the Timer's background thread, so
        // listener callbacks arrive off the main thread.
        mTimer.scheduleAtFixedRate(mTimerTask, 0, 1000);
    }

    /**
     * Cancels and clears both the Timer and its task; a second call finds both null and does
     * nothing.
     */
    private void endTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    private void createTimerTask() {
        // Cancels the previous task so it stops firing before it is replaced.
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

    private void countTimer() {
        long tCallTimeDuration = SystemClock.elapsedRealtime() - mStartTime;

        if (mOnVideoCallListener != null) {
            // The amount to charge is always passed as 0 here.
            mOnVideoCallListener.onVideoCallTimerCount(tCallTimeDuration, 0, mShouldDetactTransMills);
        }
        callTimeSaver(tCallTimeDuration);
    }

    private void callTimeSaver(long tCallTimeDuration) {
        // Writes at most once per 10 s of call time: a tick at 9000 ms is skipped, 10000 ms writes
        // and sets mLastDuration to 10000, and the next write comes at 20000.
        if (tCallTimeDuration - mLastDuration >= 10000) {
            mLastDuration = tCallTimeDuration;
            VideoCallUtil.updateAcceptMessage(mMessage, tCallTimeDuration, -1);
        }
    }

    public String getTalkId() {
        return mTalkId;
    }

    /**
     * Only detaches the listener; the timer and call state stay, so ticks keep updating the record
     * but reach no screen.
     */
    public void onDestroy() {
        mOnVideoCallListener = null;
    }

    /**
     * Full reset after a call; mShouldDetactTransMills is left for init to reset.
     */
    public void release() {
        endTimer();
        mOnVideoCallListener = null;
        mMessage = null;
        mTalkId = null;
        mLocalOnlyCall = false;
    }

    public interface OnVideoCallListener {

        void onVideoCallCommandSendError(Message message, RongIMClient.ErrorCode errorCode);

        /**
         * 收到对方信令
         * @param commandName 命令名字
         */
        void onVideoCallOtherAction(String commandName, CommandMessage messageContent);

        /**
         * 计时回调
         *
         * @param currentTime            当前已通话时长 millsecond
         * @param shouldSpendMills       应扣费时长 millsecond
         */
        void onVideoCallTimerCount(long currentTime, long shouldSpendMills, boolean noEnoughMoneyForSpend);

        void onVideoCallTransShouldPay(boolean should);
    }


    public void call(String channelName, String token, boolean isMultiCall) {

        // A multi-party call is marked local-only, which suppresses CALL_DIALING here and every
        // later command until init or release clears the flag; callOut runs in both cases.
        mLocalOnlyCall = isMultiCall;
        String data = VideoCallUtil.createUserInfoData(MyApp.getInstance().getUserInfo(), channelName, token);
        LogUtils.e("----------data:"+data);
        if(!isMultiCall) {
            sendCommandMessage("CALL_DIALING", data);
        }
        VideoCallUtil.callOut(mTalkId);
    }
}
