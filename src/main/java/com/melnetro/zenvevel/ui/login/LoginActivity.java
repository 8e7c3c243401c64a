/*
 * Runs the phone login screen, using views found by id rather than a binding object. onCreate
 * looks up the account, password, clear and login views, registers with EventBus, wires the
 * listeners, and pre-fills a stored account if it passes the phone check. A version check follows
 * except on the app's first launch. Login, including both third-party paths, is delegated to
 * LoginPresenter, which answers through the LoginContract.View and ILoginView callbacks: success
 * leads to EnterActivityUtils.toNextStep, SDK failure to a toast, and a ban to BanTipsDialog.
 * isPwdLoginSelected picks the account watcher's button rule; it is protected and nothing here
 * changes it from true.
 */
package com.melnetro.zenvevel.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.data.BannedInfo;
import com.melnetro.zenvevel.data.ThirdLoginInfo;
import com.melnetro.zenvevel.databinding.ActivityLoginBinding;
import com.melnetro.zenvevel.eventbus.RegisterEvent;
import com.melnetro.zenvevel.im.ILoginView;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.ui.EnterActivityUtils;
import com.melnetro.zenvevel.ui.login.ban.AppealActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.LoginInputUtil;
import com.melnetro.zenvevel.utils.ProgressViewUtil;
import com.melnetro.zenvevel.utils.StatusBarUtil;
import com.melnetro.zenvevel.utils.version.AppVersionUpdateHelper;
import com.melnetro.zenvevel.widget.dialog.BanTipsDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.utils.ToastUtil;

public class LoginActivity extends BaseMvpActivity<ActivityLoginBinding, LoginPresenter> implements LoginContract.View, View.OnClickListener, ILoginView {

    /**
     * Set in onCreate and null until then; all the listeners read them.
     */
    EditText etMobile;
    View mCleanCount, mCleanPassword;
    EditText etPassword;
    ImageView btnLogin;
    TextView mTxtLoginWelcomeSmall;

    /**
     * Selects which rule the account watcher applies to the login button; it starts true.
     */
    protected boolean isPwdLoginSelected = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These lookups depend on super.onCreate having set the layout from onLayoutResId; without
        // it findViewById returns null.
        etMobile = findViewById(R.id.et_login_mobile);
        mCleanCount = findViewById(R.id.txt_clean_account);
        etPassword = findViewById(R.id.et_login_password);
        mCleanPassword = findViewById(R.id.txt_clean_password);
        btnLogin = findViewById(R.id.btn_login);
        mTxtLoginWelcomeSmall = findViewById(R.id.tv_login_welcome_small);
        // Both clear buttons share this activity's onClick, which tells them apart by id.
        mCleanCount.setOnClickListener(this);
        mCleanPassword.setOnClickListener(this);

        StatusBarUtil.setLightMode(this);

        EventBus.getDefault().register(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        mCleanPassword.setVisibility(View.GONE);
        mCleanCount.setVisibility(View.GONE);
        etMobile.requestFocus();
        etMobile.requestFocusFromTouch();
        initEvent();
        // The stored account is shown only if it is non-empty and checkPhone accepts it; otherwise
        // the field stays empty with its clear button hidden.
        if (!TextUtils.isEmpty(LoginInputUtil.getHistoryAccount()) && LoginInputUtil.checkPhone(LoginInputUtil.getHistoryAccount(), false, null)) {
            LoginInputUtil.showHistoryAccount(etMobile);
            mCleanCount.setVisibility(View.VISIBLE);
        }
        //检测版本升级
        checkAppVersionUpdate();
    }

    protected void checkAppVersionUpdate() {
        // On the app's first launch no update prompt appears at all, neither cached nor fetched.
        if (Config.isFirstTimeIntoApp()) {
            return;
        }
        if (!AppVersionUpdateHelper.showCachedUpdate(this)) {
            //检测是否有新版本, 进行版本更新询问
            AppVersionUpdateHelper.requestVersionInfo(this, true);
        }
    }

