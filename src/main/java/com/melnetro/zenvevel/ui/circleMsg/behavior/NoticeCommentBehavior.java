/*
 * Third notice row: it starts two row units lower than the first row and follows the swipe-load
 * view across three units of its movement.
 */
package com.melnetro.zenvevel.ui.circleMsg.behavior;

import android.content.Context;
import android.util.AttributeSet;

public class NoticeCommentBehavior extends NoticeChildBehavior {
    public NoticeCommentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float getEffectiveMovement() {
        return (getDividerHeight() + getChildHeight()) * 3;
    }

    @Override
    protected int getOffsetTop() {
        return super.getOffsetTop() + (getDividerHeight() + getChildHeight()) * 2;
    }
}
