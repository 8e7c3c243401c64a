/*
 * Presents a gender filter with male, female and all items, marks the current item as selected,
 * and reports the chosen value to OnHomeSexSelectListener before closing. One mapping is used
 * throughout, 0 female, 1 male and 2 all, both for the constructor's sex argument and for the
 * value onClick sends. Construction dims the host activity's window through backgroundAlpha, and
 * the dismiss listener restores full opacity. showBelow drops the popup under an anchor, with a
 * different offset for right-to-left layouts.
 */
package com.melnetro.zenvevel.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.utils.RTLUtils;
import com.melnetro.zenvevel.widget.AppCompatPopupWindow;

public class HomePopupWindow extends AppCompatPopupWindow implements View.OnClickListener {

    private OnHomeSexSelectListener mOnHomeSexSelectListener;

    /**
     * Initial selection: 0 female, 1 male, 2 all; any other value leaves no item selected.
     */
    private int mSexIndex;

    public HomePopupWindow(Context context, OnHomeSexSelectListener onHomeSexSelectListener, int sex) {
        super(context);
        mOnHomeSexSelectListener = onHomeSexSelectListener;
        mSexIndex = sex;
        init(context);
    }

    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_home_sex, null);
        View flMale = contentView.findViewById(R.id.fl_popup_home_male);
        View flFemale = contentView.findViewById(R.id.fl_popup_home_female);
        View flAll = contentView.findViewById(R.id.fl_popup_home_all);
        View view_t = contentView.findViewById(R.id.img_triangle);

        // the triangle belongs to the male item and mirrors its pressed state
        flMale.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The raw codes 0, 1 and 3 are MotionEvent.ACTION_DOWN, ACTION_UP and
                // ACTION_CANCEL. Both up and cancel release the triangle, so it does not stay
                // pressed when a touch is aborted.
                switch (event.getAction()) {
                    case 0:
                        view_t.setPressed(true);
                        break;
                    case 1:
                        view_t.setPressed(false);
                        break;

                    case 3:
                        view_t.setPressed(false);
                        break;
                }
                // Returning false leaves the touch unconsumed, so the male item's own click
                // handling still runs and onClick fires.
                return false;
            }
        });
        switch (mSexIndex) {
            case 0:
                flFemale.setSelected(true);
                break;
            case 1:
                flMale.setSelected(true);
                // The triangle is selected together with the male item so that both show the
                // selected state.
                view_t.setSelected(true);
                break;
            case 2:
                flAll.setSelected(true);
                break;
        }
        flMale.setOnClickListener(this);
        flFemale.setOnClickListener(this);
        flAll.setOnClickListener(this);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // The dim starts here at construction, not in showBelow; only the dismiss listener resets
        // alpha to 1.
        backgroundAlpha(context, 0.7f);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
    }

    /**
     * Sets the host window's alpha and adds FLAG_DIM_BEHIND. With a non-Activity context nothing
     * changes, so there is neither a dim nor a restore.
     */
    private void backgroundAlpha(Context context, float bgAlpha) {
        if (context instanceof Activity) {
            Activity mActivity = (Activity) context;
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mActivity.getWindow().setAttributes(lp);
        }
    }

    public void showBelow(View view) {
        // In right-to-left layouts the x offset is minus the anchor's width, which moves the popup
        // left by that width. Otherwise the popup shifts 10 dp right, converted to pixels with the
        // application context.
        showAsDropDown(view, RTLUtils.isRight2Left() ? (-view.getWidth()) : DensityUtil.dp2px(MyApp.getInstance(), 10.0f), 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // type stays 0 (female) if the id matches no item, and the listener still receives it.
        // Each matched branch also records a click count for that filter through BaiDuStatUtils.
        int type = 0;
        if (id == R.id.fl_popup_home_male) {
            type = 1;
            BaiDuStatUtils.addHomeClickGenderFilterMaleCount();
        } else if (id == R.id.fl_popup_home_female) {
            type = 0;
            BaiDuStatUtils.addHomeClickGenderFilterFemaleCount();
        } else if (id == R.id.fl_popup_home_all) {
            type = 2;
            BaiDuStatUtils.addHomeClickGenderFilterNoLimitCount();
        }
        if (mOnHomeSexSelectListener != null) {
            mOnHomeSexSelectListener.onHomeSexSelected(type);
        }
        dismiss();
    }

    public interface OnHomeSexSelectListener {

        void onHomeSexSelected(int sex);
    }
}
