/*
 * Wraps the JVerificationInterface one-tap phone verification SDK in a process-wide singleton that
 * holds the Context, builds the custom auth pages and turns SDK result codes and page events into
 * calls on small listener interfaces. A caller must store a Context with init first, because most
 * methods read mContext and either return early or fail without it. Login goes through loginAuth,
 * which re-initialises the SDK and then, on the main thread, runs loginAuthIn. loginAuthIn checks
 * support, installs the page built by getPortraitConfig and opens it; bindPhone follows the same
 * path with the page from bindPhoneUI. The privacy checkbox state in isCheckBoxChecked and the
 * button layout in mView are shared by the page events, the button click listeners and
 * updateThirdPartyLogin.
 */
package com.belnofen.key.login;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import melnetro.basecode.utils.ChinaRegionChecker;

public class OneKeyLoginManager {

    /**
     * Mirrors the privacy checkbox on the login page. Page events 6 and 7 in loginAuthIn and
     * setCheckBoxChecked set it, and every onThirdLoginClick call passes it as isChecked.
     */
    private boolean isCheckBoxChecked = false;
    private Context mContext;
    private String TAG = "OneKeyLoginManager";
    /**
     * Login type codes sent to OnLoginAuthLisenter.onThirdLoginClick. Each button in
     * getPortraitConfig sends its own code, and CLOSE_ONE_KEY_LOGIN_UI is sent when the SDK
     * reports page event 1.
     */
    public static final int LOGIN_QQ = 19;
    public static final int LOGIN_WECHAT = 18;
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
     * Platform names accepted in the set given to updateThirdPartyLogin. They are compile-time
     * constants, which lets them serve as switch case labels there.
     */
    public static final String wechat = "wechat";
    public static final String qq = "qq";
    public static final String weibo = "weibo";
    public static final String facebook = "facebook";
    public static final String google = "google";
    public static final String email = "email";
    public static final String xiaomi = "xiaomi";

    /**
     * isInit guards a one-time computation. After isOverSeasChannel has run once, its result stays
     * cached in isOverSeasChannel, and later changes to mLocal no longer affect it.
     */
    private boolean isInit = false;
    private boolean isOverSeasChannel = true;
    private String mLocal;

    /**
     * Names of platforms whose buttons are hidden. updateThirdPartyLogin replaces the whole set,
     * and it is reapplied to each newly built button layout.
     */
    private HashSet<String> mThirdPartyLoginHidden = new HashSet<>();

    /**
     * Holder interface: the JVM initialises its field the first time getSharedInstance reads it,
     * so only one instance is ever created.
     */
    private interface ISingleTon {
        OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    }

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getSharedInstance() {
        return ISingleTon.INSTANCE;
    }

    /**
     * Locale string read by isOverSeasChannel; it has an effect only if set before that method's
     * first call.
     */
    public void setLocal(String local) {
        mLocal = local;
    }

    /**
     * Forwards both arguments unchanged to JCollectionAuth.setAuth.
     */
    public void setAuth(Context context, boolean debug) {
        JCollectionAuth.setAuth(context, debug);
    }

    /**
     * Must run before the other methods, which read mContext; the stored Context is also used to
     * build views and toasts.
     */
    public void init(Context context) {
        mContext = context;
    }

    /**
     * Returns silently when init has not been called. The init result is only logged, so callers
     * find out about a failure later, through the isInitSuccess checks.
     */
    public void JVerificationInterfaceInit() {
        if (mContext == null) {
            return;
        }
        JVerificationInterface.init(mContext, new RequestCallback<String>() {
            @Override
            public void onResult(int i, String s) {
                Log.e("JVerificationInterface", "");
            }
        });
    }

