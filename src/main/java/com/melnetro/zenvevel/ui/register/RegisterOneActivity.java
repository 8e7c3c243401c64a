/*
 * Runs the first registration step: the user picks a region, types a phone number, requests an SMS
 * code and submits it for checking before moving on to RegisterActivity. Requesting a code goes
 * through getVerCode, which either sends the SMS directly or first shows a slider image challenge,
 * depending on ApolloConfig.verification_code; some server answers ask for a typed graphic code
 * first. A successful send starts a 60-second countdown on the request button, and the server may
 * also return a captcha value that is shown in a dialog after a delay. Each edit of the inputs
 * re-runs justButtonState, which enables the next button only when both phone and code pass
 * LoginInputUtil. The presenter checks the code and reports back through the VerifyContract.View
 * and ILoginView callbacks at the bottom of the class, which open the next step, the login screen,
 * a ban dialog or the post-registration flow.
 */
package com.melnetro.zenvevel.ui.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belnofen.key.login.OneKeyLoginManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BannedInfo;
import com.melnetro.zenvevel.data.ImageVerifyInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityRegisterOneBinding;
import com.melnetro.zenvevel.dialog.VerifyNumberDialog;
import com.melnetro.zenvevel.eventbus.RegisterEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.im.ILoginView;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.ui.EnterActivityUtils;
import com.melnetro.zenvevel.ui.login.LoginUmengActivity;
import com.melnetro.zenvevel.ui.login.ban.AppealActivity;
import com.melnetro.zenvevel.ui.region.RegionActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.DialogUtils;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.LoginInputUtil;
import com.melnetro.zenvevel.utils.StringUtil;
import com.melnetro.zenvevel.web.WebActivity;
import com.melnetro.zenvevel.widget.SelectRegionCodeView;
import com.melnetro.zenvevel.widget.dialog.BanTipsDialog;
import com.melnetro.zenvevel.widget.dialog.ContractDialog;
import com.melnetro.zenvevel.widget.verify.VerifyCodeDialog;
import com.melnetro.zenvevel.widget.verify.VerifyImageDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import zenvevel.paylib.PayUtils;

import melnetro.basecode.utils.ToastUtil;

/**
 * Both view listener and presenter view: onClick routes taps from the region picker, the code
 * button, the next button and the clear-password control, while the presenter calls the overridden
 * callbacks.
 */
public class RegisterOneActivity extends BaseMvpActivity<ActivityRegisterOneBinding, VerifyPresenter> implements View.OnClickListener, VerifyContract.View, ILoginView {
    /**
     * Request code shared by selectCode, which starts the region picker, and onActivityResult,
     * which reads the chosen region back.
     */
    public static final int REQ_CODE_REGION = 1;
    ImageView btnNext;
    protected EditText etInput;
    protected EditText etRegisterInputCode;
    SelectRegionCodeView mViewSelectRegionCode;
    /**
     * When true, getVerCode treats the input as a phone number and accountExist records a phone
     * statistic; when false, the input is treated as an email address.
     */
    protected boolean hasCode = true;
    /**
     * Trimmed input snapshots refreshed by justButtonState on every text change; verifyCodeRight
     * forwards phoneNum to the next screen.
     */
    protected String phoneNum, verCode;
    protected Region mRegion;
    TextView tvRegisterInputCode;
    protected View mCleanPassword;
    protected EditText etLoginPassword;
    /**
     * Countdown length in milliseconds; with the 1000 ms tick interval used by mTimer this gives
     * about 60 ticks before the button is enabled again.
     */
    private final static int WAIT_TIME = 60000;
    protected View rlVerCodeLoginContainer;
    TextView mTxtContract;

    ImageView mImageContractIsSelected;
    /**
     * Mirrors the selected state of mImageContractIsSelected; seeded in onCreate and updated
     * whenever the checkbox image is toggled or auto-selected.
     */
    protected boolean contractIsSelected = false;

    private static final String TAG = "RegisterOneActivity";
    private VerifyModel mModel;
    /**
     * Handle of the pending delayed captcha dialog from sendVerifyCodeSuccess, kept so a newer
     * request or onDestroy can drop the older one.
     */
    private Disposable mDisposable;
    protected boolean isOverSeasChannel;
    VerifyImageDialog mVerifyImageDialog;
    VerifyCodeDialog mVerifyDialog;
    /**
     * Latest slider challenge from the server; replaced on refresh and on a code 107 failure, and
     * its y value is sent back with each drag check.
     */
    ImageVerifyInfo mImageVerifyInfo;


