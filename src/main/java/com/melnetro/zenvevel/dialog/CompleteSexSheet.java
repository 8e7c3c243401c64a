/*
 * Builds the sex choice sheet on top of CustomDialog. createView inflates the layout and registers
 * both rows through bindOnClickListener, so a tap first plays the hide animation and only then
 * reaches onClickAfterHideAnim, which maps the row to a number for the listener. The sheet spans
 * the full width at the bottom of the layer and slides by its own height.
 */
package com.melnetro.zenvevel.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.databinding.DialogCompleteSexBinding;

/**
 * Bottom sheet of the profile completion screen asking for the sex: male reports 1, female 0.
 * Back or a tap beside it closes it without a report.
 */
public class CompleteSexSheet extends CustomDialog {

    /**
     * May stay null; a tap then only closes the sheet.
     */
    private OnSexSelectListener mOnSexSelectListener;
    private DialogCompleteSexBinding mBinding;

    public CompleteSexSheet(Activity context) {
        super(context, "CompleteSexSheet");
    }

    public void setOnSexSelectListener(OnSexSelectListener onSexSelectListener) {
        mOnSexSelectListener = onSexSelectListener;
    }

    @Override
    protected View createView(ViewGroup parent) {
        // Kept in a field because onClickAfterHideAnim compares the clicked view with the two rows
        // by identity. attachToRoot is false because CustomDialog.show adds the root itself with
        // addViewLayoutParams.
        mBinding = DialogCompleteSexBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        mBinding.tvCompleteSheetMale.setText(R.string.male);
        mBinding.tvCompleteSheetFemale.setText(R.string.female);
        bindOnClickListener(mBinding.tvCompleteSheetMale);
        bindOnClickListener(mBinding.tvCompleteSheetFemale);
        return mBinding.getRoot();
    }

    @Override
    protected RelativeLayout.LayoutParams addViewLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return params;
    }

    @Override
    protected Animator showAnimator(View contentView) {
        // Starts one full height below its resting place, e.g. a 300 px sheet begins at
        // translationY 300, off the bottom edge, and rises to 0. The height is known because
        // CustomDialog posts this call after layout.
        return ObjectAnimator.ofFloat(contentView, "translationY", contentView.getHeight(), 0);
    }

    @Override
    protected Animator hideAnimator(View contentView) {
        // Mirror of showAnimator: moves from 0 down by the sheet's own height, so it leaves
        // through the bottom edge.
        return ObjectAnimator.ofFloat(contentView, "translationY", 0, contentView.getHeight());
    }

    @Override
    protected void onClickAfterHideAnim(View v) {
        // The sheet has already been removed here, so a missing listener only drops the report.
        if (mOnSexSelectListener == null) {
            return;
        }
        if (v == mBinding.tvCompleteSheetMale) {
            mOnSexSelectListener.onSexSelected(1);
        } else if (v == mBinding.tvCompleteSheetFemale) {
            mOnSexSelectListener.onSexSelected(0);
        }
    }

    public interface OnSexSelectListener {
        void onSexSelected(int sex);
    }
}
