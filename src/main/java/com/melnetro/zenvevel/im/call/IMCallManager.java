package com.melnetro.zenvevel.im.call;

import android.content.Context;

import com.melnetro.zenvevel.data.AgoraToken;
import com.melnetro.zenvevel.data.EndVideoOrderInfo;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;

/**
 * Call signalling for the order-based video call screen (VideoCallActivity3), in the screen's
 * terms. The work is done by VideoCallManager3 (the IM commands, the call record in the chat and
 * the billing timer); this class maps the screen's calls onto it and its callbacks onto
 * IMCallListener.
 */
public class IMCallManager {

    /**
     * What the call screen hears about the running call.
     */
    public interface IMCallListener {
        /**
         * Once a second while connected: call duration and paid time left (ms), and whether a
         * new minute is due for billing.
         */
        void onTimerUpdate(long duration, long remainDuration, boolean deductBlueDia);

        /**
         * The local voice translation was switched; needNotify when the user switched it.
         */
        void onVoiceRecognitionChanged(boolean myVoiceRecognitionOn, boolean needNotify);

        /**
         * A call command from the other side (CALL_ACCEPT, CALL_HANGUP, ...).
         */
        void onCommandMessage(String action, CommandMessage commandMessage);

        /**
         * A command could not be delivered.
         */
        void onCallFailed(Message message, RongIMClient.ErrorCode code);
    }

    private static final IMCallManager INSTANCE = new IMCallManager();

    private IMCallListener mListener;

    private final VideoCallManager3.OnVideoCallListener mAdapter = new VideoCallManager3.OnVideoCallListener() {
        @Override
        public void onVideoCallTimerCount(long duration, long remain, boolean detect) {
            IMCallListener listener = mListener;
            if (listener != null) listener.onTimerUpdate(duration, remain, detect);
        }

        @Override
        public void onVideoCallTransShouldPay(boolean isPay) {
        }

        @Override
        public void onVideoCallTransStatusChanged(boolean trans, boolean isManualOpen) {
            IMCallListener listener = mListener;
            if (listener != null) listener.onVoiceRecognitionChanged(trans, isManualOpen);
        }

        @Override
        public void onVideoCallOtherAction(String name, CommandMessage message) {
            IMCallListener listener = mListener;
            if (listener != null) listener.onCommandMessage(name, message);
        }

        @Override
        public void onVideoCallCommandSendError(Message message, RongIMClient.ErrorCode errorCode) {
            IMCallListener listener = mListener;
            if (listener != null) listener.onCallFailed(message, errorCode);
        }
    };

    private IMCallManager() {
    }

    public static IMCallManager getInstance() {
        return INSTANCE;
    }

    private static VideoCallManager3 call() {
        return VideoCallManager3.getInstance();
    }

    /**
     * Starts a new call with the peer; every per-call state is reset.
     */
    public void initCall(String talkId, UserInfo userInfo, String orderNum, int orderPrice, boolean isCaller, IMCallListener listener) {
        mListener = listener;
        call().init(talkId, userInfo, orderNum, orderPrice, isCaller, mAdapter);
    }

    public void setChannelName(String channelName) {
        call().setChannelName(channelName);
    }

    public void setOrderNum(String orderNum) {
        call().setmOrderNum(orderNum);
    }

    /**
     * Dials the peer (sends CALL_DIALING and records the outgoing call); isGrapChat marks a
     * grab-chat call.
     */
    public void setGrapChat(boolean isGrapChat, String channelName) {
        call().call(isGrapChat, channelName, false);
    }

    /**
     * The callee joined the RTC channel: the caller is told (CALL_ACCEPT with the token).
     */
    public void joinChannel(String channelName, AgoraToken agoraToken) {
        call().accept(channelName, agoraToken);
    }

    /**
     * Both sides are connected: the call record is marked accepted and billing starts.
     */
    public void connectCall() {
        call().startVideo();
    }

    public void cancelCall() {
        call().cancel();
    }

    public void rejectCall() {
        call().reject();
    }

    public void onCallTimeout() {
        call().timeout();
    }

    /**
     * The call ended; isMy when this side hung up (then CALL_HANGUP with the bill goes out once).
     */
    public void notifyCallEnded(boolean isMy, EndVideoOrderInfo info) {
        call().hangup(isMy, info);
    }

    /**
     * Paid time (ms) the balance allows and the balance itself, from the latest wallet.
     */
    public void setCallDuration(long durationMillis, int blueDiamond) {
        call().updateVideoTime(durationMillis, blueDiamond);
    }

    /**
     * The balance left after what this call has cost so far.
     */
    public int getBlueDiamond() {
        return call().getBlueDiaNum();
    }

    /**
     * Sends one subtitle (original and translation) to the peer.
     */
    public void sendMessage(String originText, String targetText) {
        call().sendTranslation(originText, targetText);
    }

    public void switchTranslation(Context context, boolean open, boolean isManualOpen) {
        call().openTrans(context, open, isManualOpen);
    }

    /**
     * The user toggled the voice translation.
     */
    public void requestTranslation(Context context) {
        call().switchTrans(context);
    }

    /**
     * Tells the peer about the gift sent with order giftOrderNum.
     */
    public void setGiftOrder(String giftCode, String giftOrderNum) {
        call().sendBlueGift(giftCode, giftOrderNum);
    }

    public void addGiftValue(int diamonds) {
        call().addBlueGiftValue(diamonds);
    }

    /**
     * Writes the final duration, the gift diamonds and the bill into the call record in the chat.
     */
    public void saveRewardInfo(long talkTime, int giftDiamonds, String endVideoInfo) {
        call().updateAnchorVideo(talkTime, giftDiamonds, endVideoInfo);
    }

    /**
     * Stops the billing timer; signalling stays possible until the next initCall.
     */
    public void release() {
        call().release();
    }

    public void removeListener() {
        mListener = null;
        call().onDestroy();
    }
}
