/*
 * Scales an avatar up as the coordinator layout's view with id swipe_load is dragged down.
 * Measuring makes the avatar a square as wide as the shorter screen side, which is read once when
 * the behavior is created. Each translation of the dependency maps to a scale between 1 and 1 +
 * MAX_SCALA, using the extents passed to setMaxMinExtend, so that call must come before the scale
 * means anything.
 */
package com.melnetro.zenvevel.ui.mine.behavior2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.ui.mine.behavior.PersonalInfoHeadBehavior;

public class PersonalInfoAvatarBehavior extends CoordinatorLayout.Behavior implements PersonalInfoHeadBehavior.SupportResetMaxInitExtendListener{

    private int widthPixels;
    private int heightPixels;

    private float mDependencyMaxExtend;
    private float mDependencyInitExtend;
    private float mMaxDistance;

    public static final float PERSONAL_INFO_AVATAR_WIDTH_RATIO_HEIGHT = 1.2f;
    public static final float PERSONAL_INFO_HEAD_LOCATION_RATION_HEIGHT = 0.8f;
    public static final float MAX_SCALA = 0.1f;


    public PersonalInfoAvatarBehavior() {
        init();
    }

    public PersonalInfoAvatarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        widthPixels = MyApp.getInstance().getResources().getDisplayMetrics().widthPixels;
        heightPixels = MyApp.getInstance().getResources().getDisplayMetrics().heightPixels;
    }
    /**
     * Both dimensions get the same EXACTLY spec, so on a 1080x2340 screen the child becomes
     * 1080x1080; returning true tells the layout this child is already measured.
     */
    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        //测量child
        int measureSpec = 0;
        if (widthPixels > heightPixels) {
            measureSpec = View.MeasureSpec.makeMeasureSpec(heightPixels, View.MeasureSpec.EXACTLY);
        } else {
            measureSpec = View.MeasureSpec.makeMeasureSpec(widthPixels, View.MeasureSpec.EXACTLY);
        }
        child.measure(measureSpec, measureSpec);
        return true;
    }
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        //找到需要监听的view
        return dependency.getId() == R.id.swipe_load;
    }

    /**
     * Returns early when the dependency has no head behavior; otherwise the scale grows linearly
     * inside the extents and goes back to 1 outside them.
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        float curDistance = dependency.getTranslationY();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) dependency.getLayoutParams();
        PersonalInfoHeadBehavior behavior = (PersonalInfoHeadBehavior) params.getBehavior();
        if (behavior == null) {
            return true;
        }
        //根据距离缩放
        if (curDistance <= mDependencyMaxExtend && curDistance >= mDependencyInitExtend){
            // With init 100, max 300 and translation 200: (200-100)/200*0.1+1 = 1.05, reaching 1.1
            // at the max extent.
            float scala = (curDistance - mDependencyInitExtend) / mMaxDistance * MAX_SCALA + 1;
            child.setScaleX(scala);
            child.setScaleY(scala);
        }else {

            child.setScaleX(1f);
            child.setScaleY(1f);
        }
        return true;
    }

    /**
     * Keeps the span between the two extents, so each drag event only divides by it.
     */
    @Override
    public void setMaxMinExtend(float maxExtend, float initExtend) {
        mDependencyMaxExtend = maxExtend;
        mDependencyInitExtend = initExtend;
        mMaxDistance = mDependencyMaxExtend - mDependencyInitExtend;
    }
}
