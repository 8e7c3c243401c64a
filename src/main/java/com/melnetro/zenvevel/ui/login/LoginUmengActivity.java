/*
 * Runs the phone login screen: password or SMS-code sign-in, a one-key login sheet from
 * OneKeyLoginManager shown at launch, and third-party sign-in through several SDKs, each gated on
 * agreement to the user and privacy contracts. onCreate binds views, fills in the contract text
 * and region, and builds the SDK objects through init3SDK only when this is not the first launch.
 * On first launch, onResume shows a consent dialog, and its confirm button runs that same setup
 * and opens the one-key sheet. Every sign-in path ends in a mPresenter call or in the
 * single-argument thirdLogin with a ThirdLoginInfo. mRegion, isPwdLoginSelected and the shared
 * handler are read by many paths, and mPayUtils must be set by initHuaweiUI before any channel
 * check runs.
 */
package com.melnetro.zenvevel.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.facebook.login.LoginManager;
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
import com.belnofen.key.login.OneKeyLoginManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ImageVerifyInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.ThirdLoginInfo;
import com.melnetro.zenvevel.dialog.VerifyNumberDialog;
import com.melnetro.zenvevel.eventbus.UpdateThirdPartEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.manager.UMLoginManager;
import com.melnetro.zenvevel.manager.UMShareManager;
import com.melnetro.zenvevel.manager.UMStatisticsManager;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.EnterActivityUtils;
import com.melnetro.zenvevel.ui.forget.ForgetOneActivity;
import com.melnetro.zenvevel.ui.region.RegionActivity;
import com.melnetro.zenvevel.ui.register.RegisterOneActivity;
import com.melnetro.zenvevel.ui.register.VerifyModel;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.FaceBookLogin;
import com.melnetro.zenvevel.utils.IpTool;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.LoginInputUtil;
import com.melnetro.zenvevel.utils.MD5Util;
import com.melnetro.zenvevel.utils.ProgressViewUtil;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.ReleaseUtils;
import com.melnetro.zenvevel.utils.SPUtil;
import com.melnetro.zenvevel.utils.StringUtil;
import com.melnetro.zenvevel.utils.version.AppVersionUpdateHelper;
import com.melnetro.zenvevel.web.WebActivity;
import com.melnetro.zenvevel.widget.ReboundScrollView;
import com.melnetro.zenvevel.widget.SelectRegionCodeView;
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
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zenvevel.paylib.PayUtils;

import melnetro.basecode.LoginXiaoMiCallBack;
import melnetro.basecode.data.XiaoMiEventData;
import melnetro.basecode.utils.ToastUtil;

/**
 * Builds on LoginActivity, which supplies mPresenter, etMobile, etPassword, btnLogin, the clear
 * buttons, isPwdLoginSelected and the progress helpers used throughout. This class adds the mode
 * switching, the contract gate and the external sign-in routes. Clicks from every wired view land
 * in the onClick override near the end.
 */
public class LoginUmengActivity extends LoginActivity {
    private static final String TAG = LoginUmengActivity.class.getSimpleName();
    /**
     * Intent extra that initOneKeyLogin reads to choose the start mode. Its values are
     * INTENT_TYPE_NOMAL or one of the LOGIN_* codes, and onThirdLoginClick writes the same key
     * when it launches another screen.
     */
    public static final String INTENT_TYPE_KEY = "intent_type_key";
    /**
     * Optional extra holding a message. When it is non-empty, checkBanned shows it in a dialog
     * that cannot be cancelled, before the rest of the screen is set up.
     */
    public static final String BUNDLE_TIP = "bundle_tip";
    public static final int INTENT_TYPE_NOMAL = 0;
    /**
     * Action codes shared by go, checkIsSelect, initOneKeyLogin and the one-key callbacks.
     * LOGIN_HUAWEI (23) also serves as the request code for the Huawei sign-in intent, so it must
     * stay distinct from REQ_CODE_REGION (1) and REQ_CODE_SIGN_GOOGLE (10000) in onActivityResult.
     */
    public static final int REGISTER = 8;
    public static final int LOGIN_CODE = 16;
    public static final int LOGIN_PASSWORD = 17;
    public static final int LOGIN_WECHAT = 18;
    public static final int LOGIN_QQ = 19;
    public static final int LOGIN_WEIBO = 20;
    public static final int LOGIN_FACEBOOK = 21;
    public static final int LOGIN_GOOGLE = 22;
    public static final int LOGIN_HUAWEI = 23;
    public static final int LOGIN_EMAL = 24;
    public static final int LOGIN_OTHER_PHONE = 25;
    public static final int LOGIN_AUTO_LOGIN = 32;
    public static final int LOGIN_XIAOMI = 34;
    /**
     * Passed as the type to onThirdLoginClick when the one-key sheet is closed. It resets the
     * one-key state and the splash instead of starting any login.
     */
    public static final int CLOSE_ONE_KEY_LOGIN_UI = 33;

    /**
     * Start mode taken from the intent in initOneKeyLogin. It stays INTENT_TYPE_NOMAL when the
     * extra is absent, and that value routes to the default one-key branch.
     */
    private int loginType = INTENT_TYPE_NOMAL;

    private static final int REQ_CODE_REGION = 1;
    private String mLanguage;

    /**
     * Request code for the Google sign-in intent. onActivityResult matches it and passes the
     * result to handleSignInResult.
     */
    private static final int REQ_CODE_SIGN_GOOGLE = 10000;


    FrameLayout mFytContainer;
    TextView tvRight;

    View mVerifyCodeLayout;
    SelectRegionCodeView mSelectRegionCodeView;
    ImageView mImageContractIsSelected;
    TextView mTxtContract;
    LinearLayout mLayoutContract;
    TextView tvPwdLoginSelect;
    TextView tvVerCodeLoginSelect;
    View txt_clean_password;
    TextView btn_goto_emal_login;
    RelativeLayout rlVerCodeLoginContainer;
    EditText etLoginInputCode;
    TextView tvLoginInputCode;
    LinearLayout llLoginThird;
    LinearLayout layoutHwLoginThird;
    ReboundScrollView reboundScrollView;
    ImageView ivBack;
    ImageView splashBg;
    View registerBtn;

    /**
     * Country currently chosen; getCode() supplies the nation code for every phone request. It is
     * set by init, initHW and a region picker result. Only the password branch of login and forget
     * check it for null; the other phone paths assume it is set.
     */
    private Region mRegion;
    private ArrayList<Region> mRegionList;

    /**
     * Kept as fields because the async callbacks in getVerifyCode and getVerifyImage refresh, fail
     * or dismiss the same dialog instance after the network responds.
     */
    VerifyCodeDialog mVerifyDialog;
    VerifyImageDialog mVerifyImageDialog;
    ImageVerifyInfo mImageVerifyInfo;
    /**
     * Source of the code, captcha and slider requests. It is created by init3SDK on the HW-pay
     * channel and by each switch into code mode in selectVerCodeLogin, so one of those must run
     * before the get-code button is used.
     */
    private VerifyModel mModel;

    View ivWechat, ivQQ, ivWeibo, ivFacebook, ivGoogle, ivXiaoMi;
    View layoutShow;

    private UMLoginManager umLoginManager;
    /**
     * Handle of the pending auto-fill timer from sendVerifyCodeSuccess. It is disposed before a
     * new one is scheduled and again in onDestroy.
     */
    private Disposable mDisposable;
    /**
     * oneKeyOpening blocks a second loginAuth while the sheet is open, and the callbacks ignore
     * events once it is false. lastOneKeyToken drops a repeated onAuthSuccess with the same token,
     * so onekeyLogin runs once per token.
     */
    private boolean oneKeyOpening;
    private String lastOneKeyToken;

    ContractDialog contractDialog;
    /**
     * 华为相关
     */
    public AccountAuthService huaweiIdAuthService;

    /**
     * Main-thread handler shared by the splash and progress timeouts. Several callbacks call
     * removeCallbacksAndMessages(null) on it, which clears every pending post at once, including
     * ones posted by other methods.
     */
    private Handler handler = new Handler();
    private FaceBookLogin faceBookLogin = null;

    private GoogleSignInClient mGoogleSignInClient;

