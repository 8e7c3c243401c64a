/*
 * Moves the chat content panel through translationY, between one unit (menu item height plus
 * divider) and six units, uncovering the menu items beneath it. Nested scrolls from a
 * RecyclerView, or from one inside a SwipeLoadLayout, move the panel except when it sits at its
 * minimum while the gesture goes up or the list can still scroll toward its top. Dragging down
 * past one unit meets resistance. On release between positions, an ObjectAnimator snaps the panel
 * to rest or to the maximum. onLayoutChild must run before any snap, since it creates the animator
 * and stores the panel.
 */
package com.melnetro.zenvevel.ui.chat.rongim.behavior;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

/**
 * desc 聊天内容Behavior
 */

public class ChatContentBehavior extends CoordinatorLayout.Behavior {

    /**
     * Time for a snap across the whole range. Shorter moves get a proportional share, at least 100
     * ms.
     */
    private static final long DURATION_ALL = 800;
    private static final int NOTCIE_CHILD_COUNT = 4;

    /**
     * Panel view stored on first layout; startEndAnimator animates it.
     */
    private View mChild;
    private View mViewNotice;
    // 最小可拉伸量
    private int mMinExtend;
    // 最大可拉伸量
    private int mMaxExtend;
    // 快速滑动速率
    private float mMinVelocity;
    /**
     * Last touch scroll direction, true when dy is positive. Fling steps never update it, so it
     * carries over into flings.
     */
    private boolean mUp;
    private int mScreentWidth;
    /**
     * One unit, which is also the panel's resting translation.
     */
    private int mNoticeChildHeight;
    private int mCircleNoticeHeight = 0;
    /**
     * Set when a pre-scroll step exceeds 100 px or a fling starts. While it is set, non-touch
     * stops skip snapping.
     */
    private boolean mInFling;
    /**
     * Created on the first fling that starts at the minimum. Only its speed is read, to decide
     * whether fling leftovers keep moving the panel.
     */
    private OverScroller mOverScroller;
    private Vibrator mVibrator;
    private OnTouchScrollEndListener mOnTouchScrollEndListener;
    private ObjectAnimator mAnimatorTranslation;
    private float mFlingStartTranslationY;
    /**
     * Computed on each ACTION_DOWN. When false, downward drags stop at the resting position.
     */
    private boolean mCanExtend;
    private View[] mViews;

