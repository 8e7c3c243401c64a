/*
 * Runs a login screen that offers password login, phone verification-code login and several
 * third-party sign-ins. It can also open as a one-key entry that starts a single third-party flow
 * at once with the content view hidden. onCreate wires the views and builds the Google, Huawei, UM
 * and Facebook helpers, then reads the intent's type in initOneKeyLogin. go() dispatches by the
 * type constants, and each third-party button first passes checkIsSelect, which needs stored
 * consent or an accepted dialog. Provider results come back through listeners or onActivityResult
 * and are turned into a ThirdLoginInfo for thirdLogin. Code login shares mModel and a 60-second
 * countdown that locks the send-code button.
 */
package com.melnetro.zenvevel.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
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
import com.melnetro.zenvevel.data.BannedInfo;
import com.melnetro.zenvevel.data.ImageVerifyInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.ThirdLoginInfo;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.manager.UMLoginManager;
import com.melnetro.zenvevel.manager.UMShareManager;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.EnterActivityUtils;
import com.melnetro.zenvevel.ui.forget.ForgetOneActivity;
import com.melnetro.zenvevel.ui.login.ban.AppealActivity;
import com.melnetro.zenvevel.ui.region.RegionActivity;
import com.melnetro.zenvevel.ui.register.RegisterOneActivity;
import com.melnetro.zenvevel.ui.register.VerifyModel;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.FaceBookLogin;
import com.melnetro.zenvevel.utils.IpTool;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.LoginInputUtil;
import com.melnetro.zenvevel.utils.MD5Util;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.ReleaseUtils;
import com.melnetro.zenvevel.utils.SPUtil;
import com.melnetro.zenvevel.utils.StringUtil;
import com.melnetro.zenvevel.web.WebActivity;
import com.melnetro.zenvevel.widget.ReboundScrollView;
import com.melnetro.zenvevel.widget.SelectRegionCodeView;
import com.melnetro.zenvevel.widget.dialog.BanTipsDialog;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;
import com.melnetro.zenvevel.widget.dialog.ContractDialog;
import com.melnetro.zenvevel.widget.verify.VerifyCodeDialog;
import com.melnetro.zenvevel.widget.verify.VerifyImageDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import zenvevel.paylib.PayUtils;

import melnetro.basecode.LoginXiaoMiCallBack;
import melnetro.basecode.data.XiaoMiEventData;
import melnetro.basecode.utils.ToastUtil;

public class OneKeyThirdLoginActivity extends LoginActivity {
    private static final String TAG = "OneKeyThirdLoginActivity";

    FrameLayout mFytContainer;
    View layoutRoot;
    TextView tvRight;

    View mVerifyCodeLayout;
    SelectRegionCodeView mSelectRegionCodeView;

    LinearLayout mLayoutContract;
    TextView mTxtContract;
    ImageView mImageContractIsSelected;

    /**
     * Intent extra holding one of the type constants below. initOneKeyLogin reads it with
     * INTENT_TYPE_NOMAL as the default, which shows splashBg and leaves the full login screen in
     * place.
     */
    public static final String INTENT_TYPE_KEY = "intent_type_key";
    /**
     * Extra carrying a message that checkBanned shows in a dialog on start, but only when it is
     * non-empty.
     */
    public static final String BUNDLE_TIP = "bundle_tip";
    public static final int INTENT_TYPE_NOMAL = 0;
    /**
     * These values double as go() selectors. LOGIN_HUAWEI is also reused as the request code for
     * the Huawei sign-in screen, so it must stay distinct from REQ_CODE_REGION and
     * REQ_CODE_SIGN_GOOGLE.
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
    public static final int CLOSE_ONE_KEY_LOGIN_UI = 33;
    public static final int LOGIN_XIAOMI = 34;
    /**
     * Set once, from the intent, in initOneKeyLogin.
     */
    private int loginType = INTENT_TYPE_NOMAL;

    private int showBeforeHeight = 0;

    /**
     * Request codes are routed in onActivityResult; the region result is only honoured with
     * RESULT_OK and non-null data.
     */
    private static final int REQ_CODE_REGION = 1;
    private static final int REQ_CODE_SIGN_GOOGLE = 10000;
    TextView tvPwdLoginSelect;
    TextView tvVerCodeLoginSelect;
    View txt_clean_password;

    TextView btn_goto_emal_login;

    /**
     * Length in milliseconds of the resend lock; mTimer ticks every 1000 ms across it.
     */
    private static final int WAIT_TIME = 60000;
    /**
     * True while the password form is shown. selectPWDLogin and selectVerCodeLogin return early
     * when the state already matches, and login() branches on it.
     */
    private boolean isPwdLoginSelected = true;
    RelativeLayout rlVerCodeLoginContainer;
    EditText etLoginInputCode;
    TextView tvLoginInputCode;

    LinearLayout llLoginThird;
    LinearLayout layoutHwLoginThird;
    ReboundScrollView reboundScrollView;

    private Region mRegion;
    private ArrayList<Region> mRegionList;
    private String mLanguage;
    /**
     * Third-party icons are looked up only on non-Huawei builds, in initNormalThirdLogin.
     */
    View ivWechat,ivQQ,ivWeibo,ivFacebook,ivGoogle,ivXiaoMi;
    View layoutShow;
    protected PayUtils mPayUtils;
    private boolean isFirstTime = false;
    /**
     * Created in onCreate on Huawei builds and again on each switch into code mode; getVerifyCode
     * and getVerifyImage send their requests through it.
     */
    private VerifyModel mModel;
    private String phoneNum;
    /**
     * Holds the open slider dialog and its current puzzle. Refresh and drag callbacks replace
     * mImageVerifyInfo, so the next check sends the newest y.
     */
    VerifyImageDialog mVerifyImageDialog;
    ImageVerifyInfo mImageVerifyInfo;
    /**
     * Shows the remaining whole seconds on the send-code button; for example, 42,700 ms left
     * becomes "42s". The isFinishing checks keep ticks from writing into a closing screen, and
     * onFinish restores the button through endCountTime.
     */
    private CountDownTimer mTimer = new CountDownTimer(WAIT_TIME, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (!isFinishing()) {
                String text = String.valueOf(millisUntilFinished / 1000) + "s";
                tvLoginInputCode.setText(text);
            }
        }

