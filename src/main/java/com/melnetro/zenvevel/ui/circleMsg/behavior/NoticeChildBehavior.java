/*
 * Shared base for notice row behaviors that depend on the swipe-load view in a CoordinatorLayout.
 * On the first layout each row is offset down by a subclass-chosen amount. Afterwards its
 * translation follows the dependency's translation: the row is pulled up by the subclass's
 * effective movement minus that translation until the translation passes the movement, then it
 * rests at zero. Sizes come from app dimension resources through the static helpers, which the
 * content behavior also uses.
 */
package com.melnetro.zenvevel.ui.circleMsg.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;

public abstract class NoticeChildBehavior extends CoordinatorLayout.Behavior {
    protected int mDividerHeight;
    protected boolean mSelect;
    /**
     * Set in the constructor through the overridable method, which runs before subclass fields are
     * initialized, so overrides must rely only on the static size helpers.
     */
    private float mEffectiveMovement;
    protected int mChildHeight;

    public NoticeChildBehavior() {
    }
    public NoticeChildBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEffectiveMovement = getEffectiveMovement();
    }
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // A zero divider height marks the first layout, so the offset is applied once and later
        // layout passes leave the child where it is.
        if (mDividerHeight == 0) {
            mDividerHeight = getDividerHeight();
            mChildHeight = getChildHeight();
            // The child is laid out normally first because offsetTopAndBottom shifts it from that
            // laid-out position.
            parent.onLayoutChild(child, layoutDirection);
            child.offsetTopAndBottom(getOffsetTop());
        }
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency.getId() == R.id.swipe_load_circle_msg;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        float dependencyTranslationY = dependency.getTranslationY();
        if (dependencyTranslationY <= mEffectiveMovement) {//整体滑动距离小于mEffectiveMovement,child跟随滑动，override point
            // With a movement of 200 and a dependency translation of 50 the child sits at -150, so
            // it moves in step with the dependency until it reaches 0.
            child.setTranslationY(-(mEffectiveMovement - dependencyTranslationY));
        } else {//dependency滑到中间,通知子view上滑后不再动
            child.setTranslationY(0);
        }
        return true;
    }

    //整体滑动时产生移动距离，override point
    public abstract float getEffectiveMovement();

    //初始布局时的偏移量，override point
    protected int getOffsetTop() {
        return mDividerHeight;
    }

    public static int getDividerHeight() {
        return MyApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.margin_small);
    }

    public static int getChildHeight() {
        return MyApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.circle_msg_type_item_height);
    }

    public void setSelect(boolean select) {
        mSelect = select;
    }
}