    /**
     * Item sizes come from application resources, so the unit is fixed once the behavior is built.
     */
    public ChatContentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScreentWidth = context.getResources().getDisplayMetrics().widthPixels;
        mNoticeChildHeight = getNoticeChildHeight();
        mVibrator = (Vibrator) MyApp.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        // Evaluated once per gesture, so the cap in onNestedPreScroll applies only when the panel
        // started higher than rest.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 面板高于向下拉伸最小值时，方能继续拉伸
            mCanExtend = child.getTranslationY() >= getCircleNoticeHeight() + mMinExtend;
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, final View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        mViewNotice = parent.findViewById(R.id.fyt_circle_notice);
        mViews = new View[0];
        // The exact height is the parent's minus one unit, so at the one-unit resting translation
        // the panel's bottom meets the parent's bottom. E.g. a 1000 px parent and a 100 px unit
        // give 900 px.
        child.measure(parentWidthMeasureSpec, View.MeasureSpec.makeMeasureSpec(View.MeasureSpec
                .getSize(parentHeightMeasureSpec)
                + (isCircleNoticeVisible() ? mCircleNoticeHeight - mNoticeChildHeight : -mNoticeChildHeight), View.MeasureSpec.EXACTLY));
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, final View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);

        // mMaxExtend of 0 marks the first layout. Later layouts keep the current translation and
        // animator.
        if (mMaxExtend == 0) {
            this.mChild = child;
            mMaxExtend = getOffsetTop();
            child.setTranslationY(mNoticeChildHeight);
            mViewNotice = parent.findViewById(R.id.fyt_circle_notice);
            mMinExtend = mNoticeChildHeight;
            mAnimatorTranslation = ObjectAnimator.ofFloat(child, View.TRANSLATION_Y, 0, mMaxExtend);
            ViewConfiguration configuration = ViewConfiguration.get(child.getContext());
            // Fifteen times the platform minimum fling velocity. Fling leftovers move the panel
            // only above this speed.
            mMinVelocity = configuration.getScaledMinimumFlingVelocity() * 15;
        }

        return true;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Accepts vertical scrolls of either type, touch or fling.
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, final View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // A new touch stops any tracked fling, so onNestedScroll no longer sees it as running.
        if (type == ViewCompat.TYPE_TOUCH) {
            if (mOverScroller != null) {
                mOverScroller.forceFinished(true);
            }
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, final View child, View target, int dx, int dy, int[] consumed, int type) {
        if (dy == 0) return;
        float currentY = child.getTranslationY();
        if (type == ViewCompat.TYPE_TOUCH) {
            // Steps of 5 px or less cannot flip the direction, so small jitter is ignored.
            if (Math.abs(dy) > 5) {
                mUp = dy > 0;
            }
        }
        boolean up = mUp;
        // Recomputed on each step; with no notice height it stays one unit.
        mMinExtend = (int) (mNoticeChildHeight - getCircleNoticeHeight());
        boolean canScrollVertical = this.isChildCanScrollVertical(target);
        // A single step above 100 px counts as a fling.
        mInFling = Math.abs(dy) > 100;
        // At the minimum, upward drags, and lists that can still scroll toward their top, are left
        // to the list.
        if (currentY == mMinExtend) {
            if (up || canScrollVertical) {
                return;
            }
        }

        // A downward drag at the maximum is also left to the list.
        if ((!up && currentY == mMaxExtend) || (canScrollVertical && currentY == mMinExtend)) {
            return;
        }

        float distance = -dy;
        // Resistance when pulling past rest: the step is quartered until two units, then divided
        // by 1.2. E.g. with 100 px units, dy = -40 at 150 moves the panel to 160.
        if (currentY > mNoticeChildHeight && !up) {
            distance /= currentY < mNoticeChildHeight * 2 ? 4 : 1.2f;
        }

        float endY;

        // A gesture that started above rest cannot drag the panel down past rest.
        if (!mCanExtend && !mUp && (currentY + distance) > (getCircleNoticeHeight() + mMinExtend)) {
            endY = getCircleNoticeHeight() + mMinExtend;
        } else {
            endY = currentY + distance;
            if (endY > mMaxExtend) {
                endY = mMaxExtend;
            } else if (endY < mMinExtend) {
                endY = mMinExtend;
            }
        }
        // 在onNestedPreScroll中当返回consumed时，它会将自己未消费的下层消费，并把dyUnconsumed为0，再通过下层来处理
        consumed[1] = dy;
        child.setTranslationY(endY);

        // Vibrates once when a touch drag crosses two units going down, the point past which a
        // release snaps to the maximum.
        if (mVibrator.hasVibrator() && type == ViewCompat.TYPE_TOUCH && !mUp && currentY < mNoticeChildHeight * 2 && endY >= mNoticeChildHeight * 2) {
            // 震动
            mVibrator.vibrate(new long[]{0, 10}, -1);
        }
    }

    /**
     * Uses the target, or a SwipeLoadLayout's first child (which the cast requires to be a
     * RecyclerView). Returns false when neither is found.
     */
    private boolean isChildCanScrollVertical(View target) {
        RecyclerView recyclerView = null;
        if (target instanceof SwipeLoadLayout) {
            recyclerView = (RecyclerView) ((SwipeLoadLayout) target).getChildAt(0);
        }
        if (target instanceof RecyclerView) {
            recyclerView = (RecyclerView) target;
        }
        return recyclerView != null && recyclerView.canScrollVertically(-1);
    }

    /**
     * isCircleNoticeVisible returns false, so this is 0 and each minimum-plus-notice position
     * equals mMinExtend.
     */
    private float getCircleNoticeHeight() {
        return isCircleNoticeVisible() ? mCircleNoticeHeight : 0f;
    }

    @Override
    public void onNestedScroll(final CoordinatorLayout coordinatorLayout, final View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (dyUnconsumed == 0) {
            return;
        }
        // Asks ancestors not to intercept touches while leftovers move the panel.
        coordinatorLayout.requestDisallowInterceptTouchEvent(true);
        final float currentY = child.getTranslationY();
        if (dyUnconsumed > 0) {
            if (type != ViewCompat.TYPE_TOUCH) {
                // A fling leftover lifts the panel only while the tracked fling is still fast and
                // the translation is above mMinExtend. Otherwise the fling's nested scroll is
                // stopped.
                if (mOverScroller != null && mOverScroller.computeScrollOffset() && !(Math.abs(mOverScroller.getCurrVelocity()) < Math.abs(mMinVelocity))
                        && !(currentY <= mMinExtend)) {
                    scroll(child, dyUnconsumed);
                } else {
                    ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
                }
            }
        } else {
            if (type != ViewCompat.TYPE_TOUCH) {
                // 如果已经处于最高点且recycleView位于顶部时不自动嵌套滑动
                final boolean childCanScrollVertical = isChildCanScrollVertical(target);
                // A downward leftover moves the panel only while the fling is fast, the list can
                // still scroll toward its top, and the panel is short of the maximum.
                if (mOverScroller != null && mOverScroller.computeScrollOffset() && !(Math.abs(mOverScroller.getCurrVelocity()) < Math.abs(mMinVelocity))
                        && childCanScrollVertical && !(currentY >= mMaxExtend)) {
                    scroll(child, dyUnconsumed);
                } else {
                    if (!childCanScrollVertical && currentY == mMinExtend) {
                        // 当recycleView已经滑到底部，并且child也滑至最底部，进行缓慢动画吸附至上面
                        startEndAnimator(mMinExtend + getCircleNoticeHeight());
                    }
                    ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
                }
            }
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, final View child, View target, int type) {
        // Touch stops always snap. A fling stop snaps only if its last pre-scroll step was 100 px
        // or less.
        if(type == ViewCompat.TYPE_TOUCH || !mInFling){
            float translationY = child.getTranslationY();
            if (translationY != mMinExtend && translationY != mMaxExtend && translationY != (mMinExtend + getCircleNoticeHeight())) {
                // A release moving down beyond two units snaps to the maximum; anything else
                // returns to rest. E.g. with 100 px units, 250 going down ends at 600, and 180
                // ends at 100.
                translationY = !mUp && !(translationY <= mNoticeChildHeight * 2) ? mMaxExtend : mMinExtend + getCircleNoticeHeight();
                if (mOnTouchScrollEndListener != null) {
                    mOnTouchScrollEndListener.onScrollEnd(translationY == mMaxExtend ? true : false);
                }
                startEndAnimator(translationY);
            }
        }
    }

    /**
     * Applies a fling leftover, clamped to the range. Nothing happens if the panel is already
     * outside the range.
     */
    private void scroll(View child, int dyUnconsumed) {
        float dy = -dyUnconsumed;
        float currentY = child.getTranslationY();
        if (currentY < mMinExtend || currentY > mMaxExtend) {
            return;
        }
        float endY = MathUtils.clamp(currentY + dy, mMinExtend, mMaxExtend);
        if (currentY == endY) {
            return;
        }
        child.setTranslationY(endY);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
        mInFling = true;
        float currentY = child.getTranslationY();
        // Branches that return true snap the panel and keep the list from flinging. Returning
        // false lets the list fling.
        if (currentY <= mMaxExtend) {
            // 向上拉伸最大量时，向下快滑
            if (currentY <= mMinExtend + getCircleNoticeHeight() && mUp) {
                return false;
            }
            // 当高于向下拉伸的初始状态，并且向上拉伸时，自动吸附至刚刚好的位置
            if (currentY <= (mNoticeChildHeight * 2) && !mUp && !(isChildCanScrollVertical(target))) {
                // Below two units, moving down with the list at its top: snap back to rest.
                startEndAnimator(mMinExtend + getCircleNoticeHeight());
                return true;
            }

            // 当达到最大范围，并往上快滑时
            if (velocityY > 2000 && mUp) {
                // An upward fling faster than 2000 px/s snaps to rest.
                startEndAnimator(mMinExtend + getCircleNoticeHeight());
                return true;
            }

            // A fast downward fling with the list at its top pulls the panel to the maximum.
            if (velocityY < -2000 && !mUp && !(isChildCanScrollVertical(target))) {
                // 使child下移到达最底部
                startEndAnimator(mMaxExtend);
                return true;
            }
        }
        mFlingStartTranslationY = currentY;
        // 拉起
        if (currentY == mMinExtend) {
            // Only a fling starting at the minimum is tracked, so onNestedScroll can read its
            // decaying speed.
            if (mOverScroller == null) {
                mOverScroller = new OverScroller(coordinatorLayout.getContext());
            }
            // The bounds are unlimited because only velocity is read, never positions.
            mOverScroller.fling(0, 0, 0, (int) velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        return false;
    }

    private static int getNoticeChildHeight() {
        return ChatChildBehavior.getChildHeight() + ChatChildBehavior.getDividerHeight();
    }

    /**
     * Animates to the maximum when toggleOpen is false, and back to the one-unit rest when it is
     * true.
     */
    public void toggle(int type, boolean toggleOpen) {
        float end = !toggleOpen ? mMaxExtend : mNoticeChildHeight;
        startEndAnimator(end);
    }

    /**
     * Six units, the panel's full travel. Chat5Behavior also derives its rotation range from this.
     */
    public static int getOffsetTop() {
        return getNoticeChildHeight() * 6;
    }

    private boolean isCircleNoticeVisible() {
        return false;
    }

    /**
     * 拉伸动画代替Scroller
     */
    private void startEndAnimator(float end) {
        // Cancelling first keeps two snaps from running at once. The new snap starts from the
        // current translation.
        if (mAnimatorTranslation != null && mAnimatorTranslation.isRunning()) {
            mAnimatorTranslation.cancel();
        }
        mAnimatorTranslation.setFloatValues(mChild.getTranslationY(), end);
        mAnimatorTranslation.setDuration(getCurrentDuration(end - mChild.getTranslationY()));
        mAnimatorTranslation.start();
    }

    private long getCurrentDuration(float extend) {
        float max = mMaxExtend;
        // E.g. with 100 px units the range is 600 px: a 300 px move takes 400 ms, while a 30 px
        // move computes 40 ms and is raised to 100.
        long current = max > 0 ? (long) (DURATION_ALL * Math.abs(extend) / max) : 0;
        return Math.max(100, current);
    }

    public void setOnTouchScrollEndListener(OnTouchScrollEndListener onTouchScrollEndListener) {
        mOnTouchScrollEndListener = onTouchScrollEndListener;
    }

    /**
     * Receives true when a touch release snaps the panel to its maximum translation, and false
     * when it snaps back to rest.
     */
    public interface OnTouchScrollEndListener {

        void onScrollEnd(boolean isUp);
    }
}
