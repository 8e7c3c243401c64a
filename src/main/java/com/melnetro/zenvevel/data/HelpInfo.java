package com.melnetro.zenvevel.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the help pages: a title with its text, or a picture (item type 1). The index is
 * the help page the row belongs to in the search list.
 */
public class HelpInfo implements MultiItemEntity {

    private int index;
    private String title;
    private String info;
    private int drawable;
    private int itemType;

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public int getDrawable() {
        return drawable;
    }

    public HelpInfo(String title, String info) {
        this.title = title;
        this.info = info;
    }

    public HelpInfo(String title, String info, int itemType) {
        this(title, info);
        this.itemType = itemType;
    }

    public HelpInfo(int drawable) {
        this.drawable = drawable;
        this.itemType = 1;
    }

    public HelpInfo(int index, String title, String info) {
        this(title, info);
        this.index = index;
    }

    public HelpInfo(int index, String title, String info, int itemType) {
        this(title, info, itemType);
        this.index = index;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
