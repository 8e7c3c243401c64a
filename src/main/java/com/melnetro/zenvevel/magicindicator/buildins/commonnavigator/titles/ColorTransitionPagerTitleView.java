/*
 * A text title whose color blends between the normal and selected colors as the pager scrolls. The
 * blend is driven only by the enter and leave fractions.
 */
package com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

import com.melnetro.zenvevel.magicindicator.buildins.ArgbEvaluatorHolder;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    // 进入的效果
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // At enterPercent 0 the text keeps the normal color, and at 1 it reaches the selected
        // color.
        int color = ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor);
        setTextColor(color);
    }

    // 离开的效果
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The mirror of onEnter: leavePercent 0 keeps the selected color and 1 gives the normal
        // color.
        int color = ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor);
        setTextColor(color);
    }

    /**
     * Selection alone changes nothing here, because color comes only from onEnter and onLeave.
     */
    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

}
