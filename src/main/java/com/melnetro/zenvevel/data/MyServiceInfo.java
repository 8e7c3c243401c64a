/*
 * Entry in a service list: iconIdx and nameIdx plus a type code taken from the int constants
 * below, which run from 1 to 12.
 */
package com.melnetro.zenvevel.data;

public class MyServiceInfo {

    public MyServiceInfo(int iconIdx, int nameIdx, int type) {
        this.iconIdx = iconIdx;
        this.nameIdx = nameIdx;
        this.type = type;
    }

    /**
     * 1=会员
     * 2=翻译包
     * 3=成为聊主
     * 4=设置
     */
    public static final int SERVICE_TYPE_MEMBER = 1;
    public static final int SERVICE_TYPE_TRANSLATE_BAG = 2;
    public static final int SERVICE_TYPE_BECOME_CHATTER = 3;
    public static final int SERVICE_TYPE_SETTING = 4;
    public static final int SERVICE_TYPE_RECHARGE_ASK_HELP_CONTACT = 5;
    public static final int SERVICE_TYPE_GAME = 6;
    public static final int SERVICE_TYPE_HELP = 7;
    public static final int SERVICE_TYPE_HTTP = 8;
    public static final int MEIYAN_TYPE = 9; //美颜
    public static final int BROKER_TYPE = 10;
    public static final int INVITE_TYPE = 11;
    public static final int  INVITE_INDEX_TYPE= 12;
    /**
     * Three public ints on one declaration; the constructor sets all of them.
     */
    public int iconIdx, nameIdx, type;
}
