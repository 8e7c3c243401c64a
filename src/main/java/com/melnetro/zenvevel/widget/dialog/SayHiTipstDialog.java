/*
 * Tip dialog sized to 85% of the screen width, whose only interaction is a close control that
 * dismisses it. Builder carries the cancel flag, and create() attaches the builder so that
 * onCreate can apply the flag.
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

public class SayHiTipstDialog extends Dialog {

    private Context mContext;
    private Builder mBuilder;
    /**
     * The close control is looked up as a TextView under the id image_close.
     */
    private TextView mImageClose;

    public SayHiTipstDialog(Context context) {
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
        View view = View.inflate(mContext, R.layout.dialog_say_hi_tips, null);
        setContentView(view);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int deviceWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // On a screen 1080 pixels wide this gives 1080 * 0.85 = 918 pixels, and the int cast
        // truncates any fraction.
        lp.width = (int) (deviceWidth * 0.85f);
        window.setAttributes(lp);
        mImageClose = findViewById(R.id.image_close);



    }

    private void initEvent() {
        // Both dismissal paths follow cancelAble, which stays false unless
        // Builder.setCancelable(true) was called.
        setCancelable(mBuilder.cancelAble);
        setCanceledOnTouchOutside(mBuilder.cancelAble);
        mImageClose.setOnClickListener(view -> {
            dismiss();
        });

    }

    /**
     * onCreate reads the builder, so this must be called before the dialog is shown, as
     * Builder.create() does.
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

        public SayHiTipstDialog create() {
            SayHiTipstDialog dialog = new SayHiTipstDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }


    }

}
