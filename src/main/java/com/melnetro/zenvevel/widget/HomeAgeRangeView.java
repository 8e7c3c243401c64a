/*
 * Draws and handles a two-thumb slider for an age range from 18 to 72. Touch, D-pad keys and
 * accessibility actions all go through changeValue, which moves whichever thumb movingLower names,
 * keeps lower no greater than upper, and redraws and notifies the listener only on an actual
 * change. position and updateFromTouch are inverse mappings between a value and an x coordinate
 * inside the padded, 13dp-inset track, and both are mirrored for right-to-left layouts.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.content.ContextCompat;

import com.melnetro.zenvevel.R;

public final class HomeAgeRangeView extends View {
    public interface OnSeekBarChangeListener {
        /**
         * Called with both ends after any user-driven change; setSelectedRange does not call it.
         */
        void onProgressChanged(int lower, int upper);
    }

    private static final int MIN = 18;
    private static final int MAX = 72;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable thumb;
    private OnSeekBarChangeListener listener;
    private int lower = MIN;
    private int upper = MAX;
    /**
     * Chooses which thumb touch, keys and accessibility scrolling move. It is set on ACTION_DOWN
     * or by D-pad up/down, and toggled by an accessibility click.
     */
    private boolean movingLower = true;

    public HomeAgeRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb = ContextCompat.getDrawable(context, R.drawable.v650_filter_thumb).mutate();
        setFocusable(true);
        setClickable(true);
        updateDescription();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener callback) {
        listener = callback;
    }

    /**
     * Clamps both values into 18..72 and forces upper to be at least lower, so
     * setSelectedRange(80, 20) gives lower 72 and upper 72; the listener is not told.
     */
    public void setSelectedRange(int selectedLower, int selectedUpper) {
        lower = Math.max(MIN, Math.min(MAX, selectedLower));
        upper = Math.max(lower, Math.min(MAX, selectedUpper));
        updateDescription();
        invalidate();
    }

    public int getLowerValue() {
        return lower;
    }

    public int getUpperValue() {
        return upper;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private boolean rtl() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    private float start() {
        return getPaddingLeft() + dp(13);
    }

    private float extent() {
        // Kept at least 1 so updateFromTouch never divides by zero before the view has a width.
        return Math.max(1, getWidth() - getPaddingRight() - dp(13) - start());
    }

    private float position(int value) {
        // Maps the value onto 0..1 across the 54-year span: 45 gives 27 / 54 = 0.5, the middle of
        // the track. In RTL the ratio is flipped, so 18 lands at the right end.
        float ratio = (value - MIN) / (float) (MAX - MIN);
        if (rtl()) {
            ratio = 1 - ratio;
        }
        return start() + ratio * extent();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 280dp by 48dp plus vertical padding; resolveSize lets the parent's measure spec
        // override that.
        int width = resolveSize(Math.round(dp(280)), widthMeasureSpec);
        int height = resolveSize(Math.round(dp(48)) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float left = position(lower);
        float right = position(upper);
        float radius = dp(2.5f);

        paint.setColor(ContextCompat.getColor(getContext(), R.color.v650_filter_idle));
        // The idle track spans the whole padded width, which is wider than the inset range the
        // thumbs move along.
        canvas.drawRoundRect(getPaddingLeft(), centerY - radius, getWidth() - getPaddingRight(),
                centerY + radius, radius, radius, paint);

        paint.setColor(ContextCompat.getColor(getContext(), R.color.v650_filter_selected));
        // Min and max are needed because in RTL the lower thumb's x is greater than the upper
        // thumb's.
        canvas.drawRoundRect(Math.min(left, right), centerY - radius, Math.max(left, right),
                centerY + radius, radius, radius, paint);

        drawThumb(canvas, left, centerY);
        drawThumb(canvas, right, centerY);
    }

    private void drawThumb(Canvas canvas, float x, float centerY) {
        // The 13dp half-size matches the inset in start and extent, so a thumb at either end stays
        // within the padded area.
        int size = Math.round(dp(13));
        thumb.setBounds(Math.round(x) - size, Math.round(centerY) - size,
                Math.round(x) + size, Math.round(centerY) + size);
        thumb.draw(canvas);
    }

    private void updateFromTouch(float x) {
        // Touches outside the track clamp to the nearest end. For x a quarter of the way along the
        // track, ratio 0.25 gives 18 + round(13.5) = 32.
        float ratio = Math.max(0, Math.min(1, (x - start()) / extent()));
        if (rtl()) {
            ratio = 1 - ratio;
        }
        changeValue(MIN + Math.round(ratio * (MAX - MIN)));
    }

    private void changeValue(int value) {
        int previousLower = lower;
        int previousUpper = upper;
        if (movingLower) {
            // Neither thumb can pass the other: dragging one beyond the other stops it at the
            // other's value.
            lower = Math.max(MIN, Math.min(upper, value));
        } else {
            upper = Math.min(MAX, Math.max(lower, value));
        }
        if (previousLower != lower || previousUpper != upper) {
            updateDescription();
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(lower, upper);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float lowerDistance = Math.abs(event.getX() - position(lower));
                float upperDistance = Math.abs(event.getX() - position(upper));
                // The nearer thumb wins. On a tie, as when both thumbs sit at the same value, the
                // lower thumb is picked when the touch is on its low side (left in LTR, right in
                // RTL), so a drag in either direction can pull the thumbs apart.
                movingLower = lowerDistance < upperDistance
                        || (lowerDistance == upperDistance && (rtl()
                        ? event.getX() > position(lower) : event.getX() < position(lower)));
                // Stops a scrolling parent from taking over the drag until the gesture ends.
                getParent().requestDisallowInterceptTouchEvent(true);
                setPressed(true);
                updateFromTouch(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                updateFromTouch(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                updateFromTouch(event.getX());
                performClick();
            // ACTION_UP has no return and falls through here, so both ways a gesture ends clear
            // the pressed state and release the parent.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // Up selects the lower thumb and down the upper; neither key changes a value.
            movingLower = keyCode == KeyEvent.KEYCODE_DPAD_UP;
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            int step = keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : -1;
            // Right raises the value by 1 in LTR and lowers it in RTL, matching the direction the
            // thumb moves on screen.
            changeValue((movingLower ? lower : upper) + (rtl() ? -step : step));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void updateDescription() {
        setContentDescription(getContext().getString(R.string.home_age) + ": " + lower + " \u2013 " + upper);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(android.view.accessibility.AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName("android.widget.SeekBar");
        // Reports only the value of the currently selected thumb.
        info.setRangeInfo(android.view.accessibility.AccessibilityNodeInfo.RangeInfo
                .obtain(android.view.accessibility.AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_INT, MIN, MAX,
                        movingLower ? lower : upper));
        info.addAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        info.addAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        info.addAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK);
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        if (action == android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK) {
            // Switches which thumb the scroll actions move.
            movingLower = !movingLower;
            return true;
        }
        if (action == android.view.accessibility.AccessibilityNodeInfo.ACTION_SCROLL_FORWARD
                || action == android.view.accessibility.AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
            // Steps by 1 without the RTL mirroring applied to D-pad keys.
            changeValue((movingLower ? lower : upper)
                    + (action == android.view.accessibility.AccessibilityNodeInfo.ACTION_SCROLL_FORWARD ? 1 : -1));
            return true;
        }
        return super.performAccessibilityAction(action, arguments);
    }
}