    @Override
    protected ActivityRegisterOneBinding onBindingView() {
        return null;
    }

    /**
     * Binding is turned off here, which is why onCreate looks up every view with findViewById on
     * the layout from onLayoutResId.
     */
    @Override
    protected boolean isBinding() {
        return false;
    }

    /**
     * Order matters here: views are looked up first, then the region is resolved, and only after a
     * region exists are setCode and the listeners set up, because setCode and justButtonState
     * dereference mRegion.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the translucent status flag and lets the window draw system bar backgrounds, so
        // the transparent colour and the full-screen layout flags let content extend under the
        // status bar.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        mViewSelectRegionCode = findViewById(R.id.layout_register_one_code);
        etInput = findViewById(R.id.et_register_one_input);
        tvRegisterInputCode = findViewById(R.id.tv_login_input_code);
        tvRegisterInputCode.setOnClickListener(this);
        etRegisterInputCode = findViewById(R.id.et_login_input_code);
        btnNext = findViewById(R.id.btn_register_one);
        mTxtContract = findViewById(R.id.txt_contract);
        etLoginPassword = findViewById(R.id.et_login_password);
        rlVerCodeLoginContainer = findViewById(R.id.rl_verCode_login_container);
        mCleanPassword = findViewById(R.id.txt_clean_password);
        mCleanPassword.setOnClickListener(this);
        mImageContractIsSelected = findViewById(R.id.image_contract_is_selected);
        // Stored once per creation; processSureBtn uses it to choose between auto-accepting the
        // contract and asking for consent.
        isOverSeasChannel = OneKeyLoginManager.getSharedInstance().isOverSeasChannel();

        mModel = new VerifyModel();

        // The intent is read only if the field is still unset, so a value already present at this
        // point is kept.
        if (mRegion == null) {
            mRegion = getIntent().getParcelableExtra("region");
        }

        // Without a region there is no nation code for the checks and requests, so the screen
        // closes and the remaining setup is skipped.
        if (mRegion == null) {
            LogUtils.e(TAG, "Region is null.");
            finish();
            return;
        }

        // Initial contract state comes from PayUtils; initContract then applies it to the checkbox
        // image.
        contractIsSelected = PayUtils.getInstance(this).isGoogle();

        mViewSelectRegionCode.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        // setCode must run before the first justButtonState call so the region view shows the code
        // the checks will use.
        setCode();
        initContract();

        // Restricts the keyboard to digits, matching the phone number the checks expect.
        etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        initInputLintenser();

        // The password field is hidden for this step and the verification-code row is shown
        // instead; the password watcher and clear button stay wired but act on a hidden field.
        etLoginPassword.setVisibility(View.GONE);
        rlVerCodeLoginContainer.setVisibility(View.VISIBLE);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no more ticks touch the code button, and clears the field so a
        // later startCountTime does nothing.
        cancelTimer();
        // Drops any pending captcha dialog so it cannot open after the activity is gone.
        if (mDisposable!=null) {
            mDisposable.dispose();
        }
    }

    /**
     * Disables the code button for the countdown; mTimer is null only after cancelTimer, in which
     * case nothing happens and the button stays enabled.
     */
    private void startCountTime() {
        if (mTimer == null) {
            return;
        }
        tvRegisterInputCode.setEnabled(false);
        mTimer.start();
    }

    /**
     * Restores the request-code label and re-enables the button once the countdown ends.
     */
    private void endCountTime() {
        tvRegisterInputCode.setText(R.string.bind_gain_code);
        tvRegisterInputCode.setEnabled(true);
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * A single countdown instance created with the activity and reused for every successful send.
     */
    private CountDownTimer mTimer = new CountDownTimer(WAIT_TIME, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Skips UI updates while the activity is finishing, since ticks can still arrive after
            // the user leaves.
            if (!isFinishing()) {
                // Integer division drops the fraction, so 59999 ms remaining shows as "59s" and
                // 999 ms shows as "0s".
                String msg = millisUntilFinished / 1000 + "s";
                tvRegisterInputCode.setText(msg);
            }
        }

        @Override
        public void onFinish() {
            if (!isFinishing()) {
                endCountTime();
            }
        }
    };


    @Override
    protected int onLayoutResId() {
        return R.layout.activity_register_one;
    }

