/*
 * A screen for entering and submitting a new password. The submit button stays disabled until the
 * trimmed input passes LoginInputUtil.checkPassword. Submitting re-checks the input with
 * checkNewResetPwd and sends the MD5Util-processed password to
 * ResetPasswordPresenter.changePassword. The screen closes when the presenter reports success
 * through changeSuccess. An eye icon switches the field between hidden and visible text.
 */
package com.melnetro.zenvevel.ui.password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.databinding.ActivitySetPasswordBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.set.password.ResetPasswordContract;
import com.melnetro.zenvevel.ui.set.password.ResetPasswordPresenter;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.LoginInputUtil;
import com.melnetro.zenvevel.utils.MD5Util;

public class SetPasswordActivity extends MvpActivity<ActivitySetPasswordBinding, ResetPasswordContract.ResetPasswordView, ResetPasswordPresenter> implements ResetPasswordContract.ResetPasswordView, View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SetPasswordActivity.class));
    }

    @Override
    protected ActivitySetPasswordBinding getContentView() {
        return ActivitySetPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are attached after super.onCreate, which this code relies on to have set up
        // mBinding. Calling changeEye once here, while pwdVisible is still true, starts the field
        // hidden with the invisible icon and leaves the flag false, so the first tap reveals the
        // text.
        mBinding.btnRegister.setOnClickListener(this);
        mBinding.ivRegisterEye.setOnClickListener(this);
        changeEye();

        initEditListener();
    }

    @Override
    public ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter(this);
    }

    /**
     * This holds the state the next changeEye call will apply, not the current state, because
     * changeEye flips it after applying.
     */
    private boolean pwdVisible = true;

    /**
     * 切换密码可见状态
     */
    private void changeEye() {
        // setInputType can move the cursor, so the selection start is saved here and restored
        // afterwards to keep the caret where the user left it.
        int index = mBinding.etRegisterPassword.getSelectionStart();

        if (pwdVisible) {
            mBinding.ivRegisterEye.setImageResource(R.mipmap.ic_password_invisible);
            mBinding.etRegisterPassword.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mBinding.ivRegisterEye.setImageResource(R.mipmap.ic_password_visible);
            mBinding.etRegisterPassword.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        mBinding.etRegisterPassword.setSelection(index);

        pwdVisible = !pwdVisible;
    }

    private void initEditListener() {
        // The button starts disabled with the inactive background, because the field is empty when
        // the watcher is installed.
        mBinding.btnRegister.setEnabled(false);
        mBinding.btnRegister.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_f3f3f3);
        mBinding.etRegisterPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The rule is checked again after every edit, on the trimmed text, and both the
                // enabled state and the background are always set together.
                String password = mBinding.etRegisterPassword.getText().toString().trim();

                if (LoginInputUtil.checkPassword(password, false)) {
                    mBinding.btnRegister.setEnabled(true);
                    mBinding.btnRegister.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_26ebd7);
                } else {
                    mBinding.btnRegister.setEnabled(false);
                    mBinding.btnRegister.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_f3f3f3);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A click is dropped when ClickUtil.cantClick() returns true, before either the submit or
        // the eye toggle runs.
        if (ClickUtil.cantClick())
            return;
        int id = v.getId();
        if (id == R.id.btn_register) {
            //注册
            register();
        } else if (id == R.id.iv_register_eye) {
            changeEye();
        }
    }

    private void register() {
        String pwd = mBinding.etRegisterPassword.getText().toString().trim();

        // This is a second check, separate from the one that enables the button. If it fails,
        // nothing is sent.
        if (LoginInputUtil.checkNewResetPwd(pwd)) {
            //密码更新接口
            presenter.changePassword(null, MD5Util.pwdEncrypt(pwd));
        }
    }

    @Override
    public void changeSuccess() {
        // The screen closes only when the presenter reports success; the failure path does not
        // close it.
        finish();
    }
}
