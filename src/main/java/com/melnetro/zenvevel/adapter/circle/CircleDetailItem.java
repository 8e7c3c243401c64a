/*
 * Tags a moment or a comment with a row type for a multi-type list, storing the object untyped;
 * readers cast getObject() after checking getItemType().
 */
package com.melnetro.zenvevel.adapter.circle;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.MomentInfo;

public class CircleDetailItem implements MultiItemEntity {

    public static final int MOMENT = 1;
    public static final int COMMENT = 2;
    public static final int SECONT_COMMENT = 3;
    private int itemType;
    private Object mObject;

    public CircleDetailItem(MomentInfo momentInfo) {
        itemType = MOMENT;
        this.mObject = momentInfo;
    }

    /**
     * Any call to this overload yields a second-level comment row; the boolean only selects it and
     * is not stored.
     */
    public CircleDetailItem(CommentInfo momentInfo, boolean isSecondMomment) {
        itemType = SECONT_COMMENT;
        this.mObject = momentInfo;
    }

    public CircleDetailItem(CommentInfo commentInfo) {
        itemType = COMMENT;
        this.mObject = commentInfo;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getObject() {
        return mObject;
    }

    /**
     * Replaces the wrapped object without changing the row type.
     */
    public void setObject(Object object) {
        mObject = object;
    }
}
