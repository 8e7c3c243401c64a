/*
 * Asks the user to confirm a per-unit diamond charge, or to top up when the balance is short, and
 * reports the outcome through OnVideoPayListener as a MODE_ value. After the first confirmed
 * payment with a balance, a shared-preferences flag is stored. Later show calls with a balance
 * then skip the dialog and report MODE_PAY at once. Each shown dialog is built afresh by
 * initDialog.
 */
package com.melnetro.zenvevel.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.utils.NavigationBarUtil;
import com.melnetro.zenvevel.utils.SPUtil;

/**
 * 实时翻译
 */
public class VideoPayDialog {

    /**
     * Values passed to OnVideoPayListener.onPay.
     */
    public static final int MODE_CANCEL = 0;
    public static final int MODE_CHARGE = 1;
    public static final int MODE_PAY = 2;

    private static final String KEY_NO_PROMPT = "Key_NoPrompt";

    private AlertDialog mDialog;
    private Context mContext;

    private TextView tvContent, tvCommit, tvCancel;
    private OnVideoPayListener mOnVideoPayListener;
    private boolean hasBalance;

    /**
     * Used only in the content text, and overwritten on every show call.
     */
    private int unitPrice = 10;//收费单价

    public VideoPayDialog(Context context) {
        mContext = context;
    }

    public void setOnVideoPayListener(OnVideoPayListener onVideoPayListener) {
        this.mOnVideoPayListener = onVideoPayListener;
    }

    /**
     * The listener must be set first, because both branches can call it. With a balance and the
     * stored flag, no dialog is built at all.
     */
    public void show(boolean hasBalance, int unitPrice) {
        this.unitPrice = unitPrice;
        this.hasBalance = hasBalance;
        if (hasBalance && getNoPrompt()) {
            //余额充足且设置免费提示->无提示直接付钱
            mOnVideoPayListener.onPay(MODE_PAY);
        } else {
            initDialog();
            if (mDialog.getWindow() != null) {
                // The window is shown not focusable so that immersive sticky mode is applied to
                // its decor view first, and is then made focusable again.
                mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                mDialog.show();
                NavigationBarUtil.useImmersiveStickyMode(mDialog.getWindow().getDecorView());
                mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
    }

    private void initDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_video_translate, null);

        tvCommit = view.findViewById(R.id.tv_dialog_video_trans_charge);
        tvCancel = view.findViewById(R.id.tv_dialog_video_trans_cancel);
        tvContent = view.findViewById(R.id.tv_dialog_video_trans_content);

        // The commit button reads as a plain confirm when the balance suffices, and as a top-up
        // prompt otherwise.
        tvCommit.setText(hasBalance ? R.string.ensure : R.string.video_call_trans_dialog_charge);
        tvCancel.setText(R.string.cancel);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        builder.setCancelable(true);
        mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(true);

        initContent();
    }

    private void initContent() {
        // The first "*" in the formatted text is covered by a one-character diamond ImageSpan
        // aligned to the text baseline.
        String unit = mContext.getString(R.string.video_call_trans_dialog_content, unitPrice);
        int index = unit.indexOf("*");
        SpannableString ss = new SpannableString(unit);
        ImageSpan imageSpan = new ImageSpan(mContext, R.mipmap.ic_video_trans_diamond, ImageSpan.ALIGN_BASELINE);
        ss.setSpan(imageSpan, index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setText(ss);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // Only the two buttons report to the listener, so closing by back or by an outside
                // touch reports nothing.
                mOnVideoPayListener.onPay(MODE_CANCEL);
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // Confirming with a balance stores the no-prompt flag before reporting MODE_PAY.
                if (hasBalance) {
                    setNoPrompt();
                    mOnVideoPayListener.onPay(MODE_PAY);
                } else {
                    mOnVideoPayListener.onPay(MODE_CHARGE);
                }
            }
        });
    }

    private void setNoPrompt() {
        SPUtil.put(mContext, KEY_NO_PROMPT, true);
    }

    private boolean getNoPrompt() {
        // Reads the flag that setNoPrompt stores under KEY_NO_PROMPT.
        return (boolean) SPUtil.get(mContext, KEY_NO_PROMPT, SPUtil.SHARE_BOOLEAN);
    }

    /**
     * mDialog is only set once show has taken the dialog branch.
     */
    public void dismiss() {
        mDialog.dismiss();
    }

    public interface OnVideoPayListener {
        void onPay(int mode);
    }
}
