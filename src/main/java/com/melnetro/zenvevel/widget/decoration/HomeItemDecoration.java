/*
 * Sets horizontal offsets for a three-column RecyclerView grid. Each item's left and right gaps
 * are chosen from its adapter position modulo 3. The outer columns' values are mirrored when the
 * layout is right-to-left. Vertical offsets stay as the superclass sets them.
 */
package com.melnetro.zenvevel.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.utils.RTLUtils;

public class HomeItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * mSide is the outer edge gap, mSideCenter (14.65 dp) the inner gap of the outer columns, and
     * mCenter (13.35 dp) both gaps of the middle column.
     */
    private int mSide;
    private int mSideCenter;
    private int mCenter;

    public HomeItemDecoration(Context content) {
        mSide = content.getResources().getDimensionPixelOffset(R.dimen.margin_default_s);
        mSideCenter = DensityUtil.dp2px(content, 14.65f);
        mCenter = DensityUtil.dp2px(content, 13.35f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // This is an adapter position, not a count. For a view without one it is -1, and -1 % 3 is
        // -1 in Java, so it takes the default branch.
        final int TotalCount = parent.getChildAdapterPosition(view);

        // 如果是RTL
        if (RTLUtils.isRight2Left()) {
            // In RTL, columns 0 and 2 swap values relative to LTR, while the middle column stays
            // the same.
            switch (TotalCount % 3) {
                case 0:
                    outRect.right = mSideCenter;
                    outRect.left = mSide;

                    break;
                case 1:
                    outRect.left = mCenter;
                    outRect.right = mCenter;

                    break;
                default:
                    outRect.right = mSide;
                    outRect.left = mSideCenter;

                    break;
            }
        } else {// 其他LTR不变
            // Example in LTR: position 4 gives 1, so mCenter on both sides. Position 5 gives 2, so
            // mSide on the left and mSideCenter on the right.
            switch (TotalCount % 3) {
                case 0:
                    outRect.right = mSide;
                    outRect.left = mSideCenter;

                    break;
                case 1:
                    outRect.left = mCenter;
                    outRect.right = mCenter;

                    break;
                default:
                    outRect.right = mSideCenter;
                    outRect.left = mSide;

                    break;
            }
        }


    }


}
