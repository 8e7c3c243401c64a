/*
 * Lets a new user choose how to register: by phone, which opens RegisterOneActivity with the
 * chosen region, or through a third-party sign-in with WeChat, QQ, Weibo, Facebook or Google. Each
 * third-party route builds a ThirdLoginInfo and passes it to LoginPresenter.thirdLogin. The
 * presenter answers through the LoginContract.View and ILoginView callbacks, and success moves on
 * through EnterActivityUtils.toNextStep. The fields mRegion, umLoginManager, faceBookLogin and
 * mGoogleSignInClient are set during onCreate and read later by the click handlers and
 * onActivityResult.
 */
package com.melnetro.zenvevel.ui.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BannedInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.ThirdLoginInfo;
import com.melnetro.zenvevel.databinding.ActivityRegisterSelectBinding;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.im.ILoginView;
import com.melnetro.zenvevel.manager.UMLoginManager;
import com.melnetro.zenvevel.manager.UMShareManager;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.ui.EnterActivityUtils;
import com.melnetro.zenvevel.ui.login.LoginContract;
import com.melnetro.zenvevel.ui.login.LoginPresenter;
import com.melnetro.zenvevel.ui.login.ban.AppealActivity;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.DeviceIdUtils;
import com.melnetro.zenvevel.utils.FaceBookLogin;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.LoginInputUtil;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.StatusBarUtil;
import com.melnetro.zenvevel.widget.dialog.BanTipsDialog;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import zenvevel.paylib.PayUtils;

import melnetro.basecode.utils.ToastUtil;

