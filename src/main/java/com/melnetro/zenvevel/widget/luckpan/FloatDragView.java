/*
 * Builds draggable floating entries. label makes a TextView backed by a picture, dp converts
 * sizes, and makeDraggable adds the touch handling that ActivityFloatDragView and
 * SpringFestivalDragView reuse. A drag moves the view only by translation, which moveWithin clamps
 * to the parent, so its layout position is untouched. On release, settleToSide animates only the
 * horizontal translation to the nearer edge. The click listener and the touch listener share each
 * gesture, and the touch listener takes it over only once it becomes a drag.
 */
package com.melnetro.zenvevel.widget.luckpan;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnetro.zenvevel.R;

/**
 * Floating entry to the lucky wheel over a page. The entries can be dragged anywhere over their
 * container and settle at the nearer side when let go; a tap without dragging goes to the click
 * listener.
 */
public final class FloatDragView {

    private FloatDragView() {
    }

    /**
     * Adds the lucky wheel entry at the bottom end of the container.
     */
    public static void addFloatDragView(Context context, RelativeLayout container, View.OnClickListener listener) {
        TextView entry = label(context, R.mipmap.wallet_lucky, R.string.luck_pan_title);
        int size = dp(context, 64);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(0, 0, dp(context, 12), dp(context, 120));
        container.addView(entry, params);
        makeDraggable(entry, listener);
    }

    /** The entry: its picture with its word on it. */
    static TextView label(Context context, int picture, int word) {
        TextView entry = new TextView(context);
        entry.setBackgroundResource(picture);
        entry.setText(word);
        entry.setGravity(Gravity.CENTER);
        entry.setTextColor(Color.BLACK);
        return entry;
    }

    static int dp(Context context, float dp) {
        // Rounds to the nearest pixel: 12 dp at density 2.625 is 31.5, plus 0.5, giving 32.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Lets the view be dragged by translation within its parent; on release it slides to the
     * nearer side edge. Taps reach the listener.
     */
    static void makeDraggable(final View view, final View.OnClickListener listener) {
        // Movement below the platform touch slop still counts as a tap.
        final int touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        view.setOnClickListener(listener);
        view.setOnTouchListener(new View.OnTouchListener() {
            private float mDownRawX;
            private float mDownRawY;
            private float mStartTranslationX;
            private float mStartTranslationY;
            private boolean mDragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownRawX = event.getRawX();
                        mDownRawY = event.getRawY();
                        // Offsets are added to the translation taken at touch down, so a second
                        // drag continues from where the first one left the view.
                        mStartTranslationX = v.getTranslationX();
                        mStartTranslationY = v.getTranslationY();
                        mDragging = false;
                        // Returning false lets the view's own touch handling see the press, so a
                        // tap with no drag still reaches the click listener.
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - mDownRawX;
                        float dy = event.getRawY() - mDownRawY;
                        if (!mDragging && Math.hypot(dx, dy) > touchSlop) {
                            mDragging = true;
                            // Once a drag starts, the press and any pending long press are
                            // dropped, and the parent is told not to intercept, so a scrolling
                            // container cannot take the gesture away.
                            v.setPressed(false);
                            v.cancelLongPress();
                            if (v.getParent() != null) {
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        }
                        if (mDragging) {
                            moveWithin(v, mStartTranslationX + dx, mStartTranslationY + dy);
                            return true;
                        }
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Consuming the release of a drag keeps it from the view's own handling,
                        // so no click fires; a cancel also settles the view.
                        if (mDragging) {
                            mDragging = false;
                            settleToSide(v);
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            }
        });
    }

    private static void moveWithin(View view, float translationX, float translationY) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null) {
            return;
        }
        // The translation is limited so the view stays inside its parent.
        float minX = -view.getLeft();
        // Example: a parent 1080 wide and a view with left 900 and right 1076 allow translationX
        // from -900 to 4.
        float maxX = parent.getWidth() - view.getRight();
        float minY = -view.getTop();
        float maxY = parent.getHeight() - view.getBottom();
        view.setTranslationX(Math.max(minX, Math.min(maxX, translationX)));
        view.setTranslationY(Math.max(minY, Math.min(maxY, translationY)));
    }

    private static void settleToSide(final View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null) {
            return;
        }
        // The center uses the current translation because the layout position never changes while
        // dragging.
        float center = view.getLeft() + view.getTranslationX() + view.getWidth() / 2f;
        // A target of -left puts the view's left edge at the parent's left, and parent width minus
        // right puts its right edge at the parent's right. Example: left 900, width 176 and
        // translation -600 give a center of 388, which is under half of 1080, so the view slides
        // to -900.
        float target = center < parent.getWidth() / 2f ? -view.getLeft() : parent.getWidth() - view.getRight();
        ValueAnimator animator = ValueAnimator.ofFloat(view.getTranslationX(), target);
        animator.setDuration(200);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> view.setTranslationX((float) animation.getAnimatedValue()));
        animator.start();
    }
}
