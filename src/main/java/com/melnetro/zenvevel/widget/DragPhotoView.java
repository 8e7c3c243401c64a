package com.melnetro.zenvevel.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Photo of the full-screen image viewer that can be dragged down to close the viewer. While
 * dragged it follows the finger and shrinks; let go far enough down, it reports onExit, otherwise
 * it springs back. Taps and long presses work as on any view.
 */
public class DragPhotoView extends AppCompatImageView {

    private static final float MIN_SCALE = 0.5f;
    private static final long RESTORE_DURATION = 200;

    private final int mTouchSlop;
    private OnExitListener mOnExitListener;
    private float mDownX;
    private float mDownY;
    private float mTranslateX;
    private float mTranslateY;
    private float mScale = 1f;
    private boolean mDragging;

    public DragPhotoView(Context context) {
        this(context, null);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnExitListener(OnExitListener onExitListener) {
        mOnExitListener = onExitListener;
    }

    /** How far down the photo must be let go to close, as a part of the view's height. */
    private float exitDistance() {
        return getHeight() / 6f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    break;
                }
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                if (!mDragging && dy > mTouchSlop && dy > Math.abs(dx)) {
                    mDragging = true;
                    // The press ends here, so no click or long press follows the drag.
                    cancelLongPress();
                    setPressed(false);
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging) {
                    // The photo moves with the finger, so the touch point stays on the same spot.
                    mTranslateX += dx;
                    mTranslateY += dy;
                    applyDrag();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && mTranslateY > exitDistance()) {
                        if (mOnExitListener != null) {
                            mOnExitListener.onExit(this, mTranslateX, mTranslateY, getWidth() * mScale, getHeight() * mScale);
                        }
                    } else {
                        restore();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void applyDrag() {
        float drop = Math.max(0f, mTranslateY);
        mScale = Math.max(MIN_SCALE, 1f - drop / Math.max(1f, getHeight()));
        setTranslationX(mTranslateX);
        setTranslationY(mTranslateY);
        setScaleX(mScale);
        setScaleY(mScale);
    }

    private void restore() {
        final float startX = mTranslateX;
        final float startY = mTranslateY;
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(RESTORE_DURATION);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            mTranslateX = startX * fraction;
            mTranslateY = startY * fraction;
            applyDrag();
        });
        animator.start();
    }

    public interface OnExitListener {
        /**
         * @param translateX how far the photo was dragged sideways
         * @param translateY how far the photo was dragged down
         * @param width      the photo's shown width when let go
         * @param height     the photo's shown height when let go
         */
        void onExit(DragPhotoView view, float translateX, float translateY, float width, float height);
    }
}
