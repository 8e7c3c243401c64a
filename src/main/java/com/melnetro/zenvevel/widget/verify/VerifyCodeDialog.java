/*
 * A dialog that shows a verification code image and an input field for the typed code. Builder
 * collects the title, cancelability, image bytes and callbacks, and create() hands itself to a new
 * dialog. The builder must be set before the dialog is shown, because onCreate reads it to
 * inflate, bind and wire the views. Confirm passes the trimmed, non-empty input to
 * OnPositiveClick, unless a positiveClickListener is set, which replaces that handler. Tapping the
 * refresh area or the image asks the caller for a new image, which setBytes then shows.
 */
package com.melnetro.zenvevel.widget.verify;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.StringUtil;

import melnetro.basecode.utils.ToastUtil;

public class VerifyCodeDialog extends Dialog {

    private Context mContext;

    private ImageView mVerifyCodeView;
    private EditText mEditCode;
    private TextView mTextTitle;
    private TextView mTextConfirm;
    private TextView mTextCancel;
    private FrameLayout mFlRefresh;
    /**
     * Shared configuration; it is read in onCreate and by the setters, which dereference it.
     */
    private Builder mBuilder;

    public VerifyCodeDialog(Context context) {
        super(context, R.style.SelectEducationDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    private void initView() {
        mContext = getContext();
        View view = View.inflate(mContext, R.layout.dialog_verify_code, null);
        setContentView(view);
        mTextTitle = view.findViewById(R.id.text_title);
        mEditCode = view.findViewById(R.id.edit_text);
        mVerifyCodeView = view.findViewById(R.id.verify_code_view);
        mFlRefresh = view.findViewById(R.id.fl_refresh);
        mTextConfirm = view.findViewById(R.id.text_confirm);
        mTextCancel = view.findViewById(R.id.text_cancel);

        // Without bytes, the image view keeps whatever the layout defines.
        if (mBuilder.bytes != null) {
            Bitmap bitmap = ImageUtils.getBitmapFromByte(mBuilder.bytes);
            mVerifyCodeView.setScaleType(ImageView.ScaleType.FIT_XY);
            mVerifyCodeView.setImageBitmap(bitmap);
        }
    }

    private void initEvent() {
        // One flag controls both back-press and outside-touch cancelling; it is false unless the
        // builder sets it.
        setCancelable(mBuilder.cancelAble);
        setCanceledOnTouchOutside(mBuilder.cancelAble);
        // The dialog dismisses itself only when no negative listener exists; a listener must
        // dismiss it itself.
        mTextCancel.setOnClickListener(view -> {
            if (mBuilder.negativeClickListener == null) {
                dismiss();
            } else {
                mBuilder.negativeClickListener.onClick(this);
            }
        });
        mTextConfirm.setOnClickListener(view -> {
            // Empty or whitespace-only input shows a toast and skips the callback; a valid code is
            // passed on, but the dialog stays open.
            String val = StringUtil.getTrimStr(mEditCode);
            if (TextUtils.isEmpty(val)) {
                ToastUtil.showShortMessage(R.string.login_enter_graphic_code_plz);
                return;
            }
            if (mBuilder.mOnPositiveClick != null) {
                mBuilder.mOnPositiveClick.onPositiveClick(val);
            }
        });
        mFlRefresh.setOnClickListener(view -> {
            if (mBuilder.mOnRefreshClick != null) {
                mBuilder.mOnRefreshClick.onRefreshClick();
            }
        });
        mVerifyCodeView.setOnClickListener(view -> {
            if (mBuilder.mOnRefreshClick != null) {
                mBuilder.mOnRefreshClick.onRefreshClick();
            }
        });
        // An empty title keeps the layout's default text.
        if (!TextUtils.isEmpty(mBuilder.title)) {
            mTextTitle.setText(mBuilder.title);
        }
        // Runs last so that a positiveClickListener replaces the validating confirm handler set
        // above.
        setPositiveClickListener(mBuilder.positiveClickListener);
    }

    public void setBuilder(Builder builder) {
        this.mBuilder = builder;
    }

    /**
     * Before onCreate the confirm view is null, so the listener is only stored and then attached
     * by initEvent. This handler passes the dialog itself and does not check the input.
     */
    public void setPositiveClickListener(OnDialogOptionClickListener positiveClickListener) {
        mBuilder.positiveClickListener = positiveClickListener;
        if (mBuilder.positiveClickListener != null && mTextConfirm != null) {
            mTextConfirm.setOnClickListener(view -> {
                mBuilder.positiveClickListener.onClick(VerifyCodeDialog.this);
            });
        }
    }

    /**
     * With non-null bytes, this must run after onCreate, because it writes to the image view;
     * without a builder, the call does nothing.
     */
    public void setBytes(byte[] bytes) {
        if (mBuilder != null) {
            mBuilder.bytes = bytes;
            if (mBuilder.bytes != null) {
                Bitmap bitmap = ImageUtils.getBitmapFromByte(mBuilder.bytes);
                mVerifyCodeView.setScaleType(ImageView.ScaleType.FIT_XY);
                mVerifyCodeView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public static class Builder {

        Context context;
        String title;
        boolean cancelAble;
        byte[] bytes;

        private OnRefreshClick mOnRefreshClick;

        private OnPositiveClick mOnPositiveClick;


        OnDialogOptionClickListener positiveClickListener;
        OnDialogOptionClickListener negativeClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveClick(OnPositiveClick positiveClick) {
            mOnPositiveClick = positiveClick;
            return this;
        }

        public Builder setRefreshClick(OnRefreshClick refreshClick) {
            mOnRefreshClick = refreshClick;
            return this;
        }

        public Builder setCancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBytes(byte[] bytes) {
            this.bytes = bytes;
            return this;
        }

        /**
         * Only builds and binds the dialog; views are created when it is shown.
         */
        public VerifyCodeDialog create() {
            VerifyCodeDialog dialog = new VerifyCodeDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }
    }

    /**
     * Receives the trimmed, non-empty code typed by the user.
     */
    public interface OnPositiveClick {
        void onPositiveClick(String code);
    }

    public interface OnRefreshClick {
        void onRefreshClick();
    }

    public interface OnDialogOptionClickListener {
        void onClick(Dialog dialog);
    }
}
