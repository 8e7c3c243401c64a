package com.melnetro.zenvevel.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the become-chatter guide. Item type 0 holds a text in count, type 1 an image URL.
 */
public class BecomeChatterBean implements MultiItemEntity {

    private int itemType;
    private String count;
    public String title;

    public String getCount() {
        return count;
    }

    public BecomeChatterBean(int itemType, String count, String title) {
        this.itemType = itemType;
        this.count = count;
        this.title = title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