public class RegisterSelectActivity
    extends BaseMvpActivity<ActivityRegisterSelectBinding, LoginPresenter>
    implements LoginContract.View, View.OnClickListener, ILoginView {
  private static final String TAG = "RegisterSelectActivity";

  /**
   * Intent extra key read by checkBanned; a non-empty value becomes the title of a dialog the user
   * cannot cancel.
   */
  public static final String BUNDLE_TIP = "bundle_tip";
  private static final int REQ_CODE_REGION = 1;
  private Region mRegion;
  private ArrayList<Region> mRegionList;
  View ivWechat;
  View ivQQ;
  View ivWeibo;
  View ivGoogle;
  View layoutShow;
  View ivFacebook;

  /**
   * Codes passed to go(); WeChat, QQ and Weibo codes are also forwarded unchanged to
   * umLoginManager.login.
   */
  public static final int LOGIN_WECHAT = 18;  // 微信
  public static final int LOGIN_QQ = 19;      // QQ
  public static final int LOGIN_WEIBO = 20;   // 微博
  public static final int LOGIN_FACEBOOK = 21; // facebook
  /**
   * Request code for the Google sign-in intent; onActivityResult matches on it to pick out the
   * Google result.
   */
  private static final int REQ_CODE_SIGN_GOOGLE = 10000;
  public static final int LOGIN_GOOGLE = 22; // google
  private FaceBookLogin faceBookLogin = null;
  public static final int LOGIN_HUAWEI = 7;  // 华为

  private UMLoginManager umLoginManager;
  private GoogleSignInClient mGoogleSignInClient;
  private String mLanguage;
  private PayUtils mPayUtils;


  /**
   * Starts the screen without extras, so checkBanned finds no BUNDLE_TIP and shows no dialog.
   */
  public static void start(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, RegisterSelectActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected ActivityRegisterSelectBinding onBindingView() {
    return ActivityRegisterSelectBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // Matches the UMShareManager.init call in onCreate.
    UMShareManager.release(this);
  }

  @Override
  protected LoginPresenter onCreatePresenter() {
    return new LoginPresenter(this);
  }

  /**
   * The dialog cannot be cancelled, so the user must press a button. The left button opens
   * AppealActivity with the ban's appealType before dismissing. The right button only dismisses.
   */
  @Override
  public void showBanDialog(BannedInfo bannedInfo) {
    new BanTipsDialog.Builder(this)
        .setCancelable(false)
        .setBannedInfo(bannedInfo)
        .setLeftClickListener(dialog -> {
          AppealActivity.start(this, bannedInfo.appealType);
          dialog.dismiss();
        })
        .setRightClickListener(dialog -> {
          dialog.dismiss();
        })
        .create()
        .show();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //设置软盘一直隐藏
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    //根据imei创建设备的唯一标识
    MyApp.getInstance().setImei(DeviceIdUtils.createUUID(MyApp.getInstance()));
    // 初始化友盟分享
    UMShareManager.init(this);
    StatusBarUtil.setLightMode(this);
    mPayUtils = PayUtils.getInstance(this);
    // Sets up the title bar with the register title.
    mBinding.tbRegister.init(this, R.string.register);
    checkBanned();
    initGoogle();
    // Forces the outer third-party container visible; initNormalThirdLogin may still hide the
    // inner layoutShow group.
    mBinding.layoutLoginThird.layoutLoginThird.setVisibility(View.VISIBLE);
    initThirdLogin();
    // init creates umLoginManager and faceBookLogin, which go() uses when a third-party icon is
    // clicked.
    init();
    initListener();
  }

  private void initListener() {
    mBinding.ivPhoneRegister.setOnClickListener(v -> {
      onPhoneRegister();
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Clears the logout flag every time this screen comes to the foreground.
    Config.isUserLogout = false;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Checks only on ACTION_DOWN, against the view focused before the touch. super still
    // dispatches the event, so the touched view still gets it.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (isShouldHideInput(v, ev)) {
        hideSoftInput(v.getWindowToken());
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  // 点击EditText以外的区域，隐藏软键盘
  private boolean isShouldHideInput(View v, MotionEvent event) {
    // Returns true when an EditText has focus and the touch lands outside its window rectangle.
    // Example: left 100, top 200, width 300, height 50 gives x in (100,400) and y in (200,250); a
    // touch at (50,220) returns true. The comparisons are strict, so a touch exactly on an edge
    // counts as outside. A null or non-EditText focus returns false.
    if (v != null && (v instanceof EditText)) {
      int[] leftTop = {0, 0};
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

  // 隐藏软键盘
  private void hideSoftInput(IBinder token) {
    // A null token means the view is not attached to a window, so there is nothing to hide.
    if (token != null) {
      InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  /**
   * Picks the language first and falls back to "en" when it has no display name. The locale is
   * then chosen from the stored Config value, else the device default, else "CN", and saved back
   * to Config.
   */
  private void init() {
    mLanguage = RegionUtil.getDefaultLanguage();
    String languageName = RegionUtil.getLanguageName(this, mLanguage);
    if (TextUtils.isEmpty(languageName)) {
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
    mRegionList = RegionUtil.getRegionList(getApplicationContext());
    // A saved history region wins over the locale for choosing mRegion and for the history itself,
    // but Config already holds the earlier value. Example: Config empty, device "US", history
    // "JP": Config stores "US" while mRegion becomes the JP entry.
    if (!TextUtils.isEmpty(LoginInputUtil.getHistoryRegion())) {
      locale = LoginInputUtil.getHistoryRegion();
    }
    if (TextUtils.isEmpty(locale)) {
      locale = "CN";
    }
    LoginInputUtil.saveHistoryRegion(locale);
    // mRegion is the region handed to RegisterOneActivity by onPhoneRegister.
    mRegion = RegionUtil.getRegion(mRegionList, locale);
    initFacebookLogin();
    initUmLogin();
    // When the presenter's login status is 2, the phone-registration row and its divider are
    // hidden, leaving only the third-party options.
    if (LoginPresenter.getLoginStatus() == 2) {
      mBinding.llPhoneLoginContainer.setVisibility(View.GONE);
      mBinding.line2.setVisibility(View.GONE);
    }
  }

  /**
   * onStart shows progress. onComplete converts the platform's data map, and the progress view
   * stays up until a presenter callback hides it. onError and onCancel hide it at once.
   */
  private void initUmLogin() {
    umLoginManager = new UMLoginManager(this);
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
      public void onError(Throwable rawError) {
        LogUtils.e(TAG, rawError.getMessage());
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
   * Every third-party route (UM map, Facebook, Google) ends here and goes to the presenter.
   */
  protected void thirdLogin(ThirdLoginInfo info) {
    mPresenter.thirdLogin(info);
  }

  private void initFacebookLogin() {
    // facebook 登录
    faceBookLogin = new FaceBookLogin(this);
    // Only a successful Facebook login produces a ThirdLoginInfo and reaches the presenter.
    faceBookLogin.setFacebookListener(new FaceBookLogin.FacebookListener() {
      @Override
      public void facebookLoginSuccess(ThirdLoginInfo info) {
        thirdLogin(info);
      }

      @Override
      public void facebookLoginCancel() {

      }

      @Override
      public void facebookLoginFail(String errorMessage) {

      }
    });
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  /**
   * Goes straight to the success path: toast, hide progress, move to the next step.
   */
  @Override
  public void loginIM() {
    onLoginSDKSuccess();
  }

  @Override
  public void onLoginSDKSuccess() {
    ToastUtil.showShortMessage(R.string.login_im_success);
    hideProgressView();
    EnterActivityUtils.toNextStep(this);
  }

  /**
   * Logs and shows the error code and message, then hides progress so the screen can be used
   * again.
   */
  @Override
  public void onLoginSDKFailed(String module, int errCode, String errMsg) {
    LogUtils.e(TAG, "直播登录失败 module:" + module + "  code:" + errCode + "  msg:" + errMsg);
    ToastUtil.showShortMessage("ErrorCode:" + errCode + " ErrMsg:" + errMsg);
    hideProgressView();
  }

  private void checkBanned() {
    String tips = getIntent().getStringExtra(BUNDLE_TIP);
    if (!TextUtils.isEmpty(tips)) {
      new CommonDialog.Builder(this)
          .setTitle(tips)
          .setNegativeButton("", (dialog) -> {
          })
          .setPositiveClickListener(dialog -> {
            dialog.dismiss();
          })
          .setCancelAble(false)
          .create()
          .show();
    }
  }

  /**
   * Sends each code to its sign-in route. A code with no case, such as LOGIN_HUAWEI, does nothing.
   */
  private void go(int jumpType) {
    switch (jumpType) {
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
    }
  }

  /**
   * Returns when the Facebook helper was never created; otherwise calls its logout.
   */
  private void faceBookLogin() {
    if (faceBookLogin == null) {
      return;
    }
    faceBookLogin.logout();
  }


  private void initThirdLogin() {
    initNormalThirdLogin();
  }


  /**
   * The icons are looked up by id from the included third-party layout. layoutShow is hidden when
   * UMShareManager.isGooglePlayMarket() is true. All five icons send their clicks to onClick.
   */
  private void initNormalThirdLogin() {
    ivWechat = findViewById(R.id.iv_login_third_wechat);
    ivQQ = findViewById(R.id.iv_login_third_qq);
    ivWeibo = findViewById(R.id.iv_login_third_weibo);
    ivFacebook = findViewById(R.id.iv_login_third_facebook);
    ivGoogle = findViewById(R.id.iv_login_third_google);
    layoutShow = findViewById(R.id.layout_login_third_show);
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
  }

  /**
   * Putting mRegion into the intent under "region" needs Region to be Parcelable or Serializable
   * for this putExtra call.
   */
  public void onPhoneRegister() {
    Intent intent = new Intent(this, RegisterOneActivity.class);
    intent.putExtra("region", mRegion);
    startActivity(intent);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public void onClick(View v) {
    // When ClickUtil.cantClick() returns true, the tap is dropped before any sign-in starts.
    if (ClickUtil.cantClick()) {
      return;
    }
    int id = v.getId();
    if (id == R.id.iv_login_third_facebook) {
      go(LOGIN_FACEBOOK);
    } else if (id == R.id.iv_login_third_google) {
      go(LOGIN_GOOGLE);
    } else if (id == R.id.iv_login_third_wechat) {
      go(LOGIN_WECHAT);
    } else if (id == R.id.iv_login_third_qq) {
      go(LOGIN_QQ);
    } else if (id == R.id.iv_login_third_weibo) {
      go(LOGIN_WEIBO);
    }
  }

  @Override
  public void getLoginPhoneSuccess(String result) {

  }

  /**
   * Reads the keys uid, name, iconurl and gender from the platform map. Sex is "1" only when
   * gender equals "男" exactly; anything else, or a missing gender, gives "0". Language and country
   * come from device defaults, not from mRegion.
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
   * Unlike the UM path, this sets an email (the client requests it) and sets no head portrait or
   * sex.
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
   * Uses the default sign-in options plus the email scope, which lets account.getEmail() return a
   * value later.
   */
  private void initGoogle() {
    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail()
        .build();
    mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
  }

  /**
   * Stops with a toast when Play Services reports anything but SUCCESS. It then signs out first,
   * so the sign-in intent offers account selection instead of reusing the last account. The intent
   * starts inside the completion listener, whether or not signOut succeeded.
   */
  private void loginGoogle() {
    int errorCode = GoogleApiAvailability
        .getInstance()
        .isGooglePlayServicesAvailable(this);
    if (errorCode != ConnectionResult.SUCCESS) {
      ToastUtil.showShortMessage(R.string.google_service_not_available);
      return;
    }
    mGoogleSignInClient.signOut().addOnCompleteListener(this, new OnCompleteListener<Void>() {
      @Override
      public void onComplete(Task<Void> task) {
        LogUtils.d("清除google账户");
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, REQ_CODE_SIGN_GOOGLE);
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Pass the activity result to the Facebook SDK
    faceBookLogin.getCallbackManager().onActivityResult(requestCode, resultCode, data);
    UMShareManager.onActivityResult(this, requestCode, resultCode, data);
    if (requestCode == REQ_CODE_SIGN_GOOGLE) {
      Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
      handleSignInResult(task);
    }
  }

  private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
    try {
      // getResult throws ApiException when sign-in failed or was cancelled. Its status code is
      // logged and shown in a toast, and nothing reaches the presenter.
      GoogleSignInAccount account = completedTask.getResult(ApiException.class);
      LogUtils.e(TAG, "Success:" + JSONObject.toJSONString(account));
      // The Google auth count goes up only after a successful sign-in, before the account is sent
      // on.
      AppCountInfoManage.addGoogleLoginInAuthCount();
      thirdLoginGoogle(account);
    } catch (ApiException e) {
      LogUtils.e(TAG, "signInResult:failed code=" + e.getStatusCode());
      ToastUtil.showShortMessage("signInResult:failed code=" + e.getStatusCode());
    }
  }

}