    private ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(MyApp.getInstance(), R.color.theme));

    /**
     * Chooses which preference key Config.getContractSelectedKey returns for the contract
     * checkbox. Every read and write of that agreement in this class passes this flag.
     */
    protected boolean isFakeOneKeyLogin = false;
    /**
     * Channel helper assigned in initHuaweiUI; isHWPay, isXiaoMi and the Xiaomi login all go
     * through it.
     */
    protected PayUtils mPayUtils;

    /**
     * Countdown shown on the get-code button for WAIT_TIME with one tick per second. For example,
     * 42500 ms remaining gives 42500 / 1000 = 42 by integer division, so the label reads "42s".
     * WAIT_TIME is a compile-time constant, so it can be used here although it is declared further
     * down.
     */
    private CountDownTimer mTimer = new CountDownTimer(WAIT_TIME, 1000) {
        @Override
        public void onTick(long l) {
            // Ticks can still arrive while the activity is finishing, so the view update is
            // skipped then.
            if (!isFinishing()) {
                String time = String.valueOf(l / 1000) + "s";
                tvLoginInputCode.setText(time);
            }
        }

        @Override
        public void onFinish() {
            if (!isFinishing()) {
                // Restores the "get code" label and re-enables the button once the full wait has
                // elapsed.
                endCountTime();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizes the window for the keyboard instead of panning, and keeps the keyboard hidden
        // when the screen first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mFytContainer = findViewById(R.id.fyt_container);
        tvRight = findViewById(R.id.tv_login_right);
        mVerifyCodeLayout = findViewById(R.id.layout_verify_code_one_input);
        mSelectRegionCodeView = findViewById(R.id.layout_register_one_code);
        mImageContractIsSelected = findViewById(R.id.image_contract_is_selected);
        mTxtContract = findViewById(R.id.txt_contract);
        mLayoutContract = findViewById(R.id.ll_contract);
        tvPwdLoginSelect = findViewById(R.id.btn_pwd_login_select);
        tvVerCodeLoginSelect = findViewById(R.id.btn_verCode_login_select);
        txt_clean_password = findViewById(R.id.txt_clean_password);
        btn_goto_emal_login = findViewById(R.id.btn_goto_emal_login);
        rlVerCodeLoginContainer = findViewById(R.id.rl_verCode_login_container);
        etLoginInputCode = findViewById(R.id.et_login_input_code);
        tvLoginInputCode = findViewById(R.id.tv_login_input_code);
        llLoginThird = findViewById(R.id.layout_login_third);
        layoutHwLoginThird = findViewById(R.id.layout_hw_login_third);
        reboundScrollView = findViewById(R.id.reboundScrollView);
        ivBack = findViewById(R.id.iv_back);
        splashBg = findViewById(R.id.splash_bg);
        registerBtn = findViewById(R.id.tv_login_welcome_small);

        // Order matters here. initContract sets the checkbox state that later gates read, init
        // resolves locale and region before the one-key manager needs them, and setDefaultPWDLogin
        // puts the form in password mode.
        checkBanned();
        initContract();
        init();
        setDefaultPWDLogin();

        String tip = MyApp.getInstance().getResources().getString(R.string.login_emal_title);
        // The spaces on both sides pad the email-login label inside its button.
        btn_goto_emal_login.setText("  " + tip + "  ");

        // Shows the standard third-party row. initHuaweiUI just below hides it again, and init3SDK
        // brings it back on every channel except HW pay.
        llLoginThird.setVisibility(View.VISIBLE);
        if (null != layoutHwLoginThird)
            layoutHwLoginThird.setVisibility(View.GONE);

        //华为UI
        initHuaweiUI();
        // Third-party SDKs and Xiaomi pay setup wait until first-launch consent has been given. On
        // first launch the consent dialog's confirm button calls init3SDK instead. mPayUtils must
        // already have been assigned by initHuaweiUI at this point.
        if (!Config.isFirstTimeIntoApp()) {
            init3SDK();

            if (mPayUtils.isXiaoMi()) {
                mPayUtils.initPay(this);
            }
        }
        // Runs after init3SDK, so the auto-start third-party modes find their SDK objects.
        // updateThirdPartyLogin comes last, so remote hide rules override the visibility that
        // init3SDK set.
        initOneKeyLogin();
        updateThirdPartyLogin();

        // Keeps the login arrow enabled in code mode only while both the code and the mobile field
        // are non-empty. login() returns early when the arrow is not selected.
        etLoginInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(etMobile.getText())) {
                    btnLogin.setSelected(true);
                    btnLogin.setImageResource(R.mipmap.icon_login_checked);
                } else {
                    btnLogin.setSelected(false);
                    btnLogin.setImageResource(R.mipmap.icon_login_unselected);
                }
            }
        });

        initListener();


        // Opens the region picker. The chosen Region comes back in onActivityResult under
        // REQ_CODE_REGION.
        mSelectRegionCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegionActivity.selectRegion(LoginUmengActivity.this, REQ_CODE_REGION, true);
            }
        });
    }

    /**
     * Sends the clicks of these views, plus the third-party icons wired in initNormalThirdLogin,
     * to the single onClick dispatcher.
     */
    private void initListener() {
        tvLoginInputCode.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvPwdLoginSelect.setOnClickListener(this);
        tvVerCodeLoginSelect.setOnClickListener(this);
        btn_goto_emal_login.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        findViewById(R.id.iv_login_third_emal).setOnClickListener(this);
        findViewById(R.id.iv_login_third_emal_hw).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    /**
     * Delivered on the main thread, so views can be hidden directly. The same hide list is also
     * pushed into the one-key sheet so both screens stay in step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateThirdPartEvent(UpdateThirdPartEvent event) {
        updateThirdPartyLogin();
        OneKeyLoginManager.getSharedInstance().updateThirdPartyLogin(ApolloConfig.thirdPartyLoginHidden);
    }

    /**
     * Hides the icon and label for each platform key listed in ApolloConfig.thirdPartyLoginHidden;
     * unknown keys are ignored. It only hides and never shows anything again. A null list throws
     * inside the loop, is caught below, and leaves every icon as it was.
     */
    private void updateThirdPartyLogin() {
        try {
            for (String s : ApolloConfig.thirdPartyLoginHidden) {
                switch (s) {
                    case "qq":
                        findViewById(R.id.iv_login_third_qq).setVisibility(View.GONE);
                        findViewById(R.id.txt_third_qq).setVisibility(View.GONE);
                        break;
                    case "wechat":
                        findViewById(R.id.iv_login_third_wechat).setVisibility(View.GONE);
                        findViewById(R.id.txt_third_wechat).setVisibility(View.GONE);
                        break;
                    case "facebook":
                        findViewById(R.id.iv_login_third_facebook).setVisibility(View.GONE);
                        findViewById(R.id.txt_third_facebook).setVisibility(View.GONE);
                        break;
                    case "google":
                        findViewById(R.id.iv_login_third_google).setVisibility(View.GONE);
                        findViewById(R.id.txt_third_google).setVisibility(View.GONE);
                        break;
                    case "weibo":
                        findViewById(R.id.iv_login_third_weibo).setVisibility(View.GONE);
                        findViewById(R.id.txt_third_weibo).setVisibility(View.GONE);
                        break;
                    case "xiaomi":
                        findViewById(R.id.iv_login_third_xiaomi).setVisibility(View.GONE);
                        findViewById(R.id.txt_third_xiaomi).setVisibility(View.GONE);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Must run before anything reads mPayUtils, because it is the only place that field is
     * assigned. The row swap here is overridden by init3SDK on non-HW channels.
     */
    private void initHuaweiUI() {
        mPayUtils = PayUtils.getInstance(this);
        llLoginThird.setVisibility(View.GONE);
        layoutHwLoginThird.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up every external sign-in route. HW pay keeps the Huawei-only row and gets the
     * default-locale region and a VerifyModel; other channels restore the standard row. It is
     * called once from onCreate after consent, or from the consent dialog on first launch, because
     * the SDK objects it builds are needed by go and onActivityResult.
     */
    private void init3SDK() {
        if (mPayUtils.isHWPay()) {
            initHW();
            mModel = new VerifyModel();
        } else {
            llLoginThird.setVisibility(View.VISIBLE);
            layoutHwLoginThird.setVisibility(View.GONE);
        }
        // Overseas channels have no SMS-code login tab; other channels show it.
        if (!OneKeyLoginManager.getSharedInstance().isOverSeasChannel()) {
            tvVerCodeLoginSelect.setVisibility(View.VISIBLE);
        } else {
            tvVerCodeLoginSelect.setVisibility(View.GONE);
        }
        initHuawei();
        UMShareManager.init(this);
        initGoogle();
        initFacebookLogin();
        initUmLogin();
        initThirdLogin();
        IpTool.checkIp();
    }

    /**
     * Builds the Huawei account service with authorization code, uid and profile requested.
     * revokeAccess and loginHW both use this instance, so LOGIN_HUAWEI only works after init3SDK
     * has run.
     */
    private void initHuawei() {
        AccountAuthParams authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setAuthorizationCode()
                .setUid()
                .setProfile()
                .createParams();
        huaweiIdAuthService = AccountAuthManager.getService(this, authParams);
    }

    @Override
    public void getLoginPhoneSuccess(String uniqueStr) {
        super.getLoginPhoneSuccess(uniqueStr);
    }

    /**
     * Length of the resend countdown in milliseconds: 60 * 1000 = 60000, or 60 one-second ticks.
     */
    private static final int WAIT_TIME = 60 * 1000;

    /**
     * Decides what the screen does on open, based on INTENT_TYPE_KEY. "Other phone" shows a back
     * button and hides email and both third-party rows. A third-party code starts that login at
     * once and hides all content. The default shows the one-key sheet behind a splash image,
     * except on first launch or overseas channels.
     */
    private void initOneKeyLogin() {
        loginType = getIntent().getIntExtra(INTENT_TYPE_KEY, INTENT_TYPE_NOMAL);
        switch (loginType) {
            case LOGIN_OTHER_PHONE:
                ivBack.setVisibility(View.VISIBLE);
                findViewById(R.id.txt_back).setVisibility(View.VISIBLE);
                btn_goto_emal_login.setVisibility(View.GONE);
                llLoginThird.setVisibility(View.GONE);
                layoutHwLoginThird.setVisibility(View.GONE);
                break;
            case LOGIN_AUTO_LOGIN:
                break;
            case LOGIN_XIAOMI:
            case LOGIN_WECHAT:
            case LOGIN_QQ:
            case LOGIN_FACEBOOK:
            case LOGIN_HUAWEI:
            case LOGIN_GOOGLE:
            case LOGIN_WEIBO:
                // Reads the stored contract agreement. If it is already given, the login starts
                // directly; otherwise checkIsSelect may ask for consent first. Both paths use the
                // SDK objects from init3SDK.
                Boolean ischecked = (Boolean) SPUtil.get(this, Config.getContractSelectedKey(isFakeOneKeyLogin), false);
                if (ischecked) {
                    go(loginType);
                } else {
                    checkIsSelect(loginType);
                }
                // Hides the whole content view so only the external sign-in flow is visible in
                // this mode.
                findViewById(android.R.id.content).setVisibility(View.GONE);
                break;
            default:
                // 首次进入APP
                if (Config.isFirstTimeIntoApp()) {
                    return;
                }

                // 海外渠道
                if (OneKeyLoginManager.getSharedInstance().isOverSeasChannel()) {
                    return;
                }

                // Fallback that hides the splash after 2000 ms. onShowUI and onNotSupport clear
                // the handler, so once either of them fires this post no longer runs.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        splashBg.setVisibility(View.GONE);
                    }
                }, 2000);
                splashBg.setVisibility(View.VISIBLE);
                showOneKeyLoginUI();
        }
    }

    /**
     * Opens the one-key sheet once. It is skipped while one is already opening, after the activity
     * is finishing or destroyed, and on overseas channels. It resets lastOneKeyToken so the first
     * token from this session is accepted, and it shows progress with a 2-second timeout in case
     * the sheet never reports back.
     */
    private void showOneKeyLoginUI() {
        if (!isFinishing() && !isDestroyed() && !oneKeyOpening && !OneKeyLoginManager.getSharedInstance().isOverSeasChannel()) {
            oneKeyOpening = true;
            lastOneKeyToken = null;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideProgressView();
                }
            }, 2000);
            showProgressView();
            // The sheet's checkbox uses its own preference key, separate from the form's contract
            // key. It starts checked when that key is set or during first launch.
            boolean isChecked = (Boolean) SPUtil.get(this, "Key_SelectedContract_OneKeyLogin", false);
            OneKeyLoginManager.getSharedInstance().setCheckBoxChecked(isChecked || Config.isFirstTimeIntoApp());
            OneKeyLoginManager.getSharedInstance().updateThirdPartyLogin(ApolloConfig.thirdPartyLoginHidden);
            // Passes the channel flags and the user and privacy contract URLs, localised with the
            // current language, so the sheet can link to the same documents as the form.
            OneKeyLoginManager.getSharedInstance().loginAuth(mPayUtils.isHWPay(), mPayUtils.isXiaoMi(), getString(R.string.register_contract_user_url, LanguageUtils.getLanguage()), getString(R.string.register_contract_private_url, LanguageUtils.getLanguage()),
                    new OneKeyLoginManager.OnLoginAuthLisenter() {
                        @Override
                        public void onAuthSuccess(String token) {
                            // Ignores tokens arriving after close or destroy and empty tokens. The
                            // equality check below stops a repeated delivery of the same token
                            // from sending a second onekeyLogin.
                            if (!isFinishing() && !isDestroyed() && oneKeyOpening && !TextUtils.isEmpty(token)) {
                                if (TextUtils.equals(lastOneKeyToken, token)) {
                                    return;
                                }
                                lastOneKeyToken = token;
                                UMStatisticsManager.addOneKeyLocal_number_login();
                                mPresenter.onekeyLogin("", token);
                            }
                        }

                        @Override
                        public void onShowUI() {
                            if (!isFinishing() && !isDestroyed() && oneKeyOpening) {
                                // Clears every pending post, including the 2-second progress
                                // timeout and the splash hide from initOneKeyLogin. The progress
                                // hide is then posted again, so it still runs; the splash stays
                                // until onNotSupport or the close event hides it.
                                handler.removeCallbacksAndMessages(null);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideProgressView();
                                    }
                                });
                                UMStatisticsManager.addOneKeyShow_success();
                            }
                        }

                        @Override
                        public void onNotSupport(String msg) {
                            if (!isFinishing() && !isDestroyed()) {
                                // Clearing oneKeyOpening lets a later showOneKeyLoginUI try again.
                                // Inside the posted runnable the pending timeouts are removed only
                                // after the views have been reset.
                                oneKeyOpening = false;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideProgressView();
                                        splashBg.setVisibility(View.GONE);
                                        handler.removeCallbacksAndMessages(null);
                                        UMStatisticsManager.addOneKeyDisplay_failed(msg);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onThirdLoginClick(int type, boolean select) {
                            if (!isFinishing() && !isDestroyed()) {
                                // Closing the sheet hides both progress indicators, the app-wide
                                // one and the activity one, and the splash, and it allows the
                                // sheet to be opened again.
                                if (CLOSE_ONE_KEY_LOGIN_UI == type) {
                                    oneKeyOpening = false;
                                    ProgressViewUtil.hideProgressView();
                                    hideProgressView();
                                    splashBg.setVisibility(View.GONE);
                                } else if (LOGIN_EMAL == type) {
                                    UMStatisticsManager.addOneKeyThreePartyEnter(UMStatisticsManager.OneKeyThree_partyEnterEmal);
                                    Intent intent = new Intent();
                                    // Starts from whatever ActivityUtils reports as the current
                                    // activity rather than from this one.
                                    intent.setClass(ActivityUtils.currentActivity(), EmalLoginUmengActivity.class);
                                    ActivityUtils.currentActivity().startActivity(intent);
                                } else {
                                    // Hands the chosen platform code to OneKeyThirdLoginActivity
                                    // under INTENT_TYPE_KEY, with the transition animation turned
                                    // off. The switch below only records which platform was
                                    // chosen.
                                    Intent intent = new Intent();
                                    intent.putExtra(INTENT_TYPE_KEY, type);
                                    intent.setClass(ActivityUtils.currentActivity(), OneKeyThirdLoginActivity.class);
                                    ActivityUtils.currentActivity().startActivity(intent);
                                    ActivityUtils.currentActivity().overridePendingTransition(0, 0);

                                    switch (type) {
                                        case LOGIN_WECHAT:
                                            UMStatisticsManager.addOneKeyThreePartyEnter(UMStatisticsManager.OneKeyThree_partyEnterWechat);
                                            break;
                                        case LOGIN_QQ:
                                            UMStatisticsManager.addOneKeyThreePartyEnter(UMStatisticsManager.OneKeyThree_partyEnterQQ);
                                            break;
                                        case LOGIN_WEIBO:
                                            UMStatisticsManager.addOneKeyThreePartyEnter(UMStatisticsManager.OneKeyThree_partyEnterweibo);
                                            break;
                                        case LOGIN_FACEBOOK:
                                            UMStatisticsManager.addOneKeyThreePartyEnter(UMStatisticsManager.OneKeyThree_partyEnterFacebook);
                                            break;
                                        case LOGIN_GOOGLE:
                                            UMStatisticsManager.addOneKeyThreePartyEnter(UMStatisticsManager.OneKeyThree_partyEnterGoogle);
                                            break;
                                        case LOGIN_XIAOMI:
                                            UMStatisticsManager.addOneKeyThreePartyEnter(UMStatisticsManager.OneKeyThree_partyEnterXiaoMi);
                                            break;
                                        case LOGIN_HUAWEI:
                                            UMStatisticsManager.addOneKeyThreePartyEnter(UMStatisticsManager.OneKeyThree_partyEnterHawei);
                                            break;
                                        case LOGIN_OTHER_PHONE:
                                            UMStatisticsManager.addOneKeyOther_number_login();
                                            break;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onPrivateChecked(boolean isChecked) {
                            // Mirrors the sheet's checkbox into its own preference, so the next
                            // showOneKeyLoginUI restores the same state.
                            SPUtil.put(LoginUmengActivity.this, "Key_SelectedContract_OneKeyLogin", isChecked);
                        }
                    });
        }
    }


    private void requestVersionInfo() {
        AppVersionUpdateHelper.requestVersionInfo(this, true);
    }

    /**
     * Runs on every onResume but acts only while the first-launch flag is set and no consent
     * dialog is already showing. Declining finishes the current activity. Accepting stores the
     * flag, initialises the app, runs init3SDK, opens the one-key sheet and requests version info,
     * which onCreate skipped on first launch.
     */
    protected void firstIntoAppShowCheckContractDialog() {
        if (!Config.isFirstTimeIntoApp()) return;

        if (contractDialog != null && contractDialog.isShowing()) {
            return;
        }
        contractDialog = new ContractDialog.Builder(ActivityUtils.currentActivity()).setCancelAble(false).setNegativeClick((dialog) -> {
            ActivityUtils.currentActivity().finish();
        }).setPositiveClick((dialog) -> {
            // The flag is saved first, so a later onResume no longer shows the dialog and the
            // register button follows Config.isShowLoginBtn.
            Config.saveIsFirstTimeIntoApp();
            registerBtn.setVisibility(Config.isShowLoginBtn() ? View.VISIBLE : View.GONE);
            MyApp.getInstance().init();
            OneKeyLoginManager.getSharedInstance().setCheckBoxChecked(true);
            init3SDK();
            showOneKeyLoginUI();
            requestVersionInfo();
        }).create();
        contractDialog.show();
    }

    /**
     * Starting state of the form: password mode with the password tab in bold. The clear-password
     * icon appears only when the field already has text, and the code-input row is hidden.
     */
    private void setDefaultPWDLogin() {
        tvPwdLoginSelect.getPaint().setFakeBoldText(true);
        tvVerCodeLoginSelect.getPaint().setFakeBoldText(false);
        isPwdLoginSelected = true;
        etPassword.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(etPassword.getText().toString())) {
            mCleanPassword.setVisibility(View.VISIBLE);
        } else {
            mCleanPassword.setVisibility(View.GONE);
        }
        tvRight.setVisibility(View.VISIBLE);
        rlVerCodeLoginContainer.setVisibility(View.GONE);
    }

    /**
     * Re-reads the stored agreement on each resume, so the checkbox reflects a value written by
     * the consent dialogs or the one-key sheet's own flow.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Config.isUserLogout = false;
        boolean isChecked = (Boolean) SPUtil.get(this, Config.getContractSelectedKey(isFakeOneKeyLogin), false);
        mImageContractIsSelected.setSelected(isChecked);
        firstIntoAppShowCheckContractDialog();
    }

    /**
     * Switches back to password mode; it does nothing if already there. The two tab labels swap
     * back to their default texts, and the login arrow is re-evaluated from the mobile and
     * password fields, because the code-field watcher does not cover this mode.
     */
    private void selectPWDLogin() {
        if (isPwdLoginSelected) return;
        isPwdLoginSelected = true;
        tvPwdLoginSelect.getPaint().setFakeBoldText(true);
        tvPwdLoginSelect.setText(getString(R.string.pwd_login));
        tvVerCodeLoginSelect.setText(getString(R.string.vercode_login));
        isPwdLoginSelected = true;
        etPassword.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(etPassword.getText().toString())) {
            mCleanPassword.setVisibility(View.VISIBLE);
        } else {
            mCleanPassword.setVisibility(View.GONE);
        }
        tvRight.setVisibility(View.VISIBLE);
        rlVerCodeLoginContainer.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(etMobile.getText()) && !TextUtils.isEmpty(etPassword.getText())) {
            btnLogin.setSelected(true);
            btnLogin.setImageResource(R.mipmap.icon_login_checked);
        } else {
            btnLogin.setSelected(false);
            btnLogin.setImageResource(R.mipmap.icon_login_unselected);
        }
    }

    /**
     * Switches to SMS-code mode; it does nothing if already in it. The first tab then shows the
     * code-login label and the second the password label, so clicking the second tab in onClick
     * toggles back. A new VerifyModel is created here for the get-code requests.
     */
    private void selectVerCodeLogin() {
        if (!isPwdLoginSelected) return;
        isPwdLoginSelected = false;
        tvPwdLoginSelect.setText(getString(R.string.vercode_login));
        tvVerCodeLoginSelect.setText(getString(R.string.pwd_login));
        tvVerCodeLoginSelect.getPaint().setFakeBoldText(true);
        mModel = new VerifyModel();
        // INVISIBLE rather than GONE keeps the password field's space, so the layout does not
        // shift when the code row appears.
        etPassword.setVisibility(View.INVISIBLE);
        mCleanPassword.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        rlVerCodeLoginContainer.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(etLoginInputCode.getText()) || TextUtils.isEmpty(etMobile.getText())) {
            btnLogin.setSelected(false);
            btnLogin.setImageResource(R.mipmap.icon_login_unselected);
        } else {
            btnLogin.setSelected(true);
            btnLogin.setImageResource(R.mipmap.icon_login_checked);
        }
    }

    /**
     * On each finger-down, hides the keyboard if the touch falls outside the focused EditText. The
     * event is always passed on, so the touch still reaches its target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the touch with the focused EditText's window rectangle, using strict bounds. For
     * example, a field at left 40, top 300, size 600x120 covers x 40..640 and y 300..420; a touch
     * at (100, 500) fails y < 420, so the method returns true. A touch exactly on an edge also
     * counts as outside. Any non-EditText focus, or no focus, returns false.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * No window token means no window to hide the keyboard from, so the call is skipped.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Resolves language, system locale and the starting region. The locale falls back from the
     * saved system locale to the device default and then to "CN", and is stored back and passed to
     * the one-key manager. A non-empty history region then overrides it for the region choice
     * only. For example, with no saved locale, a default of "US" and history "JP", the system
     * locale becomes "US" and the region becomes JP.
     */
    private void init() {
        mLanguage = RegionUtil.getDefaultLanguage();
        if (TextUtils.isEmpty(RegionUtil.getLanguageName(this, mLanguage))) {
            // An unknown default language falls back to "en"; the name lookup result is not used.
            mLanguage = "en";
            RegionUtil.getLanguageName(this, mLanguage);
        }
        String locale = Config.getSysLocal();
        if (TextUtils.isEmpty(locale)) {
            locale = RegionUtil.getDefaultLocale();
        }
        if (TextUtils.isEmpty(locale)) {
            locale = "CN";
        }
        Log.e("locale", "locale:" + locale);
        Config.setSysLocal(locale);
        OneKeyLoginManager.getSharedInstance().setLocal(locale);
        mRegionList = RegionUtil.getRegionList(getApplicationContext());
        // 国家码优先级「历史记录」>「系统地区」>"CN"
        if (!TextUtils.isEmpty(LoginInputUtil.getHistoryRegion())) {
            locale = LoginInputUtil.getHistoryRegion();
        }
        String localeUse = TextUtils.isEmpty(locale) ? "CN" : locale;

        // Saving before updateRegionInfo matters, because that method reads the history region
        // back to set mRegion and the code view.
        LoginInputUtil.saveHistoryRegion(localeUse);
        mRegion = RegionUtil.getRegion(mRegionList, localeUse);
        updateRegionInfo();
    }

    /**
     * Shows progress when the login starts and hides it on error or cancel. On success the
     * platform's field map goes to the map-based thirdLogin, which converts it to a
     * ThirdLoginInfo.
     */
    private void initUmLogin() {
        umLoginManager = new UMLoginManager(ActivityUtils.currentActivity());
        umLoginManager.setAuthListener(new UMLoginManager.UMAuthListener() {
            @Override
            public void onStart() {
                LogUtils.e(TAG, "Start login.");
                showProgressView();
            }

            @Override
            public void onComplete(Map<String, String> data, String platform) {
                LogUtils.e(TAG, "Complete. " + platform);
                thirdLogin(data, platform);
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.e(TAG, throwable.getMessage());
                hideProgressView();
            }

            @Override
            public void onCancel() {
                hideProgressView();
                LogUtils.e(TAG, "Cancel login.");
            }
        });
    }

    /**
     * Success is forwarded to thirdLogin; cancel and failure are ignored. onActivityResult feeds
     * this helper's callback manager on every result.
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
     * Posting defers the scroll to a later main-thread message instead of running it during
     * attachment, so the scroll view opens at its bottom.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                reboundScrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }


    /**
     * Reloads mRegion from the saved history region and updates the code text and flag. When the
     * lookup finds no region, the view is left unchanged.
     */
    private void updateRegionInfo() {
        String locale = LoginInputUtil.getHistoryRegion();
        mRegion = RegionUtil.getRegion(mRegionList, locale);
        if (null != mRegion) {
            mSelectRegionCodeView.setTxtCode(String.valueOf(mRegion.getCode()));
            mSelectRegionCodeView.setFlg(mRegion);
        }
    }

    /**
     * 验证码分支为免密登录
     */
    private void codeLogin(String nation_code, String phone, String verifyCode) {
        // Progress stays visible until the presenter reports back through loginIM or
        // onLoginSDKSuccess.
        showProgressView();
        mPresenter.codeLogin(nation_code, phone, verifyCode);
    }

    /**
     * Presenter callback after login. It hides progress and lets EnterActivityUtils decide the
     * next screen.
     */
    @Override
    public void loginIM() {
        hideProgressView();
        EnterActivityUtils.toNextStep(this);
    }

    @Override
    public void onLoginSDKSuccess() {
        ToastUtil.showShortMessage(R.string.login_im_success);
        hideProgressView();
        EnterActivityUtils.toNextStep(this);
    }

    /**
     * Passes the current region to registration under the "region" extra.
     */
    private void register() {
        Intent intent = new Intent(this, RegisterOneActivity.class);
        intent.putExtra("region", mRegion);
        startActivity(intent);
    }

    /**
     * Sets up the contract checkbox and the contract sentence. A Google-channel build shows the
     * box as checked, but the preference is only written when the user taps the box. Taps toggle
     * the box and store its new state straight away.
     */
    private void initContract() {
        mLayoutContract.setVisibility(View.VISIBLE);
        boolean isChecked = (Boolean) SPUtil.get(this, Config.getContractSelectedKey(isFakeOneKeyLogin), false);
        if (PayUtils.getInstance(this).isGoogle()) {
            isChecked = true;
        }
        mImageContractIsSelected.setSelected(isChecked);
        mImageContractIsSelected.setOnClickListener(view -> {
            mImageContractIsSelected.setSelected(!mImageContractIsSelected.isSelected());
            SPUtil.put(LoginUmengActivity.this, Config.getContractSelectedKey(isFakeOneKeyLogin), mImageContractIsSelected.isSelected());
        });
        mTxtContract.setMovementMethod(LinkMovementMethod.getInstance());
        String contractUser = getString(R.string.register_contract_user);
        String contractPrivate = getString(R.string.register_contract_private);


        String contract = getString(R.string.about_us_contract);
        // Fills the #1 and #2 placeholders with the two contract names and then makes each name a
        // clickable span. For example, "Agree to #1 and #2" with "Terms" and "Privacy" becomes
        // "Agree to Terms and Privacy", with spans [9,14) and [19,26). Both names must appear in
        // the result, and indexOf takes the first occurrence.
        String result = contract.replace("#1", contractUser).replace("#2", contractPrivate);

        SpannableString builder = new SpannableString(result);
        int startIndex1 = result.indexOf(contractUser);
        int startIndex2 = result.indexOf(contractPrivate);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Link colour without an underline; tapping the link opens the localised contract
                // URL in WebActivity.
                ds.setColor(ContextCompat.getColor(LoginUmengActivity.this, R.color.colorAccent2));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                WebActivity.start(LoginUmengActivity.this, getString(R.string.register_contract_user_url, LanguageUtils.getLanguage()), contractUser);
            }
        }, startIndex1, startIndex1 + contractUser.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginUmengActivity.this, R.color.colorAccent2));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                WebActivity.start(LoginUmengActivity.this, getString(R.string.register_contract_private_url, LanguageUtils.getLanguage()), contractPrivate);
            }
        }, startIndex2, startIndex2 + contractPrivate.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtContract.setText(builder);
    }

    /**
     * Shows the message passed under BUNDLE_TIP; the positive button only closes the dialog.
     */
    private void checkBanned() {
        String banInfo = getIntent().getStringExtra(BUNDLE_TIP);
        if (!TextUtils.isEmpty(banInfo)) {
            new CommonDialog.Builder(this).setTitle(banInfo).setNegativeButton("", (dialog) -> {

            }).setPositiveClickListener((dialog) -> {
                dialog.dismiss();
            }).setCancelAble(false).create().show();
        }
    }

    /**
     * On HW pay the region comes from the device default locale, replacing the history-based
     * choice from init without saving it to history. Only the code text is updated, not the flag.
     */
    private void initHW() {
        mRegion = RegionUtil.getRegion(this, RegionUtil.getDefaultLocale());
        if (mRegion != null) {
            setCode();
        }
    }

    /**
     * Re-anchors the welcome text above the mobile field and shows the password inputs. The layout
     * params object is changed in place.
     */
    private void showPasswordLogin() {
        BaiDuStatUtils.addLoginSwitchToPasswordLogin();
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) mTxtLoginWelcomeSmall.getLayoutParams();
        param.bottomToTop = R.id.et_login_mobile;
        etPassword.setVisibility(View.VISIBLE);
        etMobile.setVisibility(View.VISIBLE);
        mVerifyCodeLayout.setVisibility(View.GONE);
    }

    /**
     * Re-anchors the welcome text above the verify-code layout. The phone and password fields
     * become invisible, keeping their space, and their clear buttons are hidden.
     */
    private void showCodeLogin() {
        BaiDuStatUtils.addLoginSwitchToPhoneCodeLogin();
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) mTxtLoginWelcomeSmall.getLayoutParams();
        param.bottomToTop = R.id.layout_verify_code_one_input;
        etPassword.setVisibility(View.INVISIBLE);
        etMobile.setVisibility(View.INVISIBLE);
        mVerifyCodeLayout.setVisibility(View.VISIBLE);
        mCleanCount.setVisibility(View.GONE);
        mCleanPassword.setVisibility(View.GONE);
    }

    public void onLoginRight() {
        forget();
    }

    /**
     * Submits the current mode. Nothing happens unless the arrow is selected, which the watchers
     * allow only when both fields of the mode are filled. Password mode validates phone, password
     * and account, records the account, keeps the password through Config.setLoginPassword, and
     * sends only the pwdEncrypt result.
     */
    public void login() {
        if (!btnLogin.isSelected()) {
            return;
        }
        if (isPwdLoginSelected) {
            if (mRegion == null) {
                return;
            }
            String nationCode = String.valueOf(mRegion.getCode());
            if (!LoginInputUtil.checkPhone(etMobile.getText().toString().trim(), true, nationCode))
                return;
            if (!LoginInputUtil.checkPassword(etPassword.getText().toString().trim(), true)) {
                return;
            }
            String account = etMobile.getText().toString().trim();
            String pwd = etPassword.getText().toString().trim();
            if (!LoginInputUtil.checkAccount(account)) {
                return;
            }
            if (!LoginInputUtil.checkPassword(pwd, true)) {
                return;
            }

            AppCountInfoManage.addLoginCount();
            LoginInputUtil.saveHistoryAccount(account);
            Config.setLoginPassword(pwd);

            String ecPwd = MD5Util.pwdEncrypt(pwd);
            // The nation code sent here is read from the region view, which updateRegionInfo and
            // setCode keep in step with mRegion; validation above used mRegion.
            mPresenter.login(mSelectRegionCodeView.getRegionCode(), account, ecPwd);
        } else {
            String nationCode = String.valueOf(mRegion.getCode());
            if (!LoginInputUtil.checkPhone(etMobile.getText().toString().trim(), true, nationCode))
                return;
            if (!LoginInputUtil.checkVerifyCode(etLoginInputCode.getText().toString().trim(), true)) {
                return;
            }
            // Only mainland and Google-channel builds require contract agreement for code login.
            // Accepting in the dialog checks the box, saves the agreement and then continues.
            if (ReleaseUtils.isInMainland() || ReleaseUtils.isGoogleChannel()) {
                if (mImageContractIsSelected.isSelected()) {
                    verCodeLogin();
                } else {
                    new ContractDialog.Builder(this).setCancelAble(true).setNegativeClick((dialog) -> {
                    }).setPositiveClick((dialog) -> {
                        mImageContractIsSelected.setSelected(true);
                        SPUtil.put(LoginUmengActivity.this, Config.getContractSelectedKey(isFakeOneKeyLogin), true);
                        verCodeLogin();
                    }).create().show();
                }
            } else {
                verCodeLogin();
            }
        }
    }

    /**
     * Checks phone and code again right before sending, saves the phone to account history, and
     * starts the code login with mRegion's nation code.
     */
    private void verCodeLogin() {
        String verifyCode = etLoginInputCode.getText().toString().trim();
        String phone = etMobile.getText().toString().trim();
        String nationCode = String.valueOf(mRegion.getCode());
        if (!LoginInputUtil.checkPhone(phone, true, nationCode)) {
            return;
        }
        if (!LoginInputUtil.checkVerifyCode(verifyCode, true)) {
            return;
        }
        LoginInputUtil.saveHistoryAccount(phone);
        codeLogin(String.valueOf(mRegion.getCode()), phone, verifyCode);
    }

    /**
     * Slider-captcha route to an SMS code, every request using type 5. A fetched puzzle opens
     * VerifyImageDialog; refresh fetches a new one. A drag sends the direction and the puzzle's y
     * to checkVerifyImage, and a pass starts the resend countdown. Failure code -3 on the fetch
     * skips the puzzle by checking "-1" for both values.
     */
    private void getVerifyImage() {
        String phone = StringUtil.getTrimStr(etMobile);
        String nationCode = String.valueOf(mRegion.getCode());
        showProgressView();
        addSubscribe(mModel.getVerifyImage(nationCode, phone, 5, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                super.onSucceed(jsonObject);
                mImageVerifyInfo = RespUtil.getObject(jsonObject, "imageVerify", ImageVerifyInfo.class);
                mVerifyImageDialog = new VerifyImageDialog.Builder(LoginUmengActivity.this).
                        setCutOutImage(mImageVerifyInfo.cutoutImage).
                        setOriginImage(mImageVerifyInfo.originImage).
                        setShadeImage(mImageVerifyInfo.shadeImage).
                        setCancelAble(true).
                        setY(Float.valueOf(mImageVerifyInfo.y)).
                        setRefreshClick(new VerifyImageDialog.OnRefreshClick() {
                            @Override
                            public void onRefreshClick() {
                                showProgressView();
                                addSubscribe(mModel.getVerifyImage(nationCode, phone, 5, new RespObserver<JSONObject>() {
                                    @Override
                                    public void onSucceed(JSONObject jsonObject) {
                                        mImageVerifyInfo = RespUtil.getObject(jsonObject, "imageVerify", ImageVerifyInfo.class);
                                        mVerifyImageDialog.refresh(mImageVerifyInfo);
                                        hideProgressView();
                                    }

                                    @Override
                                    public void onFailed(int code, String error) {
                                        super.onFailed(code, error);
                                        hideProgressView();
                                    }
                                }));
                            }
                        }).setDragListener(direction -> {
                            showProgressView();
                            mModel.checkVerifyImage(nationCode, phone,
                                    String.valueOf(direction), mImageVerifyInfo.y, 5, new RespObserver<JSONObject>() {
                                        @Override
                                        public void onSucceed(JSONObject jsonObject) {
                                            super.onSucceed(jsonObject);
                                            hideProgressView();
                                            mVerifyImageDialog.succeed();

                                            // A captchaCode other than -2 in the reply schedules
                                            // the auto-fill dialog after "time" seconds. The
                                            // countdown starts in either case.
                                            if (jsonObject.containsKey("captchaCode")) {
                                                int code = jsonObject.getIntValue("captchaCode");
                                                if (code != -2) {
                                                    int time = jsonObject.getIntValue("time");
                                                    sendVerifyCodeSuccess(code, time);
                                                }
                                            }
                                            verifyCodeSend(phone);
                                        }

                                        @Override
                                        public void onFailedWithData(int code, String error, JSONObject jsonData) {
                                            hideProgressView();
                                            mVerifyImageDialog.fail();
                                            // Code 107 means a new puzzle arrived in the failure
                                            // payload and is loaded into the dialog. 155 shows the
                                            // hourly-limit toast; other codes only mark the dialog
                                            // as failed.
                                            if (code == 107) {
                                                mImageVerifyInfo = RespUtil.getObject(jsonData, "imageVerify", ImageVerifyInfo.class);
                                                mVerifyImageDialog.setRefreshInfo(mImageVerifyInfo);
                                            } else if (code == 155) {
                                                showToast(getString(R.string.Verification_hour));
                                            }
                                        }
                                    });
                        }).create();
                hideProgressView();
                mVerifyImageDialog.show();
            }

            @Override
            public void onFailed(int code, String error) {
                super.onFailed(code, error);
                // Goes straight to the check step without showing a puzzle. Progress is hidden
                // only when that check succeeds.
                if (code == -3) {
                    mModel.checkVerifyImage(nationCode, phone, "-1", "-1", 5, new RespObserver<JSONObject>() {
                        @Override
                        public void onSucceed(JSONObject jsonObject) {
                            super.onSucceed(jsonObject);
                            hideProgressView();
                            if (jsonObject.containsKey("captchaCode")) {
                                int sendVerifyCode = jsonObject.getIntValue("captchaCode");
                                if (sendVerifyCode != -2) {
                                    int time = jsonObject.getIntValue("time");
                                    sendVerifyCodeSuccess(sendVerifyCode, time);
                                }
                            }
                            verifyCodeSend(phone);
                        }
                    });
                } else {
                    hideProgressView();
                    // Any other failure hides progress; only 155 also shows a message.
                    if (code == 155) {
                        showToast(getString(R.string.Verification_hour));
                    }
                }
            }
        }));
    }

    /**
     * Schedules a one-shot dialog that shows the code after the given delay. For example, code
     * 4821 and time 3 show the dialog about 3 seconds later, and confirming writes the code into
     * etLoginInputCode. An earlier pending timer is disposed first, so only the latest code is
     * offered.
     */
    private void sendVerifyCodeSuccess(int code, int time) {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        Observable.timer(time, TimeUnit.SECONDS).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored as soon as the subscription exists, so the next call or onDestroy
                        // can cancel it before it fires.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        new VerifyNumberDialog.Builder(LoginUmengActivity.this, String.valueOf(code)).
                                setOnPositiveClick(new VerifyCodeDialog.OnPositiveClick() {
                                    @Override
                                    public void onPositiveClick(String code) {
                                        etLoginInputCode.setText(code);
                                    }
                                }).show();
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
     * 获取验证码
     */
    private void getVerifyCode() {
        // Plain SMS route, also type 5. Success starts the countdown and may schedule the
        // auto-fill. Failure code 1 returns a graphic captcha as bytes and opens VerifyCodeDialog;
        // 151 shows the this-mobile message and 155 the hourly-limit message.
        String phone = StringUtil.getTrimStr(etMobile);
        String nationCode = String.valueOf(mRegion.getCode());
        showProgressView();
        addSubscribe(mModel.sendToPhone(nationCode, phone, 5, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                hideProgressView();
                if (jsonObject.containsKey("captchaCode")) {
                    int sendVerifyCode = jsonObject.getIntValue("captchaCode");
                    if (sendVerifyCode != -2) {
                        int time = jsonObject.getIntValue("time");
                        sendVerifyCodeSuccess(sendVerifyCode, time);
                    }
                }
                verifyCodeSend(phone);
            }

            @Override
            public void onFailedWithData(int code, String error, JSONObject jsonData) {
                hideProgressView();
                if (code == 1) {
                    LogUtils.d("验证码：" + MyApp.getInstance().getGson().toJson(jsonData));
                    byte[] graphicCode = jsonData.getBytes("graphicCode");
                    mVerifyDialog = new VerifyCodeDialog.Builder(LoginUmengActivity.this)
                            .setCancelAble(true)
                            .setTitle(getString(R.string.login_enter_graphic_code_plz))
                            .setBytes(graphicCode)
                            .setPositiveClick(inputCode -> {
                                LogUtils.d("校验：nationCode:" + String.valueOf(mRegion.getCode()) + "; phone:" + phone + "; graphicCode:" + inputCode);
                                // Checking the typed graphic code counts as the send step: on
                                // success the countdown starts, the dialog closes and the optional
                                // auto-fill is scheduled.
                                addSubscribe(mModel.checkGraphicCode(String.valueOf(mRegion.getCode()), phone, inputCode, 5, new RespObserver<JSONObject>() {
                                    @Override
                                    public void onSucceed(JSONObject jsonObject) {
                                        super.onSucceed(jsonObject);
                                        hideProgressView();
                                        verifyCodeSend(phone);
                                        mVerifyDialog.dismiss();
                                        if (jsonObject.containsKey("captchaCode")) {
                                            int sendVerifyCode = jsonObject.getIntValue("captchaCode");
                                            if (sendVerifyCode != -2) {
                                                int time = jsonObject.getIntValue("time");
                                                sendVerifyCodeSuccess(sendVerifyCode, time);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailedWithData(int code, String error, JSONObject jsonData) {
                                        hideProgressView();
                                        if (code == 155) {
                                            showToast(getString(R.string.Verification_hour));
                                        }
                                        // A failed check returns a new captcha image in its
                                        // payload, which replaces the old one so the user can try
                                        // again.
                                        byte[] graphicCode = jsonData.getBytes("graphicCode");
                                        mVerifyDialog.setBytes(graphicCode);
                                    }
                                }));
                            })
                            .setRefreshClick(new VerifyCodeDialog.OnRefreshClick() {
                                @Override
                                public void onRefreshClick() {
                                    // Refresh asks for a new graphic captcha for the same phone
                                    // and nation code and swaps the image in place.
                                    mModel.getGraphicCode(String.valueOf(mRegion.getCode()), phone, new RespObserver<JSONObject>() {
                                        @Override
                                        public void onSucceed(JSONObject jsonObject) {
                                            super.onSucceed(jsonObject);
                                            hideProgressView();
                                            byte[] graphicCode = jsonObject.getBytes("graphicCode");
                                            mVerifyDialog.setBytes(graphicCode);
                                        }

                                        @Override
                                        public void onFailedWithData(int code, String error, JSONObject jsonData) {
                                            hideProgressView();
                                            if (code == 155) {
                                                showToast(getString(R.string.Verification_hour));
                                            }
                                        }
                                    });
                                }
                            }).create();
                    mVerifyDialog.show();
                } else if (code == 151) {
                    showToast(getString(R.string.this_mobile));
                    hideProgressView();
                } else if (code == 155) {
                    showToast(getString(R.string.Verification_hour));
                    hideProgressView();
                }
            }
        }));
    }

    /**
     * The phone parameter is not read; each successful send only starts the countdown.
     */
    private void verifyCodeSend(String phone) {
        startCountTime();
    }

    /**
     * Disables the get-code button so no new request can start until onFinish re-enables it
     * through endCountTime.
     */
    private void startCountTime() {
        tvLoginInputCode.setEnabled(false);
        mTimer.start();
    }

    private void endCountTime() {
        tvLoginInputCode.setText(R.string.bind_gain_code);
        tvLoginInputCode.setEnabled(true);
    }

    /**
     * Called from onDestroy. It cancels pending ticks and drops the timer, so a finished screen is
     * not updated.
     */
    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }


    /**
     * Central dispatch for a chosen action, used by clicks, consent dialogs and initOneKeyLogin.
     * LOGIN_CODE picks the SMS route when ApolloConfig.verification_code is 1 and the slider route
     * otherwise. Huawei first cancels authorization, and auto-login asks the presenter for the
     * review result. Every third-party case depends on objects built by init3SDK.
     */
    protected void go(int type) {
        switch (type) {
            case REGISTER:
                register();
                break;
            case LOGIN_CODE:
                if (ApolloConfig.verification_code == 1) {
                    getVerifyCode();
                } else {
                    getVerifyImage();
                }
                break;
            case LOGIN_WECHAT:
                umLoginManager.login(LOGIN_WECHAT);
                break;
            case LOGIN_QQ:
                umLoginManager.login(LOGIN_QQ);
                break;
            case LOGIN_WEIBO:
                umLoginManager.login(LOGIN_WEIBO);
                break;
            case LOGIN_FACEBOOK:
                faceBookLogin();
                break;
            case LOGIN_GOOGLE:
                loginGoogle();
                break;
            case LOGIN_HUAWEI:
                revokeAccess();
                break;
            case LOGIN_AUTO_LOGIN:
                mPresenter.getReviewResult();
                break;
            case LOGIN_XIAOMI:
                mPayUtils.loginXiaoMi(this, new LoginXiaoMiCallBack() {
                    @Override
                    public void onLoginSuccess(XiaoMiEventData data) {
                        // The Xiaomi uid is stored under "XIAO_MI_UID" before the profile is
                        // converted and sent through thirdLogin.
                        SPUtil.put(LoginUmengActivity.this, "XIAO_MI_UID", data.getUid());
                        uploadXiaoMiUserInfo(data);
                    }

                    @Override
                    public void onLoginError() {

                    }
                });
                break;
        }
    }

    /**
     * Maps the Xiaomi profile into a ThirdLoginInfo with platform "xiaomi" and the device default
     * language and country.
     */
    private void uploadXiaoMiUserInfo(XiaoMiEventData data) {
        ThirdLoginInfo loginInfo = new ThirdLoginInfo();
        loginInfo.setUid(data.getUid());
        loginInfo.setName(data.getNickName());
        loginInfo.setHeadPortrait(data.getHeadImg());
        loginInfo.setLanguage(RegionUtil.getDefaultLanguage());
        loginInfo.setCountry(RegionUtil.getDefaultLocale());
        loginInfo.setPlatform("xiaomi");

        thirdLogin(loginInfo);
    }

    /**
     * Returns without effect when init3SDK has not yet created the helper. Otherwise it calls
     * logout on the FaceBookLogin helper; a successful sign-in reaches thirdLogin only through the
     * listener set in initFacebookLogin.
     */
    private void faceBookLogin() {
        if (null == faceBookLogin) {
            return;
        }
        faceBookLogin.logout();
    }

    /**
     * 登录需先检查是否同意协议
     */
    protected void checkIsSelect(int type) {
        // Contract gate in front of go, used only on mainland and Google-channel builds. An
        // unchecked box opens a cancellable dialog; accepting checks the box, saves the agreement,
        // ticks the one-key sheet's box and then runs the action. Cancelling runs nothing.
        if (ReleaseUtils.isInMainland() || ReleaseUtils.isGoogleChannel()) {
            if (!mImageContractIsSelected.isSelected()) {
                new ContractDialog.Builder(ActivityUtils.currentActivity()).setCancelAble(true).setNegativeClick((dialog) -> {
                }).setPositiveClick((dialog) -> {
                    mImageContractIsSelected.setSelected(true);
                    SPUtil.put(LoginUmengActivity.this, Config.getContractSelectedKey(isFakeOneKeyLogin), true);
                    OneKeyLoginManager.getSharedInstance().setCheckBoxChecked(true);
                    go(type);
                }).create().show();
            } else {
                go(type);
            }
        } else {
            go(type);
        }
    }

    /**
     * Opens password recovery for a phone account. The trimmed phone number and the region locale
     * are passed only when the mobile field is non-empty, and the locale only when mRegion is set.
     */
    private void forget() {
        Intent intent = new Intent(this, ForgetOneActivity.class);
        intent.putExtra("KEY_ACCOUNT_TYPE", "phone");
        if (!TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            intent.putExtra("phone_number", etMobile.getText().toString().trim());
            if (mRegion != null) {
                intent.putExtra("Region", mRegion.getLocale());
            }
        }
        startActivity(intent);
    }

    /**
     * HW pay gets the single Huawei row; every other channel wires the standard icon row.
     */
    private void initThirdLogin() {
        if (mPayUtils.isHWPay()) {
            initHWThirdLogin();
        } else {
            initNormalThirdLogin();
        }
    }

    /**
     * The whole Huawei row is one click target that goes through the contract gate.
     */
    private void initHWThirdLogin() {
        findViewById(R.id.layout_hw_login_third).setOnClickListener(view -> {
            checkIsSelect(LOGIN_HUAWEI);
        });
    }

    /**
     * Wires the standard third-party icons into onClick. Google Play market builds hide three of
     * them and force Facebook visible. The Xiaomi icon is shown and wired only on the Xiaomi
     * channel. Remote hide rules applied later by updateThirdPartyLogin can still hide any of
     * these.
     */
    private void initNormalThirdLogin() {
        ivWechat = findViewById(R.id.iv_login_third_wechat);
        ivQQ = findViewById(R.id.iv_login_third_qq);
        ivWeibo = findViewById(R.id.iv_login_third_weibo);
        ivFacebook = findViewById(R.id.iv_login_third_facebook);
        ivGoogle = findViewById(R.id.iv_login_third_google);
        layoutShow = findViewById(R.id.layout_login_third_show);
        ivXiaoMi = findViewById(R.id.iv_login_third_xiaomi);

        layoutShow.setVisibility(View.VISIBLE);
        if (UMShareManager.isGooglePlayMarket()) {
            ivWechat.setVisibility(View.GONE);
            findViewById(R.id.txt_third_wechat).setVisibility(View.GONE);
            ivQQ.setVisibility(View.GONE);
            findViewById(R.id.txt_third_qq).setVisibility(View.GONE);
            ivWeibo.setVisibility(View.GONE);
            findViewById(R.id.txt_third_weibo).setVisibility(View.GONE);
            ivFacebook.setVisibility(View.VISIBLE);
            findViewById(R.id.txt_third_facebook).setVisibility(View.VISIBLE);
        }
        ivFacebook.setOnClickListener(this);
        ivGoogle.setOnClickListener(this);
        ivWechat.setOnClickListener(this);
        ivQQ.setOnClickListener(this);
        ivWeibo.setOnClickListener(this);

        if (mPayUtils.isXiaoMi()) {
            ivXiaoMi.setVisibility(View.VISIBLE);
            findViewById(R.id.txt_third_xiaomi).setVisibility(View.VISIBLE);
            ivXiaoMi.setOnClickListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before teardown, so one-key callbacks arriving after this point fail their
        // oneKeyOpening check and do nothing.
        oneKeyOpening = false;
        lastOneKeyToken = null;
        super.onDestroy();
        UMShareManager.release(this);
        cancelTimer();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // Drops every pending splash and progress post, so none runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Debounced through ClickUtil.cantClick. Third-party icons and register go through
     * checkIsSelect, while password login and code sending do their own checks. The second tab
     * toggles between the modes because selectVerCodeLogin swaps the tab labels. Ids not listed
     * here go to the superclass.
     */
    @Override
    public void onClick(View view) {
        if (ClickUtil.cantClick()) {
            return;
        }
        int id = view.getId();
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
        } else if (id == R.id.btn_login) {
            login();
        } else if (id == R.id.tv_login_right) {
            forget();
        } else if (id == R.id.btn_pwd_login_select) {
            selectPWDLogin();
        } else if (id == R.id.btn_verCode_login_select) {
            if (isPwdLoginSelected) {
                selectVerCodeLogin();
            } else {
                selectPWDLogin();
            }
        } else if (id == R.id.btn_goto_emal_login
                || id == R.id.iv_login_third_emal
                || id == R.id.iv_login_third_emal_hw) {
            startActivity(new Intent(this, EmalLoginUmengActivity.class));
        } else if (id == R.id.tv_login_input_code) {
            // The phone is validated before any code request, so no request is sent for an invalid
            // number; the mode is not checked here.
            String phone = etMobile.getText().toString().trim();
            String nationCode = String.valueOf(mRegion.getCode());
            if (!LoginInputUtil.checkPhone(phone, true, nationCode)) {
                return;
            }
            go(LOGIN_CODE);
        } else if (id == R.id.tv_login_welcome_small) {
            checkIsSelect(REGISTER);
        } else if (id == R.id.iv_back) {
            onBackPressed();
        } else {
            super.onClick(view);
        }
    }

    /**
     * Starts the Facebook SDK login asking only for the public_profile read permission.
     */
    private void facebootLogin() {
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
    }

    /**
     * Cancels the current Huawei authorization and then opens sign-in from the completion
     * listener, which runs whatever the outcome, so the user is always asked to authorise again.
     */
    private void revokeAccess() {
        Task<Void> task = huaweiIdAuthService.cancelAuthorization();
        task.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                loginHW();
            }
        });
    }

    /**
     * The result comes back to onActivityResult under the LOGIN_HUAWEI request code.
     */
    private void loginHW() {
        Intent intent = huaweiIdAuthService.getSignInIntent();
        startActivityForResult(intent, LOGIN_HUAWEI);
    }

    /**
     * Converts the field map from the social login manager using the keys "uid", "name", "iconurl"
     * and "gender". Gender becomes "1" only when it equals the literal in the code, and "0" for
     * anything else, null included. Language and country come from the device defaults.
     */
    private void thirdLogin(Map<String, String> data, String platform) {
        ThirdLoginInfo loginInfo = new ThirdLoginInfo();
        loginInfo.setUid(data.get("uid"));
        loginInfo.setName(data.get("name"));
        loginInfo.setHeadPortrait(data.get("iconurl"));
        loginInfo.setSex("男".equals(data.get("gender")) ? "1" : "0");
        loginInfo.setLanguage(RegionUtil.getDefaultLanguage());
        loginInfo.setCountry(RegionUtil.getDefaultLocale());
        loginInfo.setPlatform(platform);

        thirdLogin(loginInfo);
    }

    /**
     * Google provides no head portrait here, so the email is sent instead, with platform "google".
     */
    private void thirdLoginGoogle(GoogleSignInAccount data) {
        ThirdLoginInfo loginInfo = new ThirdLoginInfo();
        loginInfo.setUid(data.getId());
        loginInfo.setName(data.getDisplayName());
        loginInfo.setEmail(data.getEmail());
        loginInfo.setLanguage(RegionUtil.getDefaultLanguage());
        loginInfo.setCountry(RegionUtil.getDefaultLocale());
        loginInfo.setPlatform("google");

        thirdLogin(loginInfo);
    }

    /**
     * Requests the email scope with the default sign-in options; loginGoogle reuses this client.
     */
    private void initGoogle() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    /**
     * Shows a toast when Google Play services are not available. Otherwise it signs out first, so
     * the cached account is cleared and the account picker appears again, and then launches
     * sign-in.
     */
    private void loginGoogle() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {

            ToastUtil.showShortMessage(R.string.google_service_not_available);
        } else {
            mGoogleSignInClient.signOut().addOnCompleteListener(this, new com.google.android.gms.tasks.OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull com.google.android.gms.tasks.Task<Void> task) {
                    LogUtils.d("清除google账户");
                    Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                    startActivityForResult(signInIntent, REQ_CODE_SIGN_GOOGLE);
                }
            });

        }
    }

    /**
     * Every result is first passed to the Facebook callback manager and the share manager, before
     * the request-code checks below. The Google, Huawei and region cases are independent checks,
     * so one result reaches only the branch whose code matches.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        faceBookLogin.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        UMShareManager.onActivityResult(this, requestCode, resultCode, data);

        if (requestCode == REQ_CODE_SIGN_GOOGLE) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            com.google.android.gms.tasks.Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }

        //登录华为
        if (requestCode == LOGIN_HUAWEI) {
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            if (authAccountTask.isSuccessful()) {
                uploadHuaweiUserInfo(authAccountTask.getResult());
            } else {
                // Huawei status codes 0 and 1 open sign-in again; any other failure is only
                // logged.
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

        // 切换国家
        if (resultCode == RESULT_OK && null != data && requestCode == REQ_CODE_REGION) {
            Region region = data.getParcelableExtra("region");
            if (region == null) {
                return;
            }
            mRegion = region;
            LoginInputUtil.saveHistoryRegion(region.getLocale());
            updateRegionInfo();
        }
    }

    /**
     * Maps the Huawei account into a ThirdLoginInfo, using the open id as uid and the avatar URI
     * string as head portrait, with platform "huawei".
     */
    private void uploadHuaweiUserInfo(AuthAccount authAccount) {
        Log.i(TAG, "signIn success " + authAccount.toString());
        ThirdLoginInfo loginInfo = new ThirdLoginInfo();
        loginInfo.setUid(authAccount.getOpenId());
        loginInfo.setName(authAccount.getDisplayName());
        loginInfo.setHeadPortrait(authAccount.getAvatarUriString());
        loginInfo.setLanguage(RegionUtil.getDefaultLanguage());
        loginInfo.setCountry(RegionUtil.getDefaultLocale());
        loginInfo.setPlatform("huawei");

        thirdLogin(loginInfo);
    }

    /**
     * A successful result increments the Google auth count and goes on to thirdLoginGoogle. On
     * failure the status code is logged and shown in a toast, and no login is sent.
     */
    private void handleSignInResult(com.google.android.gms.tasks.Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(com.google.android.gms.common.api.ApiException.class);
            // Signed in successfully, show authenticated UI.
            LogUtils.e(TAG, "Success:" + JSONObject.toJSONString(account));
            AppCountInfoManage.addGoogleLoginInAuthCount();
            thirdLoginGoogle(account);
        } catch (com.google.android.gms.common.api.ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            LogUtils.e(TAG, "signInResult:failed code=" + e.getStatusCode());
            ToastUtil.showShortMessage("signInResult:failed code=" + e.getStatusCode());
        }
    }

    /**
     * Updates only the code text, not the flag that updateRegionInfo also sets; mRegion must not
     * be null.
     */
    private void setCode() {
        mSelectRegionCodeView.setTxtCode(String.valueOf(mRegion.getCode()));
    }
}
