/*
 * Shows an 85%-wide card with a title line, a close icon and an open-VIP button. setAwardDes
 * caches the title text until initView creates the TextView, and initView then applies the cached
 * text. The open-VIP button calls the listener's onOpenVip, if a listener is set, and then
 * dismisses. The close icon only dismisses.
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

public class OpenVipOrSeeVideoDialog extends Dialog {

    private Builder mBuilder;
    private Context mContext;
    private TextView title;
    private String awardDesStr;

    public void setOnClickLisenter(OnClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }

    /**
     * Read when the button is clicked, so it may be set before or after show().
     */
    private OnClickLisenter onClickLisenter = null;

    public interface OnClickLisenter {
        void onOpenVip();

        void onSeeVideo();
    }

    public OpenVipOrSeeVideoDialog(Context context) {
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
        View view = View.inflate(mContext, R.layout.dialog_layout_open_vip_or_see_video, null);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 1080-pixel-wide display gives 918 pixels.
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.85f);
        window.setAttributes(params);
        title = findViewById(R.id.tv_title);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_open_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before dismiss().
                if (onClickLisenter != null) {
                    onClickLisenter.onOpenVip();
                }
                dismiss();
            }
        });
        // Replays the text from an earlier setAwardDes call; if none was made, the title gets null
        // text.
        setAwardDes(awardDesStr);
    }

    private void initEvent() {
        setCancelable(mBuilder.cancelAble);
        setCanceledOnTouchOutside(mBuilder.cancelAble);
    }

    public void setAwardDes(String string) {
        awardDesStr = string;
        // title is null before initView, so an early call only caches the text.
        if (title == null) return;
        title.setText(awardDesStr);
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
         * Only creates the dialog and links this Builder to it; the caller must still show it.
         */
        public OpenVipOrSeeVideoDialog create() {
            OpenVipOrSeeVideoDialog luckBagAlreadyOpenedDialog = new OpenVipOrSeeVideoDialog(context);
            luckBagAlreadyOpenedDialog.setBuilder(this);
            return luckBagAlreadyOpenedDialog;
        }

    }

}
