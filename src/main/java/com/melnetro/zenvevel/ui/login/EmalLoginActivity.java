/*
 * Drives an email-and-password login screen. onCreate makes the status bar light and transparent,
 * registers with EventBus, wires the text and focus listeners, pre-fills a stored account if it
 * passes the email check, and starts a version-update check. passwordLogin validates both fields
 * and hands the account and encrypted password to LoginPresenter. The presenter answers through
 * the LoginContract.View and ILoginView callbacks: success shows a toast, hides the progress view
 * and moves on through EnterActivityUtils, and a ban opens BanTipsDialog. The EventBus
 * registration made in onCreate is undone in onDestroy.
 */
package com.melnetro.zenvevel.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.BannedInfo;
import com.melnetro.zenvevel.data.ThirdLoginInfo;
import com.melnetro.zenvevel.databinding.ActivityEmalLoginBinding;
import com.melnetro.zenvevel.eventbus.RegisterEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.im.ILoginView;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.ui.EnterActivityUtils;
import com.melnetro.zenvevel.ui.login.ban.AppealActivity;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.LoginInputUtil;
import com.melnetro.zenvevel.utils.MD5Util;
import com.melnetro.zenvevel.utils.StatusBarUtil;
import com.melnetro.zenvevel.utils.version.AppVersionUpdateHelper;
import com.melnetro.zenvevel.widget.dialog.BanTipsDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.utils.ToastUtil;

/**
 * Acts as both the presenter's view and the login SDK listener, so every login path ends in
 * onLoginSDKSuccess or onLoginSDKFailed.
 */
