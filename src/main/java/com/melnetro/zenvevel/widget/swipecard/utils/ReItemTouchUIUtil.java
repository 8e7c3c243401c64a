/*
 * Declares hooks for drawing a RecyclerView item's view under and over the list during a touch
 * gesture with its dX/dY offsets, and for selecting and clearing it.
 */
package com.melnetro.zenvevel.widget.swipecard.utils;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ReItemTouchUIUtil {

    void onDraw(Canvas canvas, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive);

    void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive);

    void onSelected(View view);

    void clearView(View view);
}
