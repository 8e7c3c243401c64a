package com.melnetro.zenvevel.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog built by BaseDialogFragment.Builder. Any number of dismiss listeners can be added; each
 * is told with this dialog when it closes.
 */
public class BaseDialog extends AppCompatDialog {

    private final List<OnDismissListener> mOnDismissListeners = new ArrayList<>();
    private DialogInterface.OnDismissListener mOnDismissListener;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A copy, so a listener may remove itself or add another while being told.
                for (OnDismissListener listener : new ArrayList<>(mOnDismissListeners)) {
                    listener.onDismiss(BaseDialog.this);
                }
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(dialog);
                }
            }
        });
    }

    /**
     * Kept beside the added listeners instead of replacing them.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public void addOnDismissListener(OnDismissListener listener) {
        if (listener != null && !mOnDismissListeners.contains(listener)) {
            mOnDismissListeners.add(listener);
        }
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }
}
