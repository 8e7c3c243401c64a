/*
 * A CoordinatorLayout behavior that keeps a header view positioned relative to the tab view,
 * moving the header whenever the tab's translation changes.
 */
package com.melnetro.zenvevel.ui.main.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melnetro.zenvevel.R;

public class HomeHeadBehavior extends CoordinatorLayout.Behavior {

    /**
     * Zero when built through the no-argument constructor, in which case the header simply matches
     * the tab's translation.
     */
    private int mHeight;

    public HomeHeadBehavior() {
    }

    public HomeHeadBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeight = context.getResources().getDimensionPixelOffset(R.dimen.home_top_layout_height);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency.getId() == R.id.lyt_tab;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, View child, View dependency) {
        // The header sits one header height above the tab; a tab translated 200 with a height of
        // 200 puts it at 0.
        child.setTranslationY(dependency.getTranslationY() - mHeight);
        return true;
    }
}
