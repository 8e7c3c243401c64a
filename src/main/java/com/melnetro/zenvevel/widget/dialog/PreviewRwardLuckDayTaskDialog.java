/*
 * Dialog sized to 85% of the screen width that shows a title, a detail line and an optional
 * confirm button. setAwardDes and setShowBtn store their values in fields, and once initView has
 * found the views they also write those values to the views. This lets content be set before or
 * after creation, because initView replays the stored values. Tapping confirm notifies the
 * optional OnClickLisenter and then dismisses, while the close icon only dismisses.
 */
package com.melnetro.zenvevel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnetro.zenvevel.R;

public class PreviewRwardLuckDayTaskDialog extends Dialog {

    private Context mContext;
    private Builder mBuilder;
    private ImageView mImageClose;
    private TextView tvTitle;
    private TextView tvDetail1;
    private TextView tvSure;
    //  显示的内容
    private String title;
    private String detail1;
    /**
     * This defaults to false, so the confirm button stays hidden unless setShowBtn(true) is
     * called.
     */
    private boolean isShowSureBtn = false;

    public PreviewRwardLuckDayTaskDialog(Context context) {
        super(context, R.style.dialogTransparent);
    }

    public void setOnClickLisenter(OnClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }

    private OnClickLisenter onClickLisenter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();

    }

    private void initView() {
        mContext = getContext();
        View view = View.inflate(mContext, R.layout.dialog_layout_luck_day_task, null);
        setContentView(view);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int deviceWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // For a screen 1080 pixels wide, 1080 * 0.85 = 918 pixels, and the int cast truncates any
        // fraction.
        lp.width = (int) (deviceWidth * 0.85f);
        window.setAttributes(lp);

        mImageClose = findViewById(R.id.iv_close);
        tvTitle = findViewById(R.id.tv_title);
        tvDetail1 = findViewById(R.id.tv_detail1);

        tvSure = findViewById(R.id.tv_sure);

        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickLisenter != null) {
                    onClickLisenter.onSureBtnClick();
                }
                // The listener runs first, and the dialog is dismissed even when no listener is
                // registered.
                dismiss();
            }
        });
        // This applies any values given to setAwardDes or setShowBtn before onCreate, when the
        // views did not yet exist.
        setAwardDes(title, detail1);
        setShowBtn(isShowSureBtn);


    }

    private void initEvent() {
        // mBuilder is read here, so it must already be set through Builder.create() before the
        // dialog is shown.
        setCancelable(mBuilder.cancelAble);
        setCanceledOnTouchOutside(mBuilder.cancelAble);
        mImageClose.setOnClickListener(view -> {
            dismiss();
        });

    }

    //设置礼物详情
    public void setAwardDes(String title, String detail1) {
        this.title = title;
        this.detail1 = detail1;

        // The views are null until onCreate, so an early call only stores the text for initView to
        // apply later.
        if (tvTitle == null) {
            return;
        }
        tvTitle.setText(title);
        tvDetail1.setText(detail1);
    }

    //设置是否显示按钮
    public void setShowBtn(boolean isShow) {
        this.isShowSureBtn = isShow;
        if (tvSure == null) {
            return;
        }
        if (isShow) {
            tvSure.setVisibility(View.VISIBLE);
        } else {
            tvSure.setVisibility(View.GONE);
        }
    }

    /**
     * This must be called before the dialog is shown, because initEvent dereferences the builder.
     */
    public void setBuilder(Builder builder) {
        mBuilder = builder;
    }


    public static class Builder {
        boolean cancelAble;
        Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelAble = cancelable;
            return this;
        }

        public PreviewRwardLuckDayTaskDialog create() {
            PreviewRwardLuckDayTaskDialog dialog = new PreviewRwardLuckDayTaskDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }


    }

    public interface OnClickLisenter {
        void onSureBtnClick();
    }


}
