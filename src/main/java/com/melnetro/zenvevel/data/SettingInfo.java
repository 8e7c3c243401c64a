/*
 * Describes one list entry: a type code, left, center and right texts, an image resource, unread
 * text, switch and right-image visibility, and icon and name indexes. Only some fields have
 * accessors; the rest are public and set directly.
 */
package com.melnetro.zenvevel.data;

public class SettingInfo {
    /**
     * Type codes 1 to 8; the constructor takes one of them, and nothing here rejects other values.
     */
    public static final int SERVICE_TYPE_MEMBER = 1;
    public static final int SERVICE_TYPE_TRANSLATE_BAG = 2;
    public static final int SERVICE_TYPE_BECOME_CHATTER = 3;
    public static final int SERVICE_TYPE_SETTING = 4;
    public static final int SERVICE_TYPE_RECHARGE_ASK_HELP_CONTACT = 5;
    public static final int SERVICE_TYPE_GAME = 6;
    public static final int SERVICE_TYPE_HELP = 7;
    public static final int SERVICE_TYPE_HTTP = 8;

    public int type;

    public boolean mIsVoiceEnable;

    public String mTxt;

    public String mTxtCenter;

    public String mTxtRight;

    public boolean mSwitchBtnVisible;

    public boolean mImgRightVisible;


    /**
     * Only type is set; every other field stays false, 0 or null until assigned.
     */
    public SettingInfo(int type) {
        this.type = type;
    }

    public int mImg;

    public String mUnread;

    public int iconIdx;

    public int nameIdx;

    /**
     * Accessor names keep the m prefix of their fields, as in ismSwitchBtnVisible and getmUnread.
     */
    public boolean ismSwitchBtnVisible() {
        return mSwitchBtnVisible;
    }

    public void setmSwitchBtnVisible(boolean mSwitchBtnVisible) {
        this.mSwitchBtnVisible = mSwitchBtnVisible;
    }

    public int getIconIdx() {
        return iconIdx;
    }

    public void setIconIdx(int iconIdx) {
        this.iconIdx = iconIdx;
    }

    public int getNameIdx() {
        return nameIdx;
    }

    public void setNameIdx(int nameIdx) {
        this.nameIdx = nameIdx;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getmUnread() {
        return mUnread;
    }

    public void setmUnread(String mUnread) {
        this.mUnread = mUnread;
    }

    public String getmTxtRight() {
        return mTxtRight;
    }

    public void setmTxtRight(String mTxtRight) {
        this.mTxtRight = mTxtRight;
    }

    public String getmTxtCenter() {
        return mTxtCenter;
    }

    public void setmTxtCenter(String mTxtCenter) {
        this.mTxtCenter = mTxtCenter;
    }
}