        @Override
        public void onFinish() {
            if (!isFinishing()){
                endCountTime();
            }
        }
    };
    ImageView ivBack;
    ImageView splashBg;
    /**
     * oneKeyLogin only sends a request when both this value and phoneNum are non-empty.
     */
    private String oneKeyLoginToken = "";
    /**
     * True when the intent asked for a direct third-party login. It makes
     * finishFromOneKeyLoginActivity actually finish, and it picks which consent key checkIsSelect
     * reads and writes.
     */
    private boolean isOneKeyFromThirdLogin = false;

    private FaceBookLogin faceBookLogin = null;

    private ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(MyApp.getInstance(), R.color.theme));
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Built in onCreate with requests for authorization code, uid and profile; revokeAccess and
     * loginHW use it.
     */
    public AccountAuthService huaweiIdAuthService;

    View registerBtn;
    /**
     * Kept so the check and refresh callbacks can update or dismiss the image-code dialog they
     * belong to.
     */
    VerifyCodeDialog mVerifyDialog;
    private UMLoginManager umLoginManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);      //设置软键盘不自动弹出
        if (PayUtils.getInstance(this).isXiaoMi()) {
            PayUtils.getInstance(this).initPay(this);
        }
        layoutRoot = findViewById(R.id.layout_login_root);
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
        llLoginThird = findViewById( R.id.layout_login_third );
        layoutHwLoginThird = findViewById( R.id.layout_hw_login_third );
        reboundScrollView = findViewById( R.id.reboundScrollView );
        ivBack = findViewById( R.id.iv_back );
        splashBg = findViewById(R.id.splash_bg);
        registerBtn = findViewById(R.id.tv_login_welcome_small);
        UMShareManager.init(this);
        mPayUtils = PayUtils.getInstance(this);
        // The auth service has to exist before initOneKeyLogin runs, because a LOGIN_HUAWEI intent
        // reaches revokeAccess directly from there.
        huaweiIdAuthService = AccountAuthManager.getService(this, new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setAuthorizationCode().setUid().setProfile().createParams());
        checkBanned();
        // Likewise, the Google client is created ahead of initOneKeyLogin so that a LOGIN_GOOGLE
        // intent can sign in at once.
        initGoogle();
        // Huawei pay builds replace the whole third-party row with the single Huawei entry and
        // create mModel early. The region that initHW sets is later replaced by the history region
        // that init() picks.
        if (mPayUtils.isHWPay()) {
            llLoginThird.setVisibility(View.GONE);
            layoutHwLoginThird.setVisibility(View.VISIBLE);
            initHW();
            mModel = new VerifyModel();
        } else {
            llLoginThird.setVisibility(View.VISIBLE);
            layoutHwLoginThird.setVisibility(View.GONE);
        }

        // The order matters here. init() builds umLoginManager, which go() dereferences for
        // LOGIN_WECHAT, LOGIN_QQ and LOGIN_WEIBO, so initOneKeyLogin must run after it.
        initThirdLogin();
        initContract();
        init();
        setDefaultPWDLogin();
        String emailTitle = MyApp.getInstance().getResources().getString(R.string.login_emal_title);
        // Pads the label with two spaces on each side.
        btn_goto_emal_login.setText("  "+emailTitle+"  ");
        initOneKeyLogin();
        initListener();
    }

    /**
     * Every listener routes to onClick in this class, which hands unknown ids to LoginActivity's
     * handler.
     */
    private void initListener() {
        tvPwdLoginSelect.setOnClickListener(this);
        tvVerCodeLoginSelect.setOnClickListener(this);
        btn_goto_emal_login.setOnClickListener(this);
        tvLoginInputCode.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        mSelectRegionCodeView.setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    /**
     * Stores the number reported by the superclass, then tries the one-key request, which only
     * goes out once a token is also present.
     */
    @Override
    public void getLoginPhoneSuccess(String loginPhone) {
        super.getLoginPhoneSuccess(loginPhone);
        phoneNum = loginPhone;
        oneKeyLogin();
    }

    /**
     * Closes the screen only when it was opened for a direct third-party login. On the normal
     * login screen, a failed or cancelled provider leaves the user where they were.
     */
    private void finishFromOneKeyLoginActivity(){
        if(isOneKeyFromThirdLogin){
            finish();
            overridePendingTransition( 0, 0);
        }
    }

    private void oneKeyLogin(){
        if(!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(oneKeyLoginToken)){
            mPresenter.onekeyLogin(phoneNum, oneKeyLoginToken);
        }
    }
    private  void initOneKeyLogin(){
        // Unknown values fall through to default and show the splash background.
        loginType = getIntent().getIntExtra( INTENT_TYPE_KEY, INTENT_TYPE_NOMAL );
        switch (loginType) {
            // LOGIN_AUTO_LOGIN changes nothing here; the full screen stays as built.
            case LOGIN_AUTO_LOGIN:
                break;
            // Shows a back arrow and hides email and every third-party entry, leaving only phone
            // login.
            case LOGIN_OTHER_PHONE:
                ivBack.setVisibility(View.VISIBLE);
                findViewById(R.id.txt_back).setVisibility(View.VISIBLE);
                btn_goto_emal_login.setVisibility(View.GONE);
                llLoginThird.setVisibility(View.GONE);
                layoutHwLoginThird.setVisibility(View.GONE);
                break;
            // Direct third-party types mark the screen as one-key. They start the provider at once
            // if consent was stored under the one-key key, otherwise they ask through
            // checkIsSelect. Then they hide the whole content view, so only the provider's screens
            // and any dialogs appear.
            case LOGIN_WECHAT:
            case LOGIN_FACEBOOK:
            case LOGIN_GOOGLE:
            case LOGIN_HUAWEI:
            case LOGIN_QQ:
            case LOGIN_WEIBO:
                isOneKeyFromThirdLogin = true;
                boolean isSelected = (boolean) SPUtil.get(this,"Key_SelectedContract_OneKeyLogin",false);
                if(isSelected){
                    go( loginType );
                }else {
                    checkIsSelect( loginType );

                }
                FrameLayout layout1 = findViewById(android.R.id.content);
                layout1.setVisibility(View.GONE);
                break;
            // LOGIN_XIAOMI takes the same steps as the group above.
            case LOGIN_XIAOMI:
                isOneKeyFromThirdLogin = true;
                boolean selected = (boolean) SPUtil.get(this,"Key_SelectedContract_OneKeyLogin",false);
                if(selected){
                    go( loginType );
                }else {
                    checkIsSelect( loginType );

                }
                FrameLayout layout2 = findViewById(android.R.id.content);
                layout2.setVisibility(View.GONE);
                break;
            default:
                splashBg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the form into password mode on start. Unlike selectPWDLogin it has no early return, and
     * the clear button becomes GONE rather than INVISIBLE when the field is empty.
     */
    private void setDefaultPWDLogin() {
        tvPwdLoginSelect.getPaint().setFakeBoldText(true);
        tvVerCodeLoginSelect.getPaint().setFakeBoldText(false);

        tvPwdLoginSelect.setText(getString(R.string.pwd_login));
        tvVerCodeLoginSelect.setText(getString(R.string.vercode_login));

        isPwdLoginSelected = true;
        etPassword.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(etPassword.getText().toString())){
            mCleanPassword.setVisibility( View.VISIBLE );
        }else {
            mCleanPassword.setVisibility( View.GONE );
        }
        tvRight.setVisibility(View.VISIBLE);
        rlVerCodeLoginContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so whatever value Config.isUserLogout held is cleared each time
        // this screen comes back to the foreground.
        Config.isUserLogout = false;
    }

    private void selectPWDLogin() {
        if (isPwdLoginSelected){
            return;
        }

        isPwdLoginSelected = true;
        tvPwdLoginSelect.setText(getString(R.string.pwd_login));
        tvVerCodeLoginSelect.setText(getString(R.string.vercode_login));

        tvPwdLoginSelect.getPaint().setFakeBoldText(true);
        isPwdLoginSelected = true;
        etPassword.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(etPassword.getText().toString())){
            mCleanPassword.setVisibility( View.VISIBLE );
        }else {
            mCleanPassword.setVisibility( View.INVISIBLE );
        }
        tvRight.setVisibility(View.VISIBLE);
        rlVerCodeLoginContainer.setVisibility(View.GONE);
    }

    private void selectVerCodeLogin() {
        if (!isPwdLoginSelected){
            return;
        }

        isPwdLoginSelected = false;

        // In code mode the two tabs swap labels, so the second tab always names the other mode;
        // onClick relies on this to make that tab a toggle.
        tvPwdLoginSelect.setText(getString(R.string.vercode_login));
        tvVerCodeLoginSelect.setText(getString(R.string.pwd_login));

        tvVerCodeLoginSelect.getPaint().setFakeBoldText(true);
        // A fresh VerifyModel is created on each switch into code mode.
        mModel = new VerifyModel();

        // INVISIBLE rather than GONE keeps the password row's space, so the layout keeps its
        // height when the mode changes.
        etPassword.setVisibility(View.INVISIBLE);
        mCleanPassword.setVisibility(View.INVISIBLE);
        tvRight.setVisibility(View.GONE);
        rlVerCodeLoginContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only finger-down events are checked. The event is always passed on afterwards, so hiding
        // the keyboard never consumes a touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Focus on anything other than an EditText never hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The strict comparisons treat the field's edges as outside. For example, a field at
            // left 40 and top 300 that is 600 wide and 120 high spans x 40–640 and y 300–420. A
            // touch at (100, 500) lies below it, so this returns true.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }


    /**
     * 多种隐藏软件盘方法的其中一种
     */
    private void hideSoftInput(IBinder token) {
        // A view that is not attached to a window has no token, and such calls are skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    private void init() {
        // Falls back to "en" when the default language has no display name.
        mLanguage = RegionUtil.getDefaultLanguage();
        if (TextUtils.isEmpty(RegionUtil.getLanguageName(this, mLanguage))) {
            mLanguage = "en";
            RegionUtil.getLanguageName(this, mLanguage);
        }

        // The locale falls back in turn to the stored system locale, then the device default, then
        // "CN". The result is written back through Config.setSysLocal below.
        String locale = Config.getSysLocal();
        if (TextUtils.isEmpty(locale)) {
            locale = RegionUtil.getDefaultLocale();
        }

        if (TextUtils.isEmpty(locale)) {
            locale = "CN";
        }
        Log.e("locale","locale:"+locale);

        // Overseas channels hide the code-login tab, so only password login remains.
        boolean isOverSeasChannel = OneKeyLoginManager.getSharedInstance().isOverSeasChannel();
        if(!isOverSeasChannel){
            tvVerCodeLoginSelect.setVisibility(View.VISIBLE);
        }else {
            tvVerCodeLoginSelect.setVisibility(View.GONE);
        }

        Config.setSysLocal(locale);
        mRegionList = RegionUtil.getRegionList(getApplicationContext());

        // A saved history region overrides the system locale, but only for choosing the region.
        // For example, an empty stored locale, a device default of "US" and a history of "GB" give
        // Config "US" but mRegion for "GB", and "GB" is saved again.
        if (!TextUtils.isEmpty(LoginInputUtil.getHistoryRegion())) {
            locale = LoginInputUtil.getHistoryRegion();
        }

        if (TextUtils.isEmpty(locale))
            locale = "CN";

        LoginInputUtil.saveHistoryRegion(locale);

        mRegion = RegionUtil.getRegion(mRegionList,locale);


        // Re-reads the history region that was just saved and, when it resolves, fills in the code
        // and flag.
        updateRegionInfo();
        initFacebookLogin();
        initUmLogin();
        IpTool.checkIp();
        // The register entry appears only when Config.isShowLoginBtn() returns true.
        registerBtn.setVisibility(Config.isShowLoginBtn()?View.VISIBLE:View.GONE);
    }

    private void initUmLogin() {
        umLoginManager = new UMLoginManager(ActivityUtils.currentActivity());
        // onComplete forwards the provider map and platform name to the map overload of
        // thirdLogin. Errors and cancels hide the progress view and close a one-key screen.
        umLoginManager.setAuthListener(new UMLoginManager.UMAuthListener() {
            @Override
            public void onStart() {
                LogUtils.e(TAG,"Start login.");
                showProgressView();
            }

            @Override
            public void onComplete(Map<String, String> info, String platform) {
                LogUtils.e(TAG,"Complete. "+JSONObject.toJSONString(info));
                thirdLogin(info,platform);
            }

            @Override
            public void onError(Throwable t) {
                LogUtils.e(TAG,t.getMessage());
                hideProgressView();
                finishFromOneKeyLoginActivity();
            }

            @Override
            public void onCancel() {
                hideProgressView();
                finishFromOneKeyLoginActivity();
                LogUtils.e(TAG,"Cancel login.");

            }
        });
    }

    private void initFacebookLogin(){
        faceBookLogin = new FaceBookLogin(this);
        // Successful Facebook logins already arrive as ThirdLoginInfo; fail and cancel only have
        // an effect in one-key mode.
        faceBookLogin.setFacebookListener(new FaceBookLogin.FacebookListener() {
            @Override
            public void facebookLoginSuccess(ThirdLoginInfo thirdLoginInfo) {
                thirdLogin(thirdLoginInfo);
            }

            @Override
            public void facebookLoginFail(String info) {
                finishFromOneKeyLoginActivity();
            }

            @Override
            public void facebookLoginCancel() {
                finishFromOneKeyLoginActivity();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted so that the scroll to the bottom runs after the current message, once the scroll
        // view's content has been laid out, rather than during window attachment.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                reboundScrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Resolves mRegion from the saved history locale. When no region matches, the code view keeps
     * its previous text and flag.
     */
    private void updateRegionInfo() {
        String historyRegion = LoginInputUtil.getHistoryRegion();
        mRegion = RegionUtil.getRegion(mRegionList,historyRegion);
        if (mRegion != null) {
            mSelectRegionCodeView.setTxtCode(String.valueOf(mRegion.getCode()));
            mSelectRegionCodeView.setFlg(mRegion);
        }
    }


    /**
     * Shows the progress view before asking the presenter; hiding it is left to the result
     * callbacks, such as onLoginSDKSuccess.
     */
    private void codeLogin(String nationCode, String phone, String code) {
        showProgressView();
        mPresenter.codeLogin( nationCode,phone,code);

    }

    @Override
    public void loginIM() {
        onLoginSDKSuccess();
    }

    @Override
    public void finish() {
        // Every finish, including those from finishFromOneKeyLoginActivity, ends with no
        // transition animation.
        super.finish();
        overridePendingTransition( 0, 0 );
    }

    @Override
    public void onLoginSDKSuccess() {
        // This is the final step of a successful login: a toast, then the progress view is hidden,
        // then EnterActivityUtils chooses the next screen.
        ToastUtil.showShortMessage(R.string.login_im_success  );
        hideProgressView();
        EnterActivityUtils.toNextStep( this );
    }

    private void initRegisterTip(){
        mTxtLoginWelcomeSmall.setMovementMethod( LinkMovementMethod.getInstance());
        String register = getString(R.string.login_welcome_small);
        String toregister = getString(R.string.login_register);
        SpannableString spannableString = new SpannableString(register+toregister);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState( @NonNull TextPaint ds) {
                ds.setColor( ContextCompat.getColor(OneKeyThirdLoginActivity.this,R.color.chat_voice_input_bg));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick( @NonNull View widget) {
                checkIsSelect(REGISTER);
            }
        }, register.length(), register.length()+toregister.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtLoginWelcomeSmall.setText(spannableString);
        mTxtLoginWelcomeSmall.post(() -> {
            if (mTxtLoginWelcomeSmall.getLineCount() > 1){
                SpannableString twoLineString = new SpannableString(register + "\n" + toregister);
                twoLineString.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState( @NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor( ContextCompat.getColor(OneKeyThirdLoginActivity.this, R.color.chat_voice_input_bg));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick( @NonNull View widget) {
                        checkIsSelect(REGISTER);
                    }
                }, twoLineString.length() - toregister.length(), twoLineString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mTxtLoginWelcomeSmall.setText(twoLineString);

                mTxtLoginWelcomeSmall.setPadding(0,0,0,getResources().getDimensionPixelOffset( R.dimen.login_welcome_margin_bottom_two_line ));

            }
        });
    }

    private void register() {
        // Passes the current mRegion to the registration screen under the "region" extra.
        Intent intent = new Intent(this, RegisterOneActivity.class);
        intent.putExtra("region",mRegion);
        startActivity(intent);

    }

    private void initContract(){
        mLayoutContract.setVisibility(View.VISIBLE);

        // The consent state shown here comes from the non-one-key key. On Google builds the box is
        // shown checked, but the stored flag is only written when the user taps the box or accepts
        // a dialog.
        boolean selected = (boolean) SPUtil.get(this,"Key_SelectedContract_OneKeyThirdLoginActivity",false);
        if (PayUtils.getInstance(this).isGoogle()){
            selected = true;
        }
        mImageContractIsSelected.setSelected(selected);
        // Each tap flips the box and saves the new state immediately.
        mImageContractIsSelected.setOnClickListener(v -> {
            mImageContractIsSelected.setSelected(!mImageContractIsSelected.isSelected());
            SPUtil.put(this,"Key_SelectedContract_OneKeyThirdLoginActivity",mImageContractIsSelected.isSelected());
        });

        mTxtContract.setMovementMethod( LinkMovementMethod.getInstance());
        String user = getString(R.string.register_contract_user);
        String privateStr = getString(R.string.register_contract_private);
        // The template must contain both #1 and #2 so that both indexOf calls below find their
        // label. For example, "Agree #1 and #2" with "Terms" and "Privacy" becomes "Agree Terms
        // and Privacy", with spans at 6–11 and 16–23.
        String contract = getString(R.string.about_us_contract)
                .replace("#1", user)
                .replace("#2", privateStr);
        if(ReleaseUtils.isGoogleChannel()){
            ReleaseUtils.showUmengTips();
        }
        String str = "";
        if(!str.equals("")){
            contract = contract + "\n" + str;
        }

        SpannableString spannableString = new SpannableString(contract);
        // indexOf takes the first match, so a label that also occurs earlier in the template gets
        // its link at that earlier spot.
        int userIndex = contract.indexOf(user);
        int privateIndex = contract.indexOf(privateStr);
        ClickableSpan userClickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState( @NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#09C2AF"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick( @NonNull View widget) {
                // Each link opens WebActivity with a URL formatted for the current language, using
                // the label as the title.
                WebActivity.start(OneKeyThirdLoginActivity.this,getString(R.string.register_contract_user_url, LanguageUtils.getLanguage()), user);
            }
        };
        spannableString.setSpan(userClickableSpan, userIndex, userIndex + user.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan privateClickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState( @NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#09C2AF"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick( @NonNull View widget) {
                WebActivity.start(OneKeyThirdLoginActivity.this, getString(R.string.register_contract_private_url, LanguageUtils.getLanguage()), privateStr);

            }
        };
        spannableString.setSpan(privateClickableSpan, privateIndex, privateIndex + privateStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mTxtContract.setText(spannableString);
    }

    private void checkBanned(){
        String tip = getIntent().getStringExtra(BUNDLE_TIP);
        // The dialog cannot be cancelled, so it closes only through the positive button, whose
        // handler dismisses it.
        if (!TextUtils.isEmpty(tip)) {
            new CommonDialog.Builder(this)
                    .setTitle(tip)
                    .setNegativeButton("", v -> {})
                    .setPositiveClickListener(v -> {
                        v.dismiss();
                    })
                    .setCancelAble(false)
                    .create()
                    .show();
        }
    }

    private void initHW(){

        // Seeds mRegion from the device locale and sets only the code text.
        mRegion = RegionUtil.getRegion(this,RegionUtil.getDefaultLocale());
        if(mRegion != null){
            setCode();
        }
    }

    /**
     * 密码登录
     */
    public void login() {
        // Both branches read mRegion.getCode(), so a region must have resolved before the login
        // button is used.
        if(isPwdLoginSelected){

            String nationCode = String.valueOf(mRegion.getCode());
            String loginInputAccount = this.etMobile.getText().toString().trim();
            boolean check = LoginInputUtil.checkPhone(loginInputAccount,true,nationCode);
            if (!check) return;
            String loginInputPasswordString = this.etPassword.getText().toString().trim();
            check = LoginInputUtil.checkPassword(loginInputPasswordString, true);
            if (!check) return;
            String user = this.etMobile.getText().toString().trim();
            String pwd = this.etPassword.getText().toString().trim();
            if (!LoginInputUtil.checkAccount(user)) {
                return;
            }
            if (!LoginInputUtil.checkPassword(pwd, true)) {
                return;
            }
            // The login is counted and the account saved only after every check passes. The plain
            // password goes to Config before it is transformed by MD5Util.pwdEncrypt for the
            // request.
            AppCountInfoManage.addLoginCount();
            LoginInputUtil.saveHistoryAccount(user);
            Config.setLoginPassword(pwd);
            pwd = MD5Util.pwdEncrypt(pwd);
            // The request takes its region code from mSelectRegionCodeView, not from mRegion.
            mPresenter.login(mSelectRegionCodeView.getRegionCode(), user, pwd);
        }else {
            String nationCode = String.valueOf(mRegion.getCode());
            String phone = etMobile.getText().toString().trim();
            boolean check = LoginInputUtil.checkPhone(phone, true,nationCode);
            if (!check) {
                return;
            }
            String code = etLoginInputCode.getText().toString().trim();
            check = LoginInputUtil.checkVerifyCode(code, true);
            if (!check) {
                return;
            }
            // Code login requires the on-screen consent box. Accepting the dialog ticks it, stores
            // true under the screen's own key and continues.
            if (!mImageContractIsSelected.isSelected()){
                new ContractDialog.Builder(this)
                        .setCancelAble(true)
                        .setNegativeClick(v -> {})
                        .setPositiveClick(v -> {
                            mImageContractIsSelected.setSelected(true);
                            SPUtil.put(this,"Key_SelectedContract_OneKeyThirdLoginActivity",true);
                            verCodeLogin();
                        }).create().show();
            }else{
                verCodeLogin();
            }
        }

    }

    /**
     * Validates the fields again because it also runs from the consent dialog, after which the
     * fields may have changed.
     */
    private void verCodeLogin() {
        String code = etLoginInputCode.getText().toString().trim();
        String phone = etMobile.getText().toString().trim();
        boolean check = LoginInputUtil.checkPhone(phone, true,String.valueOf(mRegion.getCode()));
        if (!check){
            return;
        }

        check = LoginInputUtil.checkVerifyCode(code, true);
        if (!check) {
            return;
        }
        LoginInputUtil.saveHistoryAccount(phone);

        codeLogin(String.valueOf(mRegion.getCode()), phone, code);
    }
    /**
     * 获取验证图片
     */
    private void getVerifyImage(){
        // This is the slider-puzzle path to a code: fetch a puzzle, show it, check the dragged
        // position, and start the countdown once the server accepts it.
        final String phone = StringUtil.getTrimStr(etMobile);
        final String regionCode = String.valueOf(mRegion.getCode());
        showProgressView();
        addSubscribe(mModel.getVerifyImage(regionCode, phone,5,new RespObserver<JSONObject>(){
            @Override
            public void onSucceed(JSONObject data) {
                super.onSucceed(data);

                mImageVerifyInfo = RespUtil.getObject(data, "imageVerify", ImageVerifyInfo.class);
                // The dialog is built from the puzzle's three images and its y offset; refresh
                // fetches a new puzzle into the same dialog.
                mVerifyImageDialog = new VerifyImageDialog.Builder(OneKeyThirdLoginActivity.this)
                        .setCutOutImage(mImageVerifyInfo.cutoutImage)
                        .setOriginImage(mImageVerifyInfo.originImage)
                        .setShadeImage(mImageVerifyInfo.shadeImage)
                        .setCancelAble(true)
                        .setY(Float.valueOf(mImageVerifyInfo.y))
                        .setRefreshClick(new VerifyImageDialog.OnRefreshClick() {
                            @Override
                            public void onRefreshClick() {
                                showProgressView();
                                addSubscribe(mModel.getVerifyImage(regionCode, phone, 5,new RespObserver<JSONObject>(){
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
                        })
                        .setDragListener( (progress)-> {
                            showProgressView();
                            // Sends the drag progress along with the puzzle's y. On failure, code
                            // 107 carries a fresh puzzle that replaces the current one, and code
                            // 151 shows the this_mobile toast.
                            mModel.checkVerifyImage(regionCode, phone, String.valueOf(progress), mImageVerifyInfo.y, 5,new RespObserver<JSONObject>() {
                                @Override
                                public void onSucceed(JSONObject data) {
                                    super.onSucceed(data);
                                    hideProgressView();
                                    mVerifyImageDialog.succeed();
                                    verifyCodeSend(phone);
                                }

                                @Override
                                public void onFailedWithData(int code, String msg, JSONObject data) {
                                    hideProgressView();
                                    mVerifyImageDialog.fail();
                                    if (code == 107) {
                                        mImageVerifyInfo = RespUtil.getObject(data, "imageVerify", ImageVerifyInfo.class);
                                        mVerifyImageDialog.setRefreshInfo(mImageVerifyInfo);
                                    }else if (code == 151){
                                        showToast(getString(R.string.this_mobile));
                                        hideProgressView();
                                    }
                                }
                            });
                        })
                        .create();

                hideProgressView();         //隐藏加载条框
                mVerifyImageDialog.show();
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                // -3 不需要验证
                if(code ==-3){
                    // Passes "-1" for both position and y, then starts the countdown on success.
                    mModel.checkVerifyImage(regionCode, phone, "-1", "-1", 5,new RespObserver<JSONObject>() {
                        @Override
                        public void onSucceed(JSONObject data) {
                            super.onSucceed(data);
                            hideProgressView();
                            verifyCodeSend(phone);
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            super.onFailed(code, msg);
                            hideProgressView();
                            if (code == 151){
                                showToast(getString(R.string.this_mobile));
                            }
                        }
                    });
                } else {
                    // Any other failure only hides the progress view.
                    hideProgressView();
                }

            }

        }));

    }
    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        // This is the direct-send path, and on success the countdown starts. Failure code 1
        // returns an image code as bytes under "graphicCode" and opens an entry dialog; code 151
        // shows this_mobile.
        final String phone = StringUtil.getTrimStr(etMobile);
        final String nationCode = String.valueOf(mRegion.getCode());
        showProgressView();

        addSubscribe(mModel.sendToPhone(nationCode, phone,5, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject data) {
                hideProgressView();
                verifyCodeSend(phone);
            }

            @Override
            public void onFailedWithData(int code, String msg, JSONObject data) {
                hideProgressView();
                if (code == 1) {
                    LogUtils.d("验证码：" + MyApp.getInstance().getGson().toJson(data));
                    byte[] bytes = data.getBytes("graphicCode");
                    mVerifyDialog =  new VerifyCodeDialog.Builder(OneKeyThirdLoginActivity.this)
                            .setCancelAble( true)
                            .setTitle(getString(R.string.login_enter_graphic_code_plz))
                            .setBytes(bytes)
                            .setPositiveClick(graphicCode -> {
                                LogUtils.d("校验：nationCode:" + String.valueOf(mRegion.getCode()) + "; phone:" + phone + "; graphicCode:" + graphicCode);
                                // A correct entry starts the countdown and closes the dialog; a
                                // wrong one returns a new image that replaces the old one.
                                addSubscribe(mModel.checkGraphicCode(String.valueOf(mRegion.getCode()),phone,graphicCode,5,new RespObserver<JSONObject>(){
                                    @Override
                                    public void onSucceed(JSONObject data) {
                                        super.onSucceed(data);
                                        hideProgressView();
                                        verifyCodeSend(phone);
                                        mVerifyDialog.dismiss();
                                    }

                                    @Override
                                    public void onFailedWithData(int code, String msg, JSONObject data) {
                                        hideProgressView();
                                        byte[] bytes = data.getBytes("graphicCode");
                                        mVerifyDialog.setBytes(bytes);
                                    }
                                }));
                            })
                            .setRefreshClick(new VerifyCodeDialog.OnRefreshClick() {
                                @Override
                                public void onRefreshClick() {
                                    // Refresh asks for a new image; on failure, code 155 shows the
                                    // Verification_hour message.
                                    mModel.getGraphicCode(String.valueOf(mRegion.getCode()), phone, new RespObserver<JSONObject>(){
                                        @Override
                                        public void onSucceed(JSONObject data) {
                                            super.onSucceed(data);
                                            hideProgressView();
                                            byte[] bytes = data.getBytes("graphicCode");
                                            mVerifyDialog.setBytes(bytes);
                                        }

                                        @Override
                                        public void onFailedWithData(int code, String msg, JSONObject data) {
                                            hideProgressView();
                                            if (code == 155) {
                                                ToastUtil.showLongMessage(R.string.Verification_hour);
                                            }
                                        }
                                    });
                                }
                            }).create();
                   mVerifyDialog.show();
                   return;
                }

                if (code == 151){
                    showToast(getString(R.string.this_mobile));
                    return;
                }
            }
        }));
    }

    /**
     * 发送验证码
     */
    private void verifyCodeSend(String user) {
       // Starts the resend countdown once a code has been sent.
       startCountTime();
    }

    private void startCountTime(){
        // The button stays disabled until onFinish runs endCountTime, so it cannot trigger another
        // request during the 60 seconds.
        tvLoginInputCode.setEnabled(false);
        mTimer.start();
    }

    private void endCountTime(){
        tvLoginInputCode.setText(R.string.bind_gain_code);
        tvLoginInputCode.setEnabled(true);
    }

    private void cancelTimer() {
        // Stops pending ticks from onDestroy; mTimer is null afterwards.
        if (mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
    }

    protected void go(int type) {
        // Dispatches a type constant to its action; LOGIN_PASSWORD, LOGIN_EMAL and
        // LOGIN_OTHER_PHONE do nothing here.
        switch (type) {
            case LOGIN_PASSWORD:

                break;
            case REGISTER:
                register();
                break;
            case LOGIN_EMAL:

                break;
            case LOGIN_CODE:
                // A verification_code of 1 selects the image-code path, and any other value
                // selects the slider puzzle.
                if (ApolloConfig.verification_code == 1) {
                    getVerifyCode();
                } else {
                    getVerifyImage();
                }
                break;
            case LOGIN_WECHAT:
                // The literals 18, 19 and 20 equal LOGIN_WECHAT, LOGIN_QQ and LOGIN_WEIBO.
                umLoginManager.login(18);
                break;
            case LOGIN_QQ:
                umLoginManager.login(19);
                break;
            case LOGIN_WEIBO:
                umLoginManager.login(20);
                break;
            case LOGIN_FACEBOOK:
                faceBookLogin();
                break;
            case LOGIN_GOOGLE:
                loginGoogle();
                break;
            case LOGIN_HUAWEI:
                // Huawei login first cancels any existing authorization and then opens the sign-in
                // screen.
                revokeAccess();
                break;
            case LOGIN_OTHER_PHONE:

                break;
            case LOGIN_AUTO_LOGIN:
                loginIM();
                break;
            case LOGIN_XIAOMI:
                loginXiaoMi();
                break;
            default:
        }
    }

    private void loginXiaoMi() {
        mPayUtils.loginXiaoMi(this, new LoginXiaoMiCallBack() {
            @Override
            public void onLoginSuccess(XiaoMiEventData eventData) {
                // Stores the uid under "XIAO_MI_UID" before submitting it; an error closes a
                // one-key screen.
                SPUtil.put(OneKeyThirdLoginActivity.this, "XIAO_MI_UID",eventData.getUid());
                uploadXiaoMiUserInfo(eventData);
            }

            @Override
            public void onLoginError() {
                finishFromOneKeyLoginActivity();
            }
        });
    }

    private void uploadXiaoMiUserInfo(XiaoMiEventData xiaoMiEventData) {
        // Sends only the uid, nickname, avatar, language, locale and the platform "xiaomi"; sex
        // and email stay unset.
        ThirdLoginInfo info = new ThirdLoginInfo();
        info.setUid(xiaoMiEventData.getUid());
        info.setName(xiaoMiEventData.getNickName());
        info.setHeadPortrait(xiaoMiEventData.getHeadImg());
        info.setLanguage(RegionUtil.getDefaultLanguage());
        info.setCountry(RegionUtil.getDefaultLocale());
        info.setPlatform("xiaomi");
        thirdLogin(info);
    }

    private void faceBookLogin() {
        if(faceBookLogin == null) return;
        faceBookLogin.logout();
    }

    protected void checkIsSelect(int type) {
        // Reads the one-key key when isOneKeyFromThirdLogin is true, otherwise the screen's own
        // key. Without stored consent a dialog asks. Accepting ticks the box, stores true under
        // the same key, ticks the one-key manager's checkbox and runs go(type). Declining closes a
        // one-key screen.
        boolean selected = (boolean) SPUtil.get(this,
                isOneKeyFromThirdLogin?"Key_SelectedContract_OneKeyLogin":
                        "Key_SelectedContract_OneKeyThirdLoginActivity",false);

        if(!selected){
            new ContractDialog.Builder(ActivityUtils.currentActivity())
                    .setCancelAble(true)
                    .setNegativeClick(v -> {
                        finishFromOneKeyLoginActivity();
                    })
                    .setPositiveClick(v -> {
                        mImageContractIsSelected.setSelected(true);
                        SPUtil.put(this,isOneKeyFromThirdLogin?"Key_SelectedContract_OneKeyLogin"
                                :"Key_SelectedContract_OneKeyThirdLoginActivity",true);
                        OneKeyLoginManager.getSharedInstance().setCheckBoxChecked(true);
                        go(type);
                    }).create().show();
        }else{
            go(type);
        }


    }

    private void forget() {
        Intent intent = new Intent(this, ForgetOneActivity.class);
        // Opens password recovery for a phone account.
        intent.putExtra("KEY_ACCOUNT_TYPE", "phone");
        startActivity(intent);
    }

    /**
     * 初始化第三方登录
     */
    private void initThirdLogin(){
        if(mPayUtils.isHWPay()){
            initHWThirdLogin();
        }else {
            initNormalThirdLogin();
        }
    }


    private void initHWThirdLogin(){
        View view = findViewById( R.id.layout_hw_login_third  );
        // The whole Huawei row is the click target.
        view.setOnClickListener(v -> {
            checkIsSelect(LOGIN_HUAWEI);
        });
    }

    private void initNormalThirdLogin(){
         ivWechat = findViewById( R.id.iv_login_third_wechat );
         ivQQ = findViewById( R.id.iv_login_third_qq );
         ivWeibo = findViewById( R.id.iv_login_third_weibo );
         ivFacebook = findViewById( R.id.iv_login_third_facebook );
         ivGoogle = findViewById( R.id.iv_login_third_google );
         ivXiaoMi = findViewById( R.id.iv_login_third_xiaomi );
         layoutShow = findViewById( R.id.layout_login_third_show );
         // Builds for the Google Play market hide layoutShow.
         if (UMShareManager.isGooglePlayMarket()) {
             layoutShow.setVisibility(View.GONE);
         } else {
             layoutShow.setVisibility(View.VISIBLE);
        }
        ivFacebook.setOnClickListener(this);
        ivGoogle.setOnClickListener(this);
        ivWechat.setOnClickListener(this);
        ivQQ.setOnClickListener(this);
        ivWeibo.setOnClickListener(this);
        // The XiaoMi icon is shown and clickable only on XiaoMi builds.
        if (mPayUtils.isXiaoMi()) {
            ivXiaoMi.setVisibility(View.VISIBLE);
            ivXiaoMi.setOnClickListener(this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share manager, hides any progress view and stops the countdown.
        UMShareManager.release(this);
        hideProgressView();
        cancelTimer();
    }

    @Override
    public void onClick(View v) {
        // Drops the click entirely when ClickUtil.cantClick() returns true.
        if (ClickUtil.cantClick()) return;
        if (v.getId() == R.id.iv_login_third_facebook) {
            checkIsSelect(LOGIN_FACEBOOK);

        } else if (v.getId() == R.id.iv_login_third_google) {
            checkIsSelect(LOGIN_GOOGLE);

        } else if (v.getId() == R.id.iv_login_third_wechat) {
                checkIsSelect(LOGIN_WECHAT);
        } else if (v.getId() == R.id.iv_login_third_qq) {
                checkIsSelect(LOGIN_QQ);
        } else if (v.getId() == R.id.iv_login_third_weibo) {
                checkIsSelect(LOGIN_WEIBO);
        } else if (v.getId() == R.id.iv_login_third_xiaomi) {
             checkIsSelect(LOGIN_XIAOMI);
        } else if (v.getId() == R.id.btn_login) {
            login();

        } else if (v.getId() == R.id.tv_login_right) {
            forget();

        } else if (v.getId() == R.id.btn_pwd_login_select) {
            selectPWDLogin();
        } else if (v.getId() == R.id.btn_verCode_login_select) {
            // The second tab acts as a toggle because selectVerCodeLogin swaps the tab labels.
            if(isPwdLoginSelected)
                selectVerCodeLogin();
            else selectPWDLogin();
        } else if (v.getId() == R.id.btn_goto_emal_login) {
           Intent intent = new Intent(this,EmalLoginUmengActivity.class);
           startActivity(intent);

        } else if (v.getId() == R.id.tv_login_input_code) {
            // Validates the phone number before any code request is made.
            String nationCode = String.valueOf(mRegion.getCode());
            String phone = etMobile.getText().toString().trim();
            boolean check = LoginInputUtil.checkPhone(phone, true, nationCode);
            if (!check) {
                return;
            }
            go(LOGIN_CODE);
        } else if (v.getId() == R.id.tv_login_welcome_small){
            checkIsSelect(REGISTER);

        } else if (v.getId() == R.id.iv_back) {
            onBackPressed();

        } else if ( v.getId() == R.id.layout_register_one_code) {
            // The region picker returns its result in onActivityResult under REQ_CODE_REGION.
            RegionActivity.selectRegion( this,REQ_CODE_REGION,true  );
        } else {
            super.onClick(v);
        }
    }

    private void facebootLogin() {
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(
                "public_profile"));
    }

    /**
     * 华为登录
     */

    private void revokeAccess(){
        // loginHW runs once the cancellation completes, whether it succeeded or not.
        Task<Void> task = huaweiIdAuthService.cancelAuthorization();
        task.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete( Task<Void> task) {
                loginHW();
            }
        });
    }


    private void uploadHuaweiUserInfo(AuthAccount huaweiAccount){
        AuthAccount authHuaweiId = huaweiAccount;
        Log.i(TAG,  "signIn success " + authHuaweiId.toString());
        ThirdLoginInfo info = new ThirdLoginInfo();
        // Submits the Huawei openId as the uid, and only the path part of the avatar URI.
        info.setUid(authHuaweiId.getOpenId());
        info.setName(authHuaweiId.getDisplayName());
        info.setHeadPortrait(authHuaweiId.getAvatarUri().getPath());
        info.setLanguage(RegionUtil.getDefaultLanguage());
        info.setCountry(RegionUtil.getDefaultLocale());
        info.setPlatform("huawei");
        thirdLogin(info);

    }

    private void loginHW() {
        /**
         * 1.调用 getSignInIntent 方法，获取登录授权的 Intent 对象
         * 2.使用 startActivityForResult 方法启动登录授权界面
         */
        Intent intent = huaweiIdAuthService.getSignInIntent();
        // The result arrives in onActivityResult with requestCode LOGIN_HUAWEI.
        startActivityForResult(intent, LOGIN_HUAWEI);
    }

    @Override
    public void showDataError() {
        super.showDataError();
        // After the superclass reports the error, a one-key screen closes.
        finishFromOneKeyLoginActivity();
    }

    @Override
    public void showBanDialog(BannedInfo bannedInfo) {
        // The dialog cannot be cancelled. Both buttons dismiss it and close a one-key screen, and
        // the left button first opens AppealActivity with the ban's appeal type.
        new BanTipsDialog.Builder(ActivityUtils.currentActivity())
                .setCancelable(false)
                .setBannedInfo(bannedInfo)
                .setLeftClickListener(v -> {
                    AppealActivity.start(this, bannedInfo.appealType);
                    v.dismiss();
                    finishFromOneKeyLoginActivity();
                })
                .setRightClickListener(v -> {
                    v.dismiss();
                    finishFromOneKeyLoginActivity();
                })
                .create().show();
    }

    private void thirdLogin(Map<String, String> data, String userLoginType) {
        // Maps the provider keys uid, name, iconurl and gender. Only a gender equal to "男" yields
        // sex "1"; any other value, or a missing key, gives "0".
        ThirdLoginInfo info = new ThirdLoginInfo();
        info.setUid(data.get("uid"));
        info.setName(data.get("name"));
        info.setHeadPortrait(data.get("iconurl"));
        info.setSex("男".equals(data.get("gender")) ? "1" : "0");
        info.setLanguage(RegionUtil.getDefaultLanguage());
        info.setCountry(RegionUtil.getDefaultLocale());
        info.setPlatform(userLoginType);

        thirdLogin(info);
    }

    private void thirdLoginGoogle(GoogleSignInAccount data) {
        // Google logins send the id, display name and email, but no avatar or sex.
        ThirdLoginInfo info = new ThirdLoginInfo();
        info.setUid(data.getId());
        info.setName(data.getDisplayName());
        info.setEmail(data.getEmail());
        info.setLanguage(RegionUtil.getDefaultLanguage());
        info.setCountry(RegionUtil.getDefaultLocale());
        info.setPlatform("google");
        thirdLogin(info);
    }

    /**
     * 初始化google登录
     */
    private void initGoogle() {
        // Requests the email in addition to the default sign-in scope.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    /**
     * google登录
     */
    private void loginGoogle() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        // Without Play services, a toast is shown and a one-key screen closes.
        if (result != ConnectionResult.SUCCESS) {
            ToastUtil.showShortMessage(R.string.google_service_not_available);
            finishFromOneKeyLoginActivity();
            return;
        }
        // Signs out first so that the sign-in intent shows the account chooser instead of silently
        // reusing the last account.
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(this, new com.google.android.gms.tasks.OnCompleteListener<Void>() {
                    @Override
                    public void onComplete( @NonNull com.google.android.gms.tasks.Task<Void> task) {
                        LogUtils.d("清除google账户");
                        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                        startActivityForResult(signInIntent, REQ_CODE_SIGN_GOOGLE);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the Facebook callback manager and to UMShareManager before
        // the request codes handled here are checked.
        faceBookLogin.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        UMShareManager.onActivityResult(this,requestCode,resultCode,data);
        if (requestCode == REQ_CODE_SIGN_GOOGLE) {
            com.google.android.gms.tasks.Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);

        }

        // The Huawei branch returns early, so the region handling below never sees its result.
        if (requestCode == LOGIN_HUAWEI) {
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            if (authAccountTask.isSuccessful()) {
                AuthAccount authAccount = authAccountTask.getResult();
                uploadHuaweiUserInfo(authAccount);
            } else {
                // The sign-in failed.
                finishFromOneKeyLoginActivity();
                Exception exception = authAccountTask.getException();
                // Casts the failure to the HMS ApiException to read its status; status 0 or 1
                // launches the sign-in screen again.
                int statusCode = ((ApiException) exception).getStatusCode();
                Log.i(TAG, "signIn failed: " + statusCode);
                if (statusCode == 0) {
                    Log.i(TAG, "Account not logged in");
                    loginHW();
                } else if (statusCode == 1) {
                    Log.i(TAG, "Account not authorized");
                    loginHW();
                }
            }
            return;
        }
        // A region pick needs RESULT_OK, data and a non-null region. The choice becomes the new
        // history region before the view is updated.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQ_CODE_REGION) {
                Region region = data.getParcelableExtra("region");
                if (region == null) return;
                mRegion = region;
                LoginInputUtil.saveHistoryRegion(region.getLocale());
                updateRegionInfo();
            }
        }

    }

    private void handleSignInResult(com.google.android.gms.tasks.Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed. That path shows the status code
            // in a toast and leaves a one-key screen open.
            GoogleSignInAccount account = completedTask.getResult(com.google.android.gms.common.api.ApiException.class);
            LogUtils.e(TAG, "Success:" + JSONObject.toJSONString(account));
            AppCountInfoManage.addGoogleLoginInAuthCount();
            thirdLoginGoogle(account);
        } catch (com.google.android.gms.common.api.ApiException e) {
            LogUtils.e(TAG, "signInResult:failed code=" + e.getStatusCode());
            ToastUtil.showShortMessage("signInResult:failed code=" + e.getStatusCode());
        }
    }

    private void setCode(){
        // Sets only the code text, not the flag that updateRegionInfo also sets.
        mSelectRegionCodeView.setTxtCode(String.valueOf(mRegion.getCode()));
    }
}
