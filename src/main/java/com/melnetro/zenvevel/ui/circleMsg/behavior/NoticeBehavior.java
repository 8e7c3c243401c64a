/*
 * Positions a notice row under the swipe-load view using the shared base tracking. It also rotates
 * the row's close icon according to how far that view has been pulled past one row unit, from 180
 * degrees down to 0 at the content panel's full offset.
 */
package com.melnetro.zenvevel.ui.circleMsg.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melnetro.zenvevel.R;

public class NoticeBehavior extends NoticeChildBehavior {
    private View mViewEnd;
    /**
     * One row plus one divider, read from resources; at or below this translation the icon stays
     * at 180 degrees.
     */
    private float mInitDistance = getChildHeight() + getDividerHeight();
    /**
     * The content offset is four row units, so this is three; with a 100 px unit, a dependency
     * translation of 250 gives (250 - 100) / 300 = 0.5, a 90 degree rotation.
     */
    private float mMaxExtend = NoticeContentBehavior.getOffsetTop() - mInitDistance;

    public NoticeBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float getEffectiveMovement() {
        return getChildHeight() + getDividerHeight();
    }

    @Override
    protected int getOffsetTop() {
        return super.getOffsetTop();
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        super.onDependentViewChanged(parent, child, dependency);
        if (mViewEnd == null) {
            mViewEnd = child.findViewById(R.id.iv_close_notice);
        }
        float endScale;
        float dependencyTranslationY = dependency.getTranslationY();
        if (dependencyTranslationY <= mInitDistance) {
            endScale = 0;
        } else {
            endScale = (dependencyTranslationY - mInitDistance) / 1 / mMaxExtend;
        }
        mViewEnd.setRotation(180 * (1 - endScale));
        return true;
    }
}
