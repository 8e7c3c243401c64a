/*
 * Places the menu item with index 5 five units (item height plus divider) below the first slot,
 * the lowest of the stacked slots, and leaves its motion to the shared base behavior.
 */
package com.melnetro.zenvevel.ui.chat.rongim.behavior;

import android.content.Context;
import android.util.AttributeSet;

public class Chat0Behavior extends ChatChildBehavior {

    public Chat0Behavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Six units. The base constructor calls this before any subclass field is set, so it may use
     * only static values.
     */
    public float getEffectiveMovement(){
        return (getDividerHeight() + getChildHeight()) * 6;
    }

    @Override
    protected int getOffsetTop() {
        return super.getOffsetTop() + (getDividerHeight() + getChildHeight()) * 5;
    }

    @Override
    public int getEndFlag() {
        return 0;
    }

    @Override
    public int getIndex() {
        return 5;
    }
}
