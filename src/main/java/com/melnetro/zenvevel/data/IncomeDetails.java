package com.melnetro.zenvevel.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One consumption detail row. chatType is set by the screen: 1 shows the call row with its
 * duration, anything else the plain diamond row.
 */
public class IncomeDetails implements MultiItemEntity {

    private String talkId;
    public String name;
    public String headPortrait;
    public long createTime;
    public String time;
    public int giftTotal;
    public int productNum;
    private int orderType;
    public int chatType;

    public String getTalkId() {
        return talkId;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getName() {
        return name;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    @Override
    public int getItemType() {
        // Matches the detail types of ConsumeDetailsGroupAdapter: 2 with duration, 1 without.
        return chatType == 1 ? 2 : 1;
    }
}
