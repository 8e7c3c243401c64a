/*
 * A CoordinatorLayout behavior that moves the tab view by translation between the header height
 * and zero. It takes vertical nested pre-scroll from the content before the content scrolls
 * itself. Scrolling up collapses it, and scrolling down expands it only once the refresh layout
 * can no longer scroll toward its top.
 */
package com.melnetro.zenvevel.ui.main.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melnetro.zenvevel.R;

public class HomeTabBehavior extends CoordinatorLayout.Behavior {

    private int mMaxExtend, mMinExtend;

    private SmartRefreshLayout mContent;

    private Context mContext;

    public HomeTabBehavior() {
    }

    public HomeTabBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        // Normal layout first, so the translation below applies to a placed view.
        parent.onLayoutChild(child, layoutDirection);
        // A zero maximum marks the first layout; later layouts keep the current translation
        // instead of resetting it.
        if (mMaxExtend == 0) {
            mContent = parent.findViewById(R.id.swipe_load_fragment_home);
            mMaxExtend = mContext.getResources().getDimensionPixelOffset(R.dimen.home_top_layout_height);
            mMinExtend = 0;
            child.setTranslationY(mMaxExtend);
        }
        return true;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        boolean isUp = dy > 0;
        float TranslationY = child.getTranslationY();
        if (isUp) {
            // Fully collapsed: upward scroll passes to the content untouched.
            if (TranslationY == mMinExtend) return;
        } else {
            if (TranslationY == mMaxExtend) return;
            // Collapsed with content not at its top: the content scrolls back first before the tab
            // expands.
            if (TranslationY == mMinExtend && ViewCompat.canScrollVertically(mContent, -1))
                return;
        }

        // Example: translation 150, dy 40 gives 110 and consumes 40; dy -80 with a maximum of 200
        // clamps 230 to 200 and consumes -50.
        float val = TranslationY + - dy;
        if (val > mMaxExtend) {
            val = mMaxExtend;
        } else if (val < mMinExtend) {
            val = mMinExtend;
        }

        // Only the distance actually moved is reported as consumed, so the rest reaches the
        // scrolling content.
        consumed[1] = -(int) (val - TranslationY);
        child.setTranslationY(val);

    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Accepts any vertical nested scroll, whatever the target or input type.
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }
}
