/*
 * Screen where the signed-in user enters an old and a new password and submits them. Text watchers
 * on both fields enable the confirm button only when both hold non-blank text. A click validates
 * the pair with LoginInputUtil, passes each value through MD5Util.pwdEncrypt and hands both to
 * ResetPasswordPresenter, which calls back changeSuccess to show a toast and close the screen. A
 * shared show-password toggle and a per-field eye icon change how the typed characters are
 * displayed.
 */
package com.melnetro.zenvevel.ui.set.password;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.databinding.ActivityResetPasswordBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.LoginInputUtil;
import com.melnetro.zenvevel.utils.MD5Util;

import melnetro.basecode.utils.ToastUtil;

public class ResetPasswordActivity extends MvpActivity<ActivityResetPasswordBinding, ResetPasswordContract.ResetPasswordView, ResetPasswordPresenter> implements ResetPasswordContract.ResetPasswordView {


    /**
     * Launches with a plain intent carrying no extras; the screen needs no input, because the
     * presenter looks up the user id itself.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ResetPasswordActivity.class));
    }

    @Override
    protected ActivityResetPasswordBinding getContentView() {
        return ActivityResetPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        getWindow().setBackgroundDrawable(null);
        mBinding.toolbar.init(this, R.string.change_password_title);
        // Starts disabled because the text watchers only run after the first edit, and both fields
        // begin empty.
        mBinding.txtConfirm.setEnabled(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // One watcher instance serves both fields; since checkPasswordCanChange reads both fields
        // every time, an edit to either one re-evaluates the button.
        PasswordTextWatch watch = new PasswordTextWatch();
        mBinding.edtPasswordOld.addTextChangedListener(watch);
        mBinding.edtPasswordNew.addTextChangedListener(watch);
        mBinding.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassword();
            }
        });
        mBinding.txtRadioShowPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleShowHidePassword();
            }
        });
        mBinding.ivOldEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeEye(mBinding.edtPasswordOld, mBinding.ivOldEye);
            }
        });
        mBinding.ivNewEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeEye(mBinding.edtPasswordNew, mBinding.ivNewEye);
            }
        });
    }

    @Override
    public void changeSuccess() {
        ToastUtil.showShortMessage(R.string.change_password_success);
        finish();
    }

    private class PasswordTextWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the after-change callback does work, so the check always sees the field's final
            // text.
            checkPasswordCanChange();
        }
    }

    /**
     * Sets the confirm button's enabled state, background and text colour together. Values are
     * trimmed first, so a field holding only spaces counts as empty: an old value of "abc" with a
     * new value of "  " leaves the button disabled.
     */
    private void checkPasswordCanChange() {
        String strPwd = mBinding.edtPasswordOld.getText().toString().trim();
        String confirmPwd = mBinding.edtPasswordNew.getText().toString().trim();
        if (!TextUtils.isEmpty(confirmPwd) && !TextUtils.isEmpty(strPwd)) {
            mBinding.txtConfirm.setEnabled(true);
            mBinding.txtConfirm.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_26ebd7);
            mBinding.txtConfirm.setTextColor(ContextCompat.getColor(this, R.color.text_dark));
        } else {
            mBinding.txtConfirm.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_f3f3f3);
            mBinding.txtConfirm.setTextColor(ContextCompat.getColor(this, R.color.text_dark1));
            mBinding.txtConfirm.setEnabled(false);
        }
    }

    public void changePassword() {
        // The statistics event is logged before validation, so it counts every tap, including ones
        // that checkResetPwd rejects.
        BaiDuStatUtils.addSettingChangePasswordCommit();
        String strPwd = mBinding.edtPasswordOld.getText().toString().trim();
        String confirmPwd = mBinding.edtPasswordNew.getText().toString().trim();
        // The presenter is called only when checkResetPwd returns true, and both trimmed values
        // pass through pwdEncrypt first, so the raw typed text never reaches the presenter.
        if (LoginInputUtil.checkResetPwd(strPwd, confirmPwd)) {
            presenter.changePassword(MD5Util.pwdEncrypt(strPwd), MD5Util.pwdEncrypt(confirmPwd));
        }
    }

    public void toggleShowHidePassword() {
        // Flips the selected state first and then branches on the new state: selected shows both
        // fields as plain text, and unselected masks both again.
        mBinding.txtRadioShowPassword.setSelected(!mBinding.txtRadioShowPassword.isSelected());
        if (mBinding.txtRadioShowPassword.isSelected()) {
            HideReturnsTransformationMethod hideReturnsPassword = HideReturnsTransformationMethod.getInstance();
            mBinding.edtPasswordNew.setTransformationMethod(hideReturnsPassword);
            mBinding.edtPasswordOld.setTransformationMethod(hideReturnsPassword);
        } else {
            PasswordTransformationMethod passwordTransform = PasswordTransformationMethod.getInstance();
            mBinding.edtPasswordNew.setTransformationMethod(passwordTransform);
            mBinding.edtPasswordOld.setTransformationMethod(passwordTransform);
        }
    }

    /**
     * Routes an eye icon to its own field by view id; ids other than the two eye icons are
     * ignored.
     */
    public void onClick(ImageView view) {
        int id = view.getId();
        if (id == R.id.iv_old_eye) {
            changeEye(mBinding.edtPasswordOld, view);
        } else if (id == R.id.iv_new_eye) {
            changeEye(mBinding.edtPasswordNew, view);
        }
    }

    @Override
    public ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter(this);
    }

    /**
     * Tracks each field's visibility in its view tag, where "1" means masked and "2" means shown.
     * A missing or non-string tag is read as "1", so the first tap on a fresh field reveals it.
     * The tag is set only here, so it does not follow changes made by toggleShowHidePassword.
     */
    private void changeEye(EditText edit, ImageView ivEye) {
        Object tag = edit.getTag();
        String eye = tag instanceof String ? (String) tag : "1";
        if (TextUtils.equals(eye, "1")) {
            //密码不可见
            ivEye.setImageResource(R.mipmap.ic_password_visible);
            edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            edit.setTag("2");
        } else {
            //密码可见
            ivEye.setImageResource(R.mipmap.ic_password_invisible);
            edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            edit.setTag("1");
        }
    }
}