public class EmalLoginActivity extends BaseMvpActivity<ActivityEmalLoginBinding, LoginPresenter> implements LoginContract.View, View.OnClickListener, ILoginView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setLightMode(this);
        // Layout-fullscreen with stable insets lets the content draw under the status bar, which
        // the next line makes transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // Paired with the unregister in onDestroy, so RegisterEvent posts reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);

        // Both clear buttons start hidden, and the listeners set up in initEvent show them once a
        // field has text.
        mBinding.txtCleanPassword.setVisibility(View.GONE);
        mBinding.txtCleanAccount.setVisibility(View.GONE);
        mBinding.etLoginMobile.requestFocus();
        mBinding.etLoginMobile.requestFocusFromTouch();
        initEvent();

        // A stored account is reused only if it is non-empty and checkEmail accepts it; otherwise
        // the field stays empty and its clear button stays hidden.
        if (!TextUtils.isEmpty(LoginInputUtil.getHistoryAccount()) && LoginInputUtil.checkEmail(LoginInputUtil.getHistoryAccount(), false)) {
            LoginInputUtil.showHistoryAccount(mBinding.etLoginMobile);
            mBinding.txtCleanAccount.setVisibility(View.VISIBLE);
        }

        //检测版本升级
        checkAppVersionUpdate();
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initListener();
    }

    /**
     * If showCachedUpdate reports that a cached prompt was shown, no network request is made;
     * otherwise the version info is requested.
     */
    private void checkAppVersionUpdate() {
        if (!AppVersionUpdateHelper.showCachedUpdate(this)) {
            //检测是否有新版本, 进行版本更新询问
            AppVersionUpdateHelper.requestVersionInfo(this, true);
        }
    }

    private void initListener() {
        mBinding.txtCleanAccount.setOnClickListener(view -> cleanAccount());
        mBinding.txtCleanPassword.setOnClickListener(view -> cleanPassword());
    }

    private void initEvent() {
        mBinding.etLoginMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // GONE collapses the clear button out of the layout when the account is emptied.
                mBinding.txtCleanAccount.setVisibility(!TextUtils.isEmpty(mBinding.etLoginMobile.getText().toString()) ? View.VISIBLE : View.GONE);
            }
        });
        mBinding.etLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.txtCleanPassword.setVisibility(!TextUtils.isEmpty(mBinding.etLoginPassword.getText().toString()) ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(mBinding.etLoginMobile.getText()) && !TextUtils.isEmpty(s)) {
                    mBinding.btnLogin.setSelected(true);
                    mBinding.btnLogin.setImageResource(R.mipmap.icon_login_checked);
                } else {
                    mBinding.btnLogin.setSelected(false);
                    mBinding.btnLogin.setImageResource(R.mipmap.icon_login_unselected);
                }
            }
        });
        mBinding.etLoginMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear button shows only when the field has both focus and text. Losing focus
                // uses INVISIBLE, which keeps its space, while the watcher uses GONE for an empty
                // field.
                boolean showClear = !TextUtils.isEmpty(mBinding.etLoginMobile.getText().toString()) && hasFocus;
                mBinding.txtCleanAccount.setVisibility(showClear ? View.VISIBLE : View.INVISIBLE);
            }
        });
        mBinding.etLoginPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                boolean showClear = !TextUtils.isEmpty(mBinding.etLoginPassword.getText().toString()) && hasFocus;
                mBinding.txtCleanPassword.setVisibility(showClear ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        //保证进入界面就是显示登陆按钮
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mBinding.reboundScrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it writes the stored history account into the account
     * EditText.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterAccountExist(RegisterEvent event) {
        LoginInputUtil.showHistoryAccount(mBinding.etLoginMobile);
    }

    @Override
    protected ActivityEmalLoginBinding onBindingView() {
        return ActivityEmalLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected LoginPresenter onCreatePresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Goes straight to the success path with no further login step.
     */
    @Override
    public void loginIM() {
        onLoginSDKSuccess();
    }

    @Override
    public void showBanDialog(BannedInfo bannedInfo) {
        // The dialog is not cancelable, so it closes only through its buttons: the left one opens
        // AppealActivity with the ban's appeal type, and the right one only dismisses.
        new BanTipsDialog.Builder(this)
                .setCancelable(false)
                .setBannedInfo(bannedInfo)
                .setLeftClickListener(dialog -> {
                    AppealActivity.start(this, bannedInfo.appealType);
                    dialog.dismiss();
                })
                .setRightClickListener(dialog -> dialog.dismiss())
                .create().show();
    }

    @Override
    public void getLoginPhoneSuccess(String phone) {

    }

    /**
     * Both fields are trimmed before validation, so surrounding spaces are neither checked nor
     * sent. The login count and history account are updated only after both checks pass. The
     * presenter receives the pwdEncrypt result rather than the typed password, with an empty area
     * code.
     */
    public void passwordLogin() {
        String account = mBinding.etLoginMobile.getText().toString().trim();
        String password = mBinding.etLoginPassword.getText().toString().trim();
        if (LoginInputUtil.checkAccount(account) && LoginInputUtil.checkPassword(password, true)) {
            AppCountInfoManage.addLoginCount();
            LoginInputUtil.saveHistoryAccount(account);
            String pwd = MD5Util.pwdEncrypt(password);
            mPresenter.login("", account, pwd);
        }
    }

    /**
     * Handled entirely by the presenter, and the results come back through the same view
     * callbacks.
     */
    protected void thirdLogin(ThirdLoginInfo thirdLoginInfo) {
        mPresenter.thirdLogin(thirdLoginInfo);
    }

    private void loginSuccess() {
        EnterActivityUtils.toNextStep(this);
    }

    @Override
    public void onClick(View v) {
        // The clear buttons don't come through here; they use the lambdas from initListener.
        ClickUtil.cantClick();
    }

    public void cleanAccount() {
        // Setting empty text fires the account watcher, which hides the clear button.
        mBinding.etLoginMobile.setText("");
    }

    public void cleanPassword() {
        // Also fires the password watcher, which hides its clear button and puts the login button
        // back to unselected.
        mBinding.etLoginPassword.setText("");
    }

    @Override
    public void onLoginSDKSuccess() {
        ToastUtil.showShortMessage(R.string.login_im_success);
        hideProgressView();
        // Runs after the progress view is hidden, so the next screen opens with no spinner left
        // over.
        loginSuccess();
    }

    @Override
    public void onLoginSDKFailed(String module, int errCode, String errMsg) {
        // The user stays on this screen. The code and message are logged and shown, and progress
        // is hidden so login can be retried.
        LogUtils.e(TAG, "直播登录失败" + " module:" + module + "  code:" + errCode + "  msg:" + errMsg);
        ToastUtil.showShortMessage("ErrorCode:" + errCode + " ErrMsg:" + errMsg);
        hideProgressView();
    }
}
