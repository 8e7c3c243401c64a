package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.melnetro.zenvevel.R;

import java.util.Calendar;

/**
 * Birthday picker shown at the bottom of the screen: a date picker with cancel and confirm. The
 * latest date is today; setMaxAge70 makes the earliest one 70 years ago. Confirm hands the chosen
 * day, at midnight local time, to the listener.
 */
public class TimePicker {

    /** Without a selected date the picker opens 20 years back. */
    private static final int DEFAULT_AGE = 20;

    private final Context mContext;
    private Long mSelectedDate;
    private boolean mMaxAge70;
    private int mNavigationBarHeight;

    public TimePicker(Context context) {
        mContext = context;
    }

    /**
     * @param millis the date to open on, or null
     */
    public void setSelectedDate(Long millis) {
        mSelectedDate = millis;
    }

    public void setMaxAge70() {
        mMaxAge70 = true;
    }

    /**
     * Keeps the buttons clear of a navigation bar drawn over the window.
     */
    public void setNavigationBarHeight(int height) {
        mNavigationBarHeight = Math.max(0, height);
    }

    public void show(final OnTimeSelectListener listener) {
        final AppCompatDialog dialog = new AppCompatDialog(mContext);
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(0, 0, 0, mNavigationBarHeight);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton(R.string.cancel, Gravity.START | Gravity.CENTER_VERTICAL);
        TextView confirm = barButton(R.string.confirm, Gravity.END | Gravity.CENTER_VERTICAL);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, dp(48), 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(bar);

        final DatePicker picker = new DatePicker(mContext);
        Calendar today = Calendar.getInstance();
        picker.setMaxDate(today.getTimeInMillis());
        if (mMaxAge70) {
            Calendar earliest = Calendar.getInstance();
            earliest.add(Calendar.YEAR, -70);
            picker.setMinDate(earliest.getTimeInMillis());
        }
        Calendar selected = Calendar.getInstance();
        if (mSelectedDate != null && mSelectedDate != 0) {
            selected.setTimeInMillis(mSelectedDate);
        } else {
            selected.add(Calendar.YEAR, -DEFAULT_AGE);
        }
        picker.updateDate(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        root.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            if (listener != null) {
                listener.onTimeSelect(chosen.getTimeInMillis());
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }

    private TextView barButton(int textRes, int gravity) {
        TextView button = new TextView(mContext);
        button.setText(textRes);
        button.setGravity(gravity);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setPadding(dp(16), 0, dp(16), 0);
        return button;
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                mContext.getResources().getDisplayMetrics());
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(long millis);
    }
}
