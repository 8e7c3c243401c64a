/*
 * Fourth notice row: it starts three row units lower than the first row and follows the swipe-load
 * view across four units of its movement.
 */
package com.melnetro.zenvevel.ui.circleMsg.behavior;

import android.content.Context;
import android.util.AttributeSet;

public class NoticeLikeBehavior extends NoticeChildBehavior {
    public NoticeLikeBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float getEffectiveMovement() {
        return (getDividerHeight() + getChildHeight()) * 4;
    }

    @Override
    protected int getOffsetTop() {
        return super.getOffsetTop() + (getDividerHeight() + getChildHeight()) * 3;
    }
}
