/*
 * Builds a bottom-anchored dialog for choosing a begin date and an end date with a wheel picker
 * embedded in the layout's container. The two date fields act as tabs: tapping one makes it the
 * target, and every picker callback writes the wheel's date into that field's text and into the
 * matching Date. The toolbar's right-hand text hands both dates to OnSelectTimeListener, and the
 * reset image clears them to null. The constructor finds all views before initTimePicker runs,
 * because the picker attaches itself to mFrameContainer.
 */
package com.melnetro.zenvevel.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.widget.ToolbarView;

import java.util.Calendar;
import java.util.Date;

public class SelectTimeDialog {
    public static final class Builder extends BaseDialogFragment.Builder<Builder>

            implements View.OnClickListener {

        private TextView mTextBeginTime;
        private TextView mTextEndTime;
        private ImageView mLineBeginTime;
        private ImageView mLineEndTime;
        private ImageView mImageReset;
        private FrameLayout mFrameContainer;
        /**
         * Built and shown once by initTimePicker from the constructor, so onClick and resetTime
         * can call returnData on it without a null check.
         */
        private TimePickerView pvTime;
        private Activity mActivity;

        /**
         * Both values go to the listener on completion, and either may be null after a reset.
         */
        private Date mBeginDate;
        private Date mEndDate;
        /**
         * The field currently being edited. Picker callbacks compare it by identity with
         * mTextBeginTime to decide whether to set mBeginDate or mEndDate.
         */
        private TextView mSelectedTextView;
        private Context mContext;
        private OnSelectTimeListener mOnSelectTimeListener;
        private ToolbarView mToolbar;

        public Builder setOnSelectTimeListener(OnSelectTimeListener onSelectTimeListener) {
            mOnSelectTimeListener = onSelectTimeListener;
            return this;
        }

        public Builder(FragmentActivity activity, Date beginDate, Date endDate) {
            super(activity);
            setContentView(R.layout.popup_time_picker_new);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setGravity(Gravity.BOTTOM);
            mBeginDate = beginDate;
            mEndDate = endDate;
            mActivity = activity;
            mContext = activity;
            mTextBeginTime = findViewById(R.id.text_begin_time);
            mTextEndTime = findViewById(R.id.text_end_time);
            mLineBeginTime = findViewById(R.id.line_begin_time);
            mLineEndTime = findViewById(R.id.line_end_time);
            mImageReset = findViewById(R.id.image_reset);
            mFrameContainer = findViewById(R.id.time_picker_container);
            // The begin field is the default target and shows today. The next line replaces
            // whatever beginDate was passed in with the current time.
            mSelectedTextView = mTextBeginTime;
            mBeginDate = new Date();
            mSelectedTextView.setText(DateUtil.getYYMMDDHorizontalLine(mBeginDate.getTime()));
            mToolbar = findViewById(R.id.toolbar);
            mToolbar.init(activity, R.string.income_details_select_time);
            mToolbar.setLeftClickListener(v -> dismiss());
            mToolbar.toggleRightTextVisible(true);
            mToolbar.setRightText(R.string.complete);
            // Completion passes the dates as they stand and dismisses only when a listener has
            // been set.
            mToolbar.setRightTextClickListener(v -> {
                if (mOnSelectTimeListener != null) {
                    mOnSelectTimeListener.onSelect(mBeginDate, mEndDate);
                    dismiss();
                }
            });
            mTextBeginTime.setOnClickListener(this);
            mTextEndTime.setOnClickListener(this);
            mImageReset.setOnClickListener(this);
            // Must stay after the findViewById calls, since the picker uses mFrameContainer as its
            // decor view.
            initTimePicker();
        }

        private void initTimePicker() {
            // selectedDate is now. It serves as both the initial wheel date and the upper bound of
            // the range, so the selectable span runs from 23 January 2013 (Calendar months start
            // at 0) up to today.
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            startDate.set(2013, 0, 23);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2019, 11, 28);
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {

                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    mSelectedTextView.setText(DateUtil.getYYMMDDHorizontalLine(date.getTime()));
                    if (mSelectedTextView == mTextBeginTime) {
                        mBeginDate = date;
                    } else {
                        mEndDate = date;
                    }

                }
            });
            // Only the year, month and day wheels are enabled, and labels are blanked. The picker
            // is drawn inline in mFrameContainer, and touching outside it does not cancel it.
            timePickerBuilder
                    .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                        @Override
                        public void customLayout(View v) {

                        }
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                    .setDividerColor(Color.DKGRAY)
                    .setContentTextSize(20)
                    .setDate(selectedDate)
                    .setRangDate(startDate, selectedDate)
                    .setDecorView(mFrameContainer)
                    .setOutSideCancelable(false)
                    .setTitleBgColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                    .setTextColorCenter(ContextCompat.getColor(mContext, R.color.text_dark))
                    .setBgColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark))
                    .setTextColorOut(ContextCompat.getColor(mContext, R.color.text_dark1))
                    .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                        @Override
                        public void onTimeSelectChanged(Date date) {
                            // Fires as the wheels scroll, so the target field and its Date track
                            // the wheel live without any confirm step.
                            mSelectedTextView.setText(DateUtil.getYYMMDDHorizontalLine(date.getTime()));
                            if (mSelectedTextView == mTextBeginTime) {
                                mBeginDate = date;
                            } else {
                                mEndDate = date;
                            }
                        }
                    });

            pvTime = timePickerBuilder.build();

            // Back does not close the inline picker, so it stays in place while the dialog is
            // open.
            pvTime.setKeyBackCancelable(false);

            pvTime.show(null, false);

        }

        @Override
        public void onClick(View v) {
            // mSelectedTextView is switched before returnData, so the wheel's current date lands
            // in the newly chosen field. For example, with the wheel on 2018-03-05, tapping the
            // end field sets mEndDate and its text to that date.
            int i = v.getId();
            if (i == R.id.text_begin_time) {
                mSelectedTextView = mTextBeginTime;
                pvTime.returnData();
                // resetTimeUI greys both tabs first, and only then is the chosen tab highlighted;
                // reversing the order would grey the highlight too.
                resetTimeUI();
                mTextBeginTime.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                mLineBeginTime.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));

            } else if (i == R.id.text_end_time) {
                mSelectedTextView = mTextEndTime;
                pvTime.returnData();
                resetTimeUI();
                mTextEndTime.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                mLineEndTime.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));

            } else if (i == R.id.image_reset) {
                resetTime();

            }
        }

        /**
         * returnData still writes the wheel date into the current field, but the lines below then
         * switch to the begin tab, restore both placeholder texts and set both dates to null.
         */
        private void resetTime() {
            pvTime.returnData();
            mSelectedTextView = mTextBeginTime;
            resetTimeUI();
            mTextBeginTime.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            mLineBeginTime.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            mTextBeginTime.setText(R.string.income_detail_start_time);
            mTextEndTime.setText(R.string.income_detail_end_time);
            mBeginDate = null;
            mEndDate = null;

        }

        /**
         * Puts both tabs and underlines in the neutral colour, ready for the caller to highlight
         * one of them.
         */
        private void resetTimeUI() {
            mTextBeginTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_mid));
            mTextEndTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_mid));
            mLineBeginTime.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_mid));
            mLineEndTime.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_mid));
        }


        /**
         * Receives the two dates when the toolbar's completion text is tapped.
         */
        public interface OnSelectTimeListener {
            void onSelect(Date beginDate, Date endDate);
        }
    }
}
