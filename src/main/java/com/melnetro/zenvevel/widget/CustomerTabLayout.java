package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab bar of the circle message screen.
 */
public class CustomerTabLayout extends TabLayout {

    public CustomerTabLayout(Context context) {
        super(context);
    }

    public CustomerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