    @Override
    protected VerifyPresenter onCreatePresenter() {
        return new VerifyPresenter(this);
    }

    /**
     * Builds the agreement line with two tappable terms and wires the consent checkbox.
     */
    private void initContract() {
        mTxtContract.setMovementMethod(LinkMovementMethod.getInstance());
        final String contractUser = getString(R.string.register_contract_user);
        final String contractPrivate = getString(R.string.register_contract_private);
        mImageContractIsSelected.setSelected(contractIsSelected);
        // Each tap flips the image state, copies it into contractIsSelected, and passes it to the
        // one-key login manager.
        mImageContractIsSelected.setOnClickListener(view -> {
            mImageContractIsSelected.setSelected(!mImageContractIsSelected.isSelected());
            contractIsSelected = mImageContractIsSelected.isSelected();

            OneKeyLoginManager.getSharedInstance().setCheckBoxChecked(mImageContractIsSelected.isSelected());
        });

        // The template's "#1" and "#2" markers are replaced by the two term names; both names must
        // then appear in the text, since indexOf returns -1 for a missing name and setSpan rejects
        // a negative start.
        String allString = getString(R.string.about_us_contract).replace("#1", contractUser).replace("#2", contractPrivate);
        SpannableString spannableString = new SpannableString("" + allString);
        // indexOf finds the first match only; for example, a user term at index 6 with length 5
        // gets a span from 6 to 11.
        int indexUser = allString.indexOf(contractUser);
        int indexPrivate = allString.indexOf(contractPrivate);
        ClickableSpan clickableSpanUser = new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Colours the link text with a fixed ARGB value and removes the default underline.
                ds.setColor(0xff_09c2af);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // The URL string resource is formatted with the current language, so each language
                // can get its own page.
                showContract(getString(R.string.register_contract_user_url, LanguageUtils.getLanguage()), contractUser);
            }
        };
        spannableString.setSpan(clickableSpanUser, indexUser, indexUser + contractUser.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpanPrivate = new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xff_09c2af);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                showContract(getString(R.string.register_contract_private_url, LanguageUtils.getLanguage()), contractPrivate);
            }
        };
        spannableString.setSpan(clickableSpanPrivate, indexPrivate, indexPrivate + contractPrivate.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mTxtContract.setText(spannableString);

    }

    /**
     * Opens the given page in the in-app web screen under the given title.
     */
    private void showContract(String url, String title) {
        WebActivity.start(this, url, title);
        LogUtils.d("--url:" + url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results leave the current region unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            // A new region updates the code view and re-validates the inputs, because the phone
            // check depends on the region code.
            case REQ_CODE_REGION: {
                Region region = data.getParcelableExtra("region");
                if (region == null) {
                    return;
                }
                mRegion = region;
                setCode();
                justButtonState();
                break;
            }
            default:
                break;
        }
    }

    /**
     * The next button starts disabled; each of the three watchers calls justButtonState after
     * every change so the button follows the current input.
     */
    protected void initInputLintenser() {
        btnNext.setEnabled(false);
        btnNext.setImageResource(R.mipmap.icon_login_unselected);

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

        // Focus changes on the password field are ignored.
        etLoginPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

    }

    /**
     * Recomputes whether the next button may be used, refreshing phoneNum and verCode as a side
     * effect.
     */
    protected void justButtonState() {
        phoneNum = etInput.getText().toString().trim();
        verCode = etRegisterInputCode.getText().toString().trim();
        // Disables the button first, so any early return below leaves it disabled.
        btnNext.setEnabled(false);
        btnNext.setImageResource(R.mipmap.icon_login_unselected);
        String regionCode = String.valueOf(mRegion.getCode());
        // Both checks pass false as their flag here, while getVerCode passes true when it checks
        // the phone before a request.
        if (!LoginInputUtil.checkPhone(phoneNum, false, regionCode)) {
            return;
        }

        if (!LoginInputUtil.checkVerifyCode(verCode, false)) {
            return;
        }


        btnNext.setImageResource(R.mipmap.icon_login_checked);
        btnNext.setEnabled(true);
    }

    /**
     * Dispatches taps by view id after the shared ClickUtil gate, which can drop a tap entirely.
     */
    @Override
    public void onClick(View view) {
        if (ClickUtil.cantClick()) return;
        int id = view.getId();
        if (id == R.id.layout_register_one_code) {
            selectCode();
        } else if (id == R.id.btn_register_one) {
            processSureBtn();
        } else if (id == R.id.tv_login_input_code) {
            getVerCode();
        } else if (id == R.id.txt_clean_password) {
            etLoginPassword.setText("");
        }
    }

    /**
     * Submits the phone and code once consent is settled: overseas channels are marked as agreed
     * automatically; elsewhere an unchecked box opens ContractDialog, and only its positive button
     * marks consent and submits.
     */
    protected void processSureBtn() {

        if(isOverSeasChannel) {
            mImageContractIsSelected.setSelected(true);

            contractIsSelected = true;

            OneKeyLoginManager.getSharedInstance().setCheckBoxChecked(true);

            justyfyCode();

        } else {
            // The negative button of the dialog leaves the box unchecked and submits nothing.
            if (!mImageContractIsSelected.isSelected()) {
                new ContractDialog.Builder(ActivityUtils.currentActivity()).setCancelAble(true)
                        .setNegativeClick(dialog -> {

                        })
                        .setPositiveClick(dialog -> {
                            mImageContractIsSelected.setSelected(true);

                            contractIsSelected = true;

                            OneKeyLoginManager.getSharedInstance().setCheckBoxChecked(true);
                            justyfyCode();
                        }).create().show();
            } else {
                justyfyCode();
            }
        }
    }

    /**
     * Reads both inputs fresh rather than using the cached fields; the trailing 1 is passed on
     * unchanged to the presenter.
     */
    private void justyfyCode() {
        mPresenter.checkVerifyCodePhone(String.valueOf(mRegion.getCode()), etInput.getText().toString().trim(), etRegisterInputCode.getText().toString().trim(), 1);
    }

    /**
     * Opens the region picker; its answer arrives in onActivityResult under REQ_CODE_REGION.
     */
    private void selectCode() {
        RegionActivity.selectRegion(this, REQ_CODE_REGION, true);
    }

    /**
     * Requests a code for the current input, first counting the step in AppCountInfoManage and
     * then validating; an invalid input sends nothing.
     */
    private void getVerCode() {
        if (hasCode) {
            String phoneNum = StringUtil.getTrimStr(etInput);
            String regionCode = String.valueOf(mRegion.getCode());

            AppCountInfoManage.addRegisterStepPhone();
            if (LoginInputUtil.checkPhone(phoneNum, true, String.valueOf(mRegion.getCode()))) {
                // A config value of 1 sends the SMS directly; any other value shows the slider
                // challenge first.
                if(ApolloConfig.verification_code==1) {
                    // 根据后台Apollo配置走国内方式
                    getVerifyCode(phoneNum, regionCode);
                } else {
                    getVerifyImage(phoneNum, regionCode);
                }
            }
        } else {
            // Email branch, taken only when hasCode is false.
            String email = StringUtil.getTrimStr(etInput);
            AppCountInfoManage.addRegisterStepEmail();
            if (LoginInputUtil.checkEmail(email, true)) {
                mPresenter.getVerifyCodeEmail(email);
            }
        }
    }

    /***
     * 获取图形验证码
     */
    private void getVerifyImage(String phoneNum, String regionCode) {
        //手机
        showProgressView();
        // Fetches a slider challenge and, on success, builds a dialog whose refresh and drag
        // handlers issue further requests with the same region and phone.
        addSubscribe(mModel.getVerifyImage(regionCode, phoneNum, 1,
                new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        // The challenge sits under the "imageVerify" key; its y value is parsed as
                        // a float for the dialog but sent back as a string on each check.
                        mImageVerifyInfo = RespUtil.getObject(jsonObject, "imageVerify", ImageVerifyInfo.class);
                        mVerifyImageDialog = new VerifyImageDialog.Builder(RegisterOneActivity.this)
                                .setCutOutImage(mImageVerifyInfo.cutoutImage)
                                .setOriginImage(mImageVerifyInfo.originImage)
                                .setShadeImage(mImageVerifyInfo.shadeImage)
                                .setCancelAble(true)
                                .setY(Float.valueOf(mImageVerifyInfo.y))
                                .setRefreshClick(new VerifyImageDialog.OnRefreshClick() {
                                    @Override
                                    public void onRefreshClick() {
                                        // Refresh asks the server for a new challenge and swaps it
                                        // into the open dialog.
                                        showProgressView();
                                        addSubscribe(mModel.getVerifyImage(regionCode, phoneNum, 1,
                                                new RespObserver<JSONObject>() {
                                                    @Override
                                                    public void onSucceed(JSONObject jsonObject) {
                                                        mImageVerifyInfo = RespUtil.getObject(jsonObject, "imageVerify", ImageVerifyInfo.class);
                                                        mVerifyImageDialog.refresh(mImageVerifyInfo);
                                                        hideProgressView();

                                                    }

                                                    @Override
                                                    public void onFailed(int code, String msg) {
                                                        super.onFailed(code, msg);
                                                        hideProgressView();
                                                        // On a refresh failure only code 155 gets a message;
                                                        // other codes just hide the progress view.
                                                        if (code == 155) {
                                                            ToastUtil.showShortMessage(R.string.Verification_hour);
                                                        }
                                                    }
                                                }));

                                    }
                                })
                                .setDragListener(progress -> {
                                    // The drag position is sent as a string with the y value of
                                    // the challenge currently held.
                                    showProgressView();
                                    mModel.checkVerifyImage(regionCode, phoneNum, String.valueOf(progress),
                                            mImageVerifyInfo.y, 1,
                                            new RespObserver<JSONObject>() {
                                                @Override
                                                public void onSucceed(JSONObject jsonObject) {
                                                    super.onSucceed(jsonObject);
                                                    hideProgressView();
                                                    mVerifyImageDialog.succeed();
                                                    if (jsonObject.containsKey("captchaCode")) {
                                                        int captchaCode = jsonObject.getIntValue("captchaCode");
                                                        // A captchaCode of -2 skips the delayed captcha
                                                        // dialog; any other value schedules it after "time"
                                                        // seconds.
                                                        if (captchaCode != -2) {
                                                            int time = jsonObject.getIntValue("time");
                                                            sendVerifyCodeSuccess(captchaCode, time);
                                                        }
                                                    }
                                                    // The countdown starts on any successful check,
                                                    // whether or not a captchaCode was returned.
                                                    verifyCodeSend();

                                                }

                                                @Override
                                                public void onFailedWithData(int code, String msg, JSONObject data) {
                                                    hideProgressView();
                                                    mVerifyImageDialog.fail();

                                                    // Code 107 carries a fresh challenge in its data,
                                                    // which is loaded into the dialog; code 155 shows a
                                                    // toast; other codes only mark the dialog as failed.
                                                    if (code == 107) {
                                                        mImageVerifyInfo = RespUtil.getObject(data, "imageVerify", ImageVerifyInfo.class);
                                                        mVerifyImageDialog.setRefreshInfo(mImageVerifyInfo);
                                                    } else if (code == 155) {
                                                        ToastUtil.showShortMessage(R.string.Verification_hour);
                                                    }
                                                }
                                            });
                                }).create();

                        // The dialog is shown only after it is fully built and the progress view
                        // is hidden.
                        hideProgressView();
                        mVerifyImageDialog.show();

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        hideProgressView();


                        // Code -3 means no slider is shown: the check is sent at once with "-1"
                        // for both position and y, and a success goes through the same captcha and
                        // countdown handling as a drag.
                        if (code == -3) {
                            // 不弹图形验证码，直接以 -1 参数校验并发送验证码
                            mModel.checkVerifyImage(regionCode, phoneNum, "-1", "-1", 1, new RespObserver<JSONObject>() {
                                @Override
                                public void onSucceed(JSONObject jsonObject) {
                                    super.onSucceed(jsonObject);

                                    if (jsonObject.containsKey("captchaCode")) {
                                        int captchaCode = jsonObject.getIntValue("captchaCode");
                                        if (captchaCode != -2) {
                                            int time = jsonObject.getIntValue("time");
                                            sendVerifyCodeSuccess(captchaCode, time);
                                        }
                                    }

                                    verifyCodeSend();
                                }
                            });
                            return;
                        }

                        if (code == 155) {
                            ToastUtil.showShortMessage(R.string.Verification_hour);
                        }
                    }
                }));
    }

    /***
     * 获取海外账号的验证码
     */
    private void getOverSeasChannelVerifyCode(String phoneNum, String regionCode, String enPwd) {
        // Sends the SMS and, on success, registers with the given password through the presenter
        // with an empty graphic code.
        showProgressView();
        addSubscribe(mModel.sendToPhone(regionCode, phoneNum, 1,
                new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        hideProgressView();
                        // The nation code is read from mRegion at reply time, while phone and
                        // password come from the call's arguments.
                        mPresenter.oneKeyRegister(String.valueOf(mRegion.getCode()), phoneNum,enPwd,"");
                    }

                    @Override
                    public void onFailedWithData(int code, String msg, JSONObject data) {
                        hideProgressView();
                        // Code 1 returns a graphic code image as bytes; the user types it into
                        // VerifyCodeDialog, and a correct entry registers with that text and
                        // closes the dialog.
                        if (code == 1) {
                            LogUtils.d("验证码：" + MyApp.getInstance().getGson().toJson(data));
                            byte[] codeimage = data.getBytes("graphicCode");
                            mVerifyDialog = new com.melnetro.zenvevel.widget.verify.VerifyCodeDialog.Builder(RegisterOneActivity.this).setCancelAble(true)
                                    .setTitle(getString(R.string.login_enter_graphic_code_plz))
                                    .setBytes(codeimage)
                                    .setPositiveClick(inputString -> {
                                        LogUtils.d("校验：nationCode:" + regionCode + "; phone:" + phoneNum + "; graphicCode:" + inputString);
                                        addSubscribe(mModel.checkGraphicCode(regionCode, phoneNum, inputString, 1, new RespObserver<JSONObject>() {
                                            @Override
                                            public void onSucceed(JSONObject jsonObject) {
                                                super.onSucceed(jsonObject);
                                                hideProgressView();
                                                // Registration is started before the dialog is
                                                // dismissed; a wrong entry instead loads the new
                                                // image from the failure data into the same dialog.
                                                mPresenter.oneKeyRegister(String.valueOf(mRegion.getCode()),phoneNum,enPwd,inputString);
                                                mVerifyDialog.dismiss();
                                            }

                                            @Override
                                            public void onFailedWithData(int code, String msg, JSONObject data) {
                                                hideProgressView();
                                                if (code == 155) {
                                                    ToastUtil.showShortMessage(R.string.Verification_hour);
                                                }
                                                byte[] codeimage = data.getBytes("graphicCode");
                                                mVerifyDialog.setBytes(codeimage);
                                            }
                                        }));
                                    }).setRefreshClick(new com.melnetro.zenvevel.widget.verify.VerifyCodeDialog.OnRefreshClick() {
                                        @Override
                                        public void onRefreshClick() {
                                            // The refresh reply only updates the image while
                                            // mVerifyDialog is set.
                                            mModel.getGraphicCode(regionCode, phoneNum, new RespObserver<JSONObject>() {
                                                @Override
                                                public void onSucceed(JSONObject jsonObject) {
                                                    super.onSucceed(jsonObject);
                                                    hideProgressView();
                                                    byte[] codeimage = jsonObject.getBytes("graphicCode");
                                                    if (mVerifyDialog != null) {
                                                        mVerifyDialog.setBytes(codeimage);
                                                    }
                                                }

                                                @Override
                                                public void onFailedWithData(int code, String msg, JSONObject data) {
                                                    hideProgressView();
                                                    if (code == 155) {
                                                        ToastUtil.showShortMessage(R.string.Verification_hour);
                                                    }
                                                }
                                            });
                                        }
                                    }).create();
                            mVerifyDialog.show();
                        } else if (code == 151) {
                            showToast(getString(R.string.this_mobile));
                        } else if (code == 155) {
                            ToastUtil.showShortMessage(R.string.Verification_hour);
                        }
                    }
                }));
    }

    /**
     * Direct SMS path: a success starts the countdown and may schedule the captcha dialog, while a
     * code 1 failure asks for a typed graphic code first.
     */
    private void getVerifyCode(String phoneNum, String regionCode) {
        showProgressView();
        addSubscribe(mModel.sendToPhone(regionCode, phoneNum, 1,
                new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        hideProgressView();
                        // The countdown starts before the captchaCode is examined, so it runs even
                        // when no captcha dialog follows.
                        verifyCodeSend();

                        if (jsonObject.containsKey("captchaCode")) {
                            int captchaCode = jsonObject.getIntValue("captchaCode");
                            if (captchaCode != -2) {
                                int time = jsonObject.getIntValue("time");
                                sendVerifyCodeSuccess(captchaCode, time);
                            }
                        }
                    }

                    @Override
                    public void onFailedWithData(int code, String msg, JSONObject data) {
                        hideProgressView();
                        // Code 1 shows the graphic-code dialog; code 151 shows the
                        // R.string.this_mobile text; code 155 shows the R.string.Verification_hour
                        // toast; other codes only hide the progress view.
                        if (code == 1) {
                            LogUtils.d("验证码：" + MyApp.getInstance().getGson().toJson(data));
                            byte[] codeimage = data.getBytes("graphicCode");
                            mVerifyDialog = new com.melnetro.zenvevel.widget.verify.VerifyCodeDialog.Builder(RegisterOneActivity.this).setCancelAble(true)
                                    .setTitle(getString(R.string.login_enter_graphic_code_plz))
                                    .setBytes(codeimage)
                                    .setPositiveClick(inputString -> {
                                        addSubscribe(mModel.checkGraphicCode(regionCode, phoneNum, inputString, 1, new RespObserver<JSONObject>() {
                                            @Override
                                            public void onSucceed(JSONObject jsonObject) {
                                                super.onSucceed(jsonObject);
                                                hideProgressView();
                                                verifyCodeSend();
                                                if (jsonObject.containsKey("captchaCode")) {
                                                    int captchaCode = jsonObject.getIntValue("captchaCode");
                                                    if (captchaCode != -2) {
                                                        int time = jsonObject.getIntValue("time");
                                                        sendVerifyCodeSuccess(captchaCode, time);
                                                    }
                                                }
                                                // A correct graphic code starts the countdown, may
                                                // schedule the captcha dialog, then closes the
                                                // graphic-code dialog.
                                                mVerifyDialog.dismiss();
                                            }

                                            @Override
                                            public void onFailedWithData(int code, String msg, JSONObject data) {
                                                if (code == 155) {
                                                    ToastUtil.showShortMessage(R.string.Verification_hour);
                                                }
                                                hideProgressView();
                                                byte[] codeimage = data.getBytes("graphicCode");
                                                mVerifyDialog.setBytes(codeimage);
                                            }
                                        }));
                                    }).setRefreshClick(new com.melnetro.zenvevel.widget.verify.VerifyCodeDialog.OnRefreshClick() {
                                        @Override
                                        public void onRefreshClick() {
                                            mModel.getGraphicCode(regionCode, phoneNum, new RespObserver<JSONObject>() {
                                                @Override
                                                public void onSucceed(JSONObject jsonObject) {
                                                    super.onSucceed(jsonObject);
                                                    hideProgressView();
                                                    byte[] codeimage = jsonObject.getBytes("graphicCode");
                                                    mVerifyDialog.setBytes(codeimage);
                                                }

                                                @Override
                                                public void onFailedWithData(int code, String msg, JSONObject data) {
                                                    hideProgressView();
                                                    if (code == 155) {
                                                        ToastUtil.showShortMessage(R.string.Verification_hour);
                                                    }
                                                }
                                            });
                                        }
                                    }).create();

                            mVerifyDialog.show();
                        } else if (code == 151) {
                            showToast(getString(R.string.this_mobile));
                        } else if (code == 155) {
                            ToastUtil.showShortMessage(R.string.Verification_hour);
                        }
                    }


                }));
    }

    /**
     * Shows captchaCode in VerifyNumberDialog after a delay of time seconds; for example, time 3
     * opens the dialog about three seconds after the reply, and time 0 opens it on the next
     * main-thread turn.
     */
    @Override
    public void sendVerifyCodeSuccess(int captchaCode, int time) {
        // Disposing the earlier timer first means only the latest reply's dialog can appear when
        // several requests overlap.
        if (mDisposable != null) mDisposable.dispose();
        // The timer is subscribed on the io scheduler, but delivery is moved to the main thread
        // because onNext builds a dialog.
        Observable.timer(time, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeping the handle lets onDestroy and the next call cancel the wait before the
                // dialog opens.
                mDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                new VerifyNumberDialog.Builder(RegisterOneActivity.this, String.valueOf(captchaCode))
                        .setOnPositiveClick(new VerifyCodeDialog.OnPositiveClick() {
                            @Override
                            public void onPositiveClick(String inputString) {
                                // Filling the code box fires its TextWatcher, so justButtonState
                                // re-runs and can enable the next button.
                                etRegisterInputCode.setText(inputString);
                            }
                        }).show();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Stores the region's locale in the login history, then shows its numeric code and flag in the
     * picker view.
     */
    private void setCode() {
        LoginInputUtil.saveHistoryRegion(mRegion.getLocale());
        mViewSelectRegionCode.setTxtCode(String.valueOf(mRegion.getCode()));
        mViewSelectRegionCode.setFlg(mRegion);
    }

    /**
     * Presenter callback after a code is sent; starts the resend countdown.
     */
    @Override
    public void verifyCodeSend() {
        startCountTime();
    }

    /**
     * Presenter callback once the code is accepted: counts the step and opens RegisterActivity
     * with the code, the region and the phone.
     */
    @Override
    public void verifyCodeRight() {

        AppCountInfoManage.addRegisterStepVerifyCode();
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("verifyCode", StringUtil.getTrimStr(etRegisterInputCode));
        intent.putExtra("region", mRegion);
        // phoneNum is the value cached by the last justButtonState call, whereas the code extra
        // above is read fresh from the field.
        intent.putExtra("phone", phoneNum);
        startActivity(intent);
    }

    /**
     * Posts a RegisterEvent at once, then offers to go to login; only the positive button records
     * a phone or email statistic, closes every activity and opens LoginUmengActivity.
     */
    @Override
    public void accountExist(String account) {
        //  已注册的跳转到登录页操作
        EventBus.getDefault().post(new RegisterEvent());
        String title = getString(R.string.common_dialog_title_tip);
        String content = getString(R.string.common_dialog_phone_registered);
        String positive = getString(R.string.common_dialog_phone_registered_positive);
        String negative = getString(R.string.common_dialog_phone_registered_negative);
        DialogUtils.showConfirmDialog(this, title, content, positive, negative, dialog -> {
            if (hasCode) {
                BaiDuStatUtils.addRegisterPhoneGoLogin();
            } else {
                BaiDuStatUtils.addRegisterEmailGoLogin();
            }
            dialog.dismiss();
            // All activities are finished before the login screen is started, so the new screen
            // begins a fresh stack of screens.
            ActivityUtils.finishAllActivity();
            startActivity(new Intent(this, LoginUmengActivity.class));
        });
    }

    @Override
    public void loginIM() {
        onLoginSDKSuccess();
    }

    /**
     * Builds a UserInfo from the current input and region; the nation code is added only when the
     * input is non-empty.
     */
    @Override
    public UserInfo getUserInfo() {
        String mEtInput = etInput.getText().toString().trim();

        UserInfo userInfo = new UserInfo();

        userInfo.setPhone(mEtInput);
        userInfo.setCountry(mRegion.getLocale());
        userInfo.setLanguage(mRegion.getLanguage());

        if (!TextUtils.isEmpty(mEtInput)) {
            userInfo.setNationCode(String.valueOf(mRegion.getCode()));
        }

        return userInfo;
    }

    /**
     * Writes the bound nation code and phone into the app-wide user record, saves it through
     * Config, and closes this screen.
     */
    @Override
    public void phoneBindingPasswordSucceed(String nationCode, String phone) {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        userInfo.setNationCode(nationCode);
        userInfo.setPhone(phone);
        Config.saveUserInfo(userInfo);
        finish();
    }

    /**
     * The ban dialog cannot be cancelled; the left button opens the appeal screen with the ban's
     * appeal type, the right one only closes it.
     */
    @Override
    public void showBanDialog(BannedInfo bannedInfo) {
        new BanTipsDialog.Builder(ActivityUtils.currentActivity())
                .setCancelable(false)
                .setBannedInfo(bannedInfo)
                .setLeftClickListener(dialog -> {
                    AppealActivity.start(this, bannedInfo.appealType);
                    dialog.dismiss();
                })
                .setRightClickListener(dialog -> dialog.dismiss())
                .create()
                .show();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShortMessage(msg);
    }

    /**
     * Shows the success toast, hides the progress view, then hands navigation to
     * EnterActivityUtils; loginIM also ends here.
     */
    @Override
    public void onLoginSDKSuccess() {
        ToastUtil.showShortMessage(R.string.register_success);
        hideProgressView();
        EnterActivityUtils.toNextStep(this);
    }

    /**
     * Shows the error code and message from the login SDK and hides the progress view, leaving the
     * user on this screen.
     */
    @Override
    public void onLoginSDKFailed(String module, int errCode, String errMsg) {
        ToastUtil.showShortMessage("ErrorCode:" + errCode + " ErrMsg:" + errMsg);
        hideProgressView();
    }
}
