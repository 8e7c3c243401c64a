package com.melnetro.zenvevel.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.melnetro.zenvevel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder of the dialog builder that the app's dialogs extend. A subclass sets the content, size,
 * gravity and style in its constructor, looks up and wires its views, and is then shown with
 * show() or create().show().
 */
public final class BaseDialogFragment {

    private BaseDialogFragment() {
    }

    /**
     * @param <B> the subclass, so that the setters chain into its own methods
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        protected final FragmentActivity mActivity;
        protected final Context mContext;

        private View mContentView;
        private BaseDialog mDialog;
        private int mThemeResId = R.style.TransparentDialogStyle;
        private int mAnimStyle;
        private int mGravity = Gravity.CENTER;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;
        private final List<BaseDialog.OnDismissListener> mOnDismissListeners = new ArrayList<>();
        /**
         * Set by a dismiss() that comes before the dialog was ever shown (a subclass giving up in
         * its constructor); show() then shows nothing.
         */
        private boolean mDismissedBeforeShow;

        public Builder(FragmentActivity activity) {
            mActivity = activity;
            mContext = activity;
        }

        /**
         * Inflated at once, so findViewById works right after this call.
         */
        public B setContentView(int layoutId) {
            // The temporary parent keeps the layout's own root size and margins.
            mContentView = LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
            if (mDialog != null) {
                mDialog.setContentView(mContentView);
                applyWindow();
            }
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            return mContentView == null ? null : (V) mContentView.findViewById(id);
        }

        public B setThemeStyle(int themeResId) {
            mThemeResId = themeResId;
            return (B) this;
        }

        public B setAnimStyle(int animStyle) {
            mAnimStyle = animStyle;
            if (mDialog != null) {
                applyWindow();
            }
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            if (mDialog != null) {
                applyWindow();
            }
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            if (mDialog != null) {
                applyWindow();
            }
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            if (mDialog != null) {
                applyWindow();
            }
            return (B) this;
        }

        /**
         * False keeps the dialog open on back and on taps outside it.
         */
        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
                mDialog.setCanceledOnTouchOutside(cancelable);
            }
            return (B) this;
        }

        public B addOnDismissListener(BaseDialog.OnDismissListener listener) {
            if (mDialog != null) {
                mDialog.addOnDismissListener(listener);
            } else if (listener != null) {
                mOnDismissListeners.add(listener);
            }
            return (B) this;
        }

        public Context getContext() {
            return mContext;
        }

        public String getString(int resId) {
            return mContext.getString(resId);
        }

        /**
         * Null until create() or show() has built the dialog.
         */
        public BaseDialog getDialog() {
            return mDialog;
        }

        /**
         * Builds the dialog once; later calls return the same one.
         */
        public BaseDialog create() {
            if (mDialog == null) {
                mDialog = new BaseDialog(mContext, mThemeResId);
                mDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                if (mContentView != null) {
                    if (mContentView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) mContentView.getParent()).removeView(mContentView);
                    }
                    mDialog.setContentView(mContentView);
                }
                mDialog.setCancelable(mCancelable);
                mDialog.setCanceledOnTouchOutside(mCancelable);
                for (BaseDialog.OnDismissListener listener : mOnDismissListeners) {
                    mDialog.addOnDismissListener(listener);
                }
                mOnDismissListeners.clear();
                applyWindow();
            }
            return mDialog;
        }

        /**
         * Shows the dialog unless the activity is finishing or the dialog was dismissed before it
         * was ever shown.
         */
        public BaseDialog show() {
            BaseDialog dialog = create();
            if (!mDismissedBeforeShow && !mActivity.isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }
            return dialog;
        }

        protected void dismiss() {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            } else if (mDialog == null) {
                mDismissedBeforeShow = true;
            }
        }

        private void applyWindow() {
            Window window = mDialog.getWindow();
            if (window == null) {
                return;
            }
            window.setLayout(mWidth, mHeight);
            window.setGravity(mGravity);
            if (mAnimStyle != 0) {
                window.setWindowAnimations(mAnimStyle);
            }
        }
    }
}
