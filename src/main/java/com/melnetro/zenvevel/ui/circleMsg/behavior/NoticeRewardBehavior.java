/*
 * Second notice row: it starts one row unit lower than the first row and follows the swipe-load
 * view across two units of its movement.
 */
package com.melnetro.zenvevel.ui.circleMsg.behavior;

import android.content.Context;
import android.util.AttributeSet;

public class NoticeRewardBehavior extends NoticeChildBehavior {
    public NoticeRewardBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float getEffectiveMovement() {
        return (getDividerHeight() + getChildHeight()) * 2;
    }

    @Override
    protected int getOffsetTop() {
        return super.getOffsetTop() + (getDividerHeight() + getChildHeight());
    }
}
