/*
 * Restyles each tab's title as the selection changes. The constructor and the selection callbacks
 * all go through one styling routine, which finds the title with a depth-first search of the tab's
 * custom view, or of the tab's own view when it has none. Reselecting a tab changes nothing.
 */
package com.melnetro.zenvevel.utils;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Shows the selected tab's title larger and bold and the others at the normal size. The tab
 * that is selected when the listener is added is styled at once.
 */
public class TabSelectedChangeTextSizeStyleListener implements TabLayout.OnTabSelectedListener {

    private static final float SELECTED_SP = 18f;
    private static final float NORMAL_SP = 15f;

    public TabSelectedChangeTextSizeStyleListener(TabLayout tabLayout) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) style(tab, tab.isSelected());
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        style(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        style(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private static void style(TabLayout.Tab tab, boolean selected) {
        TextView title = findTitle(tab.getCustomView() != null ? tab.getCustomView() : tab.view);
        // A tab whose view holds no TextView is left unstyled.
        if (title == null) return;
        // The sizes are in sp, so they follow the user's font scale setting.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? SELECTED_SP : NORMAL_SP);
        title.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
    }

    private static TextView findTitle(View view) {
        // The search descends into each child before trying the next one, so the earliest TextView
        // in child order is taken as the title.
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTitle(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
