/*
 * Lets the current user attach either a phone number (with a region code) or an email address to
 * their account by requesting a verification code and then submitting it. A tab switches between
 * the phone and email modes, and every edit re-checks the inputs to enable the submit button. For
 * phone numbers, the request for a code may first go through a slider-image check or a
 * graphic-code dialog, depending on ApolloConfig and on server replies. After the presenter
 * confirms the code, the user info is updated and EnterActivityUtils decides the next screen. A
 * 60-second countdown locks the request button between sends, and an optional timed dialog can
 * fill in a code delivered in the response.
 */
package com.melnetro.zenvevel.ui.bind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ImageVerifyInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityBindBinding;
import com.melnetro.zenvevel.dialog.VerifyNumberDialog;
import com.melnetro.zenvevel.eventbus.RegisterEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.ui.EnterActivityUtils;
import com.melnetro.zenvevel.ui.login.LoginUmengActivity;
import com.melnetro.zenvevel.ui.region.RegionActivity;
import com.melnetro.zenvevel.ui.register.VerifyModel;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.DeviceIdUtils;
import com.melnetro.zenvevel.utils.DialogUtils;
import com.melnetro.zenvevel.utils.IMEIUtils;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.LoginInputUtil;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.StatusBarUtil;
import com.melnetro.zenvevel.utils.StringUtil;
import com.melnetro.zenvevel.utils.UserUtil;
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
 * The view half of an MVP pair: BindPresenter makes the network calls and reports back through the
 * BindContract.View callbacks implemented here.
 */
