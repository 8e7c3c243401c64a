package com.melnetro.zenvevel.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One income detail row. chatType is set by the screen from orderType: 4 is a plain diamond
 * row, 1 to 3 the two-line row of a call or an emotion pouring.
 */
public class NewIncomeDetails implements MultiItemEntity {

    private String talkId;
    public String name;
    public String headPortrait;
    public long createTime;
    public String time;
    public int giftTotal;
    public float usPrice;
    public float giftUsPrice;
    public int productNum;
    public int orderType;
    public int chatType;

    public String getTalkId() {
        return talkId;
    }

    public String getName() {
        return name;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public int getGiftTotal() {
        return giftTotal;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    @Override
    public int getItemType() {
        // Matches the detail types of IncomeDetailsGroupAdapter: 1 plain, 2 two-line.
        return chatType == 4 ? 1 : 2;
    }
}
