/*
 * Drives the top menu item, which sits one divider below the parent top and keeps the default
 * index 0. It replaces the shared fade and slide with a rotation of an optional end view. The view
 * turns from 180 degrees to 0 as the content panel travels from one unit down to six units down.
 */
package com.melnetro.zenvevel.ui.chat.rongim.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class Chat5Behavior extends ChatChildBehavior {

    private float mInitDistance;
    private float mMaxExtend;
    private View mViewEnd;

    public Chat5Behavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInitDistance = getChildHeight() + getDividerHeight();
        // Five units: the panel's six-unit travel minus the first unit, which is the span over
        // which progress runs.
        mMaxExtend = ChatContentBehavior.getOffsetTop() - mInitDistance;
    }

    public float getEffectiveMovement(){
        return getChildHeight() + getDividerHeight();
    }

    @Override
    protected int getOffsetTop() {
        return super.getOffsetTop();
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        float y = dependency.getTranslationY();
        // E.g. with 100 px units mMaxExtend is 500, so y = 350 gives (350 - 100) / 500 = 0.5,
        // which is a 90 degree rotation.
        float progress = (y <= mInitDistance ? 0 : y - mInitDistance) / mMaxExtend;
        if (mViewEnd != null) {
            mViewEnd.setRotation(180f * (1 - progress));
        }
        return true;
    }

    @Override
    public int getEndFlag() {
        // -1 makes the base layout skip the end-flag lookup.
        return -1;
    }
}
