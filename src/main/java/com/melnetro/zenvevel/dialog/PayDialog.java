package com.melnetro.zenvevel.dialog;

import android.content.Context;

/**
 * Translation pay prompt of the video2 call screen. It is the same prompt as VideoPayDialog; only
 * the listener is set under another name. The choice is VideoPayDialog.MODE_CANCEL, MODE_CHARGE
 * or MODE_PAY.
 */
public class PayDialog extends VideoPayDialog {

    public PayDialog(Context context) {
        super(context);
    }

    public void setOnChoiceListener(OnVideoPayListener onChoiceListener) {
        setOnVideoPayListener(onChoiceListener);
    }
}
