package com.melnetro.zenvevel.widget.swipecard;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hears the top card of a CardLayoutManager deck being swiped. Directions are
 * ItemTouchHelper.UP (1), LEFT (4) and RIGHT (8).
 *
 * @param <T> the type of the cards' data
 */
public interface OnSwipeCardListener<T> {

    /**
     * @param ratio how far the card has gone towards being swiped out, from -1 to 1
     */
    void onSwiping(RecyclerView.ViewHolder viewHolder, float dX, float dY, float ratio, int direction);

    void onSwipedOut(RecyclerView.ViewHolder viewHolder, T data, int direction);

    /**
     * The deck has run down to the setting's load-more count (by default, it is empty).
     */
    void onSwipedClear();
}
