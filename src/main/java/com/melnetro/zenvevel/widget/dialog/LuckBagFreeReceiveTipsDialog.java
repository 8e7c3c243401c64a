/*
 * Shows a free-claim tips card, 85% of the screen wide, with six text views arranged as three
 * pairs. setAwardDes caches the six strings, and writes them to the views only once initView has
 * created them; initView replays the cache. The confirm button first notifies the optional
 * listener and then dismisses. The close icon, the back key and an outside touch dismiss without
 * notifying it.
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

public class LuckBagFreeReceiveTipsDialog extends Dialog {

    private Builder mBuilder;
    private Context mContext;
    private ImageView mImageClose;
    private TextView tvLine1_1, tvLine1_2, tvLine2_1, tvLine2_2, tvLine3_1, tvLine3_2;
    /**
     * These cache the values passed to setAwardDes until the matching views exist.
     */
    private String line1_1, line1_2, line2_1, line2_2, line3_1, line3_2;

    private boolean isShowSureBtn = false;

    public void setOnClickLisenter(OnClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }

    /**
     * Read when the confirm button is clicked, so it can be set any time before that click.
     */
    private OnClickLisenter onClickLisenter = null;

    public interface OnClickLisenter {
        void onSureBtnClick();
    }

    public LuckBagFreeReceiveTipsDialog(Context context) {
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
        View view = View.inflate(mContext, R.layout.dialog_layout_free_receive, null);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 1080-pixel-wide display gives 918 pixels.
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.85f);
        window.setAttributes(params);
        mImageClose = findViewById(R.id.iv_close);
        tvLine1_1 = findViewById(R.id.tv_line1_1);
        tvLine1_2 = findViewById(R.id.tv_line1_2);
        tvLine2_1 = findViewById(R.id.tv_line2_1);
        tvLine2_2 = findViewById(R.id.tv_line2_2);
        tvLine3_1 = findViewById(R.id.tv_line3_1);
        tvLine3_2 = findViewById(R.id.tv_line3_2);
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss(), and only for the confirm button.
                if (onClickLisenter != null) {
                    onClickLisenter.onSureBtnClick();
                }
                dismiss();
            }
        });
        // Applies strings cached by an earlier setAwardDes call; any that were never set show as
        // null text.
        setAwardDes(line1_1, line1_2, line2_1, line2_2, line3_1, line3_2);
    }

    private void initEvent() {
        setCancelable(mBuilder.cancelAble);
        setCanceledOnTouchOutside(mBuilder.cancelAble);
        // The close icon only dismisses and never calls onSureBtnClick.
        mImageClose.setOnClickListener(view -> dismiss());
    }

    public void setAwardDes(String line1_1, String line1_2, String line2_1, String line2_2, String line3_1, String line3_2) {
        this.line1_1 = line1_1;
        this.line1_2 = line1_2;
        this.line2_1 = line2_1;
        this.line2_2 = line2_2;
        this.line3_1 = line3_1;
        this.line3_2 = line3_2;
        // One check covers all six views, because initView assigns them together.
        if (tvLine1_1 == null) return;
        tvLine1_1.setText(line1_1);
        tvLine1_2.setText(line1_2);
        tvLine2_1.setText(line2_1);
        tvLine2_2.setText(line2_2);
        tvLine3_1.setText(line3_1);
        tvLine3_2.setText(line3_2);
    }


    public void setBuilder(Builder builder) {
        mBuilder = builder;
    }

    public static class Builder {
        Context context;
        boolean cancelAble;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Read in initEvent for both back-key and outside-touch cancelling.
         */
        public Builder setCancelable(boolean cancelable) {
            cancelAble = cancelable;
            return this;
        }

        /**
         * Builds the dialog and links this Builder to it; showing it is left to the caller.
         */
        public LuckBagFreeReceiveTipsDialog create() {
            LuckBagFreeReceiveTipsDialog luckBagAlreadyOpenedDialog = new LuckBagFreeReceiveTipsDialog(context);
            luckBagAlreadyOpenedDialog.setBuilder(this);
            return luckBagAlreadyOpenedDialog;
        }

    }

}
