/*
 * An award announcement dialog sized to 85% of the screen width. It shows a description and two
 * extra views that are visible only when isReal is set. The Builder supplies cancelability and
 * must be attached through create() before the dialog is shown, because onCreate reads it.
 * setAwardDes may be called before or after the views exist: it caches its arguments, and initView
 * re-applies them once the views are found.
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

import androidx.annotation.NonNull;

import com.melnetro.zenvevel.R;

public class AwardSuccessDialog extends Dialog {

    private Context mContext;

    /**
     * Must be set before onCreate; initEvent reads cancelAble from it.
     */
    private Builder mBuilder;

    private ImageView mImageClose;

    private TextView awardDes;

    /**
     * Cached by setAwardDes so values given before onCreate still reach the views.
     */
    private String awardDesStr;
    private boolean isReal;
    private View llOff1;
    private View llOff2;

    public AwardSuccessDialog(@NonNull Context context) {
        super(context, R.style.dialogTransparent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();

    }

    private void initView() {

        setContentView(View.inflate(mContext = getContext(), R.layout.dialog_award_success_luck_pan, null));

        Window window = getWindow();
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Example: a screen width of 1080 px gives a dialog width of 918 px.
        layoutParams.width = (int) (width * 0.85f);

        window.setAttributes(layoutParams);

        mImageClose = findViewById(R.id.iv_close);
        awardDes = findViewById(R.id.tv_award_des);
        llOff1 = findViewById(R.id.ll_off1);
        llOff2 = findViewById(R.id.ll_off2);
        TextView tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Applies any description cached before the views existed.
        setAwardDes(awardDesStr, isReal);
    }


    private void initEvent() {

        // One flag controls both back-key cancel and outside-touch cancel.
        setCancelable(mBuilder.cancelAble);
        setCanceledOnTouchOutside(mBuilder.cancelAble);
        mImageClose.setOnClickListener(v -> {
            dismiss();
        });

    }

    /**
     * Before onCreate, awardDes is null, so this only caches; afterwards it also updates the text
     * and the visibility of both views.
     */
    public void setAwardDes(String des, boolean isReal){
        awardDesStr = des;
        this.isReal = isReal;
        if(awardDes != null){
            awardDes.setText(des);
            if(isReal){
                llOff1.setVisibility(View.VISIBLE);
                llOff2.setVisibility(View.VISIBLE);
            }else {
                llOff1.setVisibility(View.GONE);
                llOff2.setVisibility(View.GONE);
            }
        }
    }

    public void setBuilder(Builder builder) {
        mBuilder = builder;
    }

    /**
     * Only cancelability is configurable. It defaults to false, so the dialog is not cancelable
     * unless setCancelable(true) is called.
     */
    public static class Builder {

        Context context;

        boolean cancelAble;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }

        public AwardSuccessDialog create() {
            AwardSuccessDialog aliasSetDialog = new AwardSuccessDialog(context);
            aliasSetDialog.setBuilder(this);
            return aliasSetDialog;
        }

    }
}
