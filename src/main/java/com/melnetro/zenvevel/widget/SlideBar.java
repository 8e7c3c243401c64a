/*
 * Draws a vertical column of letters and maps touches on it to one letter, which it reports to a
 * listener. setLetters supplies the array, and onDraw splits the height into equal slots and
 * highlights the slot in mSelectIndex. dispatchTouchEvent turns the touch y into a slot index,
 * updates mSelectIndex and calls onTouchAssort or onTouchCanceled. Every touch event is consumed
 * and followed by a redraw.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

public class SlideBar extends AppCompatButton {

    private static final int TEXT_SIZE_SP = 12;
    private static final int SELECTED_TEXT_SIZE_SP = 16;
    private static final int TEXT_COLOR = 0xFF5F5F5F;
    private static final int SELECTED_TEXT_COLOR = 0xFF3399FF;
    private String[] ASSORT_TEXT = new String[0];
    private Paint mPaint = new Paint();
    private int mTextSize;
    private int mSelectedTextSize;

    // 选中的分组.
    private int mSelectIndex = -1;
    private OnTouchAssortListener mListener = null;

    public interface OnTouchAssortListener {

        void onTouchAssort(String s);

        void onTouchCanceled();

    }


    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mTextSize = sp2px(context, TEXT_SIZE_SP);
        mSelectedTextSize = sp2px(context, SELECTED_TEXT_SIZE_SP);
    }

    public void setOnTouchAssortListener(OnTouchAssortListener listener) {
        this.mListener = listener;
    }

    public void setLetters(String[] letters) {
        this.ASSORT_TEXT = letters;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        int length = ASSORT_TEXT.length;
        if (length == 0) {
            return;
        }
        // Integer slot height; any leftover height below the last slot stays empty.
        int singleHeight = height / length;

        for (int i = 0; i < length; i++) {
            // 画出所有分组导航文字
            mPaint.setAntiAlias(true);
            mPaint.setTypeface(Typeface.DEFAULT_BOLD);
            if (i == mSelectIndex) {
                mPaint.setColor(SELECTED_TEXT_COLOR);
                mPaint.setTextSize(mSelectedTextSize);
                mPaint.setFakeBoldText(true);
            } else {
                mPaint.setColor(TEXT_COLOR);
                mPaint.setTextSize(mTextSize);
            }
            // Each letter is centred using the text size of its own state, so a selected letter
            // stays centred even though it is drawn larger.
            float xPos = width / 2 - mPaint.measureText(ASSORT_TEXT[i]) / 2;
            // The baseline sits at the bottom of slot i, so letter 0 ends at singleHeight.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(ASSORT_TEXT[i], xPos, yPos, mPaint);
            // Reset clears fake bold and the other settings so they do not carry into the next
            // letter; anti-alias and typeface are set again at the top of the loop.
            mPaint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final float y = event.getY();
        final int oldSelected = mSelectIndex;
        // For height 260 and 26 letters, y = 55 gives 55 / 260 * 26 = 5.5, truncated to slot 5.
        // The cast truncates toward zero, so a touch just above the top, up to one slot height
        // away, still maps to slot 0. With no letters, every touch lands in the cancel branch.
        final int index = (int) (y / getHeight() * ASSORT_TEXT.length);
        if (index < 0 || index >= ASSORT_TEXT.length) {
            mSelectIndex = -1;
            if (null != mListener) {
                mListener.onTouchCanceled();
            }
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mSelectIndex = index;
                    if (null != mListener) {
                        mListener.onTouchAssort(ASSORT_TEXT[mSelectIndex]);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (null != mListener) {
                        mListener.onTouchCanceled();
                    }
                    mSelectIndex = -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A move reports only when the finger enters a different slot, so the listener
                    // is not called again for the same letter.
                    if (oldSelected != index) {
                        mSelectIndex = index;
                        if (null != mListener) {
                            mListener.onTouchAssort(ASSORT_TEXT[mSelectIndex]);
                        }
                    }
            }
        }
        invalidate();
        // Returning true keeps the rest of the gesture coming here, including moves outside the
        // bar, which end in onTouchCanceled.
        return true;
    }

    /**
     * Get the devices's density, and make up the number to pixel.
     */
    private int sp2px(Context context, float sp) {
        // Converts sp to pixels with the current scale and drops the fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, context.getResources().getDisplayMetrics());
    }
}
