/*
 * Runs the login screen: email and password login, phone verification-code login, registration,
 * and sign-in through several third-party accounts, all gated by a persisted terms checkbox.
 * onCreate sets up the window, the account SDK clients, the contract text and the click listeners,
 * then shows password mode. Most buttons go through checkIsSelect, which shows a ContractDialog
 * until the box is ticked and then passes a key constant to go(). The code-request button calls
 * go(LOGIN_CODE) directly. go() routes each key to password login, a code request (graphic captcha
 * or slider image), registration, or a provider flow. Every provider result is turned into a
 * ThirdLoginInfo for thirdLogin(info), and Google and Huawei results come back through
 * onActivityResult by request code.
 */
package com.melnetro.zenvevel.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ImageVerifyInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.ThirdLoginInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityEmalLoginBinding;
import com.melnetro.zenvevel.dialog.VerifyNumberDialog;
import com.melnetro.zenvevel.eventbus.UpdateThirdPartEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.manager.UMLoginManager;
import com.melnetro.zenvevel.manager.UMShareManager;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.EnterActivityUtils;
import com.melnetro.zenvevel.ui.forget.ForgetOneActivity;
import com.melnetro.zenvevel.ui.register.RegisterOneActivity;
import com.melnetro.zenvevel.ui.register.VerifyModel;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.FaceBookLogin;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.LoginInputUtil;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.RegisterUtils;
import com.melnetro.zenvevel.utils.ReleaseUtils;
import com.melnetro.zenvevel.utils.SPUtil;
import com.melnetro.zenvevel.utils.StringUtil;
import com.melnetro.zenvevel.utils.UserUtil;
import com.melnetro.zenvevel.web.WebActivity;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;
import com.melnetro.zenvevel.widget.dialog.ContractDialog;
import com.melnetro.zenvevel.widget.verify.VerifyCodeDialog;
import com.melnetro.zenvevel.widget.verify.VerifyImageDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zenvevel.paylib.PayUtils;

import melnetro.basecode.LoginXiaoMiCallBack;
import melnetro.basecode.data.XiaoMiEventData;
import melnetro.basecode.utils.ToastUtil;

/**
 * Builds on EmalLoginActivity, which supplies mBinding, the progress view, passwordLogin,
 * thirdLogin(info), addSubscribe, showDataError and the fallback onClick used below.
 */
public class EmalLoginUmengActivity extends EmalLoginActivity {

    /**华为登录*/
    public static final int LOGIN_HUAWEI = 7;
    /**
     * These int keys are the values go() switches on. LOGIN_HUAWEI is also used as the request
     * code for the Huawei sign-in activity, so it must not collide with REQ_CODE_REGION (1) or
     * REQ_CODE_SIGN_GOOGLE (10000) in onActivityResult.
     */
    public static final int REGISTER = 8;

    /**
     * LOGIN_CODE only requests a verification code; the login that uses the code starts from
     * login() in code mode.
     */
    public static final int LOGIN_CODE = 16;
    public static final int LOGIN_PASSWORD = 17;

    /**
     * These three keys are passed unchanged to umLoginManager.login, so their values are what that
     * manager receives to pick a platform.
     */
    public static final int LOGIN_WECHAT = 18;
    public static final int LOGIN_QQ = 19;
    public static final int LOGIN_WEIBO = 20;

    /**
     * Facebook and Google are handled by their own clients in this activity, not by
     * umLoginManager.
     */
    public static final int LOGIN_FACEBOOK = 21;
    public static final int LOGIN_GOOGLE = 22;

    /**
     * The Xiaomi key is served by the login call on mPayUtils, and its icon is only made visible
     * when mPayUtils reports a Xiaomi build.
     */
    public static final int LOGIN_XIAOMI = 23;

    private static final String TAG = "EmalLoginUmengActivity";

    /**登录对话框的提示键*/
    public static final String BUNDLE_TIP = "bundle_tip";
    /**
     * Only read in onActivityResult, where a RESULT_OK reply carrying a "region" extra replaces
     * mRegion.
     */
    private static final int REQ_CODE_REGION = 1;


    /**
     * Loaded in init; mRegion is picked from it by the default locale, and mRegion.getCode()
     * becomes the nation code sent with every phone request.
     */
    private ArrayList<Region> mRegionList;
    private Region mRegion;
    /**
     * Falls back to "en" in init when RegionUtil has no display name for the device language.
     */
    private String mLanguage;

    private UMLoginManager umLoginManager;
    /**
     * Created in onCreate on the Huawei pay path and created again each time code login is
     * selected; all code, captcha and code-login requests go through it.
     */
    private VerifyModel mModel;


    /**
     * Decides which validation branch login() runs; it is kept in step by selectPWDLogin,
     * selectVerCodeLogin and onClickToggleLoginType.
     */
    private boolean isPwdLoginSelected = true;

    /**
     * Sixty seconds in milliseconds; the timer below ticks once per second.
     */
    private static final int WAIT_TIME = 60 * 1000;
    /**
     * Countdown shown on the same view that requests a code. With 42,600 ms left, onTick shows
     * 42600 / 1000 = "42s" because the division is integer.
     */
    private CountDownTimer mTimer = new CountDownTimer(WAIT_TIME, 1 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Skips view updates once the activity is finishing, since a running timer can still
            // tick after that point.
            if (!isFinishing()) {
                String text = String.valueOf(millisUntilFinished / 1000) + "s";
                mBinding.tvLoginInputCode.setText(text);
            }
        }

