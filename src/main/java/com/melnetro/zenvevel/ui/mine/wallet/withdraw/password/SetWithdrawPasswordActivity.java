/*
 * Shows a screen for entering a six-character withdrawal password. The screen is opened for a
 * result, and an int extra picks a "set" or "reset" title. Typing enables the confirm button only
 * when the trimmed text is six characters long, and swaps the option icon between a clear icon and
 * a visibility icon. The option icon toggles masking while the field is empty and clears the text
 * otherwise. Confirm hands the raw text to the presenter; when setPasswordSuccess runs, the user
 * info is flagged, saved, and RESULT_OK is returned.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.password;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivitySetWithdrawPasswordBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.utils.UserUtil;

public class SetWithdrawPasswordActivity extends MvpActivity<ActivitySetWithdrawPasswordBinding, SetWithdrawPasswordContract.SetWithdrawPasswordView, SetWithdrawPasswordPresenter> implements SetWithdrawPasswordContract.SetWithdrawPasswordView {

    /**
     * Intent extra key carrying the screen type; 0 means set, any other value means reset.
     */
    private static final String BUNDLE_ALL = "bundle_all";

    /**
     * Opens the screen in set mode (type 0); the caller gets RESULT_OK for this requestCode once
     * setPasswordSuccess finishes the activity.
     */
    public static void start(Activity context, int requestCode) {
        start(context, requestCode, 0);
    }

    public static void start(Activity context, int requestCode, int type) {
        Intent intent = new Intent(context, SetWithdrawPasswordActivity.class);
        intent.putExtra(BUNDLE_ALL, type);
        context.startActivityForResult(intent, requestCode);
    }

    private int mType;
    private boolean mShowPassword = false;

    @Override
    protected ActivitySetWithdrawPasswordBinding getContentView() {
        return ActivitySetWithdrawPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Starts disabled because the field starts empty; only the text watcher enables it later.
        mBinding.txtConfirm.setEnabled(false);
    }

    @Override
    protected void initData() {
        // A missing extra falls back to 0, so a plain launch shows the set title.
        mType = getIntent().getIntExtra(BUNDLE_ALL, 0);
        mBinding.toolbar.init(this, mType == 0 ? R.string.withdraw_set_withdraw_password : R.string.withdraw_reset_withdraw_password);
    }

    @Override
    protected void initEvent() {
        mBinding.txtConfirm.setOnClickListener(v -> confirm());
        mBinding.imgOption.setOnClickListener(v -> showAndCleanFeature());
        //根据密码的内容判断按钮的点击效果
        mBinding.edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String psd = mBinding.edtPassword.getText().toString();
                // Length is checked after trim, so "12345 " (trimmed length 5) stays disabled,
                // while " 123456" enables the button even though the untrimmed text that confirm
                // sends has seven characters.
                mBinding.txtConfirm.setEnabled(!TextUtils.isEmpty(psd) && psd.trim().length() == 6);
                // An empty field shows the visibility icon for the current mode and any text shows
                // the clear icon, matching what showAndCleanFeature does on a tap.
                if (TextUtils.isEmpty(mBinding.edtPassword.getText().toString())) {
                    mBinding.imgOption.setImageResource(mShowPassword ? R.mipmap.withdraw_password_visible : R.mipmap.withdraw_password_invisible);
                } else {
                    mBinding.imgOption.setImageResource(R.mipmap.withdraw_password_clear);
                }
            }
        });
    }

    public void confirm() {
        // Sends the untrimmed field text; success comes back through setPasswordSuccess.
        presenter.setPassword(mBinding.edtPassword.getText().toString());
    }

    public void showAndCleanFeature() {
        //如果为空，点击密码显示、隐藏
        if (TextUtils.isEmpty(mBinding.edtPassword.getText().toString())) {
            // The masking state only changes while the field is empty, and clearing the text does
            // not reset it, so afterTextChanged restores the icon for whichever mode is current.
            mShowPassword = !mShowPassword;
            if (mShowPassword) {
                mBinding.imgOption.setImageResource(R.mipmap.withdraw_password_visible);
                mBinding.edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mBinding.imgOption.setImageResource(R.mipmap.withdraw_password_invisible);
                mBinding.edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
        //否则点击则清空密码内容。
        else {
            // Setting empty text fires afterTextChanged, which disables confirm and puts back the
            // visibility icon.
            mBinding.edtPassword.setText("");
        }
    }

    @Override
    public SetWithdrawPasswordPresenter createPresenter() {
        return new SetWithdrawPasswordPresenter(this);
    }

    @Override
    public void setPasswordSuccess() {
        // Marks the user as having a withdraw password and stores it before RESULT_OK is set, so
        // the caller sees the result only after the update.
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        userInfo.setHasWithdrawPassword(true);

        UserUtil.updateUserInfo(userInfo);

        setResult(RESULT_OK);
        finish();
    }
}
