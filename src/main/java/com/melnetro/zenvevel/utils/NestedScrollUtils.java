/*
 * Attaches a CoordinatorLayout behavior to a view through its layout params.
 */
package com.melnetro.zenvevel.utils;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class NestedScrollUtils {

    public static void setBehavior(View view,CoordinatorLayout.Behavior behavior){

        //视图须为CoordinatorLayout的直接子控件
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)view.getLayoutParams();
        // Layout params of any other type make the cast above throw.
        layoutParams.setBehavior(behavior);
    }

}
