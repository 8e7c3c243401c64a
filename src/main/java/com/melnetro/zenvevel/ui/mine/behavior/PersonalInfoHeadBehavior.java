/*
 * Slides a header view inside a CoordinatorLayout up and down as nested scrolls arrive from the
 * moments list, keeping its translationY between mMinExtend and a maximum derived from the screen
 * width. On first layout it finds sibling views by id, computes the extents, hands them to sibling
 * behaviors that implement SupportResetMaxInitExtendListener, and builds its animators. Touch
 * scrolls move the header in onNestedPreScroll before the list scrolls. Fling leftovers arrive in
 * onNestedScroll and are gated by the velocity an OverScroller tracks from onNestedPreFling. When
 * a gesture stops with the header pulled past its resting offset, a rebound animator returns it
 * while a go-to-top icon scales in or out and a bottom say-hi bar slides away on upward scrolls
 * and returns on downward ones.
 */
package com.melnetro.zenvevel.ui.mine.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.widget.HardWareAnimatorListener;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoHeadBehavior extends CoordinatorLayout.Behavior {
    /**
     * Go-to-top icon; a scale of exactly 0 means hidden and exactly 1 means shown, and
     * checkShowIcon and checkHideIcon use those values as state.
     */
    private View mShadowGoTop;
    private Animator mShowIconAnimator;
    private Animator mHideIconAnimator;
    private OverScroller mOverScroller;
    /**
     * Largest header translation, the furthest it can be pulled down; while it is still 0,
     * onLayoutChild treats the behavior as not yet set up.
     */
    private int mMaxExtend;
    /**
     * Smallest header translation, the top bound that every clamp in this class uses.
     */
    private int mMinExtend;
    /**
     * Resting header translation that rebounds return to.
     */
    private int mInitExtend;
    /**
     * Sum of two margin dimensions; it is the say-hi clearance above the keyboard, and four times
     * it is the downward step needed to show the icon.
     */
    private int mCustomerSayHiHeight;
    private int mScreenHeight;
    /**
     * Animates the header's translationY; startAnimator replaces its values, and the last value is
     * always where the header ends.
     */
    private ObjectAnimator mReboundAnimator;
    private ObjectAnimator mObjectAnimatorShowKeyBroad;
    /**
     * Fifteen times the platform minimum fling velocity; flings slower than this stop pulling the
     * header in onNestedScroll.
     */
    private float mMinVelocity;
    private float mImageHeight;
    private View mSwipeLoad;
    /**
     * Sibling behaviors that receive the extents, collected by fillMaxInitExtend.
     */
    private List<SupportResetMaxInitExtendListener> mChildSupport;
    private static final long REBOUND_ANIMATOR_DURATION = 500;
    private int mScreentHeight;
    private View mLytMatch;
    private int mShowType;
    private TextView mTxtSignature;
    private int mDy;
    /**
     * Receives each raw dy from onNestedPreScroll before the header reacts to it.
     */
    private OnScrollListener mOnScrollListener;

    public PersonalInfoHeadBehavior() {

    }

    public PersonalInfoHeadBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private RecyclerView mRcv;
    private View mViewSayHiBottomAll;
    /**
     * Say-hi bar height, captured once when its animators are built; a translationY equal to it
     * means the bar is fully hidden.
     */
    private int mSayHiBottomAllHeight;
    private ObjectAnimator mSayHiShow;
    private ObjectAnimator mSayHiHide;

    /**
     * Lets the parent lay out the child, then on the first pass does all one-time setup. Returning
     * true tells CoordinatorLayout the child is already laid out. On a 1080 px wide screen the
     * image height is 900, mMaxExtend is about 930 and mInitExtend is 720.
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        try {
            parent.onLayoutChild(child, layoutDirection);
        } catch (Exception e) {
        }
        if (mMaxExtend == 0) {
            Resources resources;
            mScreenHeight = MyApp.getInstance().getResources().getDisplayMetrics().heightPixels;
            mTxtSignature = parent.findViewById(R.id.txt_signature);
            mRcv = parent.findViewById(R.id.rcv_moments);
            mSwipeLoad = parent.findViewById(R.id.swipe_load);
            mViewSayHiBottomAll = parent.findViewById(R.id.fyt_sai_hi_gift);
            mImageHeight = getImageHeight();
            mMaxExtend = (int) (mImageHeight * 1.0333333f);
            mInitExtend = getInitExtend();
            fillMaxInitExtend(parent);
            mShadowGoTop = parent.findViewById(R.id.shadow_go_top);
            mShadowGoTop.setScaleX(0f);
            mShadowGoTop.setScaleY(0f);
            mLytMatch = parent.findViewById(R.id.lyt_personal_match_options);
            // The header starts at its resting offset before any scroll arrives.
            child.setTranslationY(mInitExtend);
            // A hardware layer lets the frequent translation changes redraw from a cached layer.
            child.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            initAnimator(parent, child);
            // Placeholder 0 to 0 values; onKeyBroadChange sets the real start and end before each
            // start.
            mObjectAnimatorShowKeyBroad = ObjectAnimator.ofFloat(mSwipeLoad, View.TRANSLATION_Y, 0, 0);
            mObjectAnimatorShowKeyBroad.setDuration(300);

            resources = MyApp.getInstance().getResources();
            mCustomerSayHiHeight =  resources.getDimensionPixelOffset(R.dimen.margin_large) + resources.getDimensionPixelOffset(R.dimen.margin_huge);
            mScreentHeight = resources.getDisplayMetrics().heightPixels;
            mMinVelocity = ViewConfiguration.get(child.getContext()).getScaledMinimumFlingVelocity()*15;
            mRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
        return true;
    }

    /**
     * Scans the parent's direct children for behaviors implementing
     * SupportResetMaxInitExtendListener, only when the cached list is null or empty. Every call
     * then passes the current mMaxExtend and mInitExtend to each match. If nothing matches, the
     * list stays empty and the scan runs again on the next call.
     */
    private void fillMaxInitExtend(CoordinatorLayout parent) {
        if (mChildSupport == null || mChildSupport.size() == 0) {
            mChildSupport = new ArrayList<>();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Direct children of a CoordinatorLayout carry CoordinatorLayout.LayoutParams, so
                // this cast holds.
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getChildAt(i).getLayoutParams();
                CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                if (behavior instanceof SupportResetMaxInitExtendListener) {
                    mChildSupport.add(((SupportResetMaxInitExtendListener) behavior));
                }
            }
        }
        for (SupportResetMaxInitExtendListener supportResetMaxInitExtendListener : mChildSupport) {
            supportResetMaxInitExtendListener.setMaxMinExtend(mMaxExtend, mInitExtend);
        }
    }

    /**
     * Screen width divided by 1.2; a 1080 px wide screen gives 900.
     */
    private static float getImageHeight() {
        return MyApp.getInstance().getResources().getDisplayMetrics().widthPixels / 1.2f;
    }

    /**
     * Only touch-type scrolls stop things here. A non-touch nested scroll must leave the
     * OverScroller running, because onNestedScroll reads its current velocity.
     */
    @Override
    public void onNestedScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        //触摸滑动开始时, 停止惯性滚动和回弹动画
        if (type == ViewCompat.TYPE_TOUCH) {
            if (mOverScroller != null) {
                mOverScroller.forceFinished(true);
            }
            if (mReboundAnimator != null) {
                mReboundAnimator.cancel();
            }
        }
    }

    /**
     * Builds the say-hi show and hide animators the first time a scroll starts while the bar is
     * visible, using the bar's measured height at that moment. Any scroll that includes the
     * vertical axis is accepted.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull final View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        if (mViewSayHiBottomAll.getVisibility() == View.VISIBLE && mSayHiShow == null) {
            mSayHiBottomAllHeight = mViewSayHiBottomAll.getHeight();
            mSayHiShow = ObjectAnimator.ofFloat(mViewSayHiBottomAll, View.TRANSLATION_Y, mSayHiBottomAllHeight, 0);
            mSayHiHide = ObjectAnimator.ofFloat(mViewSayHiBottomAll, View.TRANSLATION_Y,  0, mSayHiBottomAllHeight);
            mSayHiShow.addListener(new HardWareAnimatorListener(mViewSayHiBottomAll));
            mSayHiHide.addListener(new HardWareAnimatorListener(mViewSayHiBottomAll));
            mSayHiShow.setDuration(600);
            mSayHiHide.setDuration(600);
        }
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    /**
     * Runs before the list scrolls. It moves the header by the opposite of dy and reports the
     * moved amount in consumed[1], so the list gets only the remainder. Upward drags (dy > 0)
     * shrink the header first. Downward drags first update the icon, then leave all of dy to the
     * list in two cases: when the header is fully pulled, or when it sits at the top bound while
     * the list can still scroll toward its start. In the second case the list reaches its first
     * item before the header opens.
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(dy);
        }
        boolean isScrollUp = dy > 0;
        float currentTranslationY = child.getTranslationY();
        if (isScrollUp) {
            // At the top bound, an upward move may hide the icon.
            if (currentTranslationY == mMinExtend) {
                checkHideIcon(dy, currentTranslationY);
            }
        } else {
            //是否应该显示
            boolean showIcon = checkShowIcon(dy, currentTranslationY);
            if (!showIcon){
                if (currentTranslationY != mMinExtend) {
                    //隐藏
                    checkHideIcon(dy, currentTranslationY);
                }
            }
            if (currentTranslationY >= mMaxExtend) {
                consumed[1] = 0;
                return;
            }
            // canScrollVertically(-1) is true while the list has content above, so the header
            // waits until the list is at its top.
            if (currentTranslationY <= mMinExtend && mRcv.canScrollVertically(-1)) {
                consumed[1] = 0;
                return;
            }
        }
        // With translation 720 and dy 30, the target is 690 and consumed[1] is 30. Pulling down
        // with dy -50 from 900 against a max of 930 clamps the target to 930 and consumes -30, so
        // -20 is left to the list.
        float targetTranslateY = currentTranslationY + -dy;
        if (targetTranslateY > mMaxExtend) {
            targetTranslateY = mMaxExtend;
        } else if (targetTranslateY < mMinExtend) {
            targetTranslateY = mMinExtend;
        }
        consumed[1] = (int) -(targetTranslateY - currentTranslationY);
        child.setTranslationY(targetTranslateY);
        checkRcvBg(child);
        // A zero dy leaves the say-hi bar where it is.
        if (dy != 0) {
            if (isScrollUp) {
                hidSayHi();
            } else {
                showSayHi();
            }
        }
    }

    /**
     * Slides the bar from its current translation down to its height, cancelling a show in
     * progress. It does nothing before the animators exist or while the bar is not visible. It
     * does not restart a hide that is running or start one when the bar is already hidden.
     */
    private void hidSayHi() {
        if (mViewSayHiBottomAll.getVisibility() == View.VISIBLE && mSayHiShow != null) {
            mSayHiShow.cancel();
            if (mViewSayHiBottomAll.getTranslationY() != mSayHiBottomAllHeight && !mSayHiHide.isRunning()) {
                mSayHiHide.setFloatValues(mViewSayHiBottomAll.getTranslationY(), mSayHiBottomAllHeight);
                mSayHiHide.start();
            }
        }
    }

    /**
     * Mirror of hidSayHi: slides the bar from its current translation back to 0, cancelling a
     * running hide.
     */
    private void showSayHi() {
        if (mViewSayHiBottomAll.getVisibility() == View.VISIBLE && mSayHiShow != null) {
            mSayHiHide.cancel();
            if (mViewSayHiBottomAll.getTranslationY() != 0 && !mSayHiShow.isRunning()) {
                mSayHiShow.setFloatValues(mViewSayHiBottomAll.getTranslationY(), 0);
                mSayHiShow.start();
            }
        }
    }

    /**
     * Handles the part of a scroll the list could not use. Touch leftovers and upward leftovers
     * are ignored. Only a downward fling that reaches the list top pulls the header further, and
     * only while the tracked fling is still faster than mMinVelocity and the header is below its
     * max. Otherwise the non-touch nested scroll is stopped so the fling ends there.
     */
    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (dyUnconsumed == 0) {
            return;
        }
        coordinatorLayout.requestDisallowInterceptTouchEvent(true);
        if (!(dyUnconsumed > 0 || type == ViewCompat.TYPE_TOUCH)) {
            if (mOverScroller == null || !mOverScroller.computeScrollOffset()
                    || Math.abs(mOverScroller.getCurrVelocity()) < Math.abs(mMinVelocity)
                    || child.getTranslationY() >= mMaxExtend) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            } else {
                scroll(child, dyUnconsumed);
            }
        }
    }

    /**
     * Negates the leftover, which is negative when pulling down, into a downward translation
     * clamped to the extents; a header already outside the extents is left as it is.
     */
    private void scroll(View child, int dyUnconsumed) {
        dyUnconsumed = -dyUnconsumed;
        float currentTranslationY = child.getTranslationY();
        if (currentTranslationY < mMinExtend || currentTranslationY > mMaxExtend) {
            return;
        }
        float targetDistance = MathUtils.clamp(currentTranslationY + dyUnconsumed, mMinExtend, mMaxExtend);
        if (currentTranslationY != targetDistance) {
            child.setTranslationY(targetDistance);
        }
    }

    public void checkRcvBg(View child) {
        if (child.getTranslationY() != mMinExtend) {
            LinearLayoutManager layoutManager = ((LinearLayoutManager) mRcv.getLayoutManager());
            if (layoutManager != null) {
                layoutManager.findFirstCompletelyVisibleItemPosition();
            }
        }
    }

    /**
     * Starts the show animation only for a clear downward step while the icon is hidden and the
     * header is at or above its top bound. The step must exceed 20 in size, and -dy must exceed
     * four times mCustomerSayHiHeight; with a height of 48 px only steps over 192 px qualify.
     * Returns whether the animation started.
     */
    private boolean checkShowIcon(int dy, float currentTranslationY) {
        if (mShadowGoTop.getScaleX() == 0f && currentTranslationY <= mMinExtend && !mShowIconAnimator.isRunning() && isFeatureMove(dy) && -dy > mCustomerSayHiHeight * 4) {
            mShowIconAnimator.start();
            return true;
        }
        return false;
    }

    /**
     * Starts hiding when the icon is fully shown, the header is at or below its top bound and the
     * step exceeds 20. Returns whether the animation started.
     */
    public boolean checkHideIcon(int dy, float currentTranslationY) {
        if (mShadowGoTop.getScaleX() == 1f && currentTranslationY >= mMinExtend && !mHideIconAnimator.isRunning() && isFeatureMove(dy)) {
            mHideIconAnimator.start();
            return true;
        }
        return false;
    }

    /**
     * Counts only steps of more than 20 px in either direction, which filters out small jitter.
     */
    private boolean isFeatureMove(int dy) {
        return Math.abs(dy) > 20;
    }

    /**
     * Builds the header rebound animator and the two icon scale animators. For the whole rebound,
     * the list is disabled and the parent is kept from intercepting touches. Both are restored
     * when it ends, and the icon is hidden if the rebound finished at the resting offset.
     */
    private void initAnimator(final CoordinatorLayout parent, final View target) {
        float translationY = target.getTranslationY();
        mReboundAnimator = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, mInitExtend);
        mReboundAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                //动画开始, 禁用 nested scroll 系列操作
                parent.requestDisallowInterceptTouchEvent(true);
                setAllNestedScrollingEnabled(parent, false);
                // When the animator's current value equals the resting offset, the list jumps back
                // to its first item.
                if ((float) mReboundAnimator.getAnimatedValue() == mInitExtend) {
                    mRcv.scrollToPosition(0);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //动画结束, 恢复 nested scroll 系列操作
                parent.requestDisallowInterceptTouchEvent(false);
                setAllNestedScrollingEnabled(parent, true);
                checkRcvBg(target);
                if ((float) mReboundAnimator.getAnimatedValue() == mInitExtend) {
                    if (mShadowGoTop.getScaleX() == 1f && !mHideIconAnimator.isRunning()) {
                        mHideIconAnimator.start();
                    }
                }
            }
        });
        mReboundAnimator.setDuration(REBOUND_ANIMATOR_DURATION);
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f);
        // Scales the icon from 0 to 1 on both axes. Visibility is set as the animation starts,
        // because the hide animator leaves the icon GONE.
        mShowIconAnimator = ObjectAnimator.ofPropertyValuesHolder(mShadowGoTop, pvhX, pvhY);
        mShowIconAnimator.setDuration(REBOUND_ANIMATOR_DURATION);
        mShowIconAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mShadowGoTop.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                super.onAnimationEnd(animation);
            }
        });
        pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f);
        pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f);
        mHideIconAnimator = ObjectAnimator.ofPropertyValuesHolder(mShadowGoTop, pvhX, pvhY);
        mHideIconAnimator.setDuration(REBOUND_ANIMATOR_DURATION);
        mHideIconAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The icon becomes GONE only after its scale reaches 0, so it shrinks away before
                // it leaves layout.
                mShadowGoTop.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns an unstarted 0 to 1 scale animator on both axes, with no duration or listener set.
     */
    private ObjectAnimator getScaleShowAnim(View view) {
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f);
        return ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY);
    }

    /**
     * Returns an unstarted 1 to 0 scale animator on both axes, with no duration or listener set.
     */
    private ObjectAnimator getScaleHideAnim(View view) {
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f);
        return ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY);
    }

    public void setShowType(int showType) {
        mShowType = showType;
    }

    /**
     * Rebounds the header from the given position to mInitExtend.
     */
    public void startAnimator(float start) {
        startAnimator(start, mInitExtend);
    }

    /**
     * Replaces the rebound keyframes with the given values, so a list such as current, current,
     * max, init dips down before settling.
     */
    private void startAnimator(float... values) {
        mReboundAnimator.setFloatValues(values);
        mReboundAnimator.start();
    }

    /**
     * When a gesture phase ends with the header pulled past its resting offset and no rebound is
     * running, the header springs back to that offset. Otherwise the say-hi bar is brought back,
     * once its animators exist.
     */
    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        float currentY = child.getTranslationY();
        if (currentY > mInitExtend && !mReboundAnimator.isRunning()) {
            startAnimator(currentY);
        } else if (mSayHiShow != null) {
            showSayHi();
        }
    }

    /**
     * Returns false, so the list still flings normally. The OverScroller runs from 0 with no
     * bounds only so that onNestedScroll can read how fast the fling still is.
     */
    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY) {
        if (mOverScroller == null) {
            mOverScroller = new OverScroller(coordinatorLayout.getContext());
        }
        mOverScroller.fling(0, 0, 0, (int) velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        return false;
    }

    /**
     * A downward fling faster than 10000 px/s sets off a full animation. From mid-way, the header
     * dips to mMaxExtend and then settles at mInitExtend. From the top bound, the list jumps to
     * its start and the header rebounds. Returns true in those cases, otherwise whether a rebound
     * is running.
     */
    private boolean checkFlingUnEnable(View target, float velocityY) {
        if (velocityY < -10000) {
            if (target.getTranslationY() != mMinExtend) {
                startAnimator(target.getTranslationY(), target.getTranslationY(), mMaxExtend, mInitExtend);
            } else {
                mRcv.scrollTo(0, 0);
                startAnimator(target.getTranslationY());
            }
            return true;
        }
        return (mReboundAnimator != null && mReboundAnimator.isRunning());
    }

    private void setAllNestedScrollingEnabled(View view, boolean enable) {
        mRcv.setEnabled(enable);
    }

    /**
     * Cancels the rebound and icon animators when the behavior is detached from its view's layout
     * params.
     */
    @Override
    public void onDetachedFromLayoutParams() {
        super.onDetachedFromLayoutParams();
        if (mReboundAnimator != null) {
            mReboundAnimator.cancel();
        }
        if (mShowIconAnimator != null) {
            mShowIconAnimator.cancel();
        }

        if (mHideIconAnimator != null) {
            mHideIconAnimator.cancel();
        }
    }

    /**
     * Returns the height the hosting activity reports when it implements
     * SupportGetChildHeightListener, and 0 otherwise.
     */
    private int getMinExtend(View parent) {
        int minExtend = 0;
        Activity activity = ActivityUtils.getActivityFromView(parent);
        if (activity instanceof SupportGetChildHeightListener) {
            minExtend = ((SupportGetChildHeightListener) activity).getChildHeight();
        }
        return minExtend;
    }

    /**
     * Resting offset is 0.8 of the image height, so 720 px on a 1080 px wide screen; it depends
     * only on screen width, so no instance is needed.
     */
    public static int getInitExtend() {
        return (int) (getImageHeight() * 0.8f);
    }

    /**
     * Implemented by sibling behaviors that follow this header; fillMaxInitExtend calls it with
     * the max and resting offsets.
     */
    public static interface SupportResetMaxInitExtendListener {
        void setMaxMinExtend(float max, float init);
    }

    public static interface SupportGetChildHeightListener {
        int getChildHeight();
    }

    /**
     * Lifts the swipe-load view so it clears a keyboard of the given height. The target
     * translation is screen height minus keyboard height minus mCustomerSayHiHeight, for example
     * 2000 - 800 - 48 = 1152. If the view is already higher (a smaller translationY), it is left
     * alone, so this method only ever moves the view up.
     */
    public void onKeyBroadChange(int height){
        float translationY = mSwipeLoad.getTranslationY();
        float minTranslateY = mScreenHeight - height - mCustomerSayHiHeight;
        if (translationY < minTranslateY){
            return;
        }
        mObjectAnimatorShowKeyBroad.setFloatValues(translationY, minTranslateY);
        mObjectAnimatorShowKeyBroad.start();
    }

    /**
     * Callback that receives each raw dy of a nested pre-scroll.
     */
    public interface OnScrollListener{
        void onScroll(int dy);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }
}
