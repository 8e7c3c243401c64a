/*
 * Handles touches in dispatchTouchEvent before the ScrollView sees them. When a drag would scroll
 * past the top or bottom, the gesture is no longer passed on, and the single child is moved by
 * translationY at half of each finger step. A release or cancel starts an animator that eases the
 * translation back to 0. A new touch during that animation stops it and resumes the pull from the
 * current offset. mLastY, mPulling and mPullOffset carry the gesture from one event to the next.
 */
package com.melnetro.zenvevel.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;

/**
 * ScrollView whose content can be pulled past its top or bottom edge, at half the finger's speed,
 * and springs back when let go.
 */
public class ReboundScrollView extends ScrollView {

    private static final float RESISTANCE = 0.5f;
    private static final long REBOUND_DURATION = 300;

    private float mLastY;
    private boolean mPulling;
    private float mPullOffset;
    private ValueAnimator mRebound;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReboundScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean atTop() {
        return getScrollY() == 0;
    }

    private boolean atBottom() {
        View content = content();
        // The bottom is reached when the visible bottom meets the child's height plus the vertical
        // padding; with no child it always counts as bottom.
        return content == null || getScrollY() + getHeight() >= content.getHeight() + getPaddingTop() + getPaddingBottom();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                if (mRebound != null && mRebound.isRunning()) {
                    mRebound.cancel();
                    // The offset is read back from the view because the cancelled animator stopped
                    // partway.
                    mPullOffset = content.getTranslationY();
                    mPulling = mPullOffset != 0;
                    if (mPulling) {
                        // Consumed, so the ScrollView starts no gesture of its own while the
                        // content is displaced.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                // A drag down at the top or up at the bottom starts a pull; a move with dy of 0
                // never does.
                if (!mPulling && ((dy > 0 && atTop()) || (dy < 0 && atBottom()))) {
                    mPulling = true;
                    // The content no longer gets this gesture, so no press or click follows it.
                    sendToContent(ev, MotionEvent.ACTION_CANCEL);
                }
                if (mPulling) {
                    float previous = mPullOffset;
                    // A 40px finger move adds 20px of offset.
                    mPullOffset += dy * RESISTANCE;
                    // Pulling back past the resting place hands the gesture to normal scrolling.
                    if ((previous > 0 && mPullOffset <= 0) || (previous < 0 && mPullOffset >= 0)) {
                        mPullOffset = 0;
                        mPulling = false;
                        // With offset 6 and a move of -20, the offset would be -4, so it snaps to
                        // 0, and a fresh DOWN lets the ScrollView scroll from here.
                        sendToContent(ev, MotionEvent.ACTION_DOWN);
                    }
                    content.setTranslationY(mPullOffset);
                    if (mPulling) {
                        // While pulling, the event is consumed and the ScrollView does not scroll.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    // Consumed, so the ScrollView gets no fling or click from the release.
                    rebound(content);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void sendToContent(MotionEvent ev, int action) {
        // Alters a copy rather than the caller's event. Calling the superclass skips this class's
        // own handling, so the copy is not taken as part of a pull.
        MotionEvent event = MotionEvent.obtain(ev);
        event.setAction(action);
        super.dispatchTouchEvent(event);
        event.recycle();
    }

    private void rebound(final View content) {
        mPulling = false;
        // Starts from the live translation and is kept in mRebound, so a new touch can cancel it.
        ValueAnimator animator = ValueAnimator.ofFloat(content.getTranslationY(), 0f);
        mRebound = animator;
        animator.setDuration(REBOUND_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> content.setTranslationY((float) animation.getAnimatedValue()));
        animator.start();
        // Reset at once while the view is still animating; if a touch interrupts, the down handler
        // reads the real offset from the view.
        mPullOffset = 0;
    }
}
