// Stand-in for Android-PickerView (not served): a date picker of up to six wheels (year, month,
// day, hours, minutes, seconds) kept inside its date range. It shows in a dialog (isDialog), or
// inside the decor view it was given (the activity's content by default); submit and returnData()
// hand the date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Unlike the library's TimePickerView, which extends BasePickerView and animates in and out, this
 * stub builds plain views and never animates.
 */
public class TimePickerView {

    /** Calendar field of each wheel, in the order of the type flags and labels. */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};

    private final PickerOptions options;
    private final FrameLayout rootView;
    private final FrameLayout contentContainer;
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final Calendar current = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;
    private Dialog dialog;
    private View clickView;
    private boolean keyBackCancelable = true;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        start = options.startDate != null ? options.startDate : yearStart(1900);
        // Without an end date, the stub's range ends at 1 January 2101, so the year wheel reaches
        // 2101 for that one day; the library's default last year is 2100.
        end = options.endDate != null ? options.endDate : yearStart(2101);
        if (options.date != null) {
            current.setTimeInMillis(options.date.getTimeInMillis());
        }
        rootView = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            for (int i = 0; i < wheels.length; i++) {
                int id = context.getResources().getIdentifier(WHEEL_IDS[i], "id", context.getPackageName());
                wheels[i] = id == 0 ? null : custom.findViewById(id);
            }
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            contentContainer.addView(buildDefaultLayout(context));
        }
        contentContainer.setBackgroundColor(options.bgColorWheel);
        contentContainer.setClickable(true);
        for (int i = 0; i < wheels.length; i++) {
            setUpWheel(i);
        }
        clamp();
        refreshWheels();
        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(options.cancelable);
        } else {
            if (options.cancelable) {
                rootView.setOnClickListener(v -> dismiss());
            }
            rootView.setFocusableInTouchMode(true);
            rootView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP || !isShowing()) {
                    return false;
                }
                if (keyBackCancelable) {
                    dismiss();
                }
                return true;
            });
        }
    }

    private static Calendar yearStart(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        return calendar;
    }

    /** Cancel and submit above a row of the six wheels. */
    private View buildDefaultLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = new TextView(context);
        cancel.setText(options.textContentCancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = new TextView(context);
        submit.setText(options.textContentConfirm);
        submit.setGravity(Gravity.END);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new WheelView(context);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        layout.addView(row);
        return layout;
    }

    private void setUpWheel(int index) {
        WheelView wheel = wheels[index];
        if (wheel == null) {
            return;
        }
        wheel.setVisibility(options.type[index] ? View.VISIBLE : View.GONE);
        wheel.setLabel(options.labels[index]);
        wheel.setTextSize(options.textSizeContent);
        if (options.textColorCenter != 0) {
            wheel.setTextColorCenter(options.textColorCenter);
        }
        if (options.textColorOut != 0) {
            wheel.setTextColorOut(options.textColorOut);
        }
        if (options.dividerColor != 0) {
            wheel.setDividerColor(options.dividerColor);
        }
        wheel.setOnItemSelectedListener(item -> onWheelMoved(index));
    }

    private void onWheelMoved(int index) {
        int value = wheels[index].getCurrentValue();
        int field = FIELDS[index];
        if (field == Calendar.MONTH) {
            value -= 1;
        }
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // Keep the day inside the new month: 31 March moved to February becomes 28/29 February.
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(field, value);
        }
        clamp();
        refreshWheels();
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    private void clamp() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** Each wheel covers the values its field can take between start and end, given the fields above it. */
    private void refreshWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < wheels.length; i++) {
            int field = FIELDS[i];
            int low = current.getActualMinimum(field);
            int high = current.getActualMaximum(field);
            if (atStart) {
                low = start.get(field);
            }
            if (atEnd) {
                high = end.get(field);
            }
            int value = current.get(field);
            atStart = atStart && value == start.get(field);
            atEnd = atEnd && value == end.get(field);
            if (wheels[i] == null) {
                continue;
            }
            int shift = field == Calendar.MONTH ? 1 : 0;
            wheels[i].setRange(low + shift, high + shift);
            wheels[i].setCurrentItem(value - low);
        }
    }

    public void show() {
        show(null, true);
    }

    /**
     * withAnim is ignored here, whereas the library plays its in-animation when it is true.
     */
    public void show(View v, boolean withAnim) {
        clickView = v;
        if (dialog != null) {
            dialog.show();
            return;
        }
        if (isShowing()) {
            return;
        }
        ViewGroup decor = options.decorView;
        // With no decor view set, the stub attaches to the activity's android.R.id.content, where
        // the library takes the window's decor view. A context with no activity leaves the picker
        // unshown here instead of failing.
        if (decor == null) {
            Activity activity = findActivity(options.context);
            decor = activity == null ? null : activity.findViewById(android.R.id.content);
        }
        if (decor != null) {
            decor.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootView.requestFocus();
        }
    }

    private boolean isShowing() {
        return dialog != null ? dialog.isShowing() : rootView.getParent() != null;
    }

    /**
     * The view is removed at once, where the library first plays its out-animation.
     */
    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** Hands the date on the wheels to the OnTimeSelectListener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), clickView);
        }
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
