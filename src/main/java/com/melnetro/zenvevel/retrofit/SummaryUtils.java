/*
 * Turns a chat message into the short preview text shown for it. getContentSummary dispatches on
 * the concrete message class. It returns a localized resource label for media and system messages,
 * and the text itself for text messages. Custom messages are dispatched again on their type
 * string; some read names or flags from the message's JSON data, and emotion-chat messages go
 * through getEmotionChatText. isSelfSend switches wording between the sender's and the receiver's
 * view. Null content, unknown types and data that fails to parse all yield an empty string.
 */
package com.melnetro.zenvevel.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.EmotionPourDataBean;
import com.melnetro.zenvevel.im.ChatUtil;
import com.melnetro.zenvevel.rong.CustomEmotionMessage;
import com.melnetro.zenvevel.rong.RongIMCustomMessage;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.StringUtil;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class SummaryUtils {

    /**
     * 获取所有消息的对话摘要
     */
    public static String getContentSummary(MessageContent messageContent, boolean isSelfSend) {
      // Passes a null language, which only the match-success and new-friend summaries use, to pick
      // a localized context.
      return  getContentSummary(messageContent,null,isSelfSend);
    }

    /**
     * 获取所有消息的对话摘要
     */
    public static String getContentSummary(MessageContent messageContent, String language, boolean isSelfSend) {
        if (messageContent == null) {
            return "";
        }
        Context context = MyApp.getInstance();
        // Branches are checked in order, and the first matching class decides the summary.
        if (messageContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage)messageContent;
            String content = textMessage.getContent();
            if (null!=content){
                // Long texts are cut to their first 100 characters, so a 250-character message
                // shows characters 0 to 99. Null content falls through to the final empty string.
                return content.length()>100?content.substring(0,100):content;
            }
        } else if (messageContent instanceof RecallNotificationMessage) {
            RecallNotificationMessage msg = (RecallNotificationMessage) messageContent;
            if(isSelfSend) {
                return context.getString(R.string.chat_revoke);
            } else {
                // When the operator is not in the user cache, the raw operator id is shown in
                // place of a name.
                String revokeName = msg.getOperatorId();
                UserInfo operatorInfo = ImUtils.getUserInfoFromCache(msg.getOperatorId());
                revokeName = operatorInfo != null ? operatorInfo.getName() : revokeName;
                return context.getString(R.string.chat_revoke_other, revokeName);
            }
        } else if (messageContent instanceof ImageMessage) {
            return  context.getString(R.string.summary_image);
        } else if (messageContent instanceof GIFMessage || messageContent instanceof CustomEmotionMessage) {
            return "[" + context.getString(R.string.summary_emotion) + "]";
        } else if (messageContent instanceof VoiceMessage) {
            return context.getString(R.string.summary_voice);
        } else if (messageContent instanceof FileMessage) {
            FileMessage emotionMessage = (FileMessage) messageContent;
            // File messages whose extra marks them as video get the video label; all others get
            // the generic file label.
            if (ChatUtil.isFileMessageTypeVideo(emotionMessage.getExtra())) {
                return context.getString(R.string.summary_video);
            }
            return context.getString(R.string.summary_file);
        } else if (messageContent instanceof RongIMCustomMessage) {
            RongIMCustomMessage customMessage = (RongIMCustomMessage)messageContent;
            // A null type skips the switch and ends in the empty string.
            if (customMessage.getType() != null) {
                // valueOf throws IllegalArgumentException for a type string not in the enum, and
                // such a type gives "".
                RongIMCustomMessage.Type customType;
                try {
                    customType = RongIMCustomMessage.Type.valueOf(customMessage.getType());
                } catch (IllegalArgumentException e) {
                    return "";
                }
                switch (customType) {
                    case SAY_HI:
                        return ChatUtil.parseSayHiSourceText(customMessage);
                    case GIFT:
                        return MyApp.getInstance().getString(R.string.chat_message_gift);
                    case MATCH_SUCCESS:
                        try {
                            // Both sendName and receiverName must be present, because getString
                            // throws JSONException otherwise and the break then leads to an empty
                            // result. The name shown is the other party's: receiverName when this
                            // side sent the message.
                            JSONObject matchMsgData = new org.json.JSONObject(customMessage.getData());
                            String senderName = matchMsgData.getString("sendName");
                            String receiverName = matchMsgData.getString("receiverName");
                            return StringUtil.getContextByLanguage(context, language).getString(R.string.chat_message_match_success_input_summary, isSelfSend ? receiverName : senderName);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case NEW_FRIEND:
                        try {
                            // requesterName is read before the isSelfSend check, so a missing key
                            // empties the summary on the receiving side too. The receiver sees
                            // fixed text, and the sender sees text naming the requester.
                            JSONObject matchMsgData = new org.json.JSONObject(customMessage.getData());
                            String requesterName = matchMsgData.getString("requesterName");
                            if (!isSelfSend) {
                                return StringUtil.getContextByLanguage(context, language).getString(R.string.add_friend_be_friend_text_message);
                            }
                            return StringUtil.getContextByLanguage(context, language).getString(R.string.chat_message_new_friend_requested_input, requesterName);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case RECHARGE_CHAT_TIPS:
                        // The tip is formatted with ApolloConfig.emotionPouringEveryMsgBlueDia as
                        // its argument.
                        return MyApp.getInstance().getString(R.string.has_into_recharge_chat_mode_tips, ApolloConfig.emotionPouringEveryMsgBlueDia);
                    case AUDIO_CALL:
                        return "[" + MyApp.getInstance().getString(R.string.summary_audio_call) + "]";
                    // Every call-signalling type listed here shares the video-call label, while
                    // AUDIO_CALL above gets a bracketed audio label.
                    case VIDEO_CALL:
                    case CALL_DIALING:
                    case CALL_AUDIO_DIALING:
                    case CALL_ACCEPT:
                    case CALL_REJECT:
                    case CALL_CANCEL:
                    case CALL_FAIL:
                    case CALL_HANGUP:
                    case CALL_TIMEOUT:
                    case CALL_BUSY:
                        return MyApp.getInstance().getString(R.string.summary_video_call);
                    case BE_BLOCKED:
                        return MyApp.getInstance().getString(R.string.chat_blocked_by_other);
                    case LOCK_MORE_FUNCTION:
                        return MyApp.getInstance().getString(R.string.has_lock_more_function);
                    case RECEIVE_MSG_LOCK_MORE_FUNCTION:
                        return MyApp.getInstance().getString(R.string.receive_other_msg_can_lock_cur_fun, ApolloConfig.receiveMsgNumLockFunction);
                    case EMOTION_CHAT:
                        return getEmotionChatText(customMessage, isSelfSend);
                    case VIDEO_AUDIO_CHAT_CONSUME:
                        try {
                            // getBooleanValue treats a missing flag as false, so only a true
                            // isVideo or isPayVideo gives the video label. Any exception during
                            // parsing yields the empty string.
                            com.alibaba.fastjson.JSONObject dataJson = com.alibaba.fastjson.JSONObject.parseObject(customMessage.getData());
                            if (dataJson.getBooleanValue("isVideo") || dataJson.getBooleanValue("isPayVideo")) {
                                return MyApp.getInstance().getString(R.string.summary_video_call);
                            } else {
                                return "[" + MyApp.getInstance().getString(R.string.summary_audio_call) + "]";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return "";
                    case SENSITIVE_WORDS:
                        return MyApp.getInstance().getString(R.string.chat_notify);
                    case ADD_WARNING_TIPS:
                        return MyApp.getInstance().getString(R.string.advertisements);
                    case ADD_FRIEND_TIPS:
                        // Joins two resource strings with a full-width comma and ends with an
                        // exclamation mark.
                        return MyApp.getInstance().getResources().getString(R.string.send_msg_failed) + "，"
                                + MyApp.getInstance().getResources().getString(R.string.please_recharge) + "!";
                    // Remaining enum types produce no summary and end in the empty string.
                    default:
                        break;
                }
            }
        }
        return "";
    }

    private static String getEmotionChatText(RongIMCustomMessage rongIMCustomMessage, boolean isSelfSend) {
        try {
            // The data is parsed with the app's Gson instance. Type 1 selects the buy wording and
            // any other value the renew wording, each formatted with the bean's time. Empty data
            // or a parse failure returns the empty string.
            if (!TextUtils.isEmpty(rongIMCustomMessage.getData())) {
                EmotionPourDataBean emotionPourDataBean = MyApp.getInstance().getGson().fromJson(rongIMCustomMessage.getData(), EmotionPourDataBean.class);
                int type = emotionPourDataBean.getType();
                int time = emotionPourDataBean.getTime();
                if (isSelfSend) {
                    if (type == 1) {
                        return MyApp.getInstance().getResources().getString(R.string.buy_emotion_pouring_success, time);
                    } else {
                        return MyApp.getInstance().getResources().getString(R.string.renew_emotion_pouring_success, time);
                    }
                } else {
                    if (type == 1) {
                        return MyApp.getInstance().getResources().getString(R.string.other_one_buy_you_emotion_pouring_success, time);
                    } else {
                        return MyApp.getInstance().getResources().getString(R.string.other_one_renew_you_emotion_pouring_success, time);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