        @Override
        public void onFinish() {
            // On finish, endCountTime restores the label and re-enables the button unless the
            // screen is closing.
            if (!isFinishing()) {
                endCountTime();
            }
        }
    };
    /**
     * Holds the pending delayed dialog from sendVerifyCodeSuccess, so a newer code or onDestroy
     * can cancel it.
     */
    private Disposable mDisposable;
    /**
     * Kept in fields because the refresh and drag callbacks built inside the dialog's builder must
     * reach the same dialog and the latest image data.
     */
    VerifyImageDialog mVerifyImageDialog;
    ImageVerifyInfo mImageVerifyInfo;
    VerifyCodeDialog mVerifyDialog;
    /**
     * Created in init; onActivityResult also forwards every result to its callback manager.
     */
    private FaceBookLogin faceBookLogin = null;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Tells which build flavour is running (Xiaomi or Huawei pay) and decides which init and
     * third-party paths onCreate takes.
     */
    private PayUtils mPayUtils;
    /** 华为帐户登录授权服务接口类*/
    public AccountAuthService huaweiIdAuthService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The following window flags make the status bar transparent and let the layout draw under
        // it.
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // Paired with UMShareManager.release in onDestroy and with its onActivityResult
        // forwarding.
        UMShareManager.init(this);

        mPayUtils=PayUtils.getInstance(this);
        // The Xiaomi pay SDK is only initialised in the Xiaomi build, which is also the only build
        // that shows the Xiaomi login icon.
        if(mPayUtils.isXiaoMi()){
            mPayUtils.initPay(this);
        }

        // The Huawei auth service asks for an authorization code, uid and profile. revokeAccess
        // and loginHW both use it, so it must exist before any click can reach go(LOGIN_HUAWEI).
        huaweiIdAuthService = AccountAuthManager.getService(this,
                new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                        .setAuthorizationCode().setUid().setProfile().createParams());

        // Shows the optional tip passed in the launching intent before anything else.
        checkBanned();
        initGoogle();
        // Both branches hide the third-party block. Only the Huawei path also resolves the region
        // through initHW and creates mModel at once.
        if(mPayUtils.isHWPay()){
            mBinding.layoutLoginThird.layoutLoginThird.setVisibility(View.GONE);
            mBinding.layoutLoginThird.layoutLoginThird.setVisibility(View.GONE);
            initHW();
            mModel = new VerifyModel();
        }else{
            mBinding.layoutLoginThird.layoutLoginThird.setVisibility(View.GONE);
            mBinding.layoutLoginThird.layoutLoginThird.setVisibility(View.GONE);
        }
        // Order matters here. initThirdLogin wires the provider buttons, init creates the login
        // helpers, and selectPWDLogin runs after init, so its visibility settings for the two tab
        // buttons are the ones that stay. updateThirdPartyLogin hides icons last.
        initThirdLogin();
        initContract();
        init();
        selectPWDLogin();
        updateThirdPartyLogin();

        initListener();
    }

    /**
     * The code-request view and the welcome text share getCode, which tells them apart by view id.
     */
    private void initListener(){
        mBinding.tvLoginInputCode.setOnClickListener(view -> getCode(view));
        mBinding.tvLoginWelcomeSmall.setOnClickListener(view -> getCode(view));
        // loginSelect also dispatches on the id of the view it is given, so each button passes
        // itself.
        mBinding.btnPwdLoginSelect.setOnClickListener(view -> loginSelect(mBinding.btnPwdLoginSelect));
        mBinding.btnVerCodeLoginSelect.setOnClickListener(view -> loginSelect(mBinding.btnVerCodeLoginSelect));
        // The toggle container swaps modes by looking at the password field's visibility, not the
        // isPwdLoginSelected flag.
        mBinding.lytVerifyCodeLogin.setOnClickListener(v -> onClickToggleLoginType());
        mBinding.tvLoginRight.setOnClickListener(view -> onLoginRight());
        mBinding.btnLogin.setOnClickListener(view -> login());

        mBinding.txtCleanAccount.setOnClickListener(view -> cleanAccount());
        mBinding.txtCleanPassword.setOnClickListener(view -> cleanPassword());
    }

    /**
     * Hides the icon and label of each provider named in the remote config list; unknown names
     * fall through the switch. It only ever sets GONE, so a name removed from the list later does
     * not bring a view back.
     */
    private void updateThirdPartyLogin(){
        try {
            for (String name : ApolloConfig.thirdPartyLoginHidden) {
                switch (name){
                    case "wechat":
                        findViewById(R.id.iv_login_third_wechat).setVisibility(View.GONE);
                        findViewById(R.id.txt_third_wechat).setVisibility(View.GONE);
                        break;
                    case "qq":
                        findViewById(R.id.iv_login_third_qq).setVisibility(View.GONE);
                        findViewById(R.id.txt_third_qq).setVisibility(View.GONE);
                        break;
                    case "weibo":
                        findViewById(R.id.iv_login_third_weibo).setVisibility(View.GONE);
                        findViewById(R.id.txt_third_weibo).setVisibility(View.GONE);
                        break;
                    case "xiaomi":
                        findViewById(R.id.iv_login_third_xiaomi).setVisibility(View.GONE);
                        findViewById(R.id.txt_third_xiaomi).setVisibility(View.GONE);
                        break;
                    case "google":
                        findViewById(R.id.iv_login_third_google).setVisibility(View.GONE);
                        findViewById(R.id.txt_third_google).setVisibility(View.GONE);
                        break;
                    case "facebook":
                        findViewById(R.id.iv_login_third_facebook).setVisibility(View.GONE);
                        findViewById(R.id.txt_third_facebook).setVisibility(View.GONE);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread so the views can be hidden directly when the config changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateThirdPartEvent(UpdateThirdPartEvent event) {
        updateThirdPartyLogin();
    }

    /**
     * ClickUtil.cantClick drops rapid repeat taps. The code request skips the contract check and
     * calls go directly, while registration goes through checkIsSelect.
     */
    public void getCode(View view) {

        if (ClickUtil.cantClick()) return;
        int id = view.getId();
        if (id == R.id.tv_login_input_code) {
            // 获取验证码
            go(LOGIN_CODE);
        } else if (id == R.id.tv_login_welcome_small) {
            // 注册
            checkIsSelect(REGISTER);
        }
    }

    /**
     * Switches between the password and code tabs for the tapped button, ignoring rapid repeats
     * through ClickUtil.
     */
    public void loginSelect(TextView v){
        if (ClickUtil.cantClick()) return;
        int id = v.getId();
        if (id == R.id.btn_pwd_login_select) {
            selectPWDLogin();
        } else if (id == R.id.btn_verCode_login_select) {
            selectVerCodeLogin();
        }
    }

    /**
     * Styles the password tab as selected (20sp, dark, fake bold) and the other as unselected
     * (16sp, grey), then shows the password field. Both tab buttons end up not visible; INVISIBLE
     * keeps the space and GONE removes it.
     */
    private void selectPWDLogin(){
        //选中此登录方式则字体加粗，字体大小变大，颜色变换
        mBinding.btnPwdLoginSelect.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        mBinding.btnPwdLoginSelect.setTextColor(ContextCompat.getColor(this,R.color.text_dark));
        mBinding.btnPwdLoginSelect.getPaint().setFakeBoldText(true);
        mBinding.btnPwdLoginSelect.setVisibility(View.INVISIBLE);

        //未选中的样式
        mBinding.btnVerCodeLoginSelect.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        mBinding.btnVerCodeLoginSelect.setTextColor(Color.parseColor("#A8ABB2"));
        mBinding.btnVerCodeLoginSelect.getPaint().setFakeBoldText(false);
        mBinding.btnVerCodeLoginSelect.setVisibility(View.GONE);

        isPwdLoginSelected = true;
        mBinding.etLoginPassword.setVisibility(View.VISIBLE);
        // The clear-password button is only shown when the field already holds text, such as text
        // restored from an earlier session.
        if(!TextUtils.isEmpty(mBinding.etLoginPassword.getText().toString())){
            mBinding.txtCleanPassword.setVisibility(View.VISIBLE);
        }else{
            mBinding.txtCleanPassword.setVisibility(View.GONE);
        }
        mBinding.tvLoginRight.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the code row's space, so the layout does not jump when
        // modes change.
        mBinding.rlVerCodeLoginContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Selecting code mode replaces mModel with a new VerifyModel, hides the password field, its
     * clear button and the forgot-password link, and shows the code row.
     */
    private void selectVerCodeLogin(){
        //选中此登录方式则字体加粗，字体大小变大，颜色变换
        mBinding.btnVerCodeLoginSelect.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        mBinding.btnVerCodeLoginSelect.setTextColor(ContextCompat.getColor(this,R.color.text_dark));
        mBinding.btnVerCodeLoginSelect.getPaint().setFakeBoldText(true);

        //未选中的样式
        mBinding.btnPwdLoginSelect.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        mBinding.btnPwdLoginSelect.setTextColor(Color.parseColor("#A8ABB2"));
        mBinding.btnPwdLoginSelect.getPaint().setFakeBoldText(false);


        isPwdLoginSelected = false;
        mModel = new VerifyModel();
        mBinding.etLoginPassword.setVisibility(View.GONE);
        mBinding.txtCleanPassword.setVisibility(View.GONE);
        mBinding.tvLoginRight.setVisibility(View.GONE);
        mBinding.rlVerCodeLoginContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Picks the display language, whether the code-login tab shows, and the region, then creates
     * the Facebook and third-party login helpers.
     */
    private void init() {

        mLanguage = RegionUtil.getDefaultLanguage();
        // When RegionUtil has no name for the device language, the language is set to "en".
        if (TextUtils.isEmpty(RegionUtil.getLanguageName(this, mLanguage))) {
            mLanguage = "en";
        }
        String locale = RegionUtil.getDefaultLocale();
        // The code-login tab is only shown when the locale string contains "CN"; an empty locale
        // hides it.
        if (!TextUtils.isEmpty(locale) && locale.contains("CN")) {
            mBinding.btnVerCodeLoginSelect.setVisibility(View.VISIBLE);
        } else {
            mBinding.btnVerCodeLoginSelect.setVisibility(View.GONE);
        }
        mRegionList = RegionUtil.getRegionList(getApplicationContext());

        // mRegion is matched from the loaded list by locale string, so its code depends on both of
        // those.
        mRegion = RegionUtil.getRegion(mRegionList, locale);

        initFacebookLogin();

        initUmLogin();

    }

    /**
     * Connects the third-party auth callbacks. onStart shows progress, onComplete hands the result
     * map and platform name to thirdLogin(map, platform), and error or cancel only hide progress
     * and log.
     */
    private void initUmLogin() {
        umLoginManager = new UMLoginManager(this);
        umLoginManager.setAuthListener(new UMLoginManager.UMAuthListener() {

            @Override
            public void onStart() {
                LogUtils.e(TAG,"Start login.");
                showProgressView();
            }

            @Override
            public void onComplete(Map<String, String> data, String platform) {
                LogUtils.e(TAG,"Complete. " + JSONObject.toJSONString(data));
                thirdLogin(data, platform);
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.e(TAG,throwable.getMessage());
                hideProgressView();
            }

            @Override
            public void onCancel() {
                hideProgressView();
                LogUtils.e(TAG,"Cancel login.");
            }
        });
    }

    /**
     * Only success is acted on; it goes straight to thirdLogin(info). Cancel and failure leave the
     * screen unchanged.
     */
    private void initFacebookLogin() {
        faceBookLogin = new FaceBookLogin(this);
        faceBookLogin.setFacebookListener(new FaceBookLogin.FacebookListener() {
            @Override
            public void facebookLoginSuccess(ThirdLoginInfo thirdLoginInfo) {
                thirdLogin(thirdLoginInfo);
            }

            @Override
            public void facebookLoginCancel() {

            }

            @Override
            public void facebookLoginFail(String error) {

            }
        });
    }

    /**
     * Sends nation code, phone and code through mModel with progress shown. A reply without
     * "talkId" shows a data error. With "talkId", status 1 takes the registration path and any
     * other status parses the user and finishes via loginIM.
     */
    private void codeLogin(String nationCode, String phone, String verifyCode) {
        showProgressView();
        addSubscribe(mModel.codeLogin(nationCode, phone, verifyCode, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject data) {
                hideProgressView();
                if (data.containsKey("talkId")) {
                        // 注册
                    int status = data.getInteger("status");
                    if (status == 1) {
                        // Builds the pending user from the input phone and nation code plus the
                        // server talkId. Only after it is saved are the user bound, a register
                        // counted and the next screen opened.
                        String talkId = data.getString("talkId");
                        UserInfo user = new UserInfo();
                        user.setPhone(phone);
                        user.setNationCode(nationCode);
                        user.setTalkId(talkId);
                        if (UserUtil.saveRegisterPendingUserInfo(data, user)) {
                            RegisterUtils.bindUserInfo(user);

                            AppCountInfoManage.addRegisterCountNoRepeat();

                            EnterActivityUtils.toNextStep(EmalLoginUmengActivity.this);
                        } else {
                            // showDataError runs when the pending user info cannot be saved, and
                            // the screen stays put.
                            showDataError();
                        }
                    } else {
                        UserUtil.parseUser(data, true);
                        loginIM();
                    }
                } else {
                    hideProgressView();
                    showDataError();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The base observer handles the failure first; progress is then hidden so the
                // screen can be used again.
                super.onFailed(code, msg);
                hideProgressView();
            }
        }));
    }

    /**
     * Logs in to IM by going straight to the success handling, with no separate IM step in this
     * class.
     */
    @Override
    public void loginIM() {
        onLoginSDKSuccess();
    }


    /**
     * Shows the success toast, hides progress and lets EnterActivityUtils choose the next screen.
     */
    @Override
    public void onLoginSDKSuccess() {
        ToastUtil.showShortMessage(R.string.login_im_success);
        hideProgressView();
        EnterActivityUtils.toNextStep(this);
    }

    /**
     * Counts the tap in statistics and opens registration with the current mRegion under the
     * "region" extra.
     */
    private void register() {
        BaiDuStatUtils.addGoRegisterCount();

        Intent intent = new Intent(this, RegisterOneActivity.class);
        intent.putExtra("region", mRegion);
        startActivity(intent);
    }

    /**
     * Shows the terms row and restores the checkbox state saved in SPUtil. Each tap flips the
     * state and saves it under the same key that checkIsSelect and login() write when the dialog
     * is accepted.
     */
    private void initContract() {
        mBinding.llContract.setVisibility(View.VISIBLE);
        boolean isChecked = (boolean) SPUtil.get(this, "Key_SelectedContract_EmalLoginUmengActivity", false);
        mBinding.imageContractIsSelected.setSelected(isChecked);
        mBinding.imageContractIsSelected.setOnClickListener(v -> {
            mBinding.imageContractIsSelected.setSelected(!mBinding.imageContractIsSelected.isSelected());
            SPUtil.put(this, "Key_SelectedContract_EmalLoginUmengActivity", mBinding.imageContractIsSelected.isSelected());
        });

        // Without LinkMovementMethod the ClickableSpans below would be drawn but would not get
        // taps.
        mBinding.txtContract.setMovementMethod(LinkMovementMethod.getInstance());
        final String contractUser = getString(R.string.register_contract_user);
        final String contractPrivate = getString(R.string.register_contract_private);
        // The template's "#1" and "#2" are replaced with the two document names. For example,
        // "Agree to #1 and #2" with "Terms" and "Privacy" gives "Agree to Terms and Privacy".
        String contractLab = getString(R.string.about_us_contract).replace("#1", contractUser).replace("#2", contractPrivate);

        if (ReleaseUtils.isGoogleChannel()) {
            ReleaseUtils.showUmengTips();
        }

        SpannableString contractLabSpan = new SpannableString(contractLab + "");
        // Each span covers the first match of its name. In the example above indexUser is 9, so
        // the user span runs from 9 to 14 (9 plus the 5 letters of "Terms").
        int indexUser = contractLabSpan.toString().indexOf(contractUser);
        int indexPrivate = contractLabSpan.toString().indexOf(contractPrivate);
        contractLabSpan.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Links are drawn in the fixed teal colour without an underline, overriding the
                // default link style from super.
                ds.setColor(Color.parseColor("#09C2AF"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // The URL resource is formatted with the current app language, so each language
                // can open its own page; the link text is used as the page title.
                WebActivity.start(EmalLoginUmengActivity.this,
                        getString(R.string.register_contract_user_url, LanguageUtils.getLanguage()), contractUser);
            }
        }, indexUser, indexUser + contractUser.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        contractLabSpan.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#09C2AF"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                WebActivity.start(EmalLoginUmengActivity.this,
                        getString(R.string.register_contract_private_url, LanguageUtils.getLanguage()), contractPrivate);
            }
        }, indexPrivate, indexPrivate + contractPrivate.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.txtContract.setText(contractLabSpan);
    }

    /**
     * When the launching intent carries a non-empty BUNDLE_TIP, the tip is shown as the title of a
     * dialog that cannot be cancelled by back or outside taps; the positive button dismisses it.
     */
    private void checkBanned() {
        String tip = getIntent().getStringExtra(BUNDLE_TIP);
        if (!TextUtils.isEmpty(tip)) {
            new CommonDialog.Builder(this)
                    .setTitle(tip)
                    .setNegativeButton("", dialog -> {
                    })
                    .setPositiveClickListener(Dialog::dismiss)
                    .setCancelAble(false)
                    .create().show();
        }
    }

    /**
     * On the Huawei path the region is looked up from the context and locale rather than from
     * mRegionList, which init sets afterwards.
     */
    private void initHW() {
        String locale = RegionUtil.getDefaultLocale();
        mRegion = RegionUtil.getRegion(this, locale);
    }

    /**
     * The current mode is read from the password field's visibility, and the flag is then set so
     * that login() validates the matching fields.
     */
    public void onClickToggleLoginType() {
        if (mBinding.etLoginPassword.getVisibility() == View.VISIBLE) {
            showCodeLogin();
            isPwdLoginSelected = false;
        } else {
            showPasswordLogin();
            isPwdLoginSelected = true;
        }
    }

    /**
     * 密码登录
     */
    private void showPasswordLogin() {
        BaiDuStatUtils.addLoginSwitchToPasswordLogin();

        // Re-anchors the welcome text above the mobile field; the params object is changed in
        // place.
        ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) mBinding.tvLoginWelcomeSmall.getLayoutParams();
        layoutParam.bottomToTop = R.id.et_login_mobile;
        mBinding.etLoginPassword.setVisibility(View.VISIBLE);
        mBinding.etLoginMobile.setVisibility(View.VISIBLE);
        // The label always names the other mode, so in password mode it offers code login.
        mBinding.txtLoginType.setText(R.string.verification_code_login);

        mBinding.layoutVerifyCodeOneInput.setVisibility(View.GONE);
    }

    /**
     * On each ACTION_DOWN outside the focused EditText the keyboard is hidden. The event is always
     * passed on to super, so the touched view still gets it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // When nothing has focus, getCurrentFocus returns null, instanceof fails in
            // isShouldHideInput, and hideSoftInput is never reached.
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its box in
     * window coordinates; non-EditText focus returns false.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            // For a field at left 40 and top 300 that is 600 wide and 120 high, the box is 40..640
            // by 300..420. A touch at (100, 350) keeps the keyboard, while (100, 500) hides it.
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        // A null token can't be used to hide the keyboard, so the call is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 验证码登录
     */
    private void showCodeLogin() {
        // Counts the switch, anchors the welcome text above the one-input code row, hides the
        // mobile and password fields while keeping their space, and hides both clear buttons.
        BaiDuStatUtils.addLoginSwitchToPhoneCodeLogin();

        ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) mBinding.tvLoginWelcomeSmall.getLayoutParams();
        layoutParam.bottomToTop = R.id.layout_verify_code_one_input;
        mBinding.etLoginPassword.setVisibility(View.INVISIBLE);
        mBinding.etLoginMobile.setVisibility(View.INVISIBLE);
        mBinding.txtLoginType.setText(R.string.password_login);

        mBinding.layoutVerifyCodeOneInput.setVisibility(View.VISIBLE);

        mBinding.txtCleanAccount.setVisibility(View.GONE);
        mBinding.txtCleanPassword.setVisibility(View.GONE);
    }

    /**
     * 忘记密码
     */
    public void onLoginRight() {
        // Opens the password reset flow; nothing is checked first.
        forget();
    }

    /**
     * Validates the fields for the current mode and stops at the first failure. Password mode then
     * goes through checkIsSelect; code mode gates on the contract itself because it finishes in
     * verCodeLogin, not go.
     */
    public void login() {
        if (isPwdLoginSelected) {

            // In password mode the mobile field is checked as an email address before the password
            // is checked.
            if (!LoginInputUtil.checkEmail(mBinding.etLoginMobile.getText().toString().trim(), true)) {
                return;
            }
            if (!LoginInputUtil.checkPassword(mBinding.etLoginPassword.getText().toString().trim(), true)) {
                return;
            }

            checkIsSelect(LOGIN_PASSWORD);

        } else {
            if (!LoginInputUtil.checkPhone(mBinding.etLoginMobile.getText().toString().trim(), true, null)) {
                return;
            }
            if (!LoginInputUtil.checkVerifyCode(mBinding.etLoginInputCode.getText().toString().trim(), true)) {
                return;
            }

            // An unticked box opens the contract dialog. Accepting ticks and saves the box, then
            // logs in; the negative button does nothing.
            if (!mBinding.imageContractIsSelected.isSelected()) {
                new ContractDialog.Builder(this)
                        .setCancelAble(true)
                        .setNegativeClick(dialog -> {
                        })
                        .setPositiveClick(dialogInterface -> {
                            mBinding.imageContractIsSelected.setSelected(true);
                            SPUtil.put(this, "Key_SelectedContract_EmalLoginUmengActivity", true);
                            verCodeLogin();
                        }).create().show();
            } else {
                verCodeLogin();
            }
        }
    }

    /**
     * Reads and re-checks phone and code, because the dialog path can run it after the fields have
     * changed. It then logs in with mRegion's code as the nation code.
     */
    private void verCodeLogin() {
        String inputCode = mBinding.etLoginInputCode.getText().toString().trim();
        String phone = mBinding.etLoginMobile.getText().toString().trim();
        if (!LoginInputUtil.checkPhone(phone, true, null)) {
            return;
        }
        if (!LoginInputUtil.checkVerifyCode(inputCode, true)) {
            return;
        }
        codeLogin(String.valueOf(mRegion.getCode()), phone, inputCode);
    }

    /**
     * Slider-captcha path for getting a code. It fetches the puzzle images, shows
     * VerifyImageDialog, and checks the drag offset against the server's y. A passing check starts
     * the countdown, and a captchaCode in the reply may schedule a hint dialog.
     */
    private void getVerifyImage() {
        final String phone = StringUtil.getTrimStr(mBinding.etLoginMobile);
        final String regionCode = String.valueOf(mRegion.getCode());

        showProgressView();
        addSubscribe(mModel.getVerifyImage(regionCode, phone, 2, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject data) {
                super.onSucceed(data);

                // Stored in the field so the drag listener uses the y of the newest puzzle,
                // including one loaded by refresh or after a failed check.
                mImageVerifyInfo = RespUtil.getObject(data, "imageVerify", ImageVerifyInfo.class);

                mVerifyImageDialog = new VerifyImageDialog.Builder(EmalLoginUmengActivity.this)
                        .setCutOutImage(mImageVerifyInfo.cutoutImage)
                        .setOriginImage(mImageVerifyInfo.originImage)
                        .setShadeImage(mImageVerifyInfo.shadeImage)
                        .setCancelAble(true)
                        .setY(Float.valueOf(mImageVerifyInfo.y))
                        .setRefreshClick(new VerifyImageDialog.OnRefreshClick() {
                            @Override
                            public void onRefreshClick() {
                                showProgressView();
                                // A refresh loads a new puzzle with a different type argument and
                                // redraws the open dialog instead of building a new one.
                                addSubscribe(mModel.getVerifyImage(regionCode, phone, 5, new RespObserver<JSONObject>() {
                                    @Override
                                    public void onSucceed(JSONObject data) {
                                        mImageVerifyInfo = RespUtil.getObject(data, "imageVerify", ImageVerifyInfo.class);
                                        mVerifyImageDialog.refresh(mImageVerifyInfo);
                                        hideProgressView();
                                    }

                                    @Override
                                    public void onFailed(int code, String msg) {
                                        super.onFailed(code, msg);
                                        hideProgressView();
                                    }
                                }));
                            }
                        }).setDragListener(offset -> {
                            showProgressView();
                            // Sends the drag offset as a string with the stored y; progress stays
                            // on until this check replies.
                            mModel.checkVerifyImage(regionCode, phone, String.valueOf(offset), mImageVerifyInfo.y, 2, new RespObserver<JSONObject>() {
                                @Override
                                public void onSucceed(JSONObject data) {
                                    super.onSucceed(data);
                                    hideProgressView();
                                    mVerifyImageDialog.succeed();
                                    // When the reply has a captchaCode other than -2, a dialog
                                    // showing that number is scheduled after the reply's "time"
                                    // seconds. The countdown starts either way.
                                    if (data.containsKey("captchaCode")) {
                                        int num = data.getIntValue("captchaCode");
                                        if (num != -2) {
                                            int time = data.getIntValue("time");
                                            sendVerifyCodeSuccess(num, time);
                                        }
                                    }
                                    verifyCodeSend(phone);
                                }

                                @Override
                                public void onFailedWithData(int code, String msg, JSONObject data) {
                                    hideProgressView();
                                    mVerifyImageDialog.fail();
                                    // Code 107 loads the new puzzle carried in the failure reply
                                    // into the dialog; code 151 shows the this_mobile message.
                                    // Other codes only mark the dialog as failed.
                                    if (code == 107) {
                                        mImageVerifyInfo = RespUtil.getObject(data, "imageVerify", ImageVerifyInfo.class);
                                        mVerifyImageDialog.setRefreshInfo(mImageVerifyInfo);
                                    } else if (code == 151) {
                                        showToast(getString(R.string.this_mobile));
                                        hideProgressView();
                                    }
                                }
                            });
                        }).create();
                hideProgressView();
                mVerifyImageDialog.show();
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                // On -3 no puzzle is shown. The check is sent at once with "-1" for offset and y,
                // and its success goes through the same captchaCode and countdown steps.
                if (code == -3) {
                    mModel.checkVerifyImage(regionCode, phone, "-1",
                            "-1", 2, new RespObserver<JSONObject>() {
                                @Override
                                public void onSucceed(JSONObject data) {
                                    super.onSucceed(data);
                                    hideProgressView();
                                    if (data.containsKey("captchaCode")) {
                                        int num = data.getIntValue("captchaCode");
                                        if (num != -2) {
                                            int time = data.getIntValue("time");
                                            sendVerifyCodeSuccess(num, time);
                                        }
                                    }
                                    verifyCodeSend(phone);
                                }
                            });
                } else if (code == 151) {
                    showToast(getString(R.string.this_mobile));
                    hideProgressView();
                } else {
                    hideProgressView();
                }
            }
        }));
    }

    /**
     * Graphic-code path for getting a code. It asks for an SMS code directly and starts the
     * countdown on success. A failure with code 1 carries a graphic code that must be entered in
     * VerifyCodeDialog before the code is sent.
     */
    private void getVerifyCode() {
        final String phone = StringUtil.getTrimStr(mBinding.etLoginMobile);
        final String regionCode = String.valueOf(mRegion.getCode());
        showProgressView();
        addSubscribe(mModel.sendToPhone(regionCode, phone, 2, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject data) {
                hideProgressView();
                // Unlike the slider path, the countdown starts before the optional captchaCode
                // dialog is scheduled.
                verifyCodeSend(phone);
                if (data.containsKey("captchaCode")) {
                    int num = data.getIntValue("captchaCode");
                    if (num != -2) {
                        int time = data.getIntValue("time");
                        sendVerifyCodeSuccess(num, time);
                    }
                }
            }

            @Override
            public void onFailedWithData(int code, String msg, JSONObject data) {
                hideProgressView();
                if (code == 1) {
                    LogUtils.d("验证码：" + MyApp.getInstance().getGson().toJson(data));
                    byte[] img = data.getBytes("graphicCode");
                    // The dialog shows the bytes from "graphicCode". Its positive button sends the
                    // typed text for checking, and its refresh button asks for a new image.
                    mVerifyDialog = new VerifyCodeDialog.Builder(EmalLoginUmengActivity.this)
                            .setCancelAble(true)
                            .setTitle(getString(R.string.login_enter_graphic_code_plz))
                            .setBytes(img)
                            .setPositiveClick(graphicCode -> {
                                LogUtils.d("校验：nationCode:"
                                        + mRegion.getCode() + "; phone:" + phone + "; graphicCode:" + graphicCode);
                                // A correct graphic code goes through the captchaCode handling,
                                // starts the countdown and closes the dialog. A wrong one keeps
                                // the dialog open and shows the new image bytes from the failure
                                // reply.
                                addSubscribe(mModel.checkGraphicCode(String.valueOf(mRegion.getCode()), phone, graphicCode, 2, new RespObserver<JSONObject>() {
                                    @Override
                                    public void onSucceed(JSONObject data) {
                                        super.onSucceed(data);
                                        hideProgressView();
                                        if (data.containsKey("captchaCode")) {
                                            int num = data.getIntValue("captchaCode");
                                            if (num != -2) {
                                                int time = data.getIntValue("time");
                                                sendVerifyCodeSuccess(num, time);
                                            }
                                        }

                                        verifyCodeSend(phone);
                                        mVerifyDialog.dismiss();
                                    }

                                    @Override
                                    public void onFailedWithData(int code, String msg, JSONObject data) {
                                        // Code 155 shows the Verification_hour message before the
                                        // new image replaces the old one.
                                        if(code==155){
                                            ToastUtil.showShortMessage(R.string.Verification_hour);
                                        }
                                        hideProgressView();
                                        byte[] img = data.getBytes("graphicCode");
                                        mVerifyDialog.setBytes(img);
                                    }
                                }));
                            })
                            .setRefreshClick(new VerifyCodeDialog.OnRefreshClick() {
                                @Override
                                public void onRefreshClick() {
                                    // Refresh only swaps the image inside the open dialog; code
                                    // 155 shows the same message as above.
                                    mModel.getGraphicCode(String.valueOf(mRegion.getCode()), phone, new RespObserver<JSONObject>() {
                                        @Override
                                        public void onSucceed(JSONObject data) {
                                            super.onSucceed(data);
                                            hideProgressView();
                                            byte[] img = data.getBytes("graphicCode");
                                            mVerifyDialog.setBytes(img);
                                        }

                                        @Override
                                        public void onFailedWithData(int code, String msg, JSONObject data) {
                                            hideProgressView();
                                            if(code==155){
                                                ToastUtil.showShortMessage(R.string.Verification_hour);
                                            }
                                        }
                                    });
                                }
                            }).create();
                    mVerifyDialog.show();
                } else if (code == 151) {
                    showToast(getString(R.string.this_mobile));
                    hideProgressView();
                }

                // The 155 message is checked on its own, after the branches above, so it also
                // shows for code 155 with only progress hidden.
                if(code==155){
                    ToastUtil.showShortMessage(R.string.Verification_hour);
                }
            }
        }));
    }

    /**
     * Cancels any earlier pending hint so only the newest code's dialog appears. It then waits
     * `time` seconds on a background timer and shows VerifyNumberDialog with the code on the main
     * thread. For time 3 and code 4821, the dialog appears after 3 s, and confirming writes the
     * entered text into the code field.
     */
    private void sendVerifyCodeSuccess(final int captchaCode, int time) {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        Observable.timer(time, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle is saved in onSubscribe, before the timer fires, so onDestroy
                        // or the next call can dispose it in time.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        new VerifyNumberDialog.Builder(EmalLoginUmengActivity.this, String.valueOf(captchaCode))
                                .setOnPositiveClick(new VerifyCodeDialog.OnPositiveClick() {
                                    @Override
                                    public void onPositiveClick(String input) {
                                        mBinding.etLoginInputCode.setText(input);
                                    }
                                })
                                .show();

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only starts the countdown; the phone argument is not used.
     */
    private void verifyCodeSend(String phone) {
        startCountTime();
    }

    /**
     * Disables the request button so no new code can be asked for while the 60-second countdown
     * runs.
     */
    private void startCountTime() {
        mBinding.tvLoginInputCode.setEnabled(false);
        mTimer.start();
    }

    /**
     * Restores the request label and lets the button be tapped again.
     */
    private void endCountTime() {
        mBinding.tvLoginInputCode.setText(R.string.bind_gain_code);
        mBinding.tvLoginInputCode.setEnabled(true);
    }

    /**
     * The timer is nulled after cancelling, which makes repeat calls harmless; onDestroy is its
     * only caller.
     */
    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Central dispatch for every key from getCode, checkIsSelect and the third-party clicks;
     * unknown keys do nothing.
     */
    private void go(int key) {
        switch (key) {
            case LOGIN_PASSWORD:
                passwordLogin();
                break;

            case LOGIN_CODE:
                // A remote config value of 1 selects the graphic-code flow; any other value
                // selects the slider puzzle.
                if (ApolloConfig.verification_code == 1) {
                    getVerifyCode();
                } else {
                    getVerifyImage();
                }
                break;

            case REGISTER:
                register();
                break;

            case LOGIN_WECHAT:
                umLoginManager.login(LOGIN_WECHAT);
                break;

            case LOGIN_FACEBOOK:
                faceBookLogin();
                break;

            case LOGIN_GOOGLE:
                loginGoogle();
                break;

            case LOGIN_QQ:
                umLoginManager.login(LOGIN_QQ);
                break;

            case LOGIN_WEIBO:
                umLoginManager.login(LOGIN_WEIBO);
                break;

            case LOGIN_XIAOMI:
                loginXiaoMi();
                break;
            // Huawei first revokes the earlier authorization, then opens sign-in when that
            // completes.
            case LOGIN_HUAWEI:
                revokeAccess();
                break;
            default:
                break;
        }
    }

    /**
     * On success the Xiaomi uid is saved under "XIAO_MI_UID" and the profile is sent to
     * thirdLogin; a login error does nothing.
     */
    private void loginXiaoMi() {
        mPayUtils.loginXiaoMi(this, new LoginXiaoMiCallBack() {
            @Override
            public void onLoginSuccess(final XiaoMiEventData eventData) {
                SPUtil.put(EmalLoginUmengActivity.this, "XIAO_MI_UID", eventData.getUid());
                uploadXiaoMiUserInfo(eventData);
            }

            @Override
            public void onLoginError() {

            }
        });
    }

    private void faceBookLogin() {
        // Returns early when the helper was never created; otherwise it only calls logout on it.
        if (faceBookLogin == null) return;
        faceBookLogin.logout();
    }

    /**
     * Runs go(key) at once when the terms box is ticked. Otherwise it shows a cancellable
     * ContractDialog whose accept button ticks and saves the box before running go(key); the
     * negative button does nothing.
     */
    private void checkIsSelect(int key) {
        if (!mBinding.imageContractIsSelected.isSelected()) {
            new ContractDialog.Builder(this)
                    .setCancelAble(true)
                    .setNegativeClick(dialog -> {
                    })
                    .setPositiveClick(dialog -> {
                        mBinding.imageContractIsSelected.setSelected(true);
                        SPUtil.put(EmalLoginUmengActivity.this, "Key_SelectedContract_EmalLoginUmengActivity", true);
                        go(key);
                    }).create().show();
        } else {
            go(key);
        }
    }

    /**
     * 忘记密码
     */
    private void forget() {
        // 忘记密码使用邮箱
        Intent intent = new Intent(this, ForgetOneActivity.class);
        // The account type extra is passed as the string "emal", and the reset screen reads it
        // under the same key.
        intent.putExtra("KEY_ACCOUNT_TYPE", "emal");
        startActivity(intent);
    }

    /**
     * The build flavour decides the buttons: Huawei builds get one Huawei button, and all other
     * builds get the full provider icon set.
     */
    private void initThirdLogin() {
        if(mPayUtils.isHWPay()){
            initHWThirdLogin();
        }else{
            initNormalThirdLogin();
        }
    }

    private void initHWThirdLogin(){
       // The Huawei button goes through the terms check like the others before go(LOGIN_HUAWEI)
       // revokes and signs in.
       findViewById(R.id.layout_hw_login_third).setOnClickListener(v -> checkIsSelect(LOGIN_HUAWEI));
    }

    /**
     * Maps the Xiaomi uid, nickname and avatar into ThirdLoginInfo with the device language,
     * locale and platform "xiaomi".
     */
    private void uploadXiaoMiUserInfo(final XiaoMiEventData eventData) {
        ThirdLoginInfo info = new ThirdLoginInfo();
        info.setUid(eventData.getUid());
        info.setName(eventData.getNickName());
        info.setHeadPortrait(eventData.getHeadImg());
        info.setLanguage(RegionUtil.getDefaultLanguage());
        info.setCountry(RegionUtil.getDefaultLocale());
        info.setPlatform("xiaomi");
        thirdLogin(info);
    }

    /**
     * Set only by initNormalThirdLogin, so they stay null in Huawei builds.
     */
    View ivWechat;
    View ivXiaoMi;
    View ivQQ;
    View ivWeibo;

    View ivFacebook;
    View ivGoogle;

    View layoutShow;

    private void initNormalThirdLogin() {
        ivWechat = findViewById(R.id.iv_login_third_wechat);
        ivXiaoMi = findViewById(R.id.iv_login_third_xiaomi);
        ivQQ = findViewById(R.id.iv_login_third_qq);
        ivWeibo = findViewById(R.id.iv_login_third_weibo);
        ivFacebook = findViewById(R.id.iv_login_third_facebook);
        ivGoogle = findViewById(R.id.iv_login_third_google);
        layoutShow = findViewById(R.id.layout_login_third_show);

        // When UMShareManager reports the Google Play market build, layoutShow is hidden and the
        // Facebook icon is made visible; otherwise layoutShow stays shown.
        if (UMShareManager.isGooglePlayMarket()) {
            layoutShow.setVisibility(View.GONE);
            ivFacebook.setVisibility(View.VISIBLE);
        } else {
            layoutShow.setVisibility(View.VISIBLE);
        }
        // The activity itself handles these clicks; onClick maps each icon id to its login key.
        ivFacebook.setOnClickListener(this);
        ivGoogle.setOnClickListener(this);
        ivWechat.setOnClickListener(this);
        ivQQ.setOnClickListener(this);
        ivWeibo.setOnClickListener(this);
        ivXiaoMi.setOnClickListener(this);

        // The Xiaomi icon is only shown in the Xiaomi build, and updateThirdPartyLogin can still
        // hide it afterwards.
        if (mPayUtils.isXiaoMi()) {
            ivXiaoMi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the share manager, stops the countdown and drops any pending hint dialog, so no
        // callback touches views after destruction.
        super.onDestroy();
        UMShareManager.release(this);
        cancelTimer();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * Each provider icon id is mapped to its key and sent through the terms check; any other id
     * goes to the base class handler.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_login_third_facebook) {
            checkIsSelect(LOGIN_FACEBOOK);
        } else if (id == R.id.iv_login_third_google) {
            checkIsSelect(LOGIN_GOOGLE);
        } else if (id == R.id.iv_login_third_wechat) {
            checkIsSelect(LOGIN_WECHAT);
        } else if (id == R.id.iv_login_third_qq) {
            checkIsSelect(LOGIN_QQ);
        } else if (id == R.id.iv_login_third_weibo) {
            checkIsSelect(LOGIN_WEIBO);
        } else if (id == R.id.iv_login_third_xiaomi) {
            checkIsSelect(LOGIN_XIAOMI);
        } else {
            super.onClick(v);
        }
    }


    /**
     * 撤消授权
     */
    private void revokeAccess() {
        // The completion listener runs whether the revoke succeeded or failed, so sign-in always
        // opens afterwards and the user chooses an account again.
        Task<Void> task = huaweiIdAuthService.cancelAuthorization();
        task.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                loginHW();
            }
        });
    }


    /**
     * Maps the Huawei openId, display name and avatar path into ThirdLoginInfo with platform
     * "huawei" and hands it to thirdLogin.
     */
    private void uploadHuaweiUserInfo(final AuthAccount authAccount) {
        Log.i(TAG, "signIn success " + authAccount.toString());

        ThirdLoginInfo info = new ThirdLoginInfo();
        info.setUid(authAccount.getOpenId());
        info.setName(authAccount.getDisplayName());
        info.setHeadPortrait(authAccount.getAvatarUri().getPath());
        info.setLanguage(RegionUtil.getDefaultLanguage());
        info.setCountry(RegionUtil.getDefaultLocale());
        info.setPlatform("huawei");
        thirdLogin(info);
    }

    private void loginHW() {
        // LOGIN_HUAWEI is the request code here, and onActivityResult uses it to tell this reply
        // apart.
        startActivityForResult(huaweiIdAuthService.getSignInIntent(), LOGIN_HUAWEI);
    }

    /**
     * Maps the auth result keys "uid", "name", "iconurl" and "gender". Sex is "1" only when gender
     * equals "男"; any other value, including a missing one, gives "0".
     */
    private void thirdLogin(Map<String, String> data, String platform) {
        ThirdLoginInfo info = new ThirdLoginInfo();
        info.setUid(data.get("uid"));
        info.setName(data.get("name"));
        info.setHeadPortrait(data.get("iconurl"));
        info.setSex("男".equals(data.get("gender")) ? "1" : "0");
        info.setLanguage(RegionUtil.getDefaultLanguage());
        info.setCountry(RegionUtil.getDefaultLocale());
        info.setPlatform(platform);
        thirdLogin(info);
    }

    /**
     * Google sign-in supplies id, display name and email; no avatar is set.
     */
    private void thirdLoginGoogle(GoogleSignInAccount account) {
        ThirdLoginInfo info = new ThirdLoginInfo();
        info.setUid(account.getId());
        info.setName(account.getDisplayName());
        info.setEmail(account.getEmail());
        info.setLanguage(RegionUtil.getDefaultLanguage());
        info.setCountry(RegionUtil.getDefaultLocale());
        info.setPlatform("google");
        thirdLogin(info);
    }

    /**
     * Request code that onActivityResult uses to spot the Google sign-in reply.
     */
    private static final int REQ_CODE_SIGN_GOOGLE = 10000;

    /**
     * requestEmail is needed for account.getEmail() in thirdLoginGoogle to return an address.
     */
    private void initGoogle() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    private void loginGoogle() {
        // If Play services are not in the SUCCESS state, a toast is shown and sign-in stops before
        // the client is used.
        int check = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);

        if (check != ConnectionResult.SUCCESS){
            ToastUtil.showShortMessage(R.string.google_service_not_available);
            return;
        }

        // 先退出再登录
        mGoogleSignInClient.signOut().addOnCompleteListener(this, new com.google.android.gms.tasks.OnCompleteListener<Void>() {
            @Override
            public void onComplete(com.google.android.gms.tasks.Task<Void> task) {
                LogUtils.d("清除google账户");
                // After the sign-out, the sign-in intent shows the account chooser instead of
                // reusing the cached account. Passing the activity to the listener ties the
                // callback to its lifecycle.
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                startActivityForResult(signInIntent, REQ_CODE_SIGN_GOOGLE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the share manager and the Facebook callback manager first;
        // each checks its own request codes. The Google, Huawei and region checks below are not
        // exclusive, so each runs for its own code.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareManager.onActivityResult(this, requestCode, resultCode, data);
        faceBookLogin.getCallbackManager().onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_CODE_SIGN_GOOGLE) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            com.google.android.gms.tasks.Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
        if(requestCode==LOGIN_HUAWEI){
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            // A successful Huawei reply goes to uploadHuaweiUserInfo. A failure with status 0 or 1
            // opens sign-in again; other statuses are only logged.
            if (authAccountTask.isSuccessful()) {
                AuthAccount authAccount = authAccountTask.getResult();
                uploadHuaweiUserInfo(authAccount);
            } else {
                int statusCode = ((ApiException) authAccountTask.getException()).getStatusCode();
                Log.i(TAG, "signIn failed: " + statusCode);
                if (statusCode == 0) {
                    Log.i(TAG, "Account not logged in");
                    loginHW();
                } else if (statusCode == 1) {
                    Log.i(TAG, "Account not authorized");
                    loginHW();
                }
            }
        }
        // Region replies are only used with RESULT_OK and non-null data.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case REQ_CODE_REGION:
                        Region region = data.getParcelableExtra("region");
                        // A reply without a region keeps the current mRegion.
                        if (region == null) {
                            return;
                        }
                        mRegion = region;
                        break;
                }
            }
        }
    }

    /**
     * 处理Google登录结果
     */
    private void handleSignInResult(com.google.android.gms.tasks.Task<GoogleSignInAccount> completedTask) {
        // getResult throws ApiException when sign-in failed. Success counts the auth and maps the
        // account; failure logs and shows a toast with the status code.
        try {
            GoogleSignInAccount account = completedTask.getResult(com.google.android.gms.common.api.ApiException.class);
            LogUtils.e(TAG,"Success:" + JSONObject.toJSONString(account));
            AppCountInfoManage.addGoogleLoginInAuthCount();
            thirdLoginGoogle(account);
        } catch (com.google.android.gms.common.api.ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            LogUtils.e(TAG,"signInResult:failed code=" + e.getStatusCode());
            ToastUtil.showShortMessage("signInResult:failed code=" + e.getStatusCode());
        }
    }
}
