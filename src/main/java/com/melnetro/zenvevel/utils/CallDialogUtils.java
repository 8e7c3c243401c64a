package com.melnetro.zenvevel.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnetro.zenvevel.widget.dialog.EndVideoDialog;
import com.melnetro.zenvevel.widget.dialog.LoadingDialog;

/**
 * Dialogs of the video call screen.
 */
public class CallDialogUtils {

    public interface OnChargeClickListener {
        void onCharge(Dialog dialog);
    }

    /**
     * The end-of-call summary: duration (seconds) and the diamonds earned or spent.
     */
    public static void showCallEndDialog(Activity activity, long talkTime, int diamonds, boolean isCaller, boolean isVideo) {
        if (activity == null || activity.isFinishing()) return;
        new EndVideoDialog.Builder(activity)
                .setCancelAble(true)
                .setType(isCaller)
                .setVideoOrAudio(isVideo)
                .setDuration(talkTime)
                .setBlueDiamond(diamonds)
                .create()
                .show();
    }

    /**
     * A low-balance notice with a recharge button; the button hands the dialog to listener. The
     * dialog is shown and returned so the caller can dismiss it. Null when the activity is gone.
     */
    public static LoadingDialog showChargeDialog(Activity activity, String message, String buttonText, OnChargeClickListener listener) {
        if (activity == null || activity.isFinishing()) return null;
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (20 * density);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(12 * density);
        content.setBackground(background);

        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setTextColor(0xFF333333);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setGravity(Gravity.CENTER);
        content.addView(messageView);

        TextView button = new TextView(activity);
        button.setText(buttonText);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        GradientDrawable buttonBackground = new GradientDrawable();
        buttonBackground.setColor(0xFFFF6B6B);
        buttonBackground.setCornerRadius(20 * density);
        button.setBackground(buttonBackground);
        button.setPadding((int) (32 * density), (int) (10 * density), (int) (32 * density), (int) (10 * density));
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = (int) (16 * density);
        content.addView(button, buttonParams);

        LoadingDialog dialog = new LoadingDialog(activity, content);
        button.setOnClickListener(v -> {
            if (listener != null) listener.onCharge(dialog);
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }
}