public class BindActivity extends BaseMvpActivity<ActivityBindBinding, BindPresenter> implements
        BindContract.View, TabLayout.BaseOnTabSelectedListener, View.OnClickListener {

    /**
     * Request code for RegionActivity; onActivityResult handles only this code.
     */
    private static final int REQ_CODE_REGION = 1;

    /**
     * Length of the resend lock in milliseconds (60 s), counted down in 1 s ticks by mTimer.
     */
    private static final int WAIT_TIME = 60000;
    /**
     * Read from the launch intent in onCreate and used only by onBackPressed to choose between a
     * plain back and clearing the login.
     */
    private boolean isFormOneKeyBindUI = false;

    /**
     * Makes the direct phone-code, slider-image and graphic-code requests that bypass the
     * presenter.
     */
    private VerifyModel mModel;
    /**
     * May stay null if no saved region matches; checkRegion and justButtonState guard against that
     * case.
     */
    private Region mRegion;
    /**
     * True while tab 0 (phone) is selected; decides which field is validated and sent.
     */
    private boolean isPhone = true;
    /**
     * Set only by gainCodeBefore, so it is still null if the user submits without having requested
     * a code in this activity instance.
     */
    private String imei;
    /**
     * Handle of the pending captcha-dialog timer, disposed before each new one and in onDestroy.
     */
    private Disposable mDisposable;
    /**
     * The result goes back to the given fragment, not to the activity hosting it, because the
     * fragment starts the activity; the context is only used to build the Intent.
     */
    public static void start(Fragment fragment, Context context, int reqCode) {
        Intent intent = new Intent(context, BindActivity.class);
        fragment.startActivityForResult(intent, reqCode);
    }

    /**
     * Starts without a result; the flag is stored as the "isFormOneKeyBindUI" extra that onCreate
     * reads back.
     */
    public static void start(Context context, boolean isFormOneKeyBindUI) {
        Intent intent = new Intent(context, BindActivity.class);
        intent.putExtra("isFormOneKeyBindUI", isFormOneKeyBindUI);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);

        // Stores a generated device UUID on the application object; this is separate from the imei
        // field that is sent with the bind request.
        MyApp.getInstance().setImei(DeviceIdUtils.createUUID(MyApp.getInstance()));

        // Layout-fullscreen plus a transparent status bar lets the content draw behind the status
        // bar; setLightMode above keeps the icons readable.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mModel = new VerifyModel();
        mBinding.tabLayoutBind.addOnTabSelectedListener(this);
        mBinding.viewSelectRegionCode.setOnClickListener(this);
        mBinding.tvBindGainCode.setOnClickListener(this);
        mBinding.btnBind.setOnClickListener(this);
        // Restores the last region saved by setNationCode, so the region picked in an earlier
        // session is preselected.
        mRegion = RegionUtil.getRegion(RegionUtil.getRegionList(this),
                LoginInputUtil.getHistoryRegion());
        // Does nothing when no region was found; the code selector then stays empty until the user
        // picks one.
        setNationCode();
        initInputLintenser();

        isFormOneKeyBindUI = getIntent().getBooleanExtra("isFormOneKeyBindUI", false);
    }

    /**
     * The submit button starts disabled and is re-evaluated after every edit of the phone, email or
     * code field.
     */
    private void initInputLintenser() {
        mBinding.btnBind.setEnabled(false);
        mBinding.etBindInputCode.addTextChangedListener(new TextWatcher() {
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
        mBinding.etBindInputPhone.addTextChangedListener(new TextWatcher() {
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
        mBinding.etBindInputEmail.addTextChangedListener(new TextWatcher() {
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
    }
    /**
     * Starts by disabling the button, and each failed check returns early, so the button is
     * enabled only when every check for the current mode passes. Example: in phone mode with a
     * valid number but a code that fails checkVerifyCode, the third return fires and the button
     * keeps the unselected icon. The false argument is used for these silent per-keystroke checks,
     * while the submit paths pass true.
     */
    private void justButtonState() {
        String phone = mBinding.etBindInputPhone.getText().toString().trim();
        String code = mBinding.etBindInputCode.getText().toString().trim();
        String email = mBinding.etBindInputEmail.getText().toString().trim();
        mBinding.btnBind.setEnabled(false);
        mBinding.btnBind.setImageResource(R.mipmap.icon_login_unselected);

        // The email field is ignored in phone mode and the phone field in email mode.
        if (isPhone && (mRegion == null || !LoginInputUtil.checkPhone(phone,false,mRegion.getCode()+"")))return;
        if (!isPhone && !LoginInputUtil.checkEmail(email,false))return;
        if (!LoginInputUtil.checkVerifyCode(code,false))return;
        mBinding.btnBind.setEnabled(true);
        mBinding.btnBind.setImageResource(R.mipmap.icon_login_checked);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer touch the binding; cancelTimer also nulls
        // mTimer.
        cancelTimer();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled region picker leaves the current region unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQ_CODE_REGION:
                if (data == null)
                    break;
                // The result must carry a non-null parcelable "region"; otherwise the old region
                // is kept.
                Region region = data.getParcelableExtra("region");
                if (region == null)
                    break;
                mRegion = region;
                // Saves the new region as history and updates the selector's code and flag.
                setNationCode();
                break;
        }
    }

    @Override
    protected ActivityBindBinding onBindingView() {
        return ActivityBindBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BindPresenter onCreatePresenter() {
        return new BindPresenter(this);
    }

    /**
     * Only starts the resend countdown; any auto-fill dialog is scheduled separately by the
     * two-argument overload.
     */
    @Override
    public void sendVerifyCodeSuccess() {
        startCountTime();
    }

    @Override
    public void checkVerifyCodePhoneSuccess(String phone, String nationCode, String verifyCode) {
        // Second step of a phone bind: after the code is confirmed, the bind request sends the
        // phone and nation code with a null email, plus the imei captured when the code was
        // requested.
        mPresenter.bind(phone, null, nationCode, verifyCode,imei);
    }

    @Override
    public void checkVerifyCodeEmailSuccess(String email, String verifyCode) {
        // The email variant passes null for the phone and the nation code.
        mPresenter.bind(null, email, null, verifyCode,imei);
    }

    @Override
    public void bindSuccess(String phone, String email, String nationCode) {
        // Mutates the shared UserInfo in place and then persists it through UserUtil; only the
        // non-empty values returned by the bind overwrite the stored ones.
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        if (!TextUtils.isEmpty(phone)) {
            userInfo.setPhone(phone);
            userInfo.setNationCode(nationCode);
        }
        if (!TextUtils.isEmpty(email)) {
            userInfo.setEmail(email);
        }
        // Writes 1 to the phone one-key-login status stored in Config before leaving this screen.
        Config.setUsePhoneOneKeyLoginStatus(1);
        UserUtil.updateUserInfo(userInfo);
        EnterActivityUtils.toNextStep(this);
    }

    @Override
    public void accountExist(String account) {
        DialogUtils.showConfirmDialog(this, getString(R.string.common_dialog_title_tip),
                getString(R.string.common_dialog_phone_registered),
                getString(R.string.common_dialog_phone_registered_positive),
                getString(R.string.common_dialog_phone_registered_negative), dialog -> {
                    dialog.dismiss();
                    ActivityUtils.finishAllActivity();
                    EventBus.getDefault().post(new RegisterEvent());
                    startActivity(new Intent(this, LoginUmengActivity.class));

                });

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 is phone and any other position is email; INVISIBLE rather than GONE keeps
        // both input rows occupying the same space.
        if (tab.getPosition() == 0) {
            isPhone = true;
            mBinding.layoutBindInputPhone.setVisibility(View.VISIBLE);
            mBinding.layoutBindInputEmail.setVisibility(View.INVISIBLE);
            // Moves focus and puts the cursor at the end of any existing text, e.g. after 11
            // digits at index 11.
            int length = mBinding.etBindInputPhone.getText().toString().length();
            mBinding.etBindInputPhone.requestFocus();
            mBinding.etBindInputPhone.setSelection(length);
        } else {
            isPhone = false;
            mBinding.layoutBindInputPhone.setVisibility(View.INVISIBLE);
            mBinding.layoutBindInputEmail.setVisibility(View.VISIBLE);
            int length = mBinding.etBindInputEmail.getText().toString().length();
            mBinding.etBindInputEmail.requestFocus();
            mBinding.etBindInputEmail.setSelection(length);
        }
        // Re-evaluated because the other field's validity now decides the button state.
        justButtonState();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onBackPressed() {
        // Unless opened from the one-key bind flow, leaving this screen clears the saved user,
        // logs out of IM and routes through EnterActivityUtils instead of just closing.
        if(!isFormOneKeyBindUI) {
            UserUtil.clearUserInfo(true);
            ImUtils.logoutIM();
            EnterActivityUtils.toNextStep(this);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Returns early when ClickUtil reports a click should be ignored, before any view id is
        // checked.
        if(ClickUtil.cantClick())return;
        int id = view.getId();
        if (id == R.id.view_select_region_code) {
            RegionActivity.selectRegion(BindActivity.this, REQ_CODE_REGION, true);
        } else if (id == R.id.tv_bind_gain_code) {
            gainCodeBefore();
        } else if (id == R.id.btn_bind) {
            bind();
        }
    }

    /**
     * Captures the IMEI into the field used later by the bind request, then continues with
     * gainCode; both branches do the same thing.
     */
    private void gainCodeBefore() {
        if (!PayUtils.getInstance(this).isHWPay()
                && Build.VERSION.SDK_INT < 29) {
            imei = IMEIUtils.getIMEI(BindActivity.this);
            gainCode();
        } else {
            imei = IMEIUtils.getIMEI(BindActivity.this);
            gainCode();
        }

    }

    /**
     * Validation here passes true, unlike justButtonState. A phone needs a region and a valid
     * number, and then ApolloConfig.verification_code chooses the path: 1 sends the SMS directly,
     * any other value shows the slider image first. Email goes straight to the presenter.
     */
    private void gainCode() {
        String phone = StringUtil.getTrimStr(mBinding.etBindInputPhone);
        String email = StringUtil.getTrimStr(mBinding.etBindInputEmail);

        if (isPhone) {
            if (!checkRegion()) {
                return;
            }
            if (!LoginInputUtil.checkPhone(phone, true, String.valueOf(mRegion.getCode()))) {
                return;
            }

            if(ApolloConfig.verification_code == 1) {
                getVerifyCode();
            }else {
                getVerifyImage();
            }


        } else {
            if (!LoginInputUtil.checkEmail(email, true)) {
                return;
            }
            mPresenter.getVerifyCode(null, email, null);
        }
    }

    /**
     * The current dialogs and puzzle data are kept in fields because the nested refresh and drag
     * callbacks replace or update them after the dialog has been built.
     */
    VerifyCodeDialog mVerifyDialog;
    VerifyImageDialog mVerifyImageDialog;
    ImageVerifyInfo mImageVerifyInfo;

    /**
     * Fetches a slider puzzle and shows it. Dragging submits the offset together with the puzzle's
     * y to checkVerifyImage, and a successful check counts as a sent code and starts the
     * countdown. Refresh fetches a new puzzle into the same dialog.
     */
    private void getVerifyImage() {
        String phone = StringUtil.getTrimStr(mBinding.etBindInputPhone);
        String regionCode = String.valueOf(mRegion.getCode());
        showProgressView();
        addSubscribe(mModel.getVerifyImage(regionCode, phone,3, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                super.onSucceed(jsonObject);
                // Parses the "imageVerify" object of the response; y arrives as a string and is
                // converted with Float.valueOf for the dialog.
                mImageVerifyInfo = RespUtil.getObject(jsonObject, "imageVerify", ImageVerifyInfo.class);
                mVerifyImageDialog = new VerifyImageDialog.Builder(BindActivity.this)
                        .setCutOutImage(mImageVerifyInfo.cutoutImage)
                        .setOriginImage(mImageVerifyInfo.originImage)
                        .setShadeImage(mImageVerifyInfo.shadeImage)
                        .setCancelAble(true)
                        .setY(Float.valueOf(mImageVerifyInfo.y))
                        .setRefreshClick(new VerifyImageDialog.OnRefreshClick() {
                            @Override
                            public void onRefreshClick() {
                                // 刷新验证码
                                showProgressView();
                                addSubscribe(mModel.getVerifyImage(regionCode, phone,3, new RespObserver<JSONObject>() {
                                    @Override
                                    public void onSucceed(JSONObject jsonObject) {
                                        mImageVerifyInfo = RespUtil.getObject(jsonObject, "imageVerify", ImageVerifyInfo.class);
                                        mVerifyImageDialog.refresh(mImageVerifyInfo);
                                        hideProgressView();
                                    }

                                    @Override
                                    public void onFailed(int code, String errorMsg) {
                                        super.onFailed(code, errorMsg);
                                        hideProgressView();
                                        if (code == 155) {
                                            showToast(getString(R.string.Verification_hour));
                                        }
                                    }
                                }));
                            }
                        })
                        .setDragListener(offset -> {
                            showProgressView();
                            // Uses the y of the latest puzzle, which refresh and code 107 replace,
                            // so the check always matches the image on screen.
                            mModel.checkVerifyImage(regionCode, phone, String.valueOf(offset), mImageVerifyInfo.y,3, new RespObserver<JSONObject>() {
                                @Override
                                public void onSucceed(JSONObject jsonObject) {
                                    super.onSucceed(jsonObject);
                                    hideProgressView();
                                    mVerifyImageDialog.succeed();
                                    // A "captchaCode" other than -2 schedules the auto-fill dialog
                                    // after "time" seconds, e.g. {"captchaCode":4821,"time":3}
                                    // shows 4821 after 3 s; the countdown starts in every case.
                                    if(jsonObject.containsKey("captchaCode")){
                                        int captchaCode =jsonObject.getIntValue("captchaCode");
                                        if(captchaCode != -2){
                                            int time = jsonObject.getIntValue("time");
                                            sendVerifyCodeSuccess(captchaCode,time);
                                        }
                                    }
                                    sendVerifyCodeSuccess();
                                }

                                @Override
                                public void onFailedWithData(int code, String errorMsg, JSONObject jsonObject) {
                                    hideProgressView();
                                    mVerifyImageDialog.fail();
                                    // On code 107 the failure reply already carries a new puzzle,
                                    // which is loaded into the open dialog without another
                                    // request.
                                    if (code == 107) {
                                        mImageVerifyInfo = RespUtil.getObject(jsonObject, "imageVerify", ImageVerifyInfo.class);
                                        mVerifyImageDialog.setRefreshInfo(mImageVerifyInfo);
                                    } else if (code == 155) {
                                        showToast(getString(R.string.Verification_hour));
                                    }
                                }
                            });
                        })
                        .create();
                hideProgressView();
                mVerifyImageDialog.show();

            }

            @Override
            public void onFailed(int code, String errorMsg) {
                super.onFailed(code, errorMsg);
                // Code -3 skips the puzzle: the check is sent at once with "-1" for both the
                // offset and y, and its success is handled like a solved puzzle.
                if(code == -3) {
                    mModel.checkVerifyImage(regionCode, phone, "-1", "-1",3, new RespObserver<JSONObject>() {
                        @Override
                        public void onSucceed(JSONObject jsonObject) {
                            super.onSucceed(jsonObject);
                            hideProgressView();
                            if(jsonObject.containsKey("captchaCode")){
                                int captchaCode =jsonObject.getIntValue("captchaCode");
                                if(captchaCode != -2){
                                    int time = jsonObject.getIntValue("time");
                                    sendVerifyCodeSuccess(captchaCode,time);
                                }
                            }
                            sendVerifyCodeSuccess();
                        }
                    });
                }else if (code == 151) {
                    showToast(getString(R.string.this_mobile));
                    hideProgressView();
                } else if (code == 155) {
                    showToast(getString(R.string.Verification_hour));
                }

            }
        }));
    }
    /**
     * Direct SMS request. It first records the step with AppCountInfoManage and BaiDuStatUtils,
     * then handles the reply. Success may schedule auto-fill and always starts the countdown. A
     * failure reply with data can open the graphic-code dialog (code 1) or the account-exists
     * dialog (code 114).
     */
    private void getVerifyCode() {
        String phone = StringUtil.getTrimStr(mBinding.etBindInputPhone);
        String nationCode = String.valueOf(mRegion.getCode());
        AppCountInfoManage.addRegisterStepPhone();
        BaiDuStatUtils.addCodeLoginGetCode();
        showProgressView();
        addSubscribe(mModel.sendToPhone(nationCode, phone,3, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                hideProgressView();
                if(jsonObject.containsKey("captchaCode")){
                    int captchaCode =jsonObject.getIntValue("captchaCode");
                    if(captchaCode != -2){
                        int time = jsonObject.getIntValue("time");
                        sendVerifyCodeSuccess(captchaCode,time);
                    }
                }
                sendVerifyCodeSuccess();
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                // Codes 151 and 155 get specific messages here; 114 is kept from the default
                // handler because onFailedWithData turns it into the account-exists dialog.
                if (code == 151) {
                    showToast(getString(R.string.this_mobile));
                    hideProgressView();
                } else if (code == 155) {
                    showToast(getString(R.string.Verification_hour));
                } else if(code != 114){
                    super.onFailed(code, errorMsg);
                }
            }

            @Override
            public void onFailedWithData(int code, String errorMsg, JSONObject jsonObject) {
                hideProgressView();

                // Code 114 means the account is taken, which offers to switch to login; 155 shows
                // a long toast.
                if (code == 114) accountExist(phone);else if(code == 155){
                    ToastUtil.showLongMessage(R.string.Verification_hour);
                }
                if (code == 1) {
                    // 需要输入图形验证码
                    LogUtils.d("验证码：" + MyApp.getInstance().getGson().toJson(jsonObject));
                    // The reply carries image bytes under "graphicCode", which the dialog shows
                    // for the user to type.
                    byte[] gc = jsonObject.getBytes("graphicCode");
                    mVerifyDialog = new VerifyCodeDialog.Builder(BindActivity.this)
                            .setCancelAble(true)
                            .setTitle(getString(R.string.login_enter_graphic_code_plz))
                            .setBytes(gc)
                            .setPositiveClick(graphicCode -> {
                                LogUtils.d("校验：nationCode:" + String.valueOf(mRegion.getCode()) + "; phone:"+ phone + "; graphicCode:" + graphicCode);
                                // A correct graphic code counts as a sent SMS: it starts the
                                // countdown and closes the dialog. A wrong one loads the new image
                                // bytes from the failure reply.
                                addSubscribe(mModel.checkGraphicCode(String.valueOf(mRegion.getCode()), phone, graphicCode,3, new RespObserver<JSONObject>() {
                                    @Override
                                    public void onSucceed(JSONObject jsonObject) {
                                        super.onSucceed(jsonObject);
                                        hideProgressView();
                                        if(jsonObject.containsKey("captchaCode")){
                                            int captchaCode =jsonObject.getIntValue("captchaCode");
                                            if(captchaCode != -2){
                                                int time = jsonObject.getIntValue("time");
                                                sendVerifyCodeSuccess(captchaCode,time);
                                            }
                                        }
                                        sendVerifyCodeSuccess();
                                        mVerifyDialog.dismiss();
                                    }

                                    @Override
                                    public void onFailedWithData(int code, String errorMsg, JSONObject jsonObject) {
                                        hideProgressView();
                                        if(code == 155){
                                            ToastUtil.showLongMessage(R.string.Verification_hour);
                                        }
                                        byte[] gc = jsonObject.getBytes("graphicCode");
                                        mVerifyDialog.setBytes(gc);
                                    }
                                }));
                            })
                            .setRefreshClick(new VerifyCodeDialog.OnRefreshClick() {
                                @Override
                                public void onRefreshClick() {
                                    // Refresh only swaps the image bytes; the dialog and its
                                    // positive action stay the same.
                                    mModel.getGraphicCode(String.valueOf(mRegion.getCode()), phone, new RespObserver<JSONObject>() {
                                        @Override
                                        public void onSucceed(JSONObject jsonObject) {
                                            super.onSucceed(jsonObject);
                                            hideProgressView();
                                            byte[] gc = jsonObject.getBytes("graphicCode");
                                            mVerifyDialog.setBytes(gc);
                                        }
                                        @Override
                                        public void onFailedWithData(int code, String errorMsg, JSONObject jsonObject) {
                                            hideProgressView();
                                            if(code == 155){
                                                ToastUtil.showLongMessage(R.string.Verification_hour);
                                            }
                                        }
                                    });
                                }
                            })
                            .create();
                    mVerifyDialog.show();
                } else if (code == 151) {
                    showToast(getString(R.string.this_mobile));
                }

            }
        }));
    }

    /**
     * Disposes any earlier pending timer so at most one auto-fill dialog is scheduled.
     * Observable.timer emits once after time seconds and is observed on the main thread. With time
     * 0 the dialog appears almost at once.
     */
    @Override
    public void sendVerifyCodeSuccess(int captchaCode, int time) {
        if(mDisposable != null){
            mDisposable.dispose();
        }

        Observable.timer(time, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Confirming the number dialog writes the input into the code field, which
                        // fires its TextWatcher and re-runs justButtonState.
                        new VerifyNumberDialog.Builder(BindActivity.this,String.valueOf(captchaCode))
                                .setOnPositiveClick(new VerifyCodeDialog.OnPositiveClick() {
                                    @Override
                                    public void onPositiveClick(String input) {
                                        mBinding.etBindInputCode.setText(input);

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
     * Reads the code once and sends it with whichever field the current tab selects.
     */
    private void bind() {
        String verifyCode = StringUtil.getTrimStr(mBinding.etBindInputCode);
        if (isPhone) {
            String phone = StringUtil.getTrimStr(mBinding.etBindInputPhone);
            bindPhoneCheck(phone, verifyCode);
        } else {
            String email = StringUtil.getTrimStr(mBinding.etBindInputEmail);
            bindEmailCheck(email, verifyCode);
        }
    }

    /**
     * Repeats the region, phone and code checks with messages shown (true) before asking the
     * presenter to confirm the code; the matching View callback then performs the bind.
     */
    private void bindPhoneCheck(String phone, String verifyCode) {
        if (!checkRegion()) {
            return;
        }
        String nationCode = String.valueOf(mRegion.getCode());

        if (!LoginInputUtil.checkPhone(phone, true, nationCode)) {
            return;
        }

        if (!LoginInputUtil.checkVerifyCode(verifyCode, true)) {
            return;
        }

        mPresenter.checkVerifyCodePhone(phone, nationCode, verifyCode);

    }

    /**
     * Same checks as the phone path, but without a region.
     */
    private void bindEmailCheck(String email, String verifyCode) {
        if (!LoginInputUtil.checkEmail(email, true)) {
            return;
        }

        if (!LoginInputUtil.checkVerifyCode(verifyCode, true)) {
            return;
        }

        mPresenter.checkVerifyCodeEmail(email, verifyCode);
    }

    /**
     * Saving the locale here makes this region the default for the next onCreate, and it also runs
     * for the region restored at startup.
     */
    private void setNationCode() {
        if (mRegion == null)
            return;
        LoginInputUtil.saveHistoryRegion(mRegion.getLocale());
        mBinding.viewSelectRegionCode.setTxtCode(String.valueOf(mRegion.getCode()));
        mBinding.viewSelectRegionCode.setFlg(mRegion);
    }

    /**
     * The only place that tells the user a region is missing; callers stop when it returns false.
     */
    private boolean checkRegion() {
        if (mRegion == null) {
            ToastUtil.showShortMessage(R.string.bind_please_select_nation_code);
            return false;
        }
        return true;
    }

    /**
     * The remaining milliseconds are shown in whole seconds, e.g. 45300 ms gives "45s". The
     * isFinishing checks avoid writing to a closing screen, and onFinish restores the request
     * button.
     */
    private CountDownTimer mTimer = new CountDownTimer(WAIT_TIME, 1000) {
        @Override
        public void onTick(long l) {
            if (!isFinishing()) {
                mBinding.tvBindGainCode.setText(String.valueOf(l / 1000) + "s");
            }
        }

        @Override
        public void onFinish() {
            if (!isFinishing()) {
                endCountTime();
            }
        }
    };

    /**
     * Removing the click listener keeps the user from requesting another code until endCountTime
     * puts it back.
     */
    private void startCountTime() {
        mBinding.tvBindGainCode.setOnClickListener(null);
        mTimer.start();
    }

    /**
     * Restores the label and reattaches this activity as the click listener, undoing
     * startCountTime.
     */
    private void endCountTime() {
        mBinding.tvBindGainCode.setText(R.string.bind_gain_code);
        mBinding.tvBindGainCode.setOnClickListener(this);
    }

    /**
     * Setting mTimer to null makes a second call a no-op.
     */
    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
