/*
 * Pairs a row kind with its payload for the publish list: the no-argument constructor makes an add
 * row with no object, and the ImageInfo and VideoInfo constructors make IMAGE and VIDEO rows.
 * Callers cast getObject according to getItemType, so setObject must keep the payload's type
 * matching the row kind.
 */
package com.melnetro.zenvevel.adapter.publish;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.data.VideoInfo;

public class PublishItem implements MultiItemEntity {
    public static final int ADD = 0;
    public static final int IMAGE = 1;
    /**
     * These values are the view types the adapter maps to layouts, so each must stay distinct.
     */
    public static final int VIDEO = 2;

    private int itemType;
    private Object mObject;
    public PublishItem() {
        this.itemType = ADD;
        mObject = null;
    }

    public PublishItem( ImageInfo imageInfo) {
        this.itemType = IMAGE;
        mObject = imageInfo;
    }

    public PublishItem(VideoInfo videoInfo) {
        this.itemType = VIDEO;
        mObject = videoInfo;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getObject() {
        return mObject;
    }

    public void setObject(Object mObject) {
        this.mObject = mObject;
    }
}
