/*
 * Lets a user set a new password after verification. The phone, email, nation code and
 * verification code arrive as intent extras. The user types a new password, and its hashed form
 * goes with those values to ForgetPresenter.resetPassword. The submit button stays disabled until
 * the typed text passes the password check. When the presenter calls resetFinish, a success toast
 * is shown and the flow goes through onLoginSDKSuccess to the next screen.
 */
package com.melnetro.zenvevel.ui.forget;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.LoginInfo;
import com.melnetro.zenvevel.databinding.ActivityRegisterBinding;
import com.melnetro.zenvevel.im.ILoginView;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.ui.EnterActivityUtils;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.LoginInputUtil;
import com.melnetro.zenvevel.utils.MD5Util;
import com.melnetro.zenvevel.utils.StatusBarUtil;
import com.melnetro.zenvevel.utils.StringUtil;
import com.melnetro.zenvevel.utils.UserUtil;

import melnetro.basecode.utils.ToastUtil;

public class ForgetActivity extends BaseMvpActivity<ActivityRegisterBinding, ForgetPresenter> implements ForgetContract.View,
        View.OnClickListener, ILoginView {

    /**
     * Filled once from intent extras in onCreate and copied into the reset request; each one is
     * null if its extra was absent.
     */
    private String mPhone;
    private String mEmail;
    private String mNationCode;
    private String mVerifyCode;

    /**
     * Holds the state that the next changeEye call switches away from: true makes that call mask
     * the text, false makes it reveal the text. onCreate calls changeEye once, so the screen opens
     * masked with this flag false.
     */
    private boolean pwdVisible = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setLightMode(this);
        // Draws the layout under the status bar and makes the bar transparent, so the screen's own
        // background shows through it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        mBinding.btnRegister.setOnClickListener(this);
        mBinding.ivRegisterEye.setOnClickListener(this);

        findViewById(R.id.iv_back).setOnClickListener(this);

        // The register layout is reused here, so the password field's hint is switched to the
        // new-password prompt.
        mBinding.etRegisterPassword.setHint(R.string.login_util_input_new_pwd);

        mPhone = getIntent().getStringExtra("phone");
        mEmail = getIntent().getStringExtra("email");
        mVerifyCode = getIntent().getStringExtra("verifyCode");
        mNationCode = getIntent().getStringExtra("nationCode");

        changeEye();


        // Starts disabled because the field is empty; the watcher below enables it only while the
        // trimmed text passes LoginInputUtil.checkPassword.
        mBinding.btnRegister.setEnabled(false);
        mBinding.btnRegister.setImageResource(R.mipmap.icon_login_unselected);

        mBinding.etRegisterPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs again on every edit, so deleting characters until the check fails disables
                // the button again; the enabled state and its icon always change together.
                if (LoginInputUtil.checkPassword(mBinding.etRegisterPassword.getText().toString().trim(), false)) {
                    mBinding.btnRegister.setEnabled(true);
                    mBinding.btnRegister.setImageResource(R.mipmap.icon_login_checked);
                    return;
                }
                mBinding.btnRegister.setEnabled(false);
                mBinding.btnRegister.setImageResource(R.mipmap.icon_login_unselected);
            }
        });


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected ActivityRegisterBinding onBindingView() {
        return ActivityRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ForgetPresenter onCreatePresenter() {
        return new ForgetPresenter(this);
    }

    @Override
    public void resetFinish() {
        ToastUtil.showShortMessage(R.string.forget_reset_pwd_succeed);
        // loginIM goes straight to onLoginSDKSuccess, so a successful reset always ends by hiding
        // the progress view and moving to the next step.
        loginIM();
    }

    @Override
    public void verifyCodeSend(String nationCode) {

    }

    @Override
    public void verifyCodeRight() {

    }

    @Override
    public void onClick(View v) {
        // Returns early whenever ClickUtil.cantClick reports true, so a rejected tap does nothing,
        // and this includes the back button.
        if (ClickUtil.cantClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_register) {
            reset();
        } else if (id == R.id.iv_register_eye) {
            changeEye();
        } else if (id == R.id.iv_back) {
            onBackPressed();
        }
    }

    private void reset() {
        String pwd = StringUtil.getTrimStr(mBinding.etRegisterPassword);
        // Checks again at submit time with the flag set to true, because the button state came
        // from the check with false; a failed check stops before anything is saved or sent.
        if (!LoginInputUtil.checkPassword(pwd, true)) {
            return;
        }
        // The account is recorded before the request is sent, so it is kept even if the reset then
        // fails.
        LoginInputUtil.saveHistoryAccount(mPhone, mEmail);
        // Only the hashed form from MD5Util.pwdEncrypt goes into the request; the plain text stays
        // in the field.
        String password = MD5Util.pwdEncrypt(pwd);
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setPhone(mPhone);
        loginInfo.setEmail(mEmail);
        loginInfo.setPassword(password);
        loginInfo.setVerifyCode(mVerifyCode);
        loginInfo.setNationCode(mNationCode);
        mPresenter.resetPassword(loginInfo);
    }


    private void changeEye() {
        if (pwdVisible) {
            mBinding.ivRegisterEye.setImageResource(R.mipmap.ic_password_invisible);
            mBinding.etRegisterPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mBinding.ivRegisterEye.setImageResource(R.mipmap.ic_password_visible);
            mBinding.etRegisterPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        pwdVisible = !pwdVisible;
    }

    public void loginIM() {
        onLoginSDKSuccess();
    }

    @Override
    public void onLoginSDKSuccess() {
        hideProgressView();
        EnterActivityUtils.toNextStep(this);
    }

    @Override
    public void onLoginSDKFailed(String module, int errCode, String errMsg) {
        ToastUtil.showShortMessage("ErrorCode:" + errCode + " ErrMsg:" + errMsg);
        hideProgressView();
        // A failed login still leads to the next step, but the stored user info is cleared first.
        UserUtil.clearUserInfo(false);
        EnterActivityUtils.toNextStep(this);
    }
}
