/*
 * Places the menu item with index 3 three units (item height plus divider) below the first slot,
 * sharing all motion logic with the base behavior.
 */
package com.melnetro.zenvevel.ui.chat.rongim.behavior;

import android.content.Context;
import android.util.AttributeSet;

public class Chat2Behavior extends ChatChildBehavior {
    public Chat2Behavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getEffectiveMovement(){
        return (getDividerHeight() + getChildHeight()) * 4;
    }

    @Override
    protected int getOffsetTop() {
        // One divider from the base plus three units, e.g. 8 + 300 = 308 px.
        return super.getOffsetTop() + (getDividerHeight() + getChildHeight()) * 3;
    }

    @Override
    public int getEndFlag() {
        return 0;
    }

    @Override
    public int getIndex() {
        return 3;
    }

}
