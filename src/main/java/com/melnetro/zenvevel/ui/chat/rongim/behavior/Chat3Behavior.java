/*
 * Places the menu item with index 2 two units (item height plus divider) below the first slot.
 * Only its index, offset and movement differ from the other numbered items.
 */
package com.melnetro.zenvevel.ui.chat.rongim.behavior;

import android.content.Context;
import android.util.AttributeSet;

public class Chat3Behavior extends ChatChildBehavior {
    public Chat3Behavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getEffectiveMovement(){
        // Three units, one more than the slot offset below.
        return (getDividerHeight() + getChildHeight()) * 3;
    }

    @Override
    protected int getOffsetTop() {
        return super.getOffsetTop() + (getDividerHeight() + getChildHeight()) * 2;
    }

    @Override
    public int getEndFlag() {
        return 0;
    }

    @Override
    public int getIndex() {
        return 2;
    }

}
