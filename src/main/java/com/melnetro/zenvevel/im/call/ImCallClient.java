package com.melnetro.zenvevel.im.call;

import android.content.Context;
import android.os.SystemClock;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AgoraToken;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

/**
 * Call signalling for the user-to-user video call screen (VideoCallActivity2), in the screen's
 * terms. VideoCallManager sends and receives the IM commands and runs the call timer; this class
 * adds the paid translation budget: startTimer sets how long translation may run, and each
 * timer tick reports what is left of it.
 */
public class ImCallClient {

    public interface ImCallListener {
        /** A call command from the other side. */
        void onIncomingCommand(String command, CommandMessage commandMessage);

        /** A command could not be delivered. */
        void onMessageError(Message message, RongIMClient.ErrorCode errorCode);

        /**
         * Once a second while connected: call duration and translation time left (ms);
         * shouldDetectTransLastMills when translation is on and a new minute of it started or
         * it ran out.
         */
        void onTransTimerTick(long duration, long millisFuture, boolean shouldDetectTransLastMills);

        /** Translation was switched; localPaying when this side pays for it. */
        void onTransStatusChanged(boolean transStatus, boolean localPaying);

        /** This side asked for translation and has to pay for it first. */
        void onPaymentStateChanged(boolean isPaying);
    }

    private static final long MINUTE = 60 * 1000L;
    private static final ImCallClient INSTANCE = new ImCallClient();

    private ImCallListener mListener;
    private String mTalkId;
    private boolean mTransOn;
    private long mTransBudgetMillis;
    private long mTransBudgetStart;
    private long mLastReportedMinute = -1;

    private final VideoCallManager.OnVideoCallListener mAdapter = new VideoCallManager.OnVideoCallListener() {
        @Override
        public void onVideoCallCommandSendError(Message message, RongIMClient.ErrorCode errorCode) {
            ImCallListener listener = mListener;
            if (listener != null) listener.onMessageError(message, errorCode);
        }

        @Override
        public void onVideoCallOtherAction(String commandName, CommandMessage messageContent) {
            ImCallListener listener = mListener;
            if (listener != null) listener.onIncomingCommand(commandName, messageContent);
        }

        @Override
        public void onVideoCallTimerCount(long currentTime, long shouldSpendMills, boolean noEnoughMoneyForSpend) {
            ImCallListener listener = mListener;
            if (listener != null) tick(listener, currentTime);
        }

        @Override
        public void onVideoCallTransShouldPay(boolean should) {
            ImCallListener listener = mListener;
            if (listener != null) listener.onPaymentStateChanged(should);
        }
    };

    private ImCallClient() {
    }

    public static ImCallClient getInstance() {
        return INSTANCE;
    }

    private static VideoCallManager call() {
        return VideoCallManager.getInstance();
    }

    private synchronized void tick(ImCallListener listener, long duration) {
        long left = mTransOn ? Math.max(mTransBudgetMillis - (SystemClock.elapsedRealtime() - mTransBudgetStart), 0) : 0;
        boolean detect = false;
        if (mTransOn) {
            long minute = left / MINUTE;
            detect = left < 1 || minute != mLastReportedMinute;
            mLastReportedMinute = minute;
        }
        listener.onTransTimerTick(duration, left, detect);
    }

    /**
     * Binds the screen to a call with the peer.
     */
    public synchronized void register(String talkId, ImCallListener listener) {
        mTalkId = talkId;
        mListener = listener;
        mTransOn = false;
        mTransBudgetMillis = 0;
        mLastReportedMinute = -1;
        call().init(talkId, mAdapter);
    }

    public synchronized void unregister() {
        mListener = null;
        call().onDestroy();
    }

    /**
     * The caller is ready (permissions granted): the peer is dialled on the channel both sides
     * name caller id + callee id.
     */
    public void acceptCall() {
        call().call(MyApp.getInstance().getTalkId() + mTalkId, "");
    }

    /**
     * This side joined the RTC channel. The callee tells the caller (CALL_ACCEPT) and starts the
     * call timer; the caller's timer started when CALL_ACCEPT came in.
     */
    public void joinChannel(String channelName) {
        AgoraToken token = new AgoraToken();
        token.setChannelName(channelName);
        call().accept(token);
    }

    public void cancelCall() {
        call().cancel();
    }

    public void rejectCall() {
        call().reject();
    }

    /**
     * Nobody answered in time.
     */
    public void endCall() {
        call().timeout();
    }

    /**
     * Ends the call; isHangUp when this side hung up (then CALL_HANGUP goes out).
     */
    public void hangUp(boolean isHangUp) {
        call().hangup(isHangUp);
    }

    public void sendTranslation(String translation, String origin) {
        call().sendTranslation(translation, origin);
    }

    /**
     * Sets how long translation may run from now (ms), as the balance allows.
     */
    public synchronized void startTimer(long durationMillis) {
        mTransBudgetMillis = Math.max(durationMillis, 0);
        mTransBudgetStart = SystemClock.elapsedRealtime();
        mLastReportedMinute = -1;
    }

    /**
     * Switches translation. When this side pays (localPaying) the peer is told; the screen hears
     * the new state either way.
     */
    public void switchTrans(Context context, boolean open, boolean localPaying) {
        synchronized (this) {
            mTransOn = open;
            mLastReportedMinute = -1;
        }
        if (localPaying) {
            call().openTrans(context, open);
        }
        ImCallListener listener = mListener;
        if (listener != null) listener.onTransStatusChanged(open, localPaying);
    }

    /**
     * The voice-translation button: switches running translation off; otherwise the screen is
     * asked to take payment first (it switches translation on once the order is checked).
     */
    public void switchToAudio(Context context) {
        if (mTransOn) {
            switchTrans(context, false, true);
        } else {
            ImCallListener listener = mListener;
            if (listener != null) listener.onPaymentStateChanged(true);
        }
    }
}
