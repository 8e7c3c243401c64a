package com.melnetro.zenvevel.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melnetro.zenvevel.databinding.ProgressDialogBinding;

/**
 * Loading indicator (progress_dialog) shown over an activity while a request runs. Back cancels
 * it when a cancel listener is set; otherwise back goes on to the activity, which decides.
 */
public class ProgressView {

    private Dialog mDialog;
    private DialogInterface.OnCancelListener mOnCancelListener;

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
        if (mDialog != null) {
            mDialog.setOnCancelListener(onCancelListener);
        }
    }

    public void show(Activity activity) {
        Dialog dialog = prepare(activity);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Shows the indicator without bringing back the system bars of a full-screen activity: the
     * window does not take focus while it appears, and then takes the same immersive mode.
     */
    public void showImmersiveSticky(Activity activity) {
        Dialog dialog = prepare(activity);
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            dialog.show();
            return;
        }
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public void hide() {
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The activity's window is already gone.
            }
        }
        mDialog = null;
    }

    /**
     * The dialog for this activity, made anew when the activity changed; null for a finishing
     * activity.
     */
    private Dialog prepare(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        if (mDialog != null && mDialog.getOwnerActivity() == activity) {
            return mDialog;
        }
        hide();
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setOwnerActivity(activity);
        dialog.setContentView(ProgressDialogBinding.inflate(LayoutInflater.from(activity)).getRoot());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(mOnCancelListener);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || mOnCancelListener != null) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                activity.onBackPressed();
            }
            return true;
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mDialog = dialog;
        return dialog;
    }
}