    private void initEvent() {
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                mCleanCount.setVisibility(!TextUtils.isEmpty(etMobile.getText().toString()) ? View.VISIBLE : View.GONE);

                // In password mode, selection needs text in both the account (s) and password
                // fields. In the other branch, s and etMobile hold the same text, so only the
                // account is tested. Example: an account with an empty password shows the
                // unselected icon in password mode but the checked icon otherwise.
                if (isPwdLoginSelected) {
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(etPassword.getText())) {
                        btnLogin.setSelected(true);
                        btnLogin.setImageResource(R.mipmap.icon_login_checked);
                    } else {
                        btnLogin.setSelected(false);
                        btnLogin.setImageResource(R.mipmap.icon_login_unselected);
                    }
                } else {
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(etMobile.getText())) {
                        btnLogin.setSelected(true);
                        btnLogin.setImageResource(R.mipmap.icon_login_checked);
                    } else {
                        btnLogin.setSelected(false);
                        btnLogin.setImageResource(R.mipmap.icon_login_unselected);
                    }
                }

            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mCleanPassword.setVisibility(!TextUtils.isEmpty(etPassword.getText().toString()) ? View.VISIBLE : View.GONE);

                // Password edits always require both fields, whatever the mode.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(etMobile.getText())) {
                    btnLogin.setSelected(true);
                    btnLogin.setImageResource(R.mipmap.icon_login_checked);
                } else {
                    btnLogin.setSelected(false);
                    btnLogin.setImageResource(R.mipmap.icon_login_unselected);
                }
            }
        });
        etMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear button shows only with focus and text. Losing focus uses INVISIBLE,
                // which keeps its space, while the watchers use GONE.
                boolean showClear = !TextUtils.isEmpty(etMobile.getText().toString()) && hasFocus;
                mCleanCount.setVisibility(showClear ? View.VISIBLE : View.INVISIBLE);
            }
        });
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                boolean showClear = !TextUtils.isEmpty(etPassword.getText().toString()) && hasFocus;
                mCleanPassword.setVisibility(showClear ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean isBinding() {
        // Inverts the base class's answer. Together with onBindingView returning null and
        // onLayoutResId supplying activity_login, this makes the screen rely on the layout
        // resource and findViewById.
        return !super.isBinding();
    }

    /**
     * Main-thread delivery is needed because it writes into etMobile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterAccountExist(RegisterEvent event) {
        LoginInputUtil.showHistoryAccount(etMobile);
    }

    @Override
    protected ActivityLoginBinding onBindingView() {
        return null;
    }

    @Override
    protected int onLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter onCreatePresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void loginIM() {
        onLoginSDKSuccess();
    }

    @Override
    public void showBanDialog(BannedInfo bannedInfo) {
        // The dialog is built on whatever ActivityUtils reports as the current activity, while the
        // appeal screen is still started from this one. It is not cancelable: left opens
        // AppealActivity with the ban's appeal type, and right only dismisses.
        new BanTipsDialog.Builder(ActivityUtils.currentActivity())
                .setCancelable(false)
                .setBannedInfo(bannedInfo)
                .setLeftClickListener(dialog -> {
                    AppealActivity.start(this, bannedInfo.appealType);
                    dialog.dismiss();
                })
                .setRightClickListener(dialog -> dialog.dismiss())
                .create().show();

    }

    protected void thirdLogin(ThirdLoginInfo thirdLoginInfo) {
        mPresenter.thirdLogin(thirdLoginInfo);
    }

    /**
     * Goes through the presenter's ontThirdLogin, a separate entry point from thirdLogin above.
     */
    protected void oneThirdLogin(ThirdLoginInfo thirdLoginInfo) {
        mPresenter.ontThirdLogin(thirdLoginInfo);
    }

    private void loginSuccess() {
        EnterActivityUtils.toNextStep(this);
    }

    @Override
    public void onClick(View v) {
        // Clearing fires the matching watcher, which hides that clear button and puts the login
        // button back to unselected.
        if (v.getId() == R.id.txt_clean_account) {
            etMobile.setText("");
        } else if (v.getId() == R.id.txt_clean_password) {
            etPassword.setText("");
        }
    }

    @Override
    public void onLoginSDKSuccess() {
        ToastUtil.showShortMessage(R.string.login_im_success);
        hideProgressView();
        loginSuccess();
        // Progress is hidden both through the base class and through ProgressViewUtil, after the
        // next screen is started.
        ProgressViewUtil.hideProgressView();
    }

    @Override
    public void onLoginSDKFailed(String module, int errCode, String errMsg) {
        LogUtils.e(TAG, "融云登录失败" + " module:" + module + "  code:" + errCode + "  msg:" + errMsg);
        ToastUtil.showShortMessage("ErrorCode:" + errCode + " ErrMsg:" + errMsg);
        // The user stays here, and progress is hidden so login can be retried.
        hideProgressView();
    }

    @Override
    public void getLoginPhoneSuccess(String phone) {

    }
}
