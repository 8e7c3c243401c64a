package com.melnetro.zenvevel.widget.swipecard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.widget.swipecard.utils.ReItemTouchHelper;

/**
 * Lays the first cards out as a deck: card 0 on top, each card behind a little smaller and lower.
 * The top card is swiped through the touch helper, which is attached along with the deck.
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {

    /** Cards laid out at once, the top one included. */
    static final int SHOW_COUNT = 3;
    /** How much smaller each card behind is than the one in front. */
    static final float SCALE_GAP = 0.05f;
    /** How far, in dp, each card behind sticks out below the one in front. */
    static final float TRANSLATE_GAP_DP = 14f;

    private final ReItemTouchHelper mItemTouchHelper;
    private float mDensity = 1f;

    /**
     * @param cardSetting the deck's settings, which the touch helper's callback applies
     */
    public CardLayoutManager(ReItemTouchHelper itemTouchHelper, CardSetting cardSetting) {
        mItemTouchHelper = itemTouchHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mDensity = view.getResources().getDisplayMetrics().density;
        mItemTouchHelper.attachToRecyclerView(view);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = Math.min(getItemCount(), SHOW_COUNT);
        float translateGap = TRANSLATE_GAP_DP * mDensity;
        // Added from the back of the deck, so the top card is drawn last.
        for (int position = count - 1; position >= 0; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            int width = getDecoratedMeasuredWidth(card);
            int height = getDecoratedMeasuredHeight(card);
            int left = (getWidth() - width) / 2;
            int top = getPaddingTop();
            layoutDecoratedWithMargins(card, left, top, left + width, top + height);
            card.setTranslationX(0);
            card.setRotation(0);
            card.setTranslationY(position * translateGap);
            float scale = 1f - position * SCALE_GAP;
            card.setScaleX(scale);
            card.setScaleY(scale);
        }
    }
}
