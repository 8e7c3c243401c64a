/*
 * Final registration step: phone or email, verification code and region arrive as intent extras,
 * and the user enters a password. The password enables the register button only once
 * LoginInputUtil accepts it. It is then passed through MD5Util.pwdEncrypt, packed into a LoginInfo
 * and handed to RegisterPresenter. The presenter later calls back getUserInfo, showBanDialog and
 * the progress methods. loginIM routes to onLoginSDKSuccess, which counts the registration and
 * moves on to the next screen.
 */
package com.melnetro.zenvevel.ui.register;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.BannedInfo;
import com.melnetro.zenvevel.data.LoginInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityRegisterBinding;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.im.ILoginView;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.ui.EnterActivityUtils;
import com.melnetro.zenvevel.ui.login.ban.AppealActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.LoginInputUtil;
import com.melnetro.zenvevel.utils.MD5Util;
import com.melnetro.zenvevel.utils.StringUtil;
import com.melnetro.zenvevel.widget.dialog.BanTipsDialog;

import melnetro.basecode.utils.ToastUtil;

public class RegisterActivity extends BaseMvpActivity<ActivityRegisterBinding, RegisterPresenter>
        implements RegisterContract.View, View.OnClickListener,ILoginView {

    private static final String TAG = RegisterActivity.class.getSimpleName();
    /**
     * Either mEmail or mPhone carries the account. Code paths test whether mPhone is empty to
     * decide whether a nation code is sent.
     */
    private String mEmail;
    private String mPhone;
    private String mVerifyCode;
    private Region mRegion;
    /**
     * Starts true so the first changeEye call in onCreate masks the password and flips this flag
     * to false.
     */
    private boolean pwdVisible = true;

    @Override
    protected ActivityRegisterBinding onBindingView() {
        return ActivityRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Lays content out behind a transparent status bar. This keeps the layout stable as system
        // bars appear.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        mBinding.btnRegister.setOnClickListener(this);
        mBinding.ivRegisterEye.setOnClickListener(this);

        mPhone = getIntent().getStringExtra("phone");
        mEmail = getIntent().getStringExtra("email");
        mVerifyCode = getIntent().getStringExtra("verifyCode");
        mRegion = getIntent().getParcelableExtra("region");
        // Every later use of mRegion (getUserInfo, register) depends on this guard, so the screen
        // closes before any listener or input setup.
        if (mRegion == null) {
            LogUtils.e(TAG, "Region is null.");
            finish();
            return;
        }
        // The initial call sets the masked input type and the matching eye icon.
        changeEye();
        initEditListener();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });
    }

    @Override
    protected RegisterPresenter onCreatePresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void loginIM() {
        onLoginSDKSuccess();
    }

    @Override
    public UserInfo getUserInfo() {
        // Rebuilt from the intent extras each time it is called. The presenter combines it with
        // the server response when saving the pending user.
        UserInfo userInfo = new UserInfo();
        userInfo.setEmail(mEmail);
        userInfo.setPhone(mPhone);
        userInfo.setCountry(mRegion.getLocale());
        userInfo.setLanguage(mRegion.getLanguage());
        // Nation code is only attached for phone registrations, matching what register() sends.
        if (!TextUtils.isEmpty(mPhone)) {
            userInfo.setNationCode(mRegion.getCode() + "");
        }
        return userInfo;
    }

    @Override
    public void onClick(View v) {
        // When ClickUtil.cantClick() reports true, neither register nor the eye toggle runs.
        if (ClickUtil.cantClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_register:
                register();
                break;
            case R.id.iv_register_eye:
                changeEye();
                break;
        }
    }

    private void initEditListener() {
        // The button starts disabled, so register() cannot run until a password has passed the
        // non-strict check below.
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
                // Re-evaluates the trimmed text after every edit, toggling both the enabled state
                // and the icon together.
                boolean isVisible = LoginInputUtil.checkPassword(
                        mBinding.etRegisterPassword.getText().toString().trim(), false);
                if (isVisible) {
                    mBinding.btnRegister.setEnabled(true);
                    mBinding.btnRegister.setImageResource(R.mipmap.icon_login_checked);
                } else {
                    mBinding.btnRegister.setEnabled(false);
                    mBinding.btnRegister.setImageResource(R.mipmap.icon_login_unselected);
                }
            }
        });
    }

    private void register() {
        // Both accounts are recorded in history before the password check, so this happens even if
        // validation then stops the registration.
        LoginInputUtil.saveHistoryAccount(mPhone);
        LoginInputUtil.saveHistoryAccount(mEmail);
        String password = StringUtil.getTrimStr(mBinding.etRegisterPassword);
        // Rechecks with the flag set to true. On failure nothing is sent.
        if (!LoginInputUtil.checkPassword(password, true)) {
            return;
        }
        // Only the encrypted form is placed in LoginInfo.
        password = MD5Util.pwdEncrypt(password);
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setPhone(mPhone);
        loginInfo.setEmail(mEmail);
        loginInfo.setPassword(password);
        loginInfo.setVerifyCode(mVerifyCode);
        loginInfo.setCountry(mRegion.getLocale());
        loginInfo.setLanguage(mRegion.getLanguage());
        if (!TextUtils.isEmpty(mPhone)) {
            loginInfo.setNationCode(mRegion.getCode() + "");
        }
        mPresenter.register(loginInfo);
    }

    @Override
    public void showBanDialog(BannedInfo bannedInfo) {
        // The dialog is built on ActivityUtils.currentActivity() and is not cancelable, so it
        // closes only through one of its two buttons.
        new BanTipsDialog.Builder(ActivityUtils.currentActivity())
                .setCancelable(false)
                .setBannedInfo(bannedInfo)
                .setLeftClickListener(dialog -> {
                    // Opens the appeal screen with the ban's appealType, then dismisses the
                    // dialog.
                    AppealActivity.start(this, bannedInfo.appealType);
                    dialog.dismiss();
                })
                .setRightClickListener(dialog -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    private void registerFinish() {
        // Registration counters are bumped before navigating, so they are recorded whatever the
        // next screen is.
        AppCountInfoManage.addPhoneOrEmailRegisterCount();
        AppCountInfoManage.addRegisterCountNoRepeat();
        EnterActivityUtils.toNextStep(this);
    }

    private void changeEye() {
        // The caret position is saved before the input type changes and restored afterwards, so
        // toggling visibility does not move the cursor.
        int position = mBinding.etRegisterPassword.getSelectionStart();
        if (pwdVisible) {
            mBinding.ivRegisterEye.setImageResource(R.mipmap.ic_password_invisible);
            mBinding.etRegisterPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                    | InputType.TYPE_CLASS_TEXT);
        } else {
            mBinding.ivRegisterEye.setImageResource(R.mipmap.ic_password_visible);
            mBinding.etRegisterPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    | InputType.TYPE_CLASS_TEXT);
        }
        mBinding.etRegisterPassword.setSelection(position);
        pwdVisible = !pwdVisible;
    }

    @Override
    public void onLoginSDKSuccess() {
        // Hides the progress shown by the presenter and then finishes registration through
        // registerFinish.
        ToastUtil.showShortMessage(R.string.register_success);
        hideProgressView();
        registerFinish();
    }

    @Override
    public void onLoginSDKFailed(String module, int errCode, String errMsg) {
        // On failure the screen stays open with progress hidden, so the user can retry.
        LogUtils.e(TAG, "直播登录失败 module:" + module + "  code:" + errCode + "  msg:" + errMsg);
        ToastUtil.showShortMessage("ErrorCode:" + errCode + " ErrMsg:" + errMsg);
        hideProgressView();
    }
}
