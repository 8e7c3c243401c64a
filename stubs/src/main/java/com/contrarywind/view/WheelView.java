// Stand-in for WheelView of Android-PickerView (not served): a wheel over a range of whole numbers.
// It draws the selected value between two divider lines with its neighbours above and below, and
// a vertical drag moves the selection by one value per row dragged.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class WheelView extends View {

    private static final int VISIBLE_ROWS = 3;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private int min;
    private int max;
    private int currentItem;
    private String label = "";
    private float downY;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.BLACK);
        outPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setColor(Color.GRAY);
        dividerPaint.setColor(Color.LTGRAY);
        setTextSize(18);
    }

    /** Values min..max; item i is value min + i. */
    public void setRange(int min, int max) {
        this.min = min;
        this.max = Math.max(min, max);
        currentItem = Math.min(currentItem, this.max - this.min);
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = Math.max(0, Math.min(currentItem, max - min));
        invalidate();
    }

    public int getCurrentValue() {
        return min + currentItem;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void setTextSize(float sizeSp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outPaint.setTextSize(px);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        return centerPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        float baseline = -(centerPaint.descent() + centerPaint.ascent()) / 2f;
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, dividerPaint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, dividerPaint);
        canvas.drawText((min + currentItem) + label, x, centerY + baseline, centerPaint);
        if (currentItem > 0) {
            canvas.drawText(String.valueOf(min + currentItem - 1), x, centerY - row + baseline, outPaint);
        }
        if (min + currentItem < max) {
            canvas.drawText(String.valueOf(min + currentItem + 1), x, centerY + row + baseline, outPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Selection moves only on release, by the drag distance rounded to whole rows: a 100
            // px upward drag with 36 px rows gives round(2.78) = 3 steps, clamped by
            // setCurrentItem. The library's wheel instead follows the finger while dragging and
            // keeps scrolling after a fling.
            int steps = Math.round((downY - event.getY()) / rowHeight());
            int before = currentItem;
            setCurrentItem(currentItem + steps);
            if (currentItem != before && listener != null) {
                listener.onItemSelected(currentItem);
            }
        }
        return true;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
