/*
 * Handles the call signalling that arrives as Rong IM command messages and keeps the local
 * call-record messages in step with it. dealVideoCallCommand sorts each command by name. Incoming
 * dials go through dialing, which either replies busy or opens a call screen, and then inserts an
 * incoming record. Other call commands go to the call manager that matches the activity in front,
 * and gift commands are checked by the server first. The create/parse helpers build and read the
 * JSON carried in command data. The update methods rewrite a record's extra JSON and post EventBus
 * events so chat lists redraw. Two static fields, isAnchor and chatFinishStatus, are shared
 * between the dial path and the accept-record update.
 */
package com.melnetro.zenvevel.rong;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AgoraToken;
import com.melnetro.zenvevel.data.EndVideoOrderInfo;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.data.RewardGiftInfo;
import com.melnetro.zenvevel.data.RongUserInfoExtraInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.VideoOrderGrapChatInfo;
import com.melnetro.zenvevel.eventbus.NewMessageEvent;
import com.melnetro.zenvevel.eventbus.UpdateMessageEvent;
import com.melnetro.zenvevel.im.ChatUtil;
import com.melnetro.zenvevel.im.call.Audio1CallManager;
import com.melnetro.zenvevel.im.call.AudioCallManager;
import com.melnetro.zenvevel.im.call.VideoCallManager;
import com.melnetro.zenvevel.im.call.VideoCallManager3;
import com.melnetro.zenvevel.manager.GrapChatPopWindowManager;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.SplashActivity;
import com.melnetro.zenvevel.ui.chat.audio.AudioCallActivity;
import com.melnetro.zenvevel.ui.chat.audio1.Audio1CallActivity;
import com.melnetro.zenvevel.ui.chat.video.MeiYanSettingActivity;
import com.melnetro.zenvevel.ui.chat.video.recommend.AnchorRecommendActivity;
import com.melnetro.zenvevel.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.zenvevel.ui.chat.video.video5.VideoCallActivity5;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.BanUtils;
import com.melnetro.zenvevel.utils.LogUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

public class VideoCallUtil3 {

    private static final String TAG = "VideoCallUtil3";

    /**
     * Matches "CALL_" anywhere in the name, not only as a prefix. A null or empty name gives
     * false.
     */
    public static boolean isVideoCallCommand(String name) {
        return !TextUtils.isEmpty(name) && name.contains("CALL_");
    }

    /**
     * Expects a CommandMessage with a non-null name, because the cast and the string switch would
     * throw otherwise; isVideoCallCommand can screen names first.
     */
    public static void dealVideoCallCommand(Message message) {
        CommandMessage commandMessage = (CommandMessage) message.getContent();
        String name = commandMessage.getName();
        LogUtils.e("-------------------->>>>name:" + name);
        switch (name) {
            // A video dial and an audio dial share one path and differ only in the isVideo flag
            // passed down.
            case "CALL_DIALING":
                dialing(message, true);
                break;
            case "CALL_AUDIO_DIALING":
                dialing(message, false);
                break;
            // These state changes are forwarded unchanged to the active call screen's manager; if
            // no call screen is in front, commandComeIn drops them.
            case "CALL_ACCEPT":
            case "CALL_ESTABLISH":
            case "CALL_CANCEL":
            case "CALL_HANGUP":
            case "CALL_REJECT":
            case "CALL_BUSY":
            case "CALL_TIMEOUT":
            case "CALL_VIDEO_SWITCH_TRANS":
            case "CALL_VIDEO_SUBTITLE":
                commandComeIn(message, commandMessage);
                break;
            // Gift commands are verified before they reach a call screen. The check sends the
            // giftOrderNo from the data, and a type of 2 when the giftCode is a blue-diamond code,
            // otherwise 1.
            case "CALL_PINK_GIFT":
            case "CALL_BLUEDIAMOND_GIFT":
                //对方不是官方用户且自己不是主播时删除礼物消息
                if (!UserInfo.isZenveVelUser(message.getTargetId())
                        && MyApp.getInstance().getUserInfo().getUserType() != 2) {
                    // Returning here skips the server check entirely, so the gift never reaches a
                    // call screen.
                    ChatUtil.deleteMessage(message);
                    return;
                }
                //向服务端校验礼物订单, 校验通过才交给通话界面处理
                RetrofitManager.getService().checkGift(message.getTargetId(), MyApp.getInstance().getTalkId(),
                        parseIDFromGiftData(commandMessage),
                        RewardGiftInfo.isBlueDiamond(parseBlueGiftData(commandMessage)) ? 2 : 1)
                        .compose(RxCommon.rxCommon())
                        .subscribe(new RespObserver<JSONObject>() {
                            @Override
                            public void onSucceed(JSONObject jsonObject) {
                                super.onSucceed(jsonObject);
                                // Only a result of exactly 1 lets the gift through. Any other
                                // value, including a missing key read as 0, deletes the message.
                                if (jsonObject.getIntValue("result") == 1) {
                                    commandComeIn(message, commandMessage);
                                } else {
                                    ChatUtil.deleteMessage(message);
                                }
                            }

                            // Every failure deletes the gift message. For codes 11, 99 and 9,
                            // RespObserver's default failure handling is skipped.
                            @Override
                            public void onFailed(int code, String msg) {
                                ChatUtil.deleteMessage(message);
                                if (code != 11 && code != 99 && code != 9) {
                                    super.onFailed(code, msg);
                                }
                            }
                        });
                break;
            default:
                LogUtils.e(TAG, "No cur command name in video call type : " + name);
                break;
        }
    }

