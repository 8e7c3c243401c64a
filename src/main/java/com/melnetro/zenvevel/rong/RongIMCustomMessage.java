/*
 * Defines a RongIM message content that carries a type and a free-form data string, and moves it
 * between three forms: JSON bytes on the wire, an Android Parcel, and in-memory fields. In memory
 * the type field holds a Type constant name, while the wire JSON uses a separate set of keys.
 * parseCustomMsg maps wire keys to constant names when bytes are decoded, and enumToIosKey maps
 * them back in encode. The data string passes through both directions unchanged. The static obtain
 * methods build outgoing messages, for some types packing their arguments into a JSON object
 * stored as data, and isNotifyMsg and isShowMsg classify a message by its type.
 */
package com.melnetro.zenvevel.rong;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetro.zenvevel.data.UserInfo;

import io.rong.common.ParcelUtils;
import io.rong.imlib.DestructionTag;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The MessageTag value is the name under which the RongIM SDK associates incoming content with
 * this class, so changing it changes which messages are decoded here; the flag is handed to the
 * SDK as given.
 */
@DestructionTag
@MessageTag(value = "ZenveVel:CustomMessage", flag = 3)
public class RongIMCustomMessage extends MessageContent {

    /**
     * Values meant for the giftDisplayStatus argument of obtainGiftMessage, which writes them
     * under KEY_GIFT_DISPLAY_STATUS.
     */
    public static final int GIFT_DISPLAY_STATUS_INVISIBLE = 0;//主播隐藏礼物
    public static final int GIFT_DISPLAY_STATUS_VISIBLE = 1;  //主播展示礼物

    public static final String FORCE_IDENT = "FORCE_IDENT";
    public static final String FORCE_OFFLINE = "FORCE_OFFLINE";
    public static final String FORCE_GIF = "giftBags";

    public static final String ADD_WARNING_TIPS = "ADD_WARNING_TIPS";

    /**
     * =================== 主播端 和用户端 ======================
     */
    public static final String MSG_TYPE_CHECK_BLACKLIST = "CHECK_BLACKLIST"; //被拉入黑名单
    public static final String MSG_TYPE_BE_BLOCKED = "BE_BLOCKED"; //被拉黑通知
    public static final String MSG_TYPE_SENSITIVE_WORDS = "SENSITIVE_WORDS"; //敏感词
    public static final String MSG_TYPE_DELETE_FRIEND = "DELETE_FRIEND"; //删除好友

    /*——————————————————-对用户端发起请求——————————————————————*/
    public static final String MSG_TYPE_RECHARGE_CHAT = "RECHARGE_CHAT";   //充值去主页聊天
    /**
     * Unlike most keys these are camelCase, and the literals in parseCustomMsg and enumToIosKey
     * must match their exact case.
     */
    public static final String MSG_TYPE_EMOTION_CHAT = "emotionChat"; //触发情感专家聊天
    public static final String MSG_TYPE_ADD_FRIEND_TIPS = "addFriendTips"; //加好友提示

    /* ----------------------主播端功能解锁---------------------------------*/

    public static final String MSG_LOCK_MORE_FUNCTION = "LOCK_MORE_FUNCTION"; //解锁更多功能
    public static final String MSG_RECEIVE_MSG_LOCK_MORE_FUNCTION = "RECEIVE_MSG_LOCK_MORE_FUNCTION"; //收到普通消息提示，解锁更多功能
    public static final String MSG_RECEIVE_MSG_GRAP_CHAT = "MSG_RECEIVE_MSG_GRAP_CHAT";

    /*----------------------主播端视频/音频计费---------------------------------*/
    public static final String MSG_VIDEO_AUDIO_CHAT_CONSUME = "VIDEO_AUDIO_CHAT_CONSUME";

    /*——————————————————-消息频繁---------------------------------————*/
    public static final String MSG_HIGH_FREQUENCY_CHAT_LIMIT = "HIGH_FREQUENCY_CHAT_LIMIT";//频繁发消息

    /**
     * =================== 呼叫类（用户端和主播端公用） ======================
     */
    public static final String MSG_TYPE_VIDEO_CALL = "VIDEO_CALL";   //视频呼叫
    public static final String MSG_TYPE_AUDIO_CALL = "AUDIO_CALL";   //音频呼叫
    public static final String MSG_TYPE_ANCHOR_VIDEO = "ANCHOR_VIDEO"; //视频消息

