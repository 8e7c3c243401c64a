/*
 * The badge view fills the frame it shares with its target, and measureBadge places a rounded pill
 * inside that area by gravity, offset by any drag in progress. The chained setters each store a
 * value and redraw. Touches are handled only while a drag listener is set and a number shows: a
 * down on the pill starts the drag, moves shift the pill by the finger's offset, and up or cancel
 * decides the outcome and returns the pill to its place.
 */
package com.melnetro.zenvevel.widget.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import q.rorbin.badgeview.Badge;

/**
 * Number badge drawn over a target view. bindTarget wraps the target in a frame of the same size
 * and lays the badge over it, at the badge gravity. The badge shows while its number is above 0
 * ("99+" above 99). With a drag listener set, the badge can be dragged off: let go far enough
 * away, it clears its number and reports STATE_SUCCEED, otherwise STATE_CANCELED.
 */
public class QBadgeView extends View implements Badge {

    /**
     * Numbers above this show as "99+".
     */
    private static final int MAX_SHOWN = 99;

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBadgeRect = new RectF();
    private int mBadgeNumber;
    /**
     * END resolves against the layout direction, so the default corner is top-right in
     * left-to-right layouts.
     */
    private int mBadgeGravity = Gravity.END | Gravity.TOP;
    private boolean mShowShadow = true;
    private View mTarget;
    private Badge.OnDragStateChangedListener mOnDragStateChangedListener;
    private boolean mDragging;
    /**
     * Finger offset from the down point, added to the pill's resting position while a drag runs
     * and reset to 0 on release.
     */
    private float mDragDx;
    private float mDragDy;
    private float mDownX;
    private float mDownY;

    public QBadgeView(Context context) {
        super(context);
        // Default fill, replaced through setBadgeBackgroundColor.
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        // mShowShadow starts true, so the shadow layer is applied here before the first draw.
        setShadow();
    }

