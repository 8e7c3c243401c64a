/*
 * Extra data attached to chat messages, turned into JSON and read back with the app's shared Gson
 * instance. The constructors set translation and the recharge and paid flags in different
 * combinations and leave all other fields at their defaults. praseMsgExtra never returns null,
 * because a null result from Gson is replaced by an empty MsgExtra.
 */
package com.melnetro.zenvevel.data;

import android.text.TextUtils;

import com.melnetro.zenvevel.app.MyApp;

// 消息Extra
public class MsgExtra {
    public String senderCountry;
    public String receiverCountry;
    public String translation;
    public boolean isRechargeChatMsg;

    public int leftFreeMsgCount;  // 剩余的免费文字消息数
    public int receiverUserType;
    public int senderUserType;
    public int receiverSex;
    public int senderSex;
    public boolean isHighFrequencyLimitId; //是否是 高频限制消息
    public boolean isHasPay;

    public MsgExtra() {
    }

    public MsgExtra(String translation, boolean isRechargeChatMsg) {
        this.translation = translation;
        this.isRechargeChatMsg = isRechargeChatMsg;
    }

    public MsgExtra(String translation, boolean isRechargeChatMsg, boolean isHasPay) {
        this.translation = translation;
        this.isRechargeChatMsg = isRechargeChatMsg;
        this.isHasPay = isHasPay;
    }

    public MsgExtra(boolean isRechargeChatMsg) {
        this.isRechargeChatMsg = isRechargeChatMsg;
    }

    public MsgExtra(boolean isRechargeChatMsg, boolean isHasPay) {
        this.isRechargeChatMsg = isRechargeChatMsg;
        this.isHasPay = isHasPay;
    }

    public String toJson() {
        // Serialises every non-transient field, including the flags and counts left at their
        // defaults.
        return MyApp.getInstance().getGson().toJson(this);
    }

    public static MsgExtra praseMsgExtra(String jsonString) {
        // Gson returns null for null or empty input, which the next line handles; malformed JSON
        // throws and is not caught here.
        MsgExtra extra = MyApp.getInstance().getGson().fromJson(jsonString, MsgExtra.class);
        return extra == null ? new MsgExtra() : extra;
    }

    public boolean hasTranslation() {
        // False for a null or empty translation.
        return !TextUtils.isEmpty(translation);
    }
}
