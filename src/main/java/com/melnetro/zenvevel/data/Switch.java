/*
 * Holds one server switch entry. The type code is matched against the TYPE_ constants,
 * versionStatus carries that switch's state, and memo is a free-text string.
 */
package com.melnetro.zenvevel.data;

public class Switch {


    /**
     * TYPE_ANCHOR and TYPE_RECOMED_ANCHOR are distinct codes, 1 and 4, so a check against one
     * never matches the other.
     */
    public static final int TYPE_ANCHOR = 1; //是否允许订阅主播，1-允许，0-不允许
    public static final int TYPE_RECHARGE = 2; //是否允许充值，1-允许，0-不允许
    public static final int TYPE_VIDEO = 3; //是否允许看视频，1-允许，0-不允许
    public static final int TYPE_RECOMED_ANCHOR = 4; //是否允许订阅主播，1-允许，0-不允许
    public static final int TYPE_PERSONAL_INFO_DISPLAY_ANCHOR = 5; //我的订阅主播显示6个还是3个。mysubSwitch 1-显示6个，2-显示3个。
    public static final int TYPE_INFO_FLOW_AD = 6; //信息流广告开关 0-关闭，1-开启
    public static final int TYPE_SCREEN_OPEN_AD = 7; //开屏广告开关 0-关闭，1-开启
    public static final int TYPE_BANNER_AD = 8; //Banner广告开关 0-关闭，1-开启
    public static final int TYPE_VIDEO_AD = 9; //视频广告开关 0-关闭，1-开启
    public static final int TYPE_AD_SWITCH = 10; //激活app和跳转info偶启动广告照片视频开关 0-关闭，1-开启
    public static final int TYPE_GRAP_CHAT_SWITCH = 12; //GrapChat入口开关 0-关闭，1-开启
    public static final int TYPE_GRAP_ANCHOR_SWITCH = 13; //GrapChat主播开关 0-关闭，1-开启
    public static final int TYPE_GRAP_SAY_HI_SWITCH = 14; //GrapChat SayHi开关 0-关闭，1-开启

    public int type;
    /**
     * The meaning depends on type: most constants' comments read 1 and 0, but
     * TYPE_PERSONAL_INFO_DISPLAY_ANCHOR uses 1 and 2.
     */
    public int versionStatus;
    public String memo;

    public String getMemo() {
        return memo;
    }

    public int getType() {
        return type;
    }

    public int getVersionStatus() {
        return versionStatus;
    }
}
