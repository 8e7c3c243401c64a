/*
 * Hosts a bind-phone-with-password dialog on top of the registration screen it extends, with its
 * own layout, the password field shown and the verification-code login container hidden. Three
 * text watchers and a focus listener re-run justButtonState, which enables the confirm button only
 * when the phone number and either the password (overseas channel) or the verification code pass
 * LoginInputUtil checks. Close and confirm clicks are handled here. Confirm re-validates the
 * password and phone, then hands the region code, phone and MD5 password hash to the presenter's
 * phoneBindingPassword.
 */
package com.melnetro.zenvevel.ui.bind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.ui.register.RegisterOneActivity;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.LoginInputUtil;
import com.melnetro.zenvevel.utils.MD5Util;
import com.melnetro.zenvevel.utils.RegionUtil;

public class BindAccountDialogActivity extends RegisterOneActivity {

    TextView btnRegister;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BindAccountDialogActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String default_locale = RegionUtil.getDefaultLocale();
        // The region is resolved from the default locale before super.onCreate, so mRegion is
        // already set when creation runs; justButtonState and processSureBtn both read
        // mRegion.getCode().
        mRegion = RegionUtil.getRegion(RegionUtil.getRegionList(getApplicationContext()), default_locale);
        super.onCreate(savedInstanceState);

        //自己处理点击事件
        etLoginPassword.setVisibility(View.VISIBLE);
        // Only the password input is left for this flow; the superclass's verification-code login
        // row is removed from the layout.
        rlVerCodeLoginContainer.setVisibility(View.GONE);
        // Registering this activity as listener sends close and confirm taps through the onClick
        // override below rather than any superclass wiring.
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When ClickUtil.cantClick() is true the tap is dropped entirely, including the superclass
        // fallback for other views.
        if (ClickUtil.cantClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.btn_register) {
            processSureBtn();
        } else {
            // Any view id other than close and confirm keeps the superclass click behaviour.
            super.onClick(v);
        }
    }

    @Override
    protected int onLayoutResId() {
        return R.layout.activit_bind_account;
    }

    @Override
    protected void initInputLintenser() {
        // btnRegister is only assigned here, so the null check makes a repeat call reuse the view
        // already found.
        if (btnRegister == null) {
            btnRegister = findViewById(R.id.btn_register);
        }
        // The button starts disabled; only justButtonState can enable it once the inputs pass.
        btnRegister.setEnabled(false);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                justButtonState();
            }
        });
        etRegisterInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                justButtonState();
            }
        });

        etLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                justButtonState();
            }
        });
        etLoginPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (isOverSeasChannel) {
                    // The clear icon shows only when the password is non-empty and focused, so
                    // empty text or a lost focus both yield INVISIBLE.
                    boolean isShowClear = !(TextUtils.isEmpty(etLoginPassword.getText().toString()) || !hasFocus);
                    mCleanPassword.setVisibility(isShowClear ? View.VISIBLE : View.INVISIBLE);
                }

            }
        });

    }

    @Override
    protected void justButtonState() {
        // Each call first resets the button to disabled and grey and then returns at the first
        // failed check. Only input that passes every check reaches the enabled style at the end.
        phoneNum = etInput.getText().toString().trim();
        verCode = etRegisterInputCode.getText().toString().trim();
        btnRegister.setEnabled(false);
        btnRegister
                .setBackgroundResource(R.drawable.becom_chatter_application_progress_45_f3f3f3);
        btnRegister.setTextColor(ContextCompat.getColor(this, R.color.text_dark1));
        // The region code is passed as the string form of mRegion.getCode(). For example, a code
        // of 1 becomes "1".
        String iso = String.valueOf(mRegion.getCode());
        boolean phoneRight = LoginInputUtil.checkPhone(phoneNum, false, iso);
        if (!phoneRight) {
            return;
        }
        // Overseas builds gate on the password and also refresh the clear icon. Other builds gate
        // on the verification code instead.
        if (isOverSeasChannel) {
            mCleanPassword.setVisibility(TextUtils.isEmpty(etLoginPassword.getText().toString()) ? View.INVISIBLE : View.VISIBLE);
            boolean rightPassword = LoginInputUtil.checkPassword(etLoginPassword.getText().toString().trim(), false);
            if (!rightPassword) {
                return;
            }
        } else {
            boolean verCodeRight = LoginInputUtil.checkVerifyCode(verCode, false);
            if (!verCodeRight) {
                return;
            }
        }
        btnRegister.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_26ebd7);
        btnRegister.setEnabled(true);
        btnRegister.setTextColor(ContextCompat.getColor(this, R.color.text_dark));
    }

    @Override
    protected void processSureBtn() {
        // Unlike justButtonState, this path checks the password in every channel and ignores the
        // verification-code field.
        String password = etLoginPassword.getText().toString().trim();
        String account = etInput.getText().toString().trim();
        String code = String.valueOf(mRegion.getCode());
        // The password is validated before the phone number, so a bad password stops the request
        // before the phone check runs.
        boolean checkPwd = LoginInputUtil.checkPassword(password, true);
        if (!checkPwd) {
            return;
        }
        boolean checkAccount = LoginInputUtil.checkPhone(account, true, code);
        if (!checkAccount) {
            return;
        }
        // Only the MD5 hash from MD5Util.pwdEncrypt leaves this method; the plain password is not
        // passed to the presenter.
        String md5Pwd = MD5Util.pwdEncrypt(password);
        mPresenter.phoneBindingPassword(String.valueOf(mRegion.getCode()), account, md5Pwd);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected boolean isBinding() {
        return false;
    }
}
