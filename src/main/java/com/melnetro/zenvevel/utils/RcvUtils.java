package com.melnetro.zenvevel.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;

/**
 * RecyclerView tuning shared by the list screens.
 */
public class RcvUtils {

    /**
     * Turns off the cross-fade of changed items, so a partial refresh does not flash the row.
     */
    public static void closeItemChangeAnimations(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Pauses Glide loads of the list's context while a fling settles and resumes them when the
     * list stops or the finger is down again.
     */
    public static void controlGlideRequests(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                try {
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        Glide.with(rv.getContext()).pauseRequests();
                    } else {
                        Glide.with(rv.getContext()).resumeRequests();
                    }
                } catch (IllegalArgumentException ignored) {
                    // the hosting activity is already destroyed
                }
            }
        });
    }
}
