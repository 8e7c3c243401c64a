/*
 * Tip dialog sized to 80% of the screen width, with a confirm text as its control. Builder
 * collects the cancel flag and the click callbacks, and create() attaches the builder to the
 * dialog. onCreate then inflates the layout and sizes the window. It also wires confirm to pass
 * this dialog to the positive callback and then dismiss it.
 */
package com.melnetro.zenvevel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melnetro.zenvevel.R;

public class RenewTipsDialog extends Dialog {

    private Context mContext;
    private Builder mBuilder;



    private TextView mTextConfirm, mTextTipsContent;

    public RenewTipsDialog(Context context) {
        super(context, R.style.dialogTransparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    private void initView() {
        mContext = getContext();
        View view = View.inflate(mContext, R.layout.dialog_renew_tips, null);
        setContentView(view);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int deviceWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // On a screen 720 pixels wide, 720 * 0.8 gives a window 576 pixels wide.
        lp.width = (int) (deviceWidth * 0.8f);
        window.setAttributes(lp);
        mTextConfirm = view.findViewById(R.id.text_confirm);
        mTextTipsContent = view.findViewById(R.id.text_tips_content);

    }

    private void initEvent() {
        // cancelAble defaults to false, so back presses and outside touches are ignored unless
        // setCancelAble(true) was called.
        setCancelable(mBuilder.cancelAble);
        setCanceledOnTouchOutside(mBuilder.cancelAble);
        mTextConfirm.setOnClickListener(view -> {
            if (mBuilder.mOnPositiveClick != null) {
                // The callback receives the dialog itself, and dismiss() still follows, so the
                // callback does not have to close it.
                mBuilder.mOnPositiveClick.onPositiveClick(RenewTipsDialog.this);
            }
            dismiss();
        });
    }



    /**
     * onCreate dereferences the builder, so this must happen before the dialog is shown, as
     * Builder.create() does.
     */
    public void setBuilder(Builder builder) {
        mBuilder = builder;
    }


    /**
     * The dialog reads these fields in onCreate, so changes made after create() but before show()
     * are picked up.
     */
    public static class Builder {
        boolean cancelAble;
        Context context;

        private OnPositiveClick mOnPositiveClick;
        private OnNegativeClick mOnNegativeClick;

        public Builder setPositiveClick(OnPositiveClick onPositiveClick) {
            mOnPositiveClick = onPositiveClick;
            return this;
        }

        public Builder setNegativeClick(OnNegativeClick onNegativeClick) {
            mOnNegativeClick = onNegativeClick;
            return this;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }

        /**
         * The builder's context becomes the dialog's context, and the dialog keeps the builder
         * itself by reference.
         */
        public RenewTipsDialog create() {
            RenewTipsDialog dialog = new RenewTipsDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }


    }

    public interface OnPositiveClick {
        void onPositiveClick(Dialog dialog);
    }

    public interface OnNegativeClick {
        void onNegativeClick(Dialog dialog);
    }
}
