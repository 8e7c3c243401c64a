/*
 * Extra attributes for a chat user: VIP and level, friend status, order and channel data, country,
 * language, sex and type codes.
 */
package com.melnetro.zenvevel.data;

public class RongUserInfoExtraInfo {
    public int vip;
    public int level;
    /**
     * Boxed and preset to -1, so an unset friend status can be told apart from 0.
     */
    public Integer isFriend = -1;

    public String remark;
    public String channelName;
    public String token;
    public String orderNum;
    public boolean isGrapChat = false;

    public String country;
    public int orderPrice;
    public String language;
    public int sex;

    public int userType;
    public int dayNumber;
    public int hotType;

    public RongUserInfoExtraInfo() {

    }

}
