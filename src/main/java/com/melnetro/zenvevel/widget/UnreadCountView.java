package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Red badge with an unread count; shown only while the count is above 0, and "99+" above 99.
 */
public class UnreadCountView extends AppCompatTextView {

    private static final int MAX_SHOWN = 99;

    private int mNumber;

    public UnreadCountView(Context context) {
        this(context, null);
    }

    public UnreadCountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnreadCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFFFF3B30);
            background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9,
                    getResources().getDisplayMetrics()));
            setBackground(background);
        }
        float density = getResources().getDisplayMetrics().density;
        setMinWidth((int) (18 * density));
        setMinHeight((int) (18 * density));
        int padding = (int) (5 * density);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setNumber(0);
    }

    public int getNumber() {
        return mNumber;
    }

    public void setNumber(int number) {
        mNumber = Math.max(0, number);
        setText(mNumber > MAX_SHOWN ? MAX_SHOWN + "+" : String.valueOf(mNumber));
        setVisibility(mNumber > 0 ? VISIBLE : GONE);
    }

    public void increase() {
        increase(1);
    }

    public void increase(int count) {
        setNumber(mNumber + count);
    }
}
