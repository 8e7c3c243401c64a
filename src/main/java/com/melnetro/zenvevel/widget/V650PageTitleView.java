/*
 * A pager tab title with 9 dp side padding and 18 sp text that turns bold when the navigator
 * selects it and back to normal when it is deselected, in each case after the base class has
 * handled the same callback.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.Typeface;

import com.melnetro.zenvevel.magicindicator.buildins.UIUtil;
import com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public final class V650PageTitleView extends ColorTransitionPagerTitleView {

    public V650PageTitleView(Context context) {
        super(context);
        int navigatorPadding = UIUtil.dip2px(context, 9);
        setPadding(navigatorPadding, 0, navigatorPadding, 0);
        setTextSize(18);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // Only the weight changes; both states keep the default font family.
        setTypeface(Typeface.DEFAULT, Typeface.BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
    }
}