    /**
     * Tests the foreground activity in a fixed order and hands the command to one manager.
     * VideoCallActivity5 pairs with VideoCallManager and VideoCallActivity4 pairs with
     * VideoCallManager3. With no matching activity in front, the command is ignored.
     */
    private static void commandComeIn(Message message, CommandMessage commandMessage) {
        if (ActivityUtils.currentActivity() instanceof VideoCallActivity5) {
            VideoCallManager.getInstance().commandComeIn(message.getTargetId(), commandMessage);
        } else if (ActivityUtils.currentActivity() instanceof VideoCallActivity4) {
            VideoCallManager3.getInstance().commandComeIn(message.getTargetId(), commandMessage);
        } else if (ActivityUtils.currentActivity() instanceof AudioCallActivity) {
            AudioCallManager.getInstance().commandComeIn(message.getTargetId(), commandMessage);
        } else if (ActivityUtils.currentActivity() instanceof Audio1CallActivity) {
            Audio1CallManager.getInstance().commandComeIn(message.getTargetId(), commandMessage);
        }
    }

    /**
     * Decides how to answer an incoming dial and always ends by recording it, except in the two
     * early-return cases.
     */
    public static void dialing(Message message, boolean isVideo) {

        // For a user of type 2, a dial whose data does not parse or has no orderNum is dropped
        // outright: no busy reply, no screen and no local record.
        if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
            CommandMessage commandMessage = (CommandMessage) message.getContent();
            JSONObject object = JSONObject.parseObject(commandMessage.getData());
            if (object == null) {
                return;
            }
            String orderNum = object.getString("orderNum");
            if (TextUtils.isEmpty(orderNum)) {
                return;
            }
        }

        // Subtracting Rong's delta time turns the local clock into an estimate of server time, so
        // it can be compared with the server-side sent time.
        long realTime = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
        LogUtils.e("-------VideoCallUtil3:" + realTime);
        // Age of the dial in milliseconds. For example, realTime 1000000 and sentTime 996000 give
        // 4000.
        long callTime = realTime - message.getSentTime();
        boolean isBusy = false;
        // Only dials younger than 10 seconds get a busy reply or a call screen. Older dials, such
        // as a 12000 ms one replayed after reconnecting, skip straight to the local record.
        if (callTime < 10000) {
            CommandMessage commandMessage = (CommandMessage) message.getContent();
            JSONObject object = JSONObject.parseObject(commandMessage.getData());
            //抢单界面
            boolean grapChatViewVisible = GrapChatPopWindowManager.getInstance().isGrapChatViewVisible();
            //被抢单忙线
            boolean isMasterInGrapChat = object.getBooleanValue("isGrapChat");
            // When the dial itself is a grab-chat dial, a visible grab-chat view does not count as
            // busy.
            if (isMasterInGrapChat && grapChatViewVisible) {
                grapChatViewVisible = false;
            }
            // Busy means any call, beauty-setting or anchor-recommend screen is anywhere on the
            // activity stack, or the grab-chat view is showing.
            if (ActivityUtils.containsActivity(VideoCallActivity4.class)
                    || ActivityUtils.containsActivity(VideoCallActivity5.class)
                    || ActivityUtils.containsActivity(AudioCallActivity.class)
                    || ActivityUtils.containsActivity(Audio1CallActivity.class)
                    || ActivityUtils.containsActivity(MeiYanSettingActivity.class)
                    || ActivityUtils.containsActivity(AnchorRecommendActivity.class)
                    || grapChatViewVisible) {
                isBusy = true;
            }

            // When the own talkId is "18888", every fresh dial gets a busy reply. The return also
            // skips the local record.
            if ("18888".equals(MyApp.getInstance().getTalkId())) {//18888 自动忙线
                busy(message.getTargetId(), isVideo);
                return;
            } else if (isBusy) {
                // Unlike the branch above, a busy dial falls through to the record at the end,
                // with isBusy true.
                busy(message.getTargetId(), isVideo);
            } else {
                // Resets isAnchor for the new call; showChatUI sets it back to true only for an
                // order call taken by a type-2 user.
                isAnchor = false;
                // True when the message was received later than 20 seconds before the app start
                // time. Example: start 100000 and received 85000 gives 80000 < 85000, so true;
                // received 70000 gives false.
                boolean curHistory = MyApp.getInstance().getStartTime() - 20000 < message.getReceivedTime();
                LogUtils.e("----------RongIMClient.getInstance().getDeltaTime() :" + curHistory);
                // While only the splash screen exists, without the main screen, no call screen is
                // opened, though the dial is still recorded.
                boolean isOnlySplashActivity = ActivityUtils.containsActivity(SplashActivity.class) && !ActivityUtils.containsActivity(MainActivity.class);
                if (curHistory && !isOnlySplashActivity && !isBusy) {
                    callIn((CommandMessage) message.getContent(), isVideo);
                }
            }
        }

