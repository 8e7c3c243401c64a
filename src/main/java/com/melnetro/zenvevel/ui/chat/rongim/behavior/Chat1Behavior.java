/*
 * Places the menu item with index 4 four units (item height plus divider) below the first slot.
 * The base behavior fades and slides it in as the content panel moves down.
 */
package com.melnetro.zenvevel.ui.chat.rongim.behavior;

import android.content.Context;
import android.util.AttributeSet;

public class Chat1Behavior extends ChatChildBehavior {


    public Chat1Behavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Five units, e.g. 500 px when item plus divider is 100 px.
     */
    public float getEffectiveMovement(){
        return (getDividerHeight() + getChildHeight()) * 5;
    }

    @Override
    protected int getOffsetTop() {
        return super.getOffsetTop() + (getDividerHeight() + getChildHeight()) * 4;
    }

    @Override
    public int getEndFlag() {
        return 0;
    }

    @Override
    public int getIndex() {
        return 4;
    }

}
