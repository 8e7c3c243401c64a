package com.melnetro.zenvevel.utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common setup of the message-page lists.
 */
public class RecyclerViewUtils {

    /**
     * No change cross-fade and no over-scroll glow; a custom item animator set afterwards
     * replaces the default one as usual.
     */
    public static void setup(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        RcvUtils.closeItemChangeAnimations(recyclerView);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
    }
}