        // Inserts the incoming record with the busy flag computed above, so a busy dial is stored
        // but not handed to the call managers.
        callIn(message, isBusy, isVideo);
    }

    /**
     * Rebuilds the caller's profile from the dial data into a Rong UserInfo. The call fields are
     * serialized into its extra as RongUserInfoExtraInfo JSON, and then the matching call screen
     * is opened.
     */
    public static void callIn(CommandMessage commandMessage, boolean isVideo) {
        JSONObject extraObj = JSONObject.parseObject(commandMessage.getData());
        // A caller without a portrait sends none; the address is then empty
        Uri uri = Uri.parse(TextUtils.isEmpty(extraObj.getString("headPortrait")) ? "" : extraObj.getString("headPortrait"));
        String userId = extraObj.getString("talkId");
        String name = extraObj.getString("name");
        io.rong.imlib.model.UserInfo userInfo = new io.rong.imlib.model.UserInfo(userId, name, uri);
        RongUserInfoExtraInfo extraInfo = new RongUserInfoExtraInfo();
        extraInfo.language = extraObj.getString("language");
        extraInfo.country = extraObj.getString("country");
        String orderNum = extraObj.getString("orderNum");
        extraInfo.orderNum = orderNum;
        extraInfo.orderPrice = extraObj.getIntValue("orderPrice");
        extraInfo.userType = extraObj.getIntValue("userType");
        extraInfo.isGrapChat = extraObj.getBooleanValue("isGrapChat");
        extraInfo.channelName = extraObj.getString("channelName");
        extraInfo.token = extraObj.getString("token");
        // The whole extra object is stored as one JSON string on the user info; the call screens
        // receive it through userInfo or as extraInfo.
        String extra = JSONObject.toJSONString(extraInfo);
        userInfo.setExtra(extra);
        // A call with no order, from a type-2 caller to a user who is not type 2, opens the
        // order-style screens directly and skips showChatUI, so isAnchor stays false.
        if (TextUtils.isEmpty(orderNum) && MyApp.getInstance().getUserInfo().getUserType() != 2
                && extraInfo.userType == 2) {
            if (isVideo) {
                // When BanUtils.isGon() is true, no video screen opens. The dial is still recorded
                // by dialing.
                if (BanUtils.isGon()) {
                    return;
                }
                VideoCallActivity4.callIn(MyApp.getInstance(), userInfo);
            } else {
                AudioCallActivity.callIn(MyApp.getInstance(), userInfo);
            }
            return;
        }

        showChatUI(isVideo, userInfo, extraInfo);
    }

    /**
     * Picks the screen by call kind and by whether the call carries an order number. Without an
     * order, VideoCallActivity5 or Audio1CallActivity opens. With an order, VideoCallActivity4 or
     * AudioCallActivity opens, and isAnchor is set for a type-2 user.
     */
    private static void showChatUI(boolean isVideo, io.rong.imlib.model.UserInfo userInfo, RongUserInfoExtraInfo extraInfo) {
        if (isVideo) {
            if (TextUtils.isEmpty(extraInfo.orderNum)) {
                VideoCallActivity5.callIn(MyApp.getInstance(), userInfo, extraInfo);
            } else {
                if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
                    isAnchor = true;
                }
                VideoCallActivity4.callIn(MyApp.getInstance(), userInfo);
            }
        } else {
            if (TextUtils.isEmpty(extraInfo.orderNum)) {
                Audio1CallActivity.callIn(MyApp.getInstance(), userInfo);
            } else {
                if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
                    isAnchor = true;
                }
                AudioCallActivity.callIn(MyApp.getInstance(), userInfo);
            }
        }
    }

    /**
     * Builds the dial payload that callIn reads back key by key. It writes no token, so callIn
     * reads null for extraInfo.token.
     */
    public static String createUserInfoData(UserInfo selfInfo, String orderNum, int orderPrice, boolean isGrapChat, String channelName) {
        JSONObject object = new JSONObject();
        object.put("talkId", selfInfo.getTalkId());
        object.put("name", selfInfo.getName());
        object.put("headPortrait", selfInfo.getHeadPortrait());
        object.put("language", selfInfo.getLanguage());
        object.put("country", selfInfo.getCountry());
        object.put("orderNum", orderNum);
        object.put("userType", selfInfo.getUserType());
        object.put("orderPrice", orderPrice);
        object.put("isGrapChat", isGrapChat);
        object.put("channelName", channelName);
        return object.toJSONString();
    }

    /**
     * Profile-only payload. A reader sees an empty orderNum, an orderPrice of 0 and isGrapChat
     * false, because fastjson's value getters default missing keys.
     */
    public static String createUserInfoData(UserInfo selfInfo) {
        JSONObject object = new JSONObject();
        object.put("talkId", selfInfo.getTalkId());
        object.put("name", selfInfo.getName());
        object.put("headPortrait", selfInfo.getHeadPortrait());
        object.put("language", selfInfo.getLanguage());
        object.put("country", selfInfo.getCountry());
        object.put("userType", selfInfo.getUserType());
        return object.toJSONString();
    }

    public static String createSwitchTransData(boolean isSwitchTrans) {
        JSONObject object = new JSONObject();
        object.put("switchTrans", isSwitchTrans);
        return object.toJSONString();
    }

    /**
     * Returns false when the key is missing or the data is empty or malformed; the broad catch
     * also covers a null parse result.
     */
    public static boolean parseSwitchTransData(CommandMessage commandMessage) {
        try {
            String startData = commandMessage.getData();
            JSONObject object = JSONObject.parseObject(startData);
            Boolean switchTrans = object.getBoolean("switchTrans");
            if (switchTrans != null) {
                return switchTrans;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * orderNum is added only when present. channelInfo holds the token serialized as a string
     * inside the outer JSON, so a reader must parse it a second time.
     */
    public static String createVideoAcceptData(String channelId, AgoraToken agoraToken) {
        JSONObject object = new JSONObject();
        object.put("channelId", channelId);
        if (!TextUtils.isEmpty(agoraToken.getOrderNum())) {
            object.put("orderNum", agoraToken.getOrderNum());
        }
        object.put("channelInfo", JSON.toJSONString(agoraToken));
        return object.toJSONString();
    }

    /**
     * Returns null when channelId is absent or the data cannot be parsed.
     */
    public static String parseChannelIdData(CommandMessage commandMessage) {
        try {
            String startData = commandMessage.getData();
            JSONObject object = JSONObject.parseObject(startData);
            return object.getString("channelId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Written by dialing and showChatUI, and read when updateAcceptMessage writes the accept
     * record.
     */
    public static boolean isAnchor = false;

    /**
     * Copies a snapshot of the own profile into grapChatInfo, which changes the caller's object,
     * serializes it with Gson and sends it as a private command. The send callbacks are empty, so
     * the caller learns nothing of the outcome.
     */
    public static void sendGrapChatMsg(String targetId, VideoOrderGrapChatInfo grapChatInfo) {
        IMUserInfo imUserInfo = new IMUserInfo();
        imUserInfo.setSex(MyApp.getInstance().getUserInfo().getSex());
        imUserInfo.setName(MyApp.getInstance().getUserInfo().getName());
        imUserInfo.setCountry(MyApp.getInstance().getUserInfo().getCountry());
        imUserInfo.setLanguage(MyApp.getInstance().getUserInfo().getLanguage());
        imUserInfo.setVip(MyApp.getInstance().getUserInfo().getVip());
        imUserInfo.setBirthday(MyApp.getInstance().getUserInfo().getBirthday());
        imUserInfo.setTalkId(MyApp.getInstance().getUserInfo().getTalkId());
        imUserInfo.setHeadPortrait(MyApp.getInstance().getUserInfo().getHeadPortrait());
        imUserInfo.setUserType(MyApp.getInstance().getUserInfo().getUserType());
        imUserInfo.setOrderPrice(MyApp.getInstance().getUserInfo().getOrderPrice());
        grapChatInfo.userInfo = imUserInfo;
        String gsonS = MyApp.getInstance().getGson().toJson(grapChatInfo);
        CommandMessage content = CommandMessage.obtain("MSG_RECEIVE_MSG_GRAP_CHAT", gsonS);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, content, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode e) {

            }
        });
    }

    public static String createSubtitleData(String recognition, String translation) {
        JSONObject object = new JSONObject();
        object.put("recognition", recognition);
        object.put("translation", translation);
        return object.toJSONString();
    }

    /**
     * Always returns a two-element array, recognition first. Both stay "" if parsing fails; a key
     * missing from valid JSON becomes null.
     */
    public static String[] parseSubtitleData(CommandMessage commandMessage) {
        String recognition = "";
        String translation = "";
        try {
            String subtitleData = commandMessage.getData();
            JSONObject object = JSONObject.parseObject(subtitleData);
            recognition = object.getString("recognition");
            translation = object.getString("translation");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new String[]{recognition, translation};
    }

    /**
     * The id is stored under giftOrderNo, the key that parseIDFromGiftData reads back.
     */
    public static String createBlueGiftData(String giftCode, int giftNumber, String id) {
        JSONObject object = new JSONObject();
        object.put("giftCode", giftCode);
        object.put("giftNumber", giftNumber);
        object.put("giftOrderNo", id);
        return object.toJSONString();
    }

    /**
     * Returns the gift code, or null when it is missing or unparseable; dealVideoCallCommand uses
     * it to choose the gift type for the server check.
     */
    public static String parseBlueGiftData(CommandMessage commandMessage) {
        try {
            String startData = commandMessage.getData();
            JSONObject object = JSONObject.parseObject(startData);
            return object.getString("giftCode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * fastjson converts the stored value to an int. A missing key gives 0, and any parse or
     * conversion exception is caught and also gives 0.
     */
    public static int parseIDFromGiftData(CommandMessage commandMessage) {
        try {
            String startData = commandMessage.getData();
            JSONObject object = JSONObject.parseObject(startData);
            return object.getIntValue("giftOrderNo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Text for a call record. The type saved in the record's extra overrides path, so an updated
     * record shows its final state. isMine flips the wording between the caller's and the callee's
     * side, and an unknown type gives "".
     */
    public static String getVideoCallString(Context context, String path, String videoCallExtra, boolean isMine) {
        String callString = "";

        String type = "";
        Long duration = null;
        String time = "";
        // A malformed extra leaves type empty, so path is used; path must then be non-null for the
        // switch.
        if (videoCallExtra != null && !videoCallExtra.isEmpty()) {//extra数据存在的话可能数据会发生一些改变
            try {
                JSONObject object = JSONObject.parseObject(videoCallExtra);
                type = object.getString("type");
                duration = object.getLong("duration");
                time = object.getString("time");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(type)) {
            path = type;
        }

        switch (path) {
            // A record still marked as dialing was never updated, so it reads as an unanswered
            // call.
            case "CALL_DIALING":
            case "CALL_AUDIO_DIALING":
                callString = context.getString(isMine ? R.string.chat_video_timeout_opposite : R.string.chat_video_timeout);
                break;
            case "CALL_REJECT":
                callString = context.getString(isMine ? R.string.chat_video_reject_opposite : R.string.chat_video_reject);
                break;
            case "CALL_BUSY":
                callString = context.getString(R.string.chat_video_busy);
                break;
            case "CALL_CANCEL":
                callString = context.getString(isMine ? R.string.chat_video_cancel : R.string.chat_video_cancel_opposite);
                break;
            case "CALL_ACCEPT":
                // Example: extra {"type":"CALL_ACCEPT","duration":75000} with no time gives
                // "01:15".
                String videoCallTime = getVideoCallTime(duration, time);
                callString = context.getString(R.string.chat_video_hangup, videoCallTime);
                break;
            case "CALL_HANGUP":
                callString = context.getString(R.string.chat_video_hangup, time);
                break;
            default:
        }
        return callString;
    }

    /**
     * A non-empty time string always wins. Otherwise the duration in milliseconds becomes
     * HH:MM:SS, MM:SS or 00:SS. A null or non-positive duration gives "00:01", while 400 ms gives
     * "00:00".
     */
    private static String getVideoCallTime(Long duration, String time) {
        if (!TextUtils.isEmpty(time)) {
            return time;
        }
        if (duration != null && duration > 0) {
            StringBuilder stringBuffer = new StringBuilder();
            DecimalFormat df = new DecimalFormat("00");
            // Example: 3725000 ms gives 1 hour, 2 minutes and 5 seconds, so the result is
            // "01:02:05".
            long rHour = duration / (1000 * 60 * 60);
            long rMin = duration % (1000 * 60 * 60) / (1000 * 60);
            long rS = duration % (1000 * 60 * 60) % (1000 * 60) / 1000;
            if (rHour > 0) {
                return stringBuffer.append(df.format(rHour)).append(":").append(df.format(rMin)).append(":").append(df.format(rS)).toString();
            } else if (rMin > 0) {
                return stringBuffer.append(df.format(rMin)).append(":").append(df.format(rS)).toString();
            } else {
                return stringBuffer.append("00:").append(df.format(rS)).toString();
            }
        }
        return "00:01";
    }

    /**
     * Tells the caller we are busy. audioCall is the inverse of isVideo. Send results are ignored.
     */
    public static void busy(String targetId, boolean isVideo) {
        JSONObject object = new JSONObject();
        object.put("audioCall", !isVideo);
        CommandMessage commandMessage = CommandMessage.obtain("CALL_BUSY", object.toJSONString());
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, commandMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode e) {

            }
        });
    }

    /**
     * @param message
     * @param isBusy  存储忙线的信息
     * @param isVideo
     *
     */
    public static void callIn(Message message, boolean isBusy, boolean isVideo) {
        // Inserts a local incoming record with the original sender and sent time. In the callback,
        // the parameter named message is the inserted record, not the command.
        RongIMCustomMessage customMessage = isVideo ? RongIMCustomMessage.obtainVideoCallMessage() : RongIMCustomMessage.obtainAudioCallMessage();
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, message.getTargetId(), message.getSenderUserId(),
                message.getReceivedStatus(), customMessage, message.getSentTime(), new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        // Marks the new record as dialing before anything else, so later updates
                        // replace that state.
                        createDialingMessage(message, isVideo);
                        // Only non-busy dials are handed to the managers, so a busy dial's record
                        // is never updated by a call screen and keeps showing as dialing.
                        if (!isBusy) {//非忙线状态
                            VideoCallManager3.getInstance().initMessage(message);
                            VideoCallManager.getInstance().initMessage(message);
                            AudioCallManager.getInstance().initMessage(message);
                            Audio1CallManager.getInstance().initMessage(message);
                        }
                        // Posted for busy and non-busy dials alike so the conversation list shows
                        // the record.
                        EventBus.getDefault().post(new NewMessageEvent(message, 0));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
    }

    /**
     * 在本地插入一条拨出的通话消息
     *
     * @param targetId
     * @param isVideo
     */
    public static void callOut(String targetId, boolean isVideo) {
        // Outgoing counterpart of callIn. The record is inserted as already sent, marked dialing,
        // and handed only to VideoCallManager3, AudioCallManager and Audio1CallManager, not to
        // VideoCallManager.
        RongIMCustomMessage customMessage = isVideo ? RongIMCustomMessage.obtainVideoCallMessage() : RongIMCustomMessage.obtainAudioCallMessage();
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.SENT, customMessage,
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        createDialingMessage(message, isVideo);
                        VideoCallManager3.getInstance().initMessage(message);
                        AudioCallManager.getInstance().initMessage(message);
                        Audio1CallManager.getInstance().initMessage(message);
                        EventBus.getDefault().post(new NewMessageEvent(message, 0));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    /**
     * 创建正在通话的本地记录
     */
    private static void createDialingMessage(Message message, boolean isVideo) {
        // Replaces the record's whole extra with just the dialing type.
        JSONObject object = new JSONObject();
        object.put("type", isVideo ? "CALL_DIALING" : "CALL_AUDIO_DIALING");
        changeVideoOrVideoCallExtra(message, object.toJSONString(), isVideo);
    }

    /**
     * Billable minutes with a 5-second grace. Up to 60000 ms, including 0, counts as 1. Example:
     * 125000 leaves 5000, so 2 minutes; 126000 leaves 6000, so 3; 180000 leaves 0, so 3.
     */
    private static int calculateMinute(int orderTime) {
        int minute = 1;
        if (orderTime <= 60000) {
            minute = 1;
        } else if (orderTime % 60000 <= 5000) {
            minute = orderTime / 60000;
        } else {
            minute = orderTime / 60000 + 1;
        }
        return minute;
    }

    /**
     * 更新接通消息的扩展, 写入通话时长和结算金额
     */
    public static void updateAcceptMessage(Message message, CommandMessage commandMessage, long duration, int giftAmounts,
                                           String endInfo, int orderPrice, boolean isVideo) {
        // Builds the accept-record extra. It starts from a local price estimate, lets server
        // settlement data override it, and then writes the common keys last.
        LogUtils.d("updateAcceptMessage duration:" + duration + " blueDiaNum:" + giftAmounts + "  orderPrice:" + orderPrice + " endInfo:" + endInfo);
        // The estimate uses the duration and gift count passed in, before any server values
        // replace them below.
        JSONObject object = localEndAmounts(duration, giftAmounts, orderPrice, isVideo);
        // Server end data from a command is tried first, and an endInfo string only when there is
        // no command. The command branch catches parse errors and keeps whatever was set before
        // the throw; an exception in the endInfo branch reaches the caller.
        if (commandMessage != null) {
            try {
                EndVideoOrderInfo info = MyApp.getInstance().getGson().fromJson(commandMessage.getData(), EndVideoOrderInfo.class);
                // The server's talkTime replaces the local duration that is written under
                // "duration" below.
                duration = info.talkTime;
                if (info.hasAmount("giftDia")) {
                    giftAmounts = info.giftDia;
                }
                // Having settlement data at all is treated as success, overwriting any earlier
                // error status both in the field and in the extra.
                chatFinishStatus = CHAT_FINISH_SUCCESS;//模拟成功的状态
                // Only amounts the server reports replace the local estimate; the others keep
                // their estimated values.
                putValidEndAmounts(object, info);
                object.put("errorStatus", chatFinishStatus);
                object.put("time", info.time);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (!TextUtils.isEmpty(endInfo)) {
            EndVideoOrderInfo info = MyApp.getInstance().getGson().fromJson(endInfo, EndVideoOrderInfo.class);
            duration = info.talkTime;
            if (info.hasAmount("giftDia")) {
                giftAmounts = info.giftDia;
            }
            chatFinishStatus = CHAT_FINISH_SUCCESS;//模拟成功的状态
            putValidEndAmounts(object, info);
            object.put("time", info.time);
            object.put("errorStatus", chatFinishStatus);
        }
        // These keys are written in every case, so an accept record always has its type, price,
        // duration and gift count, even when the price estimate is empty.
        object.put("isAnchor", isAnchor);
        object.put("isVideo", isVideo);
        object.put("type", "CALL_ACCEPT");
        object.put("orderPrice", orderPrice);
        object.put("duration", duration);
        object.put("blueDiaNum", giftAmounts);
        changeVideoOrVideoCallExtra(message, object.toJSONString(), isVideo);
    }

    /**
     * Local settlement estimate. It returns an empty object when orderPrice is 0 or less. Example:
     * 125000 ms, 3 gifts, orderPrice 60 and video give 2 minutes, so usPrice is 2 times the video
     * unit price, usGift is 3 times Gift_Price, giftDia is 3 and blueDia is 120.
     */
    private static JSONObject localEndAmounts(long duration, int giftAmounts, int orderPrice, boolean isVideo) {
        JSONObject object = new JSONObject();
        // The duration is narrowed to int before billing.
        int minite = calculateMinute((int) duration);
        if (orderPrice > 0) {
            object.put("usPrice", minite * (isVideo ? ApolloConfig.Video_call_unit_price : ApolloConfig.Voice_call_unit_price));
            object.put("usGift", giftAmounts * ApolloConfig.Gift_Price);
            object.put("giftDia", giftAmounts);
            object.put("blueDia", minite * orderPrice);
            object.put("errorStatus", chatFinishStatus);
        }
        return object;
    }

    /**
     * Runs the same estimate and converts it with Gson into an EndVideoOrderInfo; with orderPrice
     * 0 or less, the object has only default field values.
     */
    public static EndVideoOrderInfo estimateEndAmounts(long duration, int giftAmounts, int orderPrice, boolean isVideo) {
        String json = localEndAmounts(duration, giftAmounts, orderPrice, isVideo).toJSONString();
        return MyApp.getInstance().getGson().fromJson(json, EndVideoOrderInfo.class);
    }

    /**
     * 归总有效的价格 终止之后会计算一些价格
     *
     * @param object 本地模拟的JsonObject
     * @param info   收到终止之后的bean类
     */
    private static void putValidEndAmounts(JSONObject object, EndVideoOrderInfo info) {
        // Each amount is copied only when hasAmount reports it for that key, so missing server
        // amounts never erase local ones.
        if (info.hasAmount("usPrice")) {
            object.put("usPrice", info.usPrice);
        }
        if (info.hasAmount("usGift")) {
            object.put("usGift", info.usGift);
        }
        if (info.hasAmount("giftDia")) {
            object.put("giftDia", info.giftDia);
        }
        if (info.hasAmount("blueDia")) {
            object.put("blueDia", info.blueDia);
        }
    }

    /**
     * 没有结算数据时更新接通消息
     */
    public static void updateAcceptMessage(Message message, long duration, int blueDiaNum, int orderPrice, boolean isVideo) {
        // With no command and an empty endInfo, neither override branch runs and the record holds
        // only the local estimate.
        updateAcceptMessage(message, null, duration, blueDiaNum, "", orderPrice, isVideo);
    }

    /**
     * 取消
     */
    public static void updateCancelMessage(Message message, boolean isVideo) {
        // Overwrites the whole extra with just the type, so any earlier keys on the record are
        // dropped.
        JSONObject object = new JSONObject();
        object.put("type", "CALL_CANCEL");
        changeVideoOrVideoCallExtra(message, object.toJSONString(), isVideo);
    }

    /**
     * 拒接
     */
    public static void updateRejectMessage(Message message, boolean isVideo) {
        // Same rewrite as cancel; getVideoCallString then shows the reject wording.
        JSONObject object = new JSONObject();
        object.put("type", "CALL_REJECT");
        changeVideoOrVideoCallExtra(message, object.toJSONString(), isVideo);
    }

    /**
     * 忙线
     */
    public static void updateBusyMessage(Message message, boolean isVideo) {
        // Same rewrite; the busy text does not depend on which side the record belongs to.
        JSONObject object = new JSONObject();
        object.put("type", "CALL_BUSY");
        changeVideoOrVideoCallExtra(message, object.toJSONString(), isVideo);
    }

    /**
     * 更新扩展  原消息更改成功后发送通知去更新UI
     * 只有message 非空才进行更新
     *
     * @param message 原消息
     * @param value   需要转换的值
     */
    private static void changeVideoOrVideoCallExtra(Message message, String value, boolean isVideo) {
        // The stored extra is written by message id. Only when Rong reports true is the in-memory
        // message updated and UpdateMessageEvent posted. On false or error, the object keeps its
        // old extra and no event is sent.
        if (message == null) {
            return;
        }
        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), value, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    message.setExtra(value);
                    EventBus.getDefault().post(new UpdateMessageEvent(message));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * 将消息标记为已读并发送未读数变化通知
     */
    public static void updateUnreadStatus(Message message) {
        // Marks the in-memory status as read before saving it. MessageLeftEvent(0) is posted
        // whenever the save callback succeeds, whatever boolean it carries.
        if (message == null) {
            return;
        }
        message.getReceivedStatus().setRead();
        RongIMClient.getInstance().setMessageReceivedStatus(message.getMessageId(), message.getReceivedStatus(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                EventBus.getDefault().post(new Event.MessageLeftEvent(0));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Values for chatFinishStatus, also written to records as errorStatus. As an int field,
     * chatFinishStatus starts at 0, which is CHAT_FINISH_SUCCESS, and this class only ever assigns
     * it CHAT_FINISH_SUCCESS.
     */
    public static final int CHAT_FINISH_DEFAULT_ERROR = 1;
    public static final int CHAT_FINISH_SUCCESS = 0;
    public static final int CHAT_FINISH_END_VIDEO_ORDER_FAILED = 2;
    public static final int CHAT_FINISH_END_ERROR_VIDEO_ORDER_FAILED = 3;
    //用来存是否结束订单出现了异常
    public static int chatFinishStatus;

}
