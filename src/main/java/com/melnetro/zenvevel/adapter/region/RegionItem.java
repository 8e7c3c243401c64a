/*
 * Wraps either a Region or a heading String together with the item type that RegionAdapter uses to
 * pick a layout. The constructor that is chosen fixes the type.
 */
package com.melnetro.zenvevel.adapter.region;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnetro.zenvevel.data.Region;

public class RegionItem  implements MultiItemEntity {

    public static final int REGION = 0;
    public static final int HEAD = 1;
    private int itemType;
    private Object mObject;

    public RegionItem( Region object) {
        mObject = object;
        this.itemType = REGION;
    }

    public RegionItem( String object) {
        mObject = object;
        this.itemType = HEAD;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getObject() {
        return mObject;
    }

    /**
     * Replaces the payload but not the type, so a value of the other kind would make the adapter's
     * cast fail.
     */
    public void setObject(Object object) {
        mObject = object;
    }
}
