/*
 * Full-screen popup for choosing a date range, in which two labels (begin and end) share one
 * year-month-day wheel placed in the popup's container. Whichever label is currently selected
 * receives every date the wheel produces, in its text and in the matching date field. Tapping a
 * label makes it the target and pulls the wheel's current date into it at once. The reset icon
 * clears both dates back to placeholder texts. The toolbar's back action dismisses the popup, and
 * its complete text hands both dates to OnSelectTimeListener. The picker is built and shown during
 * construction, so it is already live when the popup opens.
 */
package com.melnetro.zenvevel.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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

public class TimePickerFullPopupWindow extends PopupWindow implements View.OnClickListener {

    private TextView mTextBeginTime;
    private TextView mTextEndTime;
    private ImageView mLineBeginTime;
    private ImageView mLineEndTime;
    private ImageView mImageReset;
    private FrameLayout mFrameContainer;
    private ToolbarView mToolbar;

    private TimePickerView pvTime;
    /**
     * Target of the wheel: the label that shows the wheel's date, and the one that decides whether
     * mBeginDate or mEndDate is updated. It starts as the begin label.
     */
    private TextView mSelectedTextView;
    private Date mBeginDate;
    /**
     * Can be null until the end label first receives a wheel date, and both dates become null
     * again after a reset.
     */
    private Date mEndDate;

    private Activity mActivity;
    private Context mContext;

    private OnSelectTimeListener mOnSelectTimeListener;

    public void setOnSelectTimeListener(OnSelectTimeListener listener){
        mOnSelectTimeListener = listener;
    }

    /**
     * A null beginDate is replaced with the current time in init. endDate is kept as given and is
     * not written into the end label.
     */
    public TimePickerFullPopupWindow(Activity context, Date beginDate, Date endDate) {
        super(context);
        mBeginDate = beginDate;
        mEndDate = endDate;
        mActivity = context;
        mContext = context;
        init(context);
    }

    private void init(Activity context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_time_picker, null);

        mTextBeginTime = view.findViewById(R.id.text_begin_time);
        mTextEndTime = view.findViewById(R.id.text_end_time);
        mLineBeginTime = view.findViewById(R.id.line_begin_time);
        mLineEndTime = view.findViewById(R.id.line_end_time);
        mImageReset = view.findViewById(R.id.image_reset);
        mFrameContainer = view.findViewById(R.id.time_picker_container);
        mSelectedTextView = mTextBeginTime;
        // With no begin date the label shows the current date, so after construction begin always
        // has a value.
        if (mBeginDate == null) {
            mBeginDate = new Date();
        }
        mSelectedTextView.setText(DateUtil.getYYMMDDHorizontalLine(mBeginDate.getTime()));

        mToolbar = view.findViewById(R.id.toolbar);
        mToolbar.init(context,R.string.income_details_select_time);
        mToolbar.setLeftClickListener(v -> dismiss());
        mToolbar.toggleRightTextVisible(true);
        mToolbar.setRightText(R.string.complete);
        // Both dates are reported and the popup dismissed only when a listener is set; with none,
        // tapping complete leaves the popup open.
        mToolbar.setRightTextClickListener(v -> {
            if (mOnSelectTimeListener != null) {
                mOnSelectTimeListener.onSelect(mBeginDate,mEndDate);
                dismiss();
            }
        });

        mTextBeginTime.setOnClickListener(this::onClick);
        mTextEndTime.setOnClickListener(this::onClick);
        mImageReset.setOnClickListener(this::onClick);

        setContentView(view);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The popup fills the screen, and being focusable lets it take key events such as back.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);


        // Runs last because the builder needs mActivity, mContext and mFrameContainer, which are
        // all set by this point.
        initTimePicker();

    }

    private void initTimePicker() {

        //时间选择器
        //控制时间范围(如果不设置范围，则使用默认时间)
        //要在setRangDate方法前调用
        Calendar selectedDate = Calendar.getInstance();
        // The range set below runs from this start to selectedDate (the current moment), so dates
        // after now can't be picked.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);
        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            // Called when returnData runs, with the wheel's date. It updates the text and date
            // field of whichever label is currently the target.
            @Override
            public void onTimeSelect(Date date, View v) {
                mSelectedTextView.setText(DateUtil.getYYMMDDHorizontalLine(date.getTime()));
                if (mSelectedTextView == mTextBeginTime) {
                    mBeginDate = date;
                } else {
                    mEndDate = date;
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    // The custom layout needs no extra wiring. The settings that follow keep only
                    // year, month and day wheels with blank unit labels, and place the picker
                    // inside mFrameContainer instead of the window's decor view.
                    @Override
                    public void customLayout(View v) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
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
                    // Fires while the wheels scroll, so the target label and its date follow the
                    // wheel live and not only on returnData.
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        mSelectedTextView.setText(DateUtil.getYYMMDDHorizontalLine(date.getTime()));
                        if (mSelectedTextView == mTextBeginTime) {
                            mBeginDate = date;
                        } else {
                            mEndDate = date;
                        }
                    }
                })
                .build();
        //返回时不立即关闭
        pvTime.setKeyBackCancelable(false);
        // Shown at build time without animation, so the wheels are already visible inside the
        // container when the popup appears.
        pvTime.show(null, false);
    }

    @Override
    public void onClick(View view) {
        // The target is switched before returnData, so the current wheel date lands in the newly
        // chosen label. For example, if the wheel rests on a day and the user taps end, the end
        // label and mEndDate both get that day.
        switch (view.getId()) {
            case R.id.text_begin_time:
                mSelectedTextView = mTextBeginTime;
                pvTime.returnData();
                resetTimeUI();
                mTextBeginTime.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                mLineBeginTime.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));

                break;
            case R.id.text_end_time:
                mSelectedTextView = mTextEndTime;
                pvTime.returnData();
                resetTimeUI();
                mTextEndTime.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                mLineEndTime.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));

                break;
            case R.id.image_reset:
                resetTime();
                break;
        }
    }

    /**
     * returnData() runs first, so the placeholder texts and null dates set afterwards overwrite
     * what it wrote. The begin label gets the highlight and becomes the wheel's target again.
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
     * Grays both labels and both underlines. Callers then repaint one in the accent color, so
     * exactly one target stays highlighted.
     */
    private void resetTimeUI() {
        mTextBeginTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_mid));
        mTextEndTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_mid));
        mLineBeginTime.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_mid));
        mLineEndTime.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_mid));
    }

    /**
     * Either date can be null, after a reset or when the end date was never set.
     */
    public interface OnSelectTimeListener{
        void onSelect(Date start,Date end);
    }

}
