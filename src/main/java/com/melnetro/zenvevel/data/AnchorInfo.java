package com.melnetro.zenvevel.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A recommended anchor (read with fastjson, passed between screens as Serializable): a user, so
 * that a profile screen opens on it, with its row type and the weight the list pages on.
 * itemType 0 is an anchor row, 1 the footer row of the recommendation list.
 */
public class AnchorInfo extends UserInfo implements MultiItemEntity {

    private static final long serialVersionUID = 1L;

    public int itemType;
    private Long statisticalWeight;

    public Long getStatisticalWeight() {
        return statisticalWeight;
    }

    public void setStatisticalWeight(Long statisticalWeight) {
        this.statisticalWeight = statisticalWeight;
    }

    public AnchorInfo() {
    }

    public AnchorInfo(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
