/*
 * Drives the content panel under four notice rows. The panel is sized to the parent's full height,
 * starts translated down by four row-plus-divider units, and moves with vertical nested scrolls
 * between 0 and that offset, consuming the distance it moves. When a scroll stops or toggle is
 * called, one reused ObjectAnimator snaps the panel to 0, to one row unit, or to the full offset,
 * taking time in proportion to the distance. The notice row behavior reads the static offset to
 * scale its icon rotation.
 */
package com.melnetro.zenvevel.ui.circleMsg.behavior;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public class NoticeContentBehavior extends CoordinatorLayout.Behavior {
    private static final long DURATION_ALL = 800;
    private static final int NOTCIE_CHILD_COUNT = 4;
    /**
     * Full-open translation; zero also means the first layout has not run yet, and the value is
     * the full distance that animation durations are scaled against.
     */
    private int mMaxExtend;
    private int mNoticeChildHeight;
    private int mMinExtend;
    private ObjectAnimator mAnimatorTranslation;
    private View mChild;
    private SwipeLoadLayout mSwipeLoadLayout;
    private RecyclerView mRecyclerView;
    private int mCurrentType;
    private boolean mCurrentToggleState;

    public NoticeContentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        //按父布局给定高度确定自身宽高，override point
        int heightSize = View.MeasureSpec.getSize(parentHeightMeasureSpec);
        // Forces EXACTLY the parent's height, so the panel stays as tall as the parent even while
        // it is translated down.
        int myHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY);
        child.measure(parentWidthMeasureSpec, myHeightMeasureSpec);
        return true;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        //开始竖直滑动，告知父布局
        return (axes&ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        //自身布局
        parent.onLayoutChild(child, layoutDirection);
        if (mMaxExtend == 0) {
            mChild = child;
            mNoticeChildHeight = getNoticeChildHeight();
            mMaxExtend = getOffsetTop();
            child.setTranslationY(mMaxExtend);
            mRecyclerView = parent.findViewById(R.id.rv_circle_msg);
            mMinExtend = 0;
            // The animator exists only after the first layout, so startEndAnimator must not be
            // reached before it.
            mAnimatorTranslation = ObjectAnimator.ofFloat(child, View.TRANSLATION_Y, 0, mMaxExtend);
        }
        return true;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        //竖直滑动移动子控件
        float translationY = child.getTranslationY();
        // Positive dy pushes the content upward, which lowers the panel's translation.
        boolean scrollDownToHasChild = dy > 0;
        // When the panel is fully up and still being pushed up, nothing is consumed, so the
        // RecyclerView scrolls instead.
        if(translationY == mMinExtend && scrollDownToHasChild) {
            //滑到临界点，通知父布局
            return;
        } else if (scrollDownToHasChild || translationY != mMaxExtend) {
            //没有滑到最后临界点，或者正在上滑
            if (!mRecyclerView.canScrollVertically(-1) || translationY != mMinExtend) {
                //没有滑到头，或者未完全展开
                float nextTranslationY = translationY - (float) dy;
                if (nextTranslationY > mMaxExtend) {
                    nextTranslationY = mMaxExtend;
                } else if (nextTranslationY < mMinExtend) {
                    nextTranslationY = mMinExtend;
                }
                // With translation 380, dy -50 and a maximum of 400, the next value 430 is clamped
                // to 400 and consumed is -20; the parent passes on the rest.
                consumed[1] = -(int) (nextTranslationY - translationY);//消耗的位移，告知父布局
                child.setTranslationY(nextTranslationY);
            }
        }
    }

    private static int getNoticeChildHeight() {
        return NoticeChildBehavior.getChildHeight() + NoticeChildBehavior.getDividerHeight();
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int type) {
        //停止滑动
        float translationY = child.getTranslationY();
        float endY;
        // With a 100 px unit and a 400 offset, a translation below 50 snaps to 0, below 200 snaps
        // to 100, and anything else snaps to 400.
        if (translationY < getNoticeChildHeight() / 2) {
            endY = mMinExtend;
        } else if (translationY < getOffsetTop() / 2) {
            endY = getNoticeChildHeight();
        } else {
            endY = mMaxExtend;
        }
        startEndAnimator(endY);
    }

    //初始化时需要移动距离，override point
    public static int getOffsetTop() {
        return getNoticeChildHeight() * NOTCIE_CHILD_COUNT;
    }

    public void toggle(int type, boolean open) {
        mCurrentType = type;
        mCurrentToggleState = open;
        // Opening leaves one row unit of the panel's offset showing; closing returns the panel to
        // the full offset.
        startEndAnimator(open ? mMinExtend + mNoticeChildHeight : mMaxExtend);
    }

    private void startEndAnimator(float endY) {
        // A new target is dropped, not queued, while an animation is still running.
        if (mAnimatorTranslation.isRunning()) {
            return;
        }
        mAnimatorTranslation.setFloatValues(mChild.getTranslationY(), endY);
        long duration = getCurrentDuration(endY - mChild.getTranslationY());
        mAnimatorTranslation.setDuration(duration);
        mAnimatorTranslation.start();
    }

    private long getCurrentDuration() {
        return getCurrentDuration(0);
    }

    private long getCurrentDuration(float translation) {
        // A 200 px move against a 400 px maximum takes 200 / 400 * 800 = 400 ms.
        return (long) (Math.abs(translation)/mMaxExtend * DURATION_ALL);
    }
}
