/*
 * Builder.show makes and shows a new AppCompatDialog on each call. It puts a TextView with the
 * ticket explanation into the layout's custom area and appends a row of buttons built in code to
 * the container. The buttons take CommonDialog's listener interface, so a listener gets the dialog
 * and decides about closing, while the close icon always closes. The window gets a transparent
 * background and 80% of the screen width, as in CommonDialog.
 */
package com.melnetro.zenvevel.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.databinding.DialogTicketBinding;

/**
 * Help dialog of the ticket screen (dialog_ticket): the ticket explanation, a confirm button, an
 * optional cancel button and a close icon. Like CommonDialog, a button with a listener leaves
 * closing to it, and a null or empty cancel text removes the cancel button.
 */
public class TicketDialog {

    /**
     * Private: only the nested Builder is meant to be used.
     */
    private TicketDialog() {
    }

    public static class Builder {

        private final Activity mActivity;
        private String mNegativeText;
        /**
         * Never set: cancel shown with R.string.cancel; set with null or empty text: no cancel
         * button.
         */
        private boolean mNegativeSet;
        private CommonDialog.OnDialogOptionClickListener mNegativeListener;
        private CommonDialog.OnDialogOptionClickListener mPositiveListener;
        /**
         * Applied to both the back key and a tap outside the dialog.
         */
        private boolean mCancelable = true;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setCancelAble(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setNegativeButton(String text, CommonDialog.OnDialogOptionClickListener listener) {
            mNegativeText = text;
            mNegativeSet = true;
            mNegativeListener = listener;
            return this;
        }

        /**
         * The confirm text is always R.string.confirm; only its listener can be set.
         */
        public Builder setPositiveClickListener(CommonDialog.OnDialogOptionClickListener listener) {
            mPositiveListener = listener;
            return this;
        }

        /**
         * The builder keeps no dialog, so it can be reused and each call shows a further dialog.
         */
        public AppCompatDialog show() {
            final AppCompatDialog dialog = new AppCompatDialog(mActivity, R.style.dialogTransparent);
            dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            DialogTicketBinding binding = DialogTicketBinding.inflate(LayoutInflater.from(mActivity));
            // The close icon ignores both listeners and only dismisses.
            binding.ivClose.setOnClickListener(v -> dialog.dismiss());

            TextView des = new TextView(mActivity);
            des.setText(R.string.pay_ticket_des);
            des.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // 20 dp on every side, e.g. 60 px at density 3.
            int padding = dp(20);
            des.setPadding(padding, padding, padding, padding);
            binding.fytCustomer.addView(des);

            LinearLayout buttons = new LinearLayout(mActivity);
            buttons.setGravity(Gravity.CENTER);
            if (!mNegativeSet || !TextUtils.isEmpty(mNegativeText)) {
                TextView cancel = button(TextUtils.isEmpty(mNegativeText) ? mActivity.getString(R.string.cancel) : mNegativeText, dialog, mNegativeListener);
                cancel.setTextColor(Color.GRAY);
                // Width 0 with weight 1 gives equal shares: cancel, added first, takes the left
                // half and confirm the right; without cancel, confirm fills the row. Each button
                // is 48 dp high.
                buttons.addView(cancel, new LinearLayout.LayoutParams(0, dp(48), 1));
            }
            buttons.addView(button(mActivity.getString(R.string.confirm), dialog, mPositiveListener),
                    new LinearLayout.LayoutParams(0, dp(48), 1));
            // Appended after the container's existing children, so the row sits below them.
            binding.lytContainer.addView(buttons, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // White is used only when the layout gives the container no background.
            if (binding.lytContainer.getBackground() == null) {
                binding.lytContainer.setBackgroundColor(Color.WHITE);
            }
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // 80% of the screen width, e.g. 1080 px gives 864 px; the height follows the
                // content.
                window.setLayout((int) (mActivity.getResources().getDisplayMetrics().widthPixels * 0.8f),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // The dialog is already showing when returned, so the caller can only dismiss it.
            dialog.show();
            return dialog;
        }

        private TextView button(String text, final AppCompatDialog dialog,
                                final CommonDialog.OnDialogOptionClickListener listener) {
            TextView button = new TextView(mActivity);
            button.setText(text);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // A listener gets the dialog rather than the view; without one, the tap closes the
            // dialog.
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog);
                } else {
                    dialog.dismiss();
                }
            });
            return button;
        }

        private int dp(int dp) {
            // The float result is truncated, e.g. 48 dp at density 2.625 gives 126 px.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                    mActivity.getResources().getDisplayMetrics());
        }
    }
}
