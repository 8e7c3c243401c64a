package com.melnetro.zenvevel.widget.swipe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the first items out as a stack of cards: item 0 on top, each following card drawn behind
 * it, a little smaller and lower (see CardConfig). Only CardConfig.MAX_SHOW_COUNT cards are laid
 * out.
 */
public class SwipeCardLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = Math.min(getItemCount(), CardConfig.MAX_SHOW_COUNT);
        // Added from the back of the stack, so the top card is drawn last.
        for (int position = count - 1; position >= 0; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            int width = getDecoratedMeasuredWidth(card);
            int height = getDecoratedMeasuredHeight(card);
            int left = (getWidth() - width) / 2;
            int top = getPaddingTop();
            layoutDecoratedWithMargins(card, left, top, left + width, top + height);
            card.setTranslationY(position * CardConfig.TRANS_Y_GAP);
            float scale = 1f - position * CardConfig.SCALE_GAP;
            card.setScaleX(scale);
            card.setScaleY(scale);
        }
    }
}