    public Badge bindTarget(View target) {
        if (target == null) {
            return this;
        }
        // Leaving any earlier parent first lets a second bindTarget move the badge, since a view
        // can have only one parent.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewParent parent = target.getParent();
        // A target already wrapped by an earlier badge reuses that frame instead of nesting a new
        // one.
        if (parent instanceof BadgeContainer) {
            ((BadgeContainer) parent).addView(this);
        } else if (parent instanceof ViewGroup) {
            // The target keeps its place: the frame takes its index and layout params.
            ViewGroup targetParent = (ViewGroup) parent;
            int index = targetParent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            // The target must leave its parent before it can be added to the frame.
            targetParent.removeView(target);
            BadgeContainer container = new BadgeContainer(getContext());
            targetParent.addView(container, index, params);
            // The target fills the frame and the badge is added after it, so the badge is drawn on
            // top.
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this);
        }
        mTarget = target;
        return this;
    }

    public Badge setBadgeNumber(int badgeNumber) {
        // Negative numbers clamp to 0; INVISIBLE rather than GONE keeps the view laid out over the
        // target.
        mBadgeNumber = Math.max(0, badgeNumber);
        setVisibility(mBadgeNumber > 0 ? VISIBLE : INVISIBLE);
        invalidate();
        return this;
    }

    public Badge setBadgeBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    public Badge setBadgeGravity(int gravity) {
        mBadgeGravity = gravity;
        invalidate();
        return this;
    }

    /**
     * @param isSpValue whether size is in sp, otherwise in pixels
     */
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        mTextPaint.setTextSize(isSpValue
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics())
                : size);
        invalidate();
        return this;
    }

    public Badge setShowShadow(boolean showShadow) {
        mShowShadow = showShadow;
        setShadow();
        invalidate();
        return this;
    }

    public Badge setOnDragStateChangedListener(Badge.OnDragStateChangedListener listener) {
        mOnDragStateChangedListener = listener;
        return this;
    }

    private void setShadow() {
        if (mShowShadow) {
            // The shadow blurs by 1dp and falls 1px below the pill.
            mBackgroundPaint.setShadowLayer(getResources().getDisplayMetrics().density, 0, 1, 0x55000000);
        } else {
            mBackgroundPaint.clearShadowLayer();
        }
    }

    private String badgeText() {
        // 150 gives "99+", 7 gives "7".
        return mBadgeNumber > MAX_SHOWN ? MAX_SHOWN + "+" : String.valueOf(mBadgeNumber);
    }

    /**
     * Places the badge at its gravity within this view, which covers the target.
     */
    private void measureBadge() {
        String text = badgeText();
        float textHeight = mTextPaint.descent() - mTextPaint.ascent();
        // The pill is the text height plus 2dp tall, and at least as wide as it is tall, so a
        // single digit gives a circle; longer text adds 0.6 of the height as side padding. With a
        // height of 40px and "99+" measuring 50px, the width is max(40, 50 + 24) = 74.
        float height = textHeight + getResources().getDisplayMetrics().density * 2;
        float width = Math.max(height, mTextPaint.measureText(text) + height * 0.6f);
        float left;
        // Any horizontal gravity other than LEFT or CENTER_HORIZONTAL, including none, puts the
        // pill at the right edge.
        int horizontal = Gravity.getAbsoluteGravity(mBadgeGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) {
            left = 0;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            left = (getWidth() - width) / 2f;
        } else {
            left = getWidth() - width;
        }
        float top;
        // Any vertical gravity other than TOP or BOTTOM, including none, centres the pill
        // vertically.
        int vertical = mBadgeGravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.TOP) {
            top = 0;
        } else if (vertical == Gravity.BOTTOM) {
            top = getHeight() - height;
        } else {
            top = (getHeight() - height) / 2f;
        }
        // The drag offset moves the rectangle, so the pill follows the finger.
        mBadgeRect.set(left + mDragDx, top + mDragDy, left + width + mDragDx, top + height + mDragDy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero count draws nothing, even though setBadgeNumber already hid the view.
        if (mBadgeNumber <= 0) {
            return;
        }
        measureBadge();
        float radius = mBadgeRect.height() / 2f;
        canvas.drawRoundRect(mBadgeRect, radius, radius, mBackgroundPaint);
        // The ascent is negative, so subtracting half of descent plus ascent puts the middle of
        // the text on the pill's centre line.
        float baseline = mBadgeRect.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(badgeText(), mBadgeRect.centerX(), baseline, mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch pass on to the views beneath, such as the target.
        if (mOnDragStateChangedListener == null || mBadgeNumber <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The rectangle is worked out again because the size, gravity or number may have
                // changed since the last draw.
                measureBadge();
                if (!mBadgeRect.contains(event.getX(), event.getY())) {
                    return false;
                }
                mDragging = true;
                mDownX = event.getX();
                mDownY = event.getY();
                // The request travels up through the ancestors, so a scrolling list around the
                // target cannot take over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                mOnDragStateChangedListener.onDragStateChanged(
                        Badge.OnDragStateChangedListener.STATE_START, this, mTarget);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    mDragDx = event.getX() - mDownX;
                    mDragDy = event.getY() - mDownY;
                    invalidate();
                }
                // Returning false when no drag runs lets the rest of the gesture go elsewhere.
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                // Let go farther than three badge heights away, the badge is dismissed.
                double distance = Math.hypot(mDragDx, mDragDy);
                // With a 20px-tall pill the limit is 60px: letting go 70px away dismisses the
                // badge, letting go 50px away cancels, and a cancel event never dismisses.
                boolean dismissed = event.getActionMasked() == MotionEvent.ACTION_UP
                        && distance > mBadgeRect.height() * 3;
                // The offset is cleared before the number or the listener changes, so the next
                // draw shows the pill back in its place.
                mDragDx = 0;
                mDragDy = 0;
                if (dismissed) {
                    // The number is already 0 when the listener hears STATE_SUCCEED.
                    setBadgeNumber(0);
                }
                mOnDragStateChangedListener.onDragStateChanged(dismissed
                        ? Badge.OnDragStateChangedListener.STATE_SUCCEED
                        : Badge.OnDragStateChangedListener.STATE_CANCELED, this, mTarget);
                invalidate();
                return true;
            default:
                // Other actions, such as a second pointer, are consumed only while a drag runs.
                return mDragging;
        }
    }

    /**
     * Frame that holds a target and its badge.
     */
    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
            // Turning off clipping lets the badge draw past its own bounds, such as a pill dragged
            // beyond the target's edge; ancestors that clip still cut it off.
            setClipChildren(false);
        }
    }
}