    /**
     * Each constant's name, obtained through toString, is what the type field stores and what a
     * Parcel carries, so renaming a constant changes stored values and breaks Type.valueOf on
     * strings written earlier. Only INVALID and CALL_AUDIO_DIALING have no wire key: neither
     * parseCustomMsg nor enumToIosKey has a branch for them.
     */
    public enum Type {
        INVALID,
        SAY_HI,  // 打招呼
        GIFT,    // 礼物
        NEW_FRIEND, //交友
        MATCH_SUCCESS, // 匹配成功
        DELETE_FRIEND, //删除好友

        VIDEO_CALL, // 视频呼叫
        CALL_DIALING,         // 视频/语音 拨号
        CALL_AUDIO_DIALING, // 语音拨号
        CALL_ACCEPT,         // 接受通话
        CALL_REJECT,         // 已拒绝通话
        CALL_CANCEL,        // 取消通话
        CALL_FAIL,             // 未接通
        CALL_HANGUP,         // 挂断通话
        CALL_TIMEOUT,
        CALL_BUSY,
        AUDIO_CALL, // 音频邀请

        ANCHOR_VIDEO, // 视频消息

        BE_BLOCKED, // 被拉黑
        SENSITIVE_WORDS, // 敏感词
        EMOTION_CHAT, //打开情感专家聊天页面
        ADD_FRIEND_TIPS, // 加好友提示

        RECHARGE_CHAT_TIPS, //充值去主页聊天

        LOCK_MORE_FUNCTION, //主播端解锁更多功能

        RECEIVE_MSG_LOCK_MORE_FUNCTION, //主播端收到消息提示解锁多功能

        VIDEO_AUDIO_CHAT_CONSUME, //主播端音视频扣费

        /**
         * ADD_WARNING_TIPS is the type produced by obtainWarningMessage and has its own wire key.
         */
        HIGH_FREQUENCY_CHAT_LIMIT, ADD_WARNING_TIPS, //频繁聊天提示

    }



    /**
     * Top-level keys of the wire JSON; the value under KEY_DATA is always written as a string,
     * even when that string is itself JSON.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    /**
     * Keys inside the data JSON written by the obtain methods, public so code reading getData can
     * parse the same fields.
     */
    public static final String KEY_MSG_TYPE_MATCH_SUCCESS_SEND_NAME = "sendName";
    public static final String KEY_MSG_TYPE_MATCH_SUCCESS_RECEIVER_NAME = "receiverName";

    public static final String KEY_NEW_FRIEND_REQUESTER_NAME = "requesterName";

    public static final String KEY_GIFT_CODE = "giftCode";
    public static final String KEY_GIFT_NUMBER = "giftNumber";
    public static final String KEY_GIFT_US_PRICE = "giftUsPrice";
    public static final String KEY_GIFT_DIA_NUM = "giftDiaNum";
    public static final String KEY_GIFT_DISPLAY_STATUS = "giftDisplayStatus";
    public static final String KEY_GIFT_ORDER_NO = "giftOrderNo";

    public static final String KEY_SAY_HI_SOURCE_TEXT = "sourceText";

    private final String MSG_TYPE_SAY_HI = "SAYHI_TYPE";
    private final String MSG_TYPE_GIFT = "GIFT_TYPE";
    private final String MSG_TYPE_NEW_FRIEND = "NEW_FRIEND_TYPE";
    private final String MSG_TYPE_MATCH_SUCCESS = "MATCH_SUCCESS";

    /**
     * As set by this class, a Type constant name such as "SAY_HI" rather than a wire key such as
     * "SAYHI_TYPE"; null until a factory, setType or decoding assigns it.
     */
    private String type;
    /**
     * Opaque here: a JSON string from the JSON-building factories, the caller's raw string in
     * obtainVideoAudioChatConsume, or null when nothing set it.
     */
    private String data;

