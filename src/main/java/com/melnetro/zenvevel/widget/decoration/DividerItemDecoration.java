/*
 * getItemOffsets reserves a gap after each item except the last, and onDraw paints the divider
 * into that gap; both take the same thickness, so the drawing fills exactly the space reserved.
 * The last item is judged by the adapter item count in the RecyclerView.State, and a child without
 * an adapter position counts as last. When the resource gives no drawable, both steps do nothing.
 */
package com.melnetro.zenvevel.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider between the items of a list: under each item of a vertical list, or right of
 * each item of a horizontal one, except after the last. The divider is a drawable or color
 * resource; a color has no size of its own and is drawn 1px thick.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final Drawable mDivider;

    /**
     * @param orientation LinearLayoutManager.VERTICAL (1) or HORIZONTAL (0)
     */
    public DividerItemDecoration(Context context, int orientation, int dividerRes) {
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, dividerRes);
    }

    private int thickness() {
        if (mDivider == null) {
            return 0;
        }
        // A vertical list stacks dividers, so their height is the thickness; a horizontal list
        // uses their width.
        int size = mOrientation == LinearLayoutManager.VERTICAL
                ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        // A drawable with no intrinsic size reports -1, as a ColorDrawable does, and is then drawn
        // 1px thick.
        return size > 0 ? size : 1;
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // In a list of 5, position 4 is last; a child being removed or not yet bound has
        // NO_POSITION and gets no divider either.
        return position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (mDivider == null || isLast(view, parent, state)) {
            return;
        }
        // Any orientation other than VERTICAL is treated as horizontal.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.bottom = thickness();
        } else {
            outRect.right = thickness();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int size = thickness();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Adding the translation makes the divider follow an item while it animates.
                int top = child.getBottom() + (int) child.getTranslationY();
                // The divider spans the list's width inside its left and right padding.
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight() + (int) child.getTranslationX();
                mDivider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
