// Stand-in for Android-PickerView (not served): collects a date picker's options and builds the
// TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Each setter writes into one PickerOptions shared by the whole builder, and build passes that
 * same object to the new TimePickerView, so views built from one builder share their options.
 */
public class TimePickerBuilder {

    private final PickerOptions options = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options.context = context;
        options.timeSelectListener = listener;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        options.layoutRes = res;
        options.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        options.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        options.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        options.textContentConfirm = text;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        options.textContentCancel = text;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        options.textSizeContent = size;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        options.textColorCenter = color;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        options.textColorOut = color;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        options.dividerColor = color;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        options.bgColorWheel = color;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        options.bgColorTitle = color;
        return this;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        options.timeSelectChangeListener = listener;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
