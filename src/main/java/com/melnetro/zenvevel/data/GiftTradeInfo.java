/*
 * Public-field record of one gift trade: sender and receiver details, gift data, counts and a
 * creation time.
 */
package com.melnetro.zenvevel.data;

public class GiftTradeInfo {
    public String orderNo;
    public String talkId;
    public String name;
    public String headPortrait;
    public String sendTalkId;
    public String receiveTalkId;
    public String receiveName;
    public String receiveHeadPortrait;
    public String giftCode;
    public String giftName;
    public String giftImageUrl;
    public int    channel;
    public int    giftNumber;
    public int    diaNumber;
    /**
     * Boxed Long, so it can be null; unboxing it while unset throws NullPointerException.
     */
    public Long    createTime;
}
