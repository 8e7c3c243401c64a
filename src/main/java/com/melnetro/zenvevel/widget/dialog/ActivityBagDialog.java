/*
 * Builds a centered, full-width transparent dialog that shows a promotional image and a close
 * button, each optionally loaded from a URL. Tapping the close button records a pay point and
 * dismisses. Tapping the image dismisses and then runs the callback set through
 * setOnClickLisenter, if any.
 */
package com.melnetro.zenvevel.widget.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.dialog.BaseDialogFragment;
import com.melnetro.zenvevel.utils.VisitorsManager;

public class ActivityBagDialog {

    public interface OnClickLisenter {
        void onClick();
    }


    /**
     * All view setup happens in the constructor. The image listener reads onClickLisenter at click
     * time, so setOnClickLisenter can be called after construction.
     */
    public final static class Builder extends BaseDialogFragment.Builder<Builder> {


        private ImageView mImageClose;
        private ImageView main;
        private OnClickLisenter onClickLisenter = null;

        public Builder(FragmentActivity activity, boolean isMan, String backGroudUrl, String closeUrl) {
            super(activity);
            setThemeStyle(R.style.TransparentDialogStyle);
            setContentView(R.layout.dialog_layout_shuangji_award_bag);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setGravity(Gravity.CENTER);

            mImageClose = findViewById(R.id.iv_close);
            main = findViewById(R.id.iv_activity);


            // The placeholder depends on isMan. It is only used when backGroudUrl is non-empty;
            // otherwise the image keeps what the layout defines.
            int defaultImg = R.mipmap.activity_man;
            if (isMan == false) {
                defaultImg = R.mipmap.activity_woman;
            }

            if(!TextUtils.isEmpty(backGroudUrl)){
                // Loads are bound to the application instance rather than the activity.
                Glide.with(MyApp.getInstance())
                        .load(backGroudUrl)
                        .placeholder(defaultImg)
                        .into(main);
            }

            if(!TextUtils.isEmpty(closeUrl)){
                Glide.with(MyApp.getInstance())
                        .load(closeUrl)
                        .centerCrop()
                        .into(mImageClose);
            }


            mImageClose.setOnClickListener(v -> {
                // Only the close path records pay point 6; tapping the image does not.
                VisitorsManager.getInstance().insertPayPoint(6);
                dismiss();
            });

            main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the callback runs.
                    dismiss();
                    if (onClickLisenter != null) {
                        onClickLisenter.onClick();
                    }

                }
            });

        }

        public Builder setOnClickLisenter(OnClickLisenter onClickLisenter) {
            this.onClickLisenter = onClickLisenter;
            return this;
        }



    }
}
