package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

/**
 *
 * Describe: 均分宽度TabLayout
 */

public class EqualsWidthTabLayout extends TabLayout {
    public EqualsWidthTabLayout(Context context) {
        super(context);
    }

    public EqualsWidthTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * 重写控件的测量方法
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // SDK原生控件的测量方法
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 计算最大的子控件宽度
        int maxWidth = 0;
        // 获取直接子控件的数量
        ViewGroup strip = getChildCount() > 0 ? (ViewGroup) getChildAt(0) : null;
        int childCount = strip != null ? strip.getChildCount() : 0;
        // A TabLayout is a HorizontalScrollView holding one child, the tab strip, so the tabs
        // inside that strip are scanned. With no strip, neither loop runs.
        for (int i = 0; i < childCount; i++) {
            if (maxWidth < strip.getChildAt(i).getMeasuredWidth()) {   //getChildAt按索引取子控件
                maxWidth = strip.getChildAt(i).getMeasuredWidth();    //得到所有宽度中最大宽度赋值给maxWidth
            }
        }
        // 修改所有子控件的宽度为最大宽度
      int fianlWidthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
        int count = childCount;
        for (int i = 0; i < count; i++) {
        // Measuring children again leaves this layout's own measured size as super set it.
        strip.getChildAt(i).measure(fianlWidthSpec, heightMeasureSpec);  //遍历所有的子控件赋值为最大宽度

        }
    }
}
