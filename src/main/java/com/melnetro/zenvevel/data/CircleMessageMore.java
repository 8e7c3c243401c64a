/*
 * A list entry whose item type is fixed at 1 for a multi-type adapter.
 */
package com.melnetro.zenvevel.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CircleMessageMore implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 1;
    }
}
