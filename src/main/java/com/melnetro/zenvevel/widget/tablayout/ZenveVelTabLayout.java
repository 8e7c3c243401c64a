/*
 * A TabLayout whose tab selection can be frozen: after setOpen(true), selectTab(Tab) returns
 * without calling the parent, so the selected tab stays put until setOpen(false).
 */
package com.melnetro.zenvevel.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class ZenveVelTabLayout extends TabLayout {

    private boolean isOpen;

    public ZenveVelTabLayout(Context context) {
        super(context);
    }

    public ZenveVelTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZenveVelTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    @Override
    public void selectTab(Tab tab) {
        // Only selections routed through this single-argument selectTab are blocked; the flag
        // starts false, so selection works normally until setOpen is called.
        if (isOpen){
            return;
        }
        super.selectTab(tab);
    }
}
