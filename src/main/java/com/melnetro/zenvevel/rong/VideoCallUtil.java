/*
 * Builds JSON strings for call data and keeps a video call's state in the extra field of a stored
 * Rong IM message. callOut inserts an outgoing private message, marks it dialing, hands it to
 * VideoCallManager and posts NewMessageEvent. The update methods later overwrite that message's
 * extra with accept, cancel, reject or busy, and each successful write posts UpdateMessageEvent.
 * updateUnreadStatus marks a call message read and posts MessageLeftEvent.
 */
package com.melnetro.zenvevel.rong;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.eventbus.NewMessageEvent;
import com.melnetro.zenvevel.eventbus.UpdateMessageEvent;
import com.melnetro.zenvevel.im.call.VideoCallManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

public class VideoCallUtil {

    /**
     * Packs the user's identity with the channel name and token into one JSON object; by
     * fastjson's default, keys whose value is null are left out of the string.
     */
    public static String createUserInfoData(UserInfo userInfo, String channelName, String token) {
        JSONObject userInfoData = new JSONObject();
        userInfoData.put("talkId", userInfo.getTalkId());
        userInfoData.put("name", userInfo.getName());
        userInfoData.put("channelName", channelName);
        userInfoData.put("token", token);
        userInfoData.put("headPortrait", userInfo.getHeadPortrait());
        userInfoData.put("language", userInfo.getLanguage());
        userInfoData.put("country", userInfo.getCountry());
        return userInfoData.toJSONString();
    }

    /**
     * For example, true yields {"switchTrans":true}.
     */
    public static String createSwitchTransData(boolean switchTrans){
        JSONObject SwitchData = new JSONObject();
        SwitchData.put("switchTrans", switchTrans);
        return SwitchData.toJSONString();
    }

    public static String createChannelIdData(String channelId){
        JSONObject channelIdData = new JSONObject();
        channelIdData.put("channelId", channelId);
        return channelIdData.toJSONString();
    }

    public static String createSubtitleData(String recognition, String translation){
        JSONObject subtitleData = new JSONObject();
        subtitleData.put("recognition", recognition);
        subtitleData.put("translation", translation);
        return subtitleData.toJSONString();
    }

    /**
     * Private because a dialing state is only set right after callOut has created the message.
     */
    private static void createDialingMessage(Message message) {
        JSONObject extra = new JSONObject();
        extra.put("type", "CALL_DIALING");
        changeVideoCallExtra(message, extra.toJSONString());
    }

    /**
     * Produces {"type":"CALL_ACCEPT","duration":d,"blueDiaNum":n}; the unit of duration is
     * whatever the caller supplies.
     */
    public static void updateAcceptMessage(Message message, long duration, int blueDiaNum) {
        JSONObject extra = new JSONObject();
        extra.put("type", "CALL_ACCEPT");
        extra.put("duration", duration);
        extra.put("blueDiaNum", blueDiaNum);
        changeVideoCallExtra(message, extra.toJSONString());
    }

    public static void updateCancelMessage(Message message) {
        JSONObject extra = new JSONObject();
        extra.put("type", "CALL_CANCEL");
        changeVideoCallExtra(message, extra.toJSONString());
    }

    public static void updateRejectMessage(Message message) {
        JSONObject extra = new JSONObject();
        extra.put("type", "CALL_REJECT");
        changeVideoCallExtra(message, extra.toJSONString());
    }

    public static void updateBusyMessage(Message message) {
        JSONObject extra = new JSONObject();
        extra.put("type", "CALL_BUSY");
        changeVideoCallExtra(message, extra.toJSONString());
    }


    /**
     * 更新 messageExtra，成功后发送 UpdateMessageEvent
     */
    private static void changeVideoCallExtra(Message message, String messageExtra) {
        // A null message is ignored, so callers may pass a call message that was never created.
        if(message == null)
            return;
        // The whole extra is replaced, not merged, so an accept extra drops the earlier dialing
        // type. The in-memory copy changes only when the SDK reports true, keeping it equal to the
        // stored value; errors post no event.
        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), messageExtra, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    message.setExtra(messageExtra);
                    EventBus.getDefault().post(new UpdateMessageEvent(message));
                }
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }



    public static void updateUnreadStatus(Message videoCallMessage) {
        if(videoCallMessage == null)
            return;
        Message.ReceivedStatus receivedStatus = videoCallMessage.getReceivedStatus();
        // This changes the message's own status object first, so the in-memory message reads as
        // read even if the store call fails.
        receivedStatus.setRead();
        RongIMClient.getInstance().setMessageReceivedStatus(videoCallMessage.getMessageId(), receivedStatus, new RongIMClient.ResultCallback<Boolean>(){
            @Override
            public void onSuccess(Boolean aBoolean) {
                // Posted on any success callback, whatever the Boolean result.
                EventBus.getDefault().post(new Event.MessageLeftEvent(0));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }


    public static void callOut(String userId) {
        RongIMCustomMessage callMessage = RongIMCustomMessage.obtainVideoCallMessage();
        // The message is inserted into the local store already marked SENT, so the call record
        // appears in the conversation.
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, userId, Message.SentStatus.SENT, callMessage, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                // The extra write is asynchronous, so the manager and NewMessageEvent receive the
                // message before its dialing extra is stored; UpdateMessageEvent follows once the
                // write succeeds.
                createDialingMessage(message);
                VideoCallManager.getInstance().initMessage(message);
                EventBus.getDefault().post(new NewMessageEvent(message, 0));
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}