    /**
     * Android rebuilds instances from a Parcel through this field, which delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<RongIMCustomMessage> CREATOR = new Parcelable.Creator<RongIMCustomMessage>() {

        @Override
        public RongIMCustomMessage createFromParcel(Parcel source) {
            return new RongIMCustomMessage(source);
        }

        @Override
        public RongIMCustomMessage[] newArray(int size) {
            return new RongIMCustomMessage[size];
        }
    };


    /**
     * Leaves type and data null; the obtain methods fill them in after construction.
     */
    public RongIMCustomMessage() {
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。
     *
     * @param in
     */
    public RongIMCustomMessage(android.os.Parcel in) {
        // Reads must follow writeToParcel's order, type then data; changing the order on only one
        // side would swap the two fields.
        type = ParcelUtils.readFromParcel(in);
        data = ParcelUtils.readFromParcel(in);
    }

    /**
     * 描述了包含在 Parcelable 对象排列信息中的种类。
     *
     * @return the contents descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志。
     */
    public void writeToParcel(android.os.Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, data);
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * True for exactly seven types: SAY_HI, GIFT, NEW_FRIEND, MATCH_SUCCESS, VIDEO_CALL,
     * AUDIO_CALL and ANCHOR_VIDEO. type must hold a Type constant name, since Type.valueOf throws
     * IllegalArgumentException for other strings and NullPointerException for null, the state the
     * byte constructor leaves after an empty or unrecognised wire type.
     */
    public boolean isNotifyMsg() {
        return Type.valueOf(type) == Type.SAY_HI ||
                Type.valueOf(type) == Type.GIFT ||
                Type.valueOf(type) == Type.NEW_FRIEND ||
                Type.valueOf(type) == Type.MATCH_SUCCESS ||
                Type.valueOf(type) == Type.VIDEO_CALL ||
                Type.valueOf(type) == Type.AUDIO_CALL ||
                Type.valueOf(type) == Type.ANCHOR_VIDEO;
    }

    /**
     * Covers the isNotifyMsg set plus eight call-state types, 15 in all; CALL_CANCEL,
     * DELETE_FRIEND, BE_BLOCKED and the tip types return false. The same precondition on type
     * applies.
     */
    public boolean isShowMsg() {
        return Type.valueOf(type) == Type.SAY_HI ||
                Type.valueOf(type) == Type.GIFT ||
                Type.valueOf(type) == Type.NEW_FRIEND ||
                Type.valueOf(type) == Type.MATCH_SUCCESS ||
                Type.valueOf(type) == Type.VIDEO_CALL ||
                Type.valueOf(type) == Type.AUDIO_CALL ||
                Type.valueOf(type) == Type.CALL_DIALING ||
                Type.valueOf(type) == Type.CALL_AUDIO_DIALING ||
                Type.valueOf(type) == Type.CALL_ACCEPT ||
                Type.valueOf(type) == Type.CALL_REJECT ||
                Type.valueOf(type) == Type.CALL_FAIL ||
                Type.valueOf(type) == Type.CALL_HANGUP ||
                Type.valueOf(type) == Type.CALL_TIMEOUT ||
                Type.valueOf(type) == Type.CALL_BUSY ||
                Type.valueOf(type) == Type.ANCHOR_VIDEO;
    }

    /**
     * Decodes bytes in the form encode produces: UTF-8 text, then JSON, then the wire type key
     * mapped to a constant name. A JSONException is swallowed, so malformed input yields an object
     * with null fields rather than an error.
     */
    public RongIMCustomMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            String type = jsonObj.optString(KEY_TYPE);
            // optString returns "" for a missing key, so a payload without "type", or one encoded
            // from an unmapped type, stops here with type and data both null.
            if (TextUtils.isEmpty(type)) {
                return;
            }
            // data is stored before the type is mapped, so an unrecognised key such as "FOO"
            // leaves data filled but type null. A missing data key becomes "" rather than null.
            this.setData(jsonObj.optString(KEY_DATA));
            // Translates the wire key to a constant name, for example "SAYHI_TYPE" becomes
            // "SAY_HI".
            parseCustomMsg(type);
        } catch (JSONException e) {
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Any type with no branch in enumToIosKey, null included, is sent as "", which the
            // receiving byte constructor treats as absent.
            jsonObj.put(KEY_TYPE, enumToIosKey(getType()));
            // data is put as a string, so factory JSON ends up nested and escaped, e.g.
            // {"type":"GIFT_TYPE","data":"{\"giftCode\":...}"}. A null data removes the key,
            // because org.json's put drops a key given null, and the receiver then reads "".
            jsonObj.put(KEY_DATA, getData());
        } catch (JSONException e) {
        }

