/*
 * Places the menu item with index 1 one unit (item height plus divider) below the first slot. It
 * is the first numbered item to fade in once the content panel passes two units.
 */
package com.melnetro.zenvevel.ui.chat.rongim.behavior;

import android.content.Context;
import android.util.AttributeSet;

public class Chat4Behavior extends ChatChildBehavior {
    public Chat4Behavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getEffectiveMovement(){
        return (getDividerHeight() + getChildHeight()) * 2;
    }

    @Override
    protected int getOffsetTop() {
        // With a 100 px unit and an 8 px divider, the top is 108 px.
        return super.getOffsetTop() + (getDividerHeight() + getChildHeight());
    }

    @Override
    public int getEndFlag() {
        return 0;
    }

    @Override
    public int getIndex() {
        return 1;
    }

}