    /**
     * Decides once whether the app runs outside the supported region. If verification is enabled,
     * the result is false. Otherwise the locale decides (mLocal, or the system country when mLocal
     * is empty): an empty value gives false, and any value containing cn gives false. For example,
     * zh_CN lowercases to zh_cn and gives false, while US keeps the default true.
     */
    public boolean isOverSeasChannel() {
        if (isInit) {
            return isOverSeasChannel;
        }
        isInit = true;
        if (JVerificationInterface.checkVerifyEnable(mContext)) {
            isOverSeasChannel = false;
        } else {
            if (TextUtils.isEmpty(mLocal)) {
                mLocal = getDefaultLocale();
            }
            if (TextUtils.isEmpty(mLocal)) {
                isOverSeasChannel = false;
                return false;
            }
            if (mLocal.toLowerCase().contains("cn")) {
                isOverSeasChannel = false;
            }
        }
        return isOverSeasChannel;
    }

    /**
     * Returns the country code of the first locale that has one, trying in turn Locale.getDefault,
     * the first entry of the system LocaleList and the legacy locale field of the system
     * configuration. It can still return an empty string, which isOverSeasChannel treats as not
     * overseas.
     */
    private String getDefaultLocale() {
        Locale sysLocale = Locale.getDefault();
        if (sysLocale.getCountry().isEmpty()) {
            LocaleList systemLocales = Resources.getSystem().getConfiguration().getLocales();
            if (systemLocales.size() > 0) {
                sysLocale = systemLocales.get(0);
            }
            if (sysLocale.getCountry().isEmpty()) {
                sysLocale = Resources.getSystem().getConfiguration().locale;
            }
        }
        return sysLocale.getCountry();
    }

