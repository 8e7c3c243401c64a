/*
 * Builder collects texts, listeners and the cancelable flag, then create makes a new dialog, fills
 * or hides each part of its layout and wires button clicks through bindButton; show does create
 * and then shows the result. The constructor inflates the layout at once, so create can fill its
 * views before the dialog is ever shown. onCreate, run when the dialog is first shown, sizes the
 * window and clears its background, so only the container's card is seen. setListener is a second
 * way to wire confirm and cancel: called after create, it replaces the clicks that bindButton set.
 */
package com.melnetro.zenvevel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.databinding.DialogCommonBinding;

/**
 * The app's message dialog (dialog_common): a title, an optional description or custom view, and
 * a confirm and a cancel button, or a single "I know" button instead. A button with a listener
 * leaves closing to the listener; a button without one closes the dialog. A cancel text that is
 * null or empty removes the cancel button.
 */
public class CommonDialog extends AppCompatDialog {

    /**
     * Created in the constructor, so Builder.create can reach and fill the views of a dialog not
     * yet shown.
     */
    private final DialogCommonBinding mBinding;
    /**
     * Read at click time by the lambdas that setListener installs; while null, those buttons only
     * close the dialog.
     */
    private DialogListener mListener;

    /**
     * Private, so dialogs come from Builder.create.
     */
    private CommonDialog(Context context) {
        super(context, R.style.dialogTransparent);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = DialogCommonBinding.inflate(LayoutInflater.from(context));
        // A white card is used only when the layout gives the container no background of its own,
        // so a background set in the layout wins. The corner radius is 12 dp turned into pixels,
        // e.g. 36 px at density 3.
        if (mBinding.lytContainer.getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(12 * context.getResources().getDisplayMetrics().density);
            mBinding.lytContainer.setBackground(background);
        }
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the container's shape visible around the
            // content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 80% of the screen width, e.g. 1080 px gives 864 px; the height follows the
            // content.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Shown as the dialog's text, above the buttons.
     */
    public void setMessage(CharSequence message) {
        // This is the same view create uses for the title, so it replaces the title and shows it
        // even when the builder left it empty.
        mBinding.txtTitle.setText(message);
        mBinding.txtTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Confirm tells onConfirm and cancel tells onCancel; both close the dialog first.
     */
    public void setListener(DialogListener listener) {
        mListener = listener;
        mBinding.txtConfirm.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onConfirm();
            }
        });
        mBinding.txtCancel.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onCancel();
            }
        });
    }

    public void setDialogBackgroundDrawable(int drawableRes) {
        // Replaces whatever background the container had, including the default white card from
        // the constructor.
        mBinding.lytContainer.setBackgroundResource(drawableRes);
    }

    /**
     * The listener gets this dialog and decides itself whether to close it; a null listener makes
     * the tap close the dialog.
     */
    private void bindButton(View button, final OnDialogOptionClickListener listener) {
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(CommonDialog.this);
            } else {
                dismiss();
            }
        });
    }

    /**
     * Also used by TicketDialog for its buttons.
     */
    public interface OnDialogOptionClickListener {
        void onClick(Dialog dialog);
    }

    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }

    public static class Builder {

        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mDes;
        private View mContentView;
        private CharSequence mPositiveText;
        private OnDialogOptionClickListener mPositiveListener;
        private CharSequence mNegativeText;
        /**
         * Tells apart never setting a cancel text, which keeps the button with the default text,
         * from setting null or empty, which hides it.
         */
        private boolean mNegativeSet;
        /**
         * setNegativeListener changes only this, not mNegativeSet, so the cancel button stays
         * visible unless a cancel text was set to null or empty.
         */
        private OnDialogOptionClickListener mNegativeListener;
        /**
         * Any non-null value, even an empty string, makes create build the single-button layout.
         */
        private CharSequence mIKnowText;
        private OnDialogOptionClickListener mIKnowListener;
        /**
         * Used by create for both the back key and a tap outside the dialog.
         */
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setDes(int desRes) {
            // Resolved from mContext when called, not when the dialog is built.
            mDes = mContext.getString(desRes);
            return this;
        }

        public Builder setDes(String des) {
            mDes = des;
            return this;
        }

        /**
         * A custom view shown between the texts and the buttons.
         */
        public Builder setContentView(View contentView) {
            mContentView = contentView;
            return this;
        }

        public Builder setPositiveButton(int textRes, OnDialogOptionClickListener listener) {
            return setPositiveButton(mContext.getString(textRes), listener);
        }

        public Builder setPositiveButton(String text, OnDialogOptionClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        /**
         * Leaves the confirm text as it is; create falls back to R.string.confirm when it is
         * empty.
         */
        public Builder setPositiveClickListener(OnDialogOptionClickListener listener) {
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textRes, OnDialogOptionClickListener listener) {
            return setNegativeButton(mContext.getString(textRes), listener);
        }

        /**
         * @param text null or empty removes the cancel button
         */
        public Builder setNegativeButton(String text, OnDialogOptionClickListener listener) {
            mNegativeText = text;
            mNegativeSet = true;
            mNegativeListener = listener;
            return this;
        }

        public Builder setNegativeListener(OnDialogOptionClickListener listener) {
            mNegativeListener = listener;
            return this;
        }

        /**
         * A single button in place of confirm and cancel.
         */
        public Builder setIKnowButton(int textRes, OnDialogOptionClickListener listener) {
            return setIKnowButton(mContext.getString(textRes), listener);
        }

        public Builder setIKnowButton(String text, OnDialogOptionClickListener listener) {
            mIKnowText = text;
            mIKnowListener = listener;
            return this;
        }

        public Builder setCancelAble(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            return setCancelAble(cancelable);
        }

        /**
         * Each call makes a new dialog from the current builder state.
         */
        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(mContext);
            DialogCommonBinding binding = dialog.mBinding;
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);

            binding.txtTitle.setText(mTitle);
            binding.txtTitle.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
            binding.txtDes.setText(mDes);
            binding.txtDes.setVisibility(TextUtils.isEmpty(mDes) ? View.GONE : View.VISIBLE);
            if (mContentView != null) {
                // A view can have only one parent, and adding one that has a parent throws, so it
                // is detached first; calling create twice therefore moves the view into the newer
                // dialog.
                if (mContentView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mContentView.getParent()).removeView(mContentView);
                }
                binding.fytCustomer.addView(mContentView);
                binding.fytCustomer.setVisibility(View.VISIBLE);
            } else {
                binding.fytCustomer.setVisibility(View.GONE);
            }

            // This path returns early, so positive and negative texts and listeners are ignored.
            if (mIKnowText != null) {
                binding.lytButtonPanel.setVisibility(View.GONE);
                binding.tvIKnow.setVisibility(View.VISIBLE);
                binding.tvIKnow.setText(mIKnowText);
                dialog.bindButton(binding.tvIKnow, mIKnowListener);
                return dialog;
            }
            binding.tvIKnow.setVisibility(View.GONE);
            binding.lytButtonPanel.setVisibility(View.VISIBLE);
            binding.txtConfirm.setText(TextUtils.isEmpty(mPositiveText) ? mContext.getString(R.string.confirm) : mPositiveText);
            dialog.bindButton(binding.txtConfirm, mPositiveListener);
            // Never set: shown with R.string.cancel. Set to "" or null: hidden along with its
            // divider. Set to a text: shown with that text.
            boolean showNegative = !mNegativeSet || !TextUtils.isEmpty(mNegativeText);
            binding.txtCancel.setVisibility(showNegative ? View.VISIBLE : View.GONE);
            binding.lineDivider.setVisibility(showNegative ? View.VISIBLE : View.GONE);
            // The text is filled in even when the button is hidden.
            binding.txtCancel.setText(TextUtils.isEmpty(mNegativeText) ? mContext.getString(R.string.cancel) : mNegativeText);
            dialog.bindButton(binding.txtCancel, mNegativeListener);
            return dialog;
        }

        /**
         * The same as create.
         */
        public CommonDialog build() {
            return create();
        }

        /**
         * Builds a new dialog, shows it and returns it, so the caller can dismiss it later.
         */
        public CommonDialog show() {
            CommonDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
