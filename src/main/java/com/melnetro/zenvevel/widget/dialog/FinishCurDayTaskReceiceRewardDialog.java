/*
 * Shows a reward-result card, 85% of the screen wide, with a title, a message and a detail line.
 * setAwardDes may be called before or after the dialog is shown. Before onCreate it only caches
 * the three strings, because the views are still null, and initView later replays the cached
 * values. The confirm button and the close icon both just dismiss. The Builder supplies only the
 * cancelable flag.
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

public class FinishCurDayTaskReceiceRewardDialog extends Dialog {

    private Builder mBuilder;
    private Context mContext;
    private ImageView mImageClose;
    private TextView tvYouHasAlreadyDone;
    private TextView tvYouHasAlreadyDoneDetail;
    private TextView tvTitle;
    private boolean isReal;
    private String youHasAlreadyDone;
    private String youHasAlreadyDoneDetail;
    private String title;


    public FinishCurDayTaskReceiceRewardDialog(Context context) {
        super(context, R.style.dialogTransparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // initEvent attaches a listener to mImageClose, which initView assigns, so initView must
        // run first.
        initEvent();
    }

    private void initView() {
        mContext = getContext();
        View view = View.inflate(mContext, R.layout.dialog_layout_new_person_luck_bag, null);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 1080-pixel-wide display gives 1080 × 0.85 = 918 pixels; the cast
        // truncates any fraction.
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.85f);
        window.setAttributes(params);
        mImageClose = findViewById(R.id.iv_close);
        tvYouHasAlreadyDone = findViewById(R.id.tv_you_has_already_done);
        tvYouHasAlreadyDoneDetail = findViewById(R.id.tv_you_has_already_done_detail);
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Pushes strings cached by an earlier setAwardDes call into the views that now exist; if
        // none were set, the views get null text.
        setAwardDes(title, youHasAlreadyDone, youHasAlreadyDoneDetail);
    }

    private void initEvent() {
        setCancelable(mBuilder.cancelAble);
        setCanceledOnTouchOutside(mBuilder.cancelAble);
        mImageClose.setOnClickListener(view -> dismiss());
    }

    public void setAwardDes(String title, String youHasAlreadyDone, String youHasAlreadyDoneDetail) {
        this.youHasAlreadyDone = youHasAlreadyDone;
        this.youHasAlreadyDoneDetail = youHasAlreadyDoneDetail;
        this.title = title;
        // The views are null until initView runs, so an early call stops here after caching.
        // tvYouHasAlreadyDone stands in for all three views because initView assigns them
        // together.
        if (tvYouHasAlreadyDone == null) return;
        tvYouHasAlreadyDone.setText(youHasAlreadyDone);
        // Java string concatenation turns a null detail into the literal text "null" after the
        // fixed prefix.
        tvYouHasAlreadyDoneDetail.setText("获得" + youHasAlreadyDoneDetail);
        tvTitle.setText(title);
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
         * Only builds the dialog and links this Builder to it; the caller still has to call
         * show().
         */
        public FinishCurDayTaskReceiceRewardDialog create() {
            FinishCurDayTaskReceiceRewardDialog luckBagAlreadyOpenedDialog = new FinishCurDayTaskReceiceRewardDialog(context);
            luckBagAlreadyOpenedDialog.setBuilder(this);
            return luckBagAlreadyOpenedDialog;
        }

    }

}