        try {
            // UTF-8 is a charset every Java platform must support, so the null return below is
            // reached only if that encoding fails.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Keys with no matching branch leave type unchanged, which on the decode path means null.
     * Branches mix string literals and the public constants, and each must equal what enumToIosKey
     * returns for the same constant, or a round trip loses the type.
     */
    private void parseCustomMsg(String type) {
        if ("SAYHI_TYPE".equals(type)) {
            setType(Type.SAY_HI.toString());
        } else if ("GIFT_TYPE".equals(type)) {
            setType(Type.GIFT.toString());
        } else if ("NEW_FRIEND_TYPE".equals(type)) {
            setType(Type.NEW_FRIEND.toString());
        } else if ("MATCH_SUCCESS".equals(type)) {
            setType(Type.MATCH_SUCCESS.toString());
        } else if ("DELETE_FRIEND".equals(type)) {
            setType(Type.DELETE_FRIEND.toString());
        } else if ("VIDEO_CALL".equals(type)) {
            setType(Type.VIDEO_CALL.toString());
        } else if ("AUDIO_CALL".equals(type)) {
            setType(Type.AUDIO_CALL.toString());
        } else if ("BE_BLOCKED".equals(type)) {
            setType(Type.BE_BLOCKED.toString());
        } else if (MSG_TYPE_RECHARGE_CHAT.equals(type)) {
            setType(Type.RECHARGE_CHAT_TIPS.toString());
        } else if (MSG_RECEIVE_MSG_LOCK_MORE_FUNCTION.equals(type)) {
            setType(Type.RECEIVE_MSG_LOCK_MORE_FUNCTION.toString());
        } else if (MSG_LOCK_MORE_FUNCTION.equals(type)) {
            setType(Type.LOCK_MORE_FUNCTION.toString());
        } else if (MSG_VIDEO_AUDIO_CHAT_CONSUME.equals(type)) {
            setType(Type.VIDEO_AUDIO_CHAT_CONSUME.toString());
        } else if (MSG_HIGH_FREQUENCY_CHAT_LIMIT.equals(type)) {
            setType(Type.HIGH_FREQUENCY_CHAT_LIMIT.toString());
        } else if ("SENSITIVE_WORDS".equals(type)) {
            setType(Type.SENSITIVE_WORDS.toString());
        } else if ("ANCHOR_VIDEO".equals(type)) {
            setType(Type.ANCHOR_VIDEO.toString());
        } else if ("emotionChat".equals(type)) {
            setType(Type.EMOTION_CHAT.toString());
        } else if (MSG_TYPE_ADD_FRIEND_TIPS.equals(type)) {
            setType(Type.ADD_FRIEND_TIPS.toString());
        } else if ("CALL_DIALING".equals(type)) {
            setType(Type.CALL_DIALING.toString());
        } else if ("CALL_ACCEPT".equals(type)) {
            setType(Type.CALL_ACCEPT.toString());
        } else if ("CALL_REJECT".equals(type)) {
            setType(Type.CALL_REJECT.toString());
        } else if ("CALL_CANCEL".equals(type)) {
            setType(Type.CALL_CANCEL.toString());
        } else if ("CALL_FAIL".equals(type)) {
            setType(Type.CALL_FAIL.toString());
        } else if ("CALL_HANGUP".equals(type)) {
            setType(Type.CALL_HANGUP.toString());
        } else if ("CALL_TIMEOUT".equals(type)) {
            setType(Type.CALL_TIMEOUT.toString());
        } else if ("CALL_BUSY".equals(type)) {
            setType(Type.CALL_BUSY.toString());
        } else if ("ADD_WARNING_TIPS".equals(type)) {
            setType(Type.ADD_WARNING_TIPS.toString());
        }
    }

    /**
     * Inverse of parseCustomMsg, for example "RECHARGE_CHAT_TIPS" becomes "RECHARGE_CHAT".
     * TextUtils.equals tolerates null, so a null type falls through every branch to "".
     */
    private String enumToIosKey(String type) {
        if (TextUtils.equals(type, Type.SAY_HI.toString())) {
            return "SAYHI_TYPE";
        } else if (TextUtils.equals(type, Type.GIFT.toString())) {
            return "GIFT_TYPE";
        } else if (TextUtils.equals(type, Type.NEW_FRIEND.toString())) {
            return "NEW_FRIEND_TYPE";
        } else if (TextUtils.equals(type, Type.MATCH_SUCCESS.toString())) {
            return "MATCH_SUCCESS";
        } else if (TextUtils.equals(type, Type.DELETE_FRIEND.toString())) {
            return "DELETE_FRIEND";
        } else if (TextUtils.equals(type, Type.VIDEO_CALL.toString())) {
            return "VIDEO_CALL";
        } else if (TextUtils.equals(type, Type.AUDIO_CALL.toString())) {
            return "AUDIO_CALL";
        } else if (TextUtils.equals(type, Type.BE_BLOCKED.toString())) {
            return "BE_BLOCKED";
        } else if (TextUtils.equals(type, Type.RECHARGE_CHAT_TIPS.toString())) {
            return MSG_TYPE_RECHARGE_CHAT;
        } else if (TextUtils.equals(type, Type.LOCK_MORE_FUNCTION.toString())) {
            return MSG_LOCK_MORE_FUNCTION;
        } else if (TextUtils.equals(type, Type.VIDEO_AUDIO_CHAT_CONSUME.toString())) {
            return MSG_VIDEO_AUDIO_CHAT_CONSUME;
        } else if (TextUtils.equals(type, Type.HIGH_FREQUENCY_CHAT_LIMIT.toString())) {
            return MSG_HIGH_FREQUENCY_CHAT_LIMIT;
        } else if (TextUtils.equals(type, Type.RECEIVE_MSG_LOCK_MORE_FUNCTION.toString())) {
            return MSG_RECEIVE_MSG_LOCK_MORE_FUNCTION;
        } else if (TextUtils.equals(type, Type.SENSITIVE_WORDS.toString())) {
            return "SENSITIVE_WORDS";
        } else if (TextUtils.equals(type, Type.ANCHOR_VIDEO.toString())) {
            return "ANCHOR_VIDEO";
        } else if (TextUtils.equals(type, Type.EMOTION_CHAT.toString())) {
            return "emotionChat";
        } else if (TextUtils.equals(type, Type.ADD_FRIEND_TIPS.toString())) {
            return "addFriendTips";
        } else if (TextUtils.equals(type, Type.CALL_DIALING.toString())) {
            return "CALL_DIALING";
        } else if (TextUtils.equals(type, Type.CALL_ACCEPT.toString())) {
            return "CALL_ACCEPT";
        } else if (TextUtils.equals(type, Type.CALL_REJECT.toString())) {
            return "CALL_REJECT";
        } else if (TextUtils.equals(type, Type.CALL_CANCEL.toString())) {
            return "CALL_CANCEL";
        } else if (TextUtils.equals(type, Type.CALL_FAIL.toString())) {
            return "CALL_FAIL";
        } else if (TextUtils.equals(type, Type.CALL_HANGUP.toString())) {
            return "CALL_HANGUP";
        } else if (TextUtils.equals(type, Type.CALL_TIMEOUT.toString())) {
            return "CALL_TIMEOUT";
        } else if (TextUtils.equals(type, Type.CALL_BUSY.toString())) {
            return "CALL_BUSY";
        } else if (TextUtils.equals(type, Type.ADD_WARNING_TIPS.toString())) {
            return "ADD_WARNING_TIPS";
        }
        return "";
    }


    /**
     * 打招呼消息
     */
    public static RongIMCustomMessage obtainSayHiMessage(UserInfo userInfo, String sourceText, String translation, String peerLanguage) {
        // Builds a SAY_HI message whose data JSON holds the sender's language, country, name and
        // birthday plus the greeting, its translation and the peer's language.
        RongIMCustomMessage rongIMCustomMessage = new RongIMCustomMessage();
        rongIMCustomMessage.setType(Type.SAY_HI.toString());
        // Stays "" if any put throws, so a failed build still returns a SAY_HI message, with empty
        // data instead of null.
        String dataStr = "";
        JSONObject jsonObj = new JSONObject();
        try {
            // userInfo must not be null, because its getters are called without a check; a null
            // sourceText, translation or peerLanguage just leaves that key out.
            jsonObj.put("language", userInfo.getLanguage());
            jsonObj.put("country", userInfo.getCountry());
            jsonObj.put("name", userInfo.getName());
            jsonObj.put("birthday", userInfo.getBirthday());
            jsonObj.put(KEY_SAY_HI_SOURCE_TEXT, sourceText);
            jsonObj.put("translation", translation);
            jsonObj.put("peerLanguage", peerLanguage);
            dataStr = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        rongIMCustomMessage.setData(dataStr);
        return rongIMCustomMessage;
    }

    /**
     * Sets no data, so encode writes only the "ADD_WARNING_TIPS" type key.
     */
    public static RongIMCustomMessage obtainWarningMessage() {
        RongIMCustomMessage rongIMCustomMessage = new RongIMCustomMessage();
        rongIMCustomMessage.setType(Type.ADD_WARNING_TIPS.toString());
        return rongIMCustomMessage;
    }

    /**
     * Shorter SAY_HI variant: the data JSON holds only sourceText, so readers looking for the
     * sender fields find them absent.
     */
    public static RongIMCustomMessage obtainSayHiMessage(String sourceText) {
        RongIMCustomMessage rongIMCustomMessage = new RongIMCustomMessage();
        rongIMCustomMessage.setType(Type.SAY_HI.toString());
        String dataStr = "";
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put(KEY_SAY_HI_SOURCE_TEXT, sourceText);
            dataStr = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        rongIMCustomMessage.setData(dataStr);
        return rongIMCustomMessage;
    }

    /**
     * 礼物消息
     */
    public static RongIMCustomMessage obtainGiftMessage(int giftNumber,
                                                        String giftCode,
                                                        float giftUsPrice,
                                                        int giftDiaNum,
                                                        int giftDisplayStatus,
                                                        String giftOrderNo) {
        // Builds a GIFT message with the six gift fields under the KEY_GIFT_* keys.
        RongIMCustomMessage rongIMCustomMessage = new RongIMCustomMessage();
        rongIMCustomMessage.setType(Type.GIFT.toString());
        JSONObject jsonObj = new JSONObject();
        String dataStr = "";
        try {
            jsonObj.put(KEY_GIFT_CODE, giftCode);
            jsonObj.put(KEY_GIFT_NUMBER, giftNumber);
            // The float price is widened to double by put, so 9.99f is written as
            // 9.989999771118164. A NaN or infinite price makes put throw, and dataStr then stays
            // "", losing every gift field, including those already put.
            jsonObj.put(KEY_GIFT_US_PRICE, giftUsPrice);
            jsonObj.put(KEY_GIFT_DIA_NUM, giftDiaNum);
            // Any int is stored as given; only the GIFT_DISPLAY_STATUS constants carry a stated
            // meaning.
            jsonObj.put(KEY_GIFT_DISPLAY_STATUS, giftDisplayStatus);
            jsonObj.put(KEY_GIFT_ORDER_NO, giftOrderNo);
            dataStr = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        rongIMCustomMessage.setData(dataStr);
        return rongIMCustomMessage;
    }

    /**
     * 交朋友消息
     */
    public static RongIMCustomMessage obtainNewFriendMessage(String requesterName) {
        // Data holds only the requester name; a null name leaves the key out and gives "{}".
        RongIMCustomMessage rongIMCustomMessage = new RongIMCustomMessage();
        rongIMCustomMessage.setType(Type.NEW_FRIEND.toString());
        JSONObject jsonObj = new JSONObject();
        String dataStr = "";
        try {
            jsonObj.put(KEY_NEW_FRIEND_REQUESTER_NAME, requesterName);
            dataStr = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        rongIMCustomMessage.setData(dataStr);
        return rongIMCustomMessage;
    }

    /**
     * 匹配成功消息
     */
    public static RongIMCustomMessage obtainMatchSuccessMessage(String requestName, String receiverName) {
        // requestName is stored under the "sendName" key, and receiverName under "receiverName".
        RongIMCustomMessage rongIMCustomMessage = new RongIMCustomMessage();
        rongIMCustomMessage.setType(Type.MATCH_SUCCESS.toString());
        JSONObject jsonObj = new JSONObject();
        String dataStr = "";
        try {
            jsonObj.put(KEY_MSG_TYPE_MATCH_SUCCESS_SEND_NAME, requestName);
            jsonObj.put(KEY_MSG_TYPE_MATCH_SUCCESS_RECEIVER_NAME, receiverName);
            dataStr = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        rongIMCustomMessage.setData(dataStr);
        return rongIMCustomMessage;
    }

    /**
     * This and the other data-less factories below set only the type, so encode sends no data key
     * and the receiver reads data as "".
     */
    public static RongIMCustomMessage obtainVideoCallMessage() {
        RongIMCustomMessage rongIMCustomMessage = new RongIMCustomMessage();
        rongIMCustomMessage.setType(Type.VIDEO_CALL.toString());
        return rongIMCustomMessage;
    }

    public static RongIMCustomMessage obtainEmotionCallMessage() {
        RongIMCustomMessage rongIMCustomMessage = new RongIMCustomMessage();
        rongIMCustomMessage.setType(Type.EMOTION_CHAT.toString());
        return rongIMCustomMessage;
    }

    public static RongIMCustomMessage obtainRechargeChatTipsMessage() {
        RongIMCustomMessage rongIMCustomMessage = new RongIMCustomMessage();
        rongIMCustomMessage.setType(Type.RECHARGE_CHAT_TIPS.toString());
        return rongIMCustomMessage;
    }


    public static RongIMCustomMessage obtainReceiveMsgLockMoreFunTipsMessage() {
        RongIMCustomMessage rongIMCustomMessage = new RongIMCustomMessage();
        rongIMCustomMessage.setType(Type.RECEIVE_MSG_LOCK_MORE_FUNCTION.toString());
        return rongIMCustomMessage;
    }

    public static RongIMCustomMessage obtainHighFrequencyChatLimitTipsMessage() {
        RongIMCustomMessage rongIMCustomMessage = new RongIMCustomMessage();
        rongIMCustomMessage.setType(Type.HIGH_FREQUENCY_CHAT_LIMIT.toString());
        return rongIMCustomMessage;
    }

    public static RongIMCustomMessage obtainLockMoreFunctionTipsMessage() {
        RongIMCustomMessage rongIMCustomMessage = new RongIMCustomMessage();
        rongIMCustomMessage.setType(Type.LOCK_MORE_FUNCTION.toString());
        return rongIMCustomMessage;
    }

    /**
     * 音视频扣费消息
     */
    public static RongIMCustomMessage obtainVideoAudioChatConsume(String extera) {
        // Unlike the JSON-building factories, the caller's string becomes data verbatim, so its
        // format is entirely up to the caller.
        RongIMCustomMessage rongIMCustomMessage = new RongIMCustomMessage();
        rongIMCustomMessage.setData(extera);
        rongIMCustomMessage.setType(Type.VIDEO_AUDIO_CHAT_CONSUME.toString());
        return rongIMCustomMessage;
    }

    /**
     * 加好友提示
     */
    public static RongIMCustomMessage obtainRechargeTipsMessage() {
        // Produces an ADD_FRIEND_TIPS message, sent on the wire as "addFriendTips".
        RongIMCustomMessage msg = new RongIMCustomMessage();
        msg.setType(Type.ADD_FRIEND_TIPS.toString());
        return msg;
    }

    public static RongIMCustomMessage obtainAudioCallMessage() {
        RongIMCustomMessage rongIMCustomMessage = new RongIMCustomMessage();
        rongIMCustomMessage.setType(Type.AUDIO_CALL.toString());
        return rongIMCustomMessage;
    }



    /**
     * ANCHOR_VIDEO counts for both isNotifyMsg and isShowMsg.
     */
    public static RongIMCustomMessage obtainAnchorVideoMessage() {
        RongIMCustomMessage rongIMCustomMessage = new RongIMCustomMessage();
        rongIMCustomMessage.setType(Type.ANCHOR_VIDEO.toString());
        return rongIMCustomMessage;
    }

    /**
     * BE_BLOCKED has a wire key but is in neither the isNotifyMsg nor the isShowMsg set.
     */
    public static RongIMCustomMessage obtainBlockedMessage() {
        RongIMCustomMessage rongIMCustomMessage = new RongIMCustomMessage();
        rongIMCustomMessage.setType(Type.BE_BLOCKED.toString());
        return rongIMCustomMessage;
    }
}