    /**
     * 预登陆
     *
     * @param context
     * @param onPreLoginLisenter
     */
    public void preLogin(Context context, final OnOneKeyLoginLisenter onPreLoginLisenter) {
        // 判断是否初始化成功
        if (!JVerificationInterface.isInitSuccess()) {
            // The listener is optional throughout. Each failure path returns right after notifying
            // it, so the SDK pre-login never starts.
            if (onPreLoginLisenter != null) {
                onPreLoginLisenter.onFailed();
            }
            return;
        }
        // 判断当前网络环境是否支持认证
        final boolean verifyEnable = JVerificationInterface.checkVerifyEnable(context);
        if (!verifyEnable) {
            Log.d(TAG, "checkVerifyEnable：" + verifyEnable);
            if (onPreLoginLisenter != null) {
                onPreLoginLisenter.onFailed();
            }
            return;
        }
        // The timeout argument is 2000. Only code 7000 counts as success: onSuccess is posted to
        // the main thread 200 ms later, while onFailed runs directly on whatever thread delivers
        // the SDK callback.
        JVerificationInterface.preLogin(context, 2000, new PreLoginListener() {
            @Override
            public void onResult(final int code, String content, JSONObject extend) {
                if (onPreLoginLisenter != null) {
                    if (code == 7000) {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onPreLoginLisenter.onSuccess();
                            }
                        }, 200);
                    } else {
                        onPreLoginLisenter.onFailed();
                    }
                }
            }
        });
    }


    /**
     * A single Toast is reused, so a new message replaces the previous text instead of queuing
     * another toast.
     */
    private Toast toast;

    private void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * 获取token
     *
     * @param onGetTokenLinenter
     */
    public void getToken(final OnGetTokenLinenter onGetTokenLinenter) {
        // The listener always receives a String: the token content for code 2000 and an empty
        // string for every other code, so callers must treat empty as failure. Code 2016 also
        // shows a centred toast first.
        JVerificationInterface.getToken(mContext, 3000, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator, JSONObject jsonOject) {
                if (code == 2000) {
                    if (onGetTokenLinenter != null) {
                        onGetTokenLinenter.onResult(content);
                    }
                } else if (code == 2016) {
                    showToast("无法获取您的移动数据网络，请检查后再次使用");
                    if (onGetTokenLinenter != null) {
                        onGetTokenLinenter.onResult("");
                    }
                } else {
                    if (onGetTokenLinenter != null) {
                        onGetTokenLinenter.onResult("");
                    }
                }
            }
        });
    }

    /**
     * Bind-phone variant of the login flow. The same three support checks report onNotSupport;
     * after that, any open auth page is dismissed, the bind page is configured and the SDK auth
     * page is opened.
     */
    public void bindPhone(final OnBindLisenter onBindLisenter) {
        if (!JVerificationInterface.isInitSuccess()) {
            if (onBindLisenter != null) {
                onBindLisenter.onNotSupport();
            }
            return;
        }
        if (mContext == null) {
            if (onBindLisenter != null) {
                onBindLisenter.onNotSupport();
            }
            return;
        }
        final boolean verifyEnable = JVerificationInterface.checkVerifyEnable(mContext);
        if (!verifyEnable) {
            Log.d(TAG, "checkVerifyEnable：" + verifyEnable);
            if (onBindLisenter != null) {
                onBindLisenter.onNotSupport();
            }
            return;
        }
        // Dismissing any earlier auth page first keeps it from staying on top of the bind page;
        // the dismiss result is only logged.
        JVerificationInterface.dismissLoginAuthActivity(true, new RequestCallback<String>() {
            @Override
            public void onResult(int i, String s) {
                Log.i(TAG, "[dismissLoginAuthActivity] code = " + i + " desc = " + s);
            }
        });
        // Must come before loginAuth so that the bind layout, not the last login layout, is the
        // configuration in effect when the page opens.
        bindPhoneUI(onBindLisenter);
        JVerificationInterface.loginAuth(mContext, false, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, String operator, JSONObject jsonOject) {
                if (onBindLisenter == null) {
                    return;
                }
                // Code 6000 delivers the token, and codes 2002 and 6001 map to onNotSupport; any
                // other code produces no callback at all.
                if (code == 6000) {
                    onBindLisenter.onAuthSuccess(content);
                } else if (code == 2002 || code == 6001) {
                    onBindLisenter.onNotSupport();
                }
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String message) {
                Log.d(TAG, "bindPhone [onEvent]. [" + cmd + "]message=" + message);

                // Page event 1 reports onFinish and event 2 reports onShowUI; other events are
                // only logged.
                switch (cmd) {
                    case 1:
                        if (onBindLisenter != null) {
                            onBindLisenter.onFinish();
                        }
                        break;
                    case 2:
                        if (onBindLisenter != null) {
                            onBindLisenter.onShowUI();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Runs on the main thread, posted there by loginAuth. Each failed check passes its own
     * diagnostic message to onNotSupport and returns; otherwise the method installs the login page
     * from getPortraitConfig and opens it.
     */
    private void loginAuthIn(boolean isHw, boolean isXiaoMi, String userContectUrl, String privateUrl, final OnLoginAuthLisenter onLoginAuthLisenter) {
        if (!JVerificationInterface.isInitSuccess()) {
            if (onLoginAuthLisenter != null) {
                onLoginAuthLisenter.onNotSupport("isInitSuccess()返回false");
            }
            return;
        }
        if (mContext == null) {
            if (onLoginAuthLisenter != null) {
                onLoginAuthLisenter.onNotSupport("mContext == null");
            }
            return;
        }
        final boolean verifyEnable = JVerificationInterface.checkVerifyEnable(mContext);
        if (!verifyEnable) {
            Log.d(TAG, "bindPhone checkVerifyEnable：" + verifyEnable);
            if (onLoginAuthLisenter != null) {
                onLoginAuthLisenter.onNotSupport("checkVerifyEnable返回false");
            }
            return;
        }
        // The config is rebuilt on every call. This creates a fresh button layout, replaces mView
        // and reapplies the hidden-platform set.
        setUIConfig(isHw, isXiaoMi, userContectUrl, privateUrl, onLoginAuthLisenter);
        JVerificationInterface.loginAuth(mContext, false, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, String operator, JSONObject jsonOject) {
                if (onLoginAuthLisenter == null) {
                    return;
                }
                // Code 6000 yields the token. Codes 2002, 6001 and 6002 become onNotSupport, with
                // the code and content in the message; other codes are ignored here.
                if (code == 6000) {
                    onLoginAuthLisenter.onAuthSuccess(content);
                } else if (code == 2002 || code == 6001 || code == 6002) {
                    onLoginAuthLisenter.onNotSupport("loginAuth code:" + code + " msg:" + content);
                }
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String message) {
                Log.d(TAG, "loginAuth[onEvent]. [" + cmd + "]message=" + message);

                // Event 1 is forwarded as a third-party click with CLOSE_ONE_KEY_LOGIN_UI, so one
                // callback carries both button clicks and page closing.
                switch (cmd) {
                    case 1:
                        if (onLoginAuthLisenter != null) {
                            onLoginAuthLisenter.onThirdLoginClick(CLOSE_ONE_KEY_LOGIN_UI, isCheckBoxChecked);
                        }
                        break;
                    case 2:
                        if (onLoginAuthLisenter != null) {
                            onLoginAuthLisenter.onShowUI();
                        }
                        break;
                    case 6:
                    case 7:
                        // Event 6 sets the state to true and event 7 to false. The value is stored
                        // before the listener is notified, so later button clicks report it.
                        isCheckBoxChecked = cmd != 7;
                        if (onLoginAuthLisenter != null) {
                            onLoginAuthLisenter.onPrivateChecked(isCheckBoxChecked);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Initialises the SDK on every call and ignores the init result code. A failed init turns into
     * onNotSupport only through the isInitSuccess check in loginAuthIn.
     */
    public void loginAuth(boolean isHw, boolean isXiaoMi, String userContectUrl, String privateUrl, final OnLoginAuthLisenter onLoginAuthLisenter) {
        final long start = System.currentTimeMillis();
        JVerificationInterface.init(mContext, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String result) {
                Log.d(TAG, "[init] code = " + code + " result = " + result + " consists = " + (System.currentTimeMillis() - start) + "thread:" + Thread.currentThread());
                // Posting to the main looper makes loginAuthIn, which creates views, run on the
                // main thread whichever thread delivers the init callback; that thread is logged
                // above.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        loginAuthIn(isHw, isXiaoMi, userContectUrl, privateUrl, onLoginAuthLisenter);
                    }
                });
            }
        });

    }

    /**
     * Result of preLogin; every branch of preLogin that reaches the listener calls one of these
     * two methods.
     */
    public interface OnOneKeyLoginLisenter {

        void onFailed();

        void onSuccess();
    }

    /**
     * Receives the token, or an empty string when getToken fails.
     */
    public interface OnGetTokenLinenter {

        void onResult(String token);
    }

    /**
     * Callbacks of bindPhone. onAuthSuccess carries the SDK token, and onBindOtherPhoneClick fires
     * from the text button in the bind layout.
     */
    public interface OnBindLisenter {

        void onNotSupport();

        void onShowUI();

        void onFinish();

        void onAuthSuccess(String token);

        void onBindOtherPhoneClick();
    }

    /**
     * Callbacks of loginAuth. onThirdLoginClick carries one of the LOGIN_ codes or
     * CLOSE_ONE_KEY_LOGIN_UI, plus the checkbox state at that moment.
     */
    public interface OnLoginAuthLisenter {

        void onPrivateChecked(boolean isChecked);

        void onThirdLoginClick(int loginType, boolean isChecked);

        void onNotSupport(String message);

        void onShowUI();

        void onAuthSuccess(String token);
    }

    /**
     * Only sets the stored field, for example to reset it before a new page; it does not touch any
     * view.
     */
    public void setCheckBoxChecked(boolean isChecked) {
        isCheckBoxChecked = isChecked;
    }


    /**
     * Installs the login page config in the SDK; loginAuthIn calls this just before loginAuth
     * opens the page.
     */
    private void setUIConfig(boolean isHw, boolean isXiaoMi, String userContectUrl, String privateUrl, OnLoginAuthLisenter onLoginAuthLisenter) {
        JVerificationInterface.setCustomUIWithConfig(getPortraitConfig(isHw, isXiaoMi, userContectUrl, privateUrl, onLoginAuthLisenter));
    }

    /**
     * Converts dp to pixels with rounding: 14 dp at density 3.0 gives 14*3+0.5 = 42.5, cast to 42.
     * Any exception, such as one from a null mContext, falls back to the unscaled dp value.
     */
    private int dp2Pix(float dpValue) {
        try {
            final float scale = mContext.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            return (int) dpValue;
        }
    }

    /**
     * Builds the bind-phone page: a close icon, a title, a hint line and an inflated other-number
     * button, added as custom views next to the SDK's number field and action button. The result
     * is installed as the current SDK config.
     */
    private void bindPhoneUI(final OnBindLisenter onBindLisenter) {
        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();
        ImageView cancelIv = new ImageView(mContext);
        cancelIv.setImageResource(R.mipmap.dialog_close_gray1);
        RelativeLayout.LayoutParams txtcancelLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        txtcancelLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // One 14 dp padding value is shared by the close icon and by the title, whose top padding
        // is 5 pixels less.
        int pad = dp2Pix(14);
        cancelIv.setPadding(pad, pad, pad, pad);
        cancelIv.setLayoutParams(txtcancelLp);
        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        TextView txtTitle = new TextView(mContext);
        txtTitle.setText("绑定手机号");
        txtTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_dark2));
        txtTitle.getPaint().setFakeBoldText(true);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        RelativeLayout.LayoutParams txtTitleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        txtTitle.setPadding(pad, pad - 5, pad, pad);
        txtTitleLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        txtTitleLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        txtTitle.setLayoutParams(txtTitleLp);

        TextView phoneTextView = new TextView(mContext);
        phoneTextView.setText("为了您的账户安全，需绑定手机号");
        phoneTextView.setTextColor(ContextCompat.getColor(mContext, R.color.text_dark3));
        phoneTextView.getPaint().setFakeBoldText(true);
        phoneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams phoneLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        phoneLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        phoneLp.topMargin = DensityUtil.dp2px(mContext, 200);
        phoneTextView.setLayoutParams(phoneLp);


        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View otherLayout = inflater.inflate(R.layout.btn_other_phone_login, null);
        TextView phoneLoginView = otherLayout.findViewById(R.id.btn_other_pone);
        phoneLoginView.setText("绑定其他手机号");
        // Only this inner TextView reports onBindOtherPhoneClick; the callback passed with
        // otherLayout to addCustomView below is empty.
        phoneLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBindLisenter != null) {
                    onBindLisenter.onBindOtherPhoneClick();
                }
            }
        });
        RelativeLayout.LayoutParams thirdLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        thirdLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        thirdLp.setMargins(0, dp2Pix(330), 0, 0);
        otherLayout.setLayoutParams(thirdLp);

        // Unlike the login page, this one starts with privacy state true and hides the logo and
        // slogan. The numeric offsets and sizes go straight to the SDK builder.
        uiConfigBuilder
                .setAuthBGImgPath("home_bg")
                .setNeedStartAnim(false)
                .setStatusBarTransparent(true)
                .setStatusBarDarkMode(true)
                .setLogoWidth(77)
                .setLogoHeight(77)
                .setLogoHidden(true)
                .setLogoImgPath("ic_launcher")
                .setLogoOffsetY(50)
                .setNavHidden(true)
                .setPrivacyState(true)
                .setPrivacyCheckboxInCenter(true)
                .setPrivacyTextCenterGravity(true)
                .setPrivacyOffsetY(20)
                .setAppPrivacyColor(ContextCompat.getColor(mContext, R.color.text_dark3), 0xFF09C2AF)
                .setPrivacyCheckboxSize(12)
                .setSloganTextColor(ContextCompat.getColor(mContext, R.color.one_key_login))
                .setSloganOffsetY(220)
                .setSloganTextBold(false)
                .setPrivacyCheckboxSize(16)
                .setSloganHidden(true)
                .setNumFieldOffsetY(130)
                .setNumberSize(16)
                .setNumberTextBold(true)
                .setNumberColor(ContextCompat.getColor(mContext, R.color.text_dark2))
                .setLogBtnText(mContext.getString(R.string.bindthis_phone_number))
                .setLogBtnImgPath("becom_chatter_application_progress_45_09c2af")
                .setLogBtnOffsetY(274)
                .setLogBtnHeight(44)
                .setLogBtnWidth(210)
                .setLogBtnTextBold(true)
                .setLogBtnTextSize(16)
                .setLogBtnTextColor(ContextCompat.getColor(mContext, R.color.text_dark2))
                .setNavTransparent(false)
                .setPrivacyOffsetY(35);
        // The second argument of addCustomView is true only for the close icon.
        uiConfigBuilder.addCustomView(phoneTextView, false, null);
        uiConfigBuilder.addCustomView(txtTitle, false, null);
        uiConfigBuilder.addCustomView(cancelIv, true, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                Log.e("----------??", "");
            }
        });
        uiConfigBuilder.addCustomView(otherLayout, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        });
        JVerificationInterface.setCustomUIWithConfig(uiConfigBuilder.build());
    }


    /**
     * The latest button layout from getPortraitConfig. It is null until the first login page is
     * built, and is kept so updateThirdPartyLogin can hide buttons on it afterwards.
     */
    private View mView;

    /**
     * 更新第三方信息
     */
    public void updateThirdPartyLogin(HashSet<String> thirdPartyLoginHidden) {
        // A non-null set replaces the stored one even when no layout exists yet, so it applies to
        // the next page. A null set leaves the stored set unchanged and hides nothing.
        try {
            if (thirdPartyLoginHidden != null) {
                mThirdPartyLoginHidden = thirdPartyLoginHidden;
            }
            if (mView == null) {
                return;
            }
            if (thirdPartyLoginHidden == null) {
                return;
            }

            // Only hides buttons and never shows them again. Names without a case here are
            // ignored, and any exception, for example from a view that is not found, is caught and
            // printed.
            for (String platform : thirdPartyLoginHidden) {
                switch (platform) {
                    case wechat:
                        mView.findViewById(R.id.btn_wechat).setVisibility(View.GONE);
                        break;
                    case qq:
                        mView.findViewById(R.id.btn_qq).setVisibility(View.GONE);
                        break;
                    case facebook:
                        mView.findViewById(R.id.btn_facebook).setVisibility(View.GONE);
                        break;
                    case google:
                        mView.findViewById(R.id.btn_google).setVisibility(View.GONE);
                        break;
                    case weibo:
                        mView.findViewById(R.id.btn_sina).setVisibility(View.GONE);
                        break;
                    case xiaomi:
                        mView.findViewById(R.id.btn_xiaomi).setVisibility(View.GONE);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the one-tap login page config. The inflated third-party buttons sit 40 dp above the
     * bottom, otherView1 167 dp from the top and otherView 200 dp above the bottom. The privacy
     * text links the user agreement and privacy policy URLs given by the caller.
     */
    private JVerifyUIConfig getPortraitConfig(boolean isHw, boolean isXiaoMi, String userContectUrl, String privateUrl, OnLoginAuthLisenter onLoginAuthLisenter) {

        JVerifyUIConfig.Builder configBuilder = new JVerifyUIConfig.Builder();
        ImageView loadImag = new ImageView(mContext);
        loadImag.setImageResource(R.drawable.umcsdk_load_dot_white);
        RelativeLayout.LayoutParams loadParms = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadParms.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadImag.setLayoutParams(loadParms);

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout.LayoutParams thirdParms = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        thirdParms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        thirdParms.setMargins(0, 0, 0, dp2Pix(40));
        View xmlView = inflater.inflate(R.layout.third_login_layout, null);
        xmlView.setLayoutParams(thirdParms);
        View qqBtn = xmlView.findViewById(R.id.btn_qq);
        View wchatBtn = xmlView.findViewById(R.id.btn_wechat);
        View sinaBtn = xmlView.findViewById(R.id.btn_sina);
        View faceBookBtn = xmlView.findViewById(R.id.btn_facebook);
        View googleBtn = xmlView.findViewById(R.id.btn_google);
        View huawei = xmlView.findViewById(R.id.btn_huawei);
        View emal = xmlView.findViewById(R.id.btn_emal);
        View xiaomiBtn = xmlView.findViewById(R.id.btn_xiaomi);
        // mView is set before updateThirdPartyLogin runs, so the stored hidden set is applied to
        // this new layout rather than an older one.
        mView = xmlView;
        updateThirdPartyLogin(mThirdPartyLoginHidden);
        // These rules run after the hidden set. isHw hides five more buttons, and isXiaoMi alone
        // decides the xiaomi button: true shows it even when the hidden set contains xiaomi.
        if (isHw) {
            qqBtn.setVisibility(View.GONE);
            wchatBtn.setVisibility(View.GONE);
            sinaBtn.setVisibility(View.GONE);
            faceBookBtn.setVisibility(View.GONE);
            googleBtn.setVisibility(View.GONE);
        } else {
            huawei.setVisibility(View.GONE);
        }

        if (isXiaoMi) {
            xiaomiBtn.setVisibility(View.VISIBLE);
        } else {
            xiaomiBtn.setVisibility(View.GONE);
        }

        // Each button reports its login type with isCheckBoxChecked read at click time, not when
        // the listener is created.
        qqBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLoginAuthLisenter != null) {
                    onLoginAuthLisenter.onThirdLoginClick(LOGIN_QQ, isCheckBoxChecked);
                }
            }
        });
        wchatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLoginAuthLisenter != null) {
                    onLoginAuthLisenter.onThirdLoginClick(LOGIN_WECHAT, isCheckBoxChecked);
                }
            }
        });
        sinaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLoginAuthLisenter != null) {
                    onLoginAuthLisenter.onThirdLoginClick(LOGIN_WEIBO, isCheckBoxChecked);
                }
            }
        });
        faceBookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLoginAuthLisenter != null) {
                    onLoginAuthLisenter.onThirdLoginClick(LOGIN_FACEBOOK, isCheckBoxChecked);
                }
            }
        });
        googleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLoginAuthLisenter != null) {
                    onLoginAuthLisenter.onThirdLoginClick(LOGIN_GOOGLE, isCheckBoxChecked);
                }
            }
        });
        huawei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLoginAuthLisenter != null) {
                    onLoginAuthLisenter.onThirdLoginClick(LOGIN_HUAWEI, isCheckBoxChecked);
                }
            }
        });
        emal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLoginAuthLisenter != null) {
                    onLoginAuthLisenter.onThirdLoginClick(LOGIN_EMAL, isCheckBoxChecked);
                }
            }
        });
        xiaomiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLoginAuthLisenter != null) {
                    onLoginAuthLisenter.onThirdLoginClick(LOGIN_XIAOMI, isCheckBoxChecked);
                }
            }
        });
        // The two layouts come from separate inflations of different resources. Only otherView
        // gets a click listener, which reports LOGIN_OTHER_PHONE; otherView1 has no click
        // handling.
        View otherView = inflater.inflate(R.layout.btn_other_phone_login, null);
        View otherView1 = inflater.inflate(R.layout.btn_other_phone_login1, null);
        RelativeLayout.LayoutParams otherParms1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        otherParms1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherParms1.setMargins(0, dp2Pix(167), 0, 0);
        otherView1.setLayoutParams(otherParms1);
        View otherPhoneLoginView = otherView.findViewById(R.id.btn_other_pone);
        otherPhoneLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLoginAuthLisenter != null) {
                    onLoginAuthLisenter.onThirdLoginClick(LOGIN_OTHER_PHONE, isCheckBoxChecked);
                }
            }
        });
        RelativeLayout.LayoutParams otherParms = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        otherParms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        otherParms.setMargins(0, 0, 0, dp2Pix(200));
        otherView.setLayoutParams(otherParms);
        // The toast object is created now and handed to enableHintToast below; its gravity is set
        // later through a main-thread post.
        final Toast hintToast = Toast.makeText(mContext, "请勾选协议", Toast.LENGTH_SHORT);
        Handler uiHandler = new Handler(Looper.getMainLooper());
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                hintToast.setGravity(Gravity.CENTER, 0, 0);
            }
        });

        // Two privacy entries, each with its separator string; the same names and URLs are also
        // passed through setAppPrivacyOne and setAppPrivacyTwo.
        List<PrivacyBean> privacyBeanList = new ArrayList<>();
        privacyBeanList.add(new PrivacyBean(mContext.getString(R.string.register_contract_user), userContectUrl, "和"));
        privacyBeanList.add(new PrivacyBean(mContext.getString(R.string.register_contract_private), privateUrl, "、"));

        // setPrivacyState(false) starts this page with the checkbox unchecked, which matches the
        // field's initial false until event 6 arrives.
        configBuilder
                .setAuthBGImgPath("home_bg")
                .setNeedStartAnim(false)
                .setStatusBarTransparent(true)
                .setStatusBarDarkMode(true)
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoHidden(false)
                .setLogoImgPath("ic_launcher")
                .setLogoOffsetY(86)
                .setNavHidden(true)
                .setPrivacyNameAndUrlBeanList(privacyBeanList)
                .setPrivacyOffsetX(20)
                .setPrivacyOffsetY(20)
                .setAppPrivacyOne(mContext.getString(R.string.register_contract_user), userContectUrl)
                .setPrivacyTopOffsetY(288)
                .setAppPrivacyTwo(mContext.getString(R.string.register_contract_private), privateUrl)
                .setAppPrivacyColor(ContextCompat.getColor(mContext, R.color.text_dark3), 0xFF09C2AF)
                .setUncheckedImgPath("bg_contract_unselected")
                .setCheckedImgPath("bg_contract_selected11")
                .setPrivacyTextSize(12)
                .setSloganTextColor(ContextCompat.getColor(mContext, R.color.one_key_login))
                .setSloganTextBold(false)
                .setSloganOffsetY(195)
                .enableHintToast(true, hintToast)
                .setPrivacyCheckboxSize(13)
                .setPrivacyState(false)
                .setNumFieldOffsetY(244)
                .setNumberSize(16)
                .setNumberTextBold(true)
                .setNumberColor(ContextCompat.getColor(mContext, R.color.text_dark2))
                .setLogBtnText(mContext.getString(R.string.one_key_login))
                .setLogBtnTextColor(ContextCompat.getColor(mContext, R.color.text_dark2))
                .setLogBtnImgPath("becom_chatter_application_progress_45_09c2af")
                .setLogBtnBottomOffsetY(250)
                .setLogBtnOffsetY(-1)
                .setLogBtnHeight(44)
                .setLogBtnWidth(210)
                .setLogBtnTextBold(true)
                .setLogBtnTextSize(16)
                .setNavTransparent(false)
                .addCustomView(xmlView, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        Log.d(TAG, "thirdLayout:" + view);
                    }
                })
                .addCustomView(otherView1, false, null)
                .addCustomView(otherView, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                    }
                });
        return configBuilder.build();
    }

    /**
     * Checks the SIM operator type first. When it is empty or none of the three codes,
     * ChinaRegionChecker, built with mContext, gives the answer.
     */
    public boolean isInChina() {
        String operatorType = JVerificationInterface.operatorType(mContext);
        if (!TextUtils.isEmpty(operatorType)) {
            //中国移动
            if ("CM".equals(operatorType)) {
                return true;
            }
            //中国联通
            if ("CU".equals(operatorType)) {
                return true;
            }
            //中国电信
            if ("CT".equals(operatorType)) {
                return true;
            }
        }

        return new ChinaRegionChecker(mContext).isInChina();
    }
}
