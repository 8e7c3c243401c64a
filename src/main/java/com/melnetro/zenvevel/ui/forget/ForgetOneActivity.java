/*
 * Runs the first step of password recovery: it picks a region, prefills the phone or email field,
 * and uses text watchers to keep the next button in step with the inputs. Asking for a code goes
 * to the presenter for email. For phone it goes either to a direct SMS request or to a slider
 * image check, chosen by ApolloConfig.verification_code, and a graphic code dialog appears when
 * the SMS request fails with code 1. The phone send paths end in verifyCodeSend, which stores the
 * nation code and starts a 60 second countdown on the send button. The next button calls nextStep,
 * and verifyCodeRight opens ForgetActivity with the code and account that justButtonState,
 * getVerCode and verifyCodeSend left in the shared fields.
 */
package com.melnetro.zenvevel.ui.forget;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.belnofen.key.login.OneKeyLoginManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ImageVerifyInfo;
import com.melnetro.zenvevel.data.LoginInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityForgetOneBinding;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.ui.region.RegionActivity;
import com.melnetro.zenvevel.ui.register.VerifyModel;
import com.melnetro.zenvevel.ui.set.feedback.FeedbackActivity;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.LoginInputUtil;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.StatusBarUtil;
import com.melnetro.zenvevel.utils.StringUtil;
import com.melnetro.zenvevel.widget.verify.VerifyCodeDialog;
import com.melnetro.zenvevel.widget.verify.VerifyImageDialog;

import melnetro.basecode.utils.ToastUtil;

/**
 * Screen for the first step of resetting a password. It collects a phone number or an email,
 * obtains and checks a verification code, and then opens ForgetActivity. For phone accounts in
 * regions other than 86 it skips the code and asks the presenter to reset directly.
 */
public class ForgetOneActivity extends BaseMvpActivity<ActivityForgetOneBinding, ForgetPresenter> implements ForgetContract.View {
    /**
     * Request code passed to RegionActivity.selectRegion and matched in onActivityResult, so that
     * only that result replaces mRegion.
     */
    public static final int REQ_CODE_REGION = 1;
    /**
     * Nation code taken from the slider image responses. The slider's refresh, drag and fallback
     * checks send this value rather than mRegion's code. getVerCode and getVerifyCode declare
     * locals with the same name, and those locals hide this field.
     */
    String regionCode = null;
    /**
     * Current slider puzzle. Its y value goes with every drag check, and it is replaced after a
     * refresh or after a failed check with code 107.
     */
    ImageVerifyInfo mImageVerifyInfo;
    /**
     * Intent extra key whose value selects the flow in onCreate. With any other value, or none,
     * neither branch runs and isPhoneAccount stays false.
     */
    public static final String KEY_ACCOUNT_TYPE = "KEY_ACCOUNT_TYPE";
    public static final String VALUE_ACCOUNT_PHONE_TYPE = "phone";
    public static final String VALUE_ACCOUNT_EMAL_TYPE = "emal";
    /**
     * Intent extra key for a phone number. When it is present, onCreate puts it in the phone input
     * instead of the saved history account.
     */
    public static final String VALUE_ACCOUNT_PHONE = "phone_number";

    /**
     * Graphic code dialog, built only when the SMS request fails with code 1. Its own callbacks
     * swap its bytes in place or dismiss it.
     */
    VerifyCodeDialog mVerifyDialog;
    VerifyImageDialog mVerifyImageDialog;

    /**
     * Countdown length in milliseconds. onTick shows whole seconds by integer division, so 59400
     * ms remaining reads "59s".
     */
    private static final int WAIT_TIME = 60000 * 1;
    /**
     * Makes the SMS, graphic code and slider image requests. It is created in onCreate before any
     * listener that uses it is attached.
     */
    private VerifyModel mModel;

    private UserInfo mUserInfo;
    private Region mRegion;
    /**
     * Chooses the phone or email path in justButtonState, nextStep, getVerCode and
     * verifyCodeRight. Only the phone type extra sets it to true.
     */
    private boolean isPhoneAccount = false;
    /**
     * Account sent by nextStep and passed to ForgetActivity. justButtonState rewrites it on its
     * region 86 and email branches, and getVerCode rewrites it on each send.
     */
    private String curAccount;

    /**
     * Trimmed code input, reread on every justButtonState call, which runs after each text change.
     */
    private String verCode;
    /**
     * Nation code from the last successful phone send. It stays null until a send succeeds, and
     * checkVerifyCodePhone and the ForgetActivity intent both read it.
     */
    private String nationCode;

    @Override
    protected ActivityForgetOneBinding onBindingView() {
        return ActivityForgetOneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ForgetPresenter onCreatePresenter() {
        return new ForgetPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Light status bar icons, a fullscreen layout flag and a transparent color let the content
        // draw behind the status bar.
        StatusBarUtil.setLightMode(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        mModel = new VerifyModel();

        // The region source is overwritten in rising priority: the user's country, then the saved
        // history region if that is empty, then a non-empty "Region" extra. For example, a user
        // with a country whose intent also carries Region ends up with the intent's value.
        mUserInfo = MyApp.getInstance().getUserInfo();
        String region =null;
        if (mUserInfo!=null){
            region=mUserInfo.getCountry();
        }
        if (TextUtils.isEmpty(region)){
            region =LoginInputUtil.getHistoryRegion();
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("Region"))){
            region = getIntent().getStringExtra("Region");
        }
        mRegion =  RegionUtil.getRegion(getApplicationContext(),region);

        // setCode runs before isPhoneAccount is set, so for region 86 its justButtonState call
        // still takes the email branch. initInputLintenser recomputes the button once the flag is
        // correct.
        setCode();
        String accountType = getIntent().getStringExtra(KEY_ACCOUNT_TYPE);
        String historyAccount =LoginInputUtil.getHistoryAccount();
        if (TextUtils.equals(accountType,VALUE_ACCOUNT_PHONE_TYPE)){
            // The region code, as a string, is passed to checkPhone so that the history account is
            // shown only if it is a valid phone number for that region.
            String code =String.valueOf(mRegion.getCode());
            String phone =getIntent().getStringExtra(VALUE_ACCOUNT_PHONE);
            // The phone from the intent takes precedence over history, and the cursor is placed at
            // its end. This setText runs before the watchers exist, so the initial justButtonState
            // call is what accounts for it.
            if (!TextUtils.isEmpty(phone)){
                mBinding.etRegisterOneInput.setText(phone);
                mBinding.etRegisterOneInput.setSelection(phone.length());
            }else {
                if (LoginInputUtil.checkPhone(historyAccount,false,code)){
                    LoginInputUtil.showHistoryAccount(mBinding.etRegisterOneInput);
                }
            }
            // INVISIBLE keeps the space of the hidden email field in the layout. GONE would shift
            // the phone container.
            mBinding.etForgetEmal.setVisibility(View.INVISIBLE);
            mBinding.llForgetPboneContainer.setVisibility(View.VISIBLE);
            isPhoneAccount =true;

        }else if (TextUtils.equals(accountType,VALUE_ACCOUNT_EMAL_TYPE)){
            if (LoginInputUtil.checkEmail(historyAccount,false)){
                LoginInputUtil.showHistoryAccount(mBinding.etForgetEmal);
            }
            mBinding.etForgetEmal.setVisibility(View.VISIBLE);
            mBinding.llForgetPboneContainer.setVisibility(View.INVISIBLE);
            // The email flow shows the code row whatever the region, undoing the GONE that setCode
            // sets for region codes other than 86.
            mBinding.rlVerCodeLoginContainer.setVisibility(View.VISIBLE);
            isPhoneAccount =false;
        }
        // Must come after isPhoneAccount is assigned, because its first justButtonState call reads
        // the flag.
        initInputLintenser();

        // The customer service link appears only for phone accounts when OneKeyLoginManager
        // reports an overseas channel.
        if (OneKeyLoginManager.getSharedInstance().isOverSeasChannel() && TextUtils.equals(accountType, VALUE_ACCOUNT_PHONE_TYPE)){
            mBinding.contactCustomerService.setVisibility(View.VISIBLE);
            findViewById(R.id.txt_contact_service).setVisibility(View.VISIBLE);
            mBinding.contactCustomerService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FeedbackActivity.startFromForgetPWDUI(ForgetOneActivity.this);
                }
            });
        }
        initListener();
    }

    /**
     * All four clicks pass through onViewClick, so the ClickUtil.cantClick throttle applies to
     * each of them.
     */
    private void initListener() {
        mBinding.tvLoginInputCode.setOnClickListener(view->onViewClick(view));
        mBinding.layoutRegisterOneCode.setOnClickListener(view->onViewClick(view));
        mBinding.btnForgetOne.setOnClickListener(view->onViewClick(view));
        mBinding.ivBack.setOnClickListener(view->onViewClick(view));
    }

    /**
     * The first call sets the button from any prefilled text. After that, each of the three
     * watchers recomputes the state after every edit.
     */
    private  void initInputLintenser(){
        justButtonState();
        mBinding.etLoginInputCode.addTextChangedListener(new TextWatcher() {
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
        mBinding.etForgetEmal.addTextChangedListener(new TextWatcher() {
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
        mBinding.etRegisterOneInput.addTextChangedListener(new TextWatcher() {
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
     * Recomputes the next button state and, as a side effect, stores verCode and curAccount, which
     * nextStep sends. For phone accounts in regions other than 86, any non-empty phone enables the button with no
     * format check and no code.
     */
    private void justButtonState() {
        String phone = mBinding.etRegisterOneInput.getText().toString().trim();
       verCode = mBinding.etLoginInputCode.getText().toString().trim();
        String eamal=  mBinding.etForgetEmal.getText().toString().trim();
        // Example: a phone account in a region other than 86 whose input is "123" gets an enabled
        // button. verCode is still read, but curAccount is not updated on this branch.
        if(isPhoneAccount&&mRegion!=null&&mRegion.getCode()!=86){
            if (!TextUtils.isEmpty(mBinding.etRegisterOneInput.getText().toString().trim())) {
                mBinding.btnForgetOne.setEnabled(true);
                mBinding.btnForgetOne.setImageResource(R.mipmap.icon_login_checked);

            } else {
                mBinding.btnForgetOne.setImageResource(R.mipmap.icon_login_unselected);
                mBinding.btnForgetOne.setEnabled(false);
            }
        }else {
            // The button is disabled first, so any check below that returns early leaves it
            // disabled.
            mBinding.btnForgetOne.setImageResource(R.mipmap.icon_login_unselected);
            mBinding.btnForgetOne.setEnabled(false);
            if (isPhoneAccount){
                // curAccount follows the input even when the number fails validation, so it always
                // holds the latest text.
                curAccount =phone;
                if (!LoginInputUtil.checkPhone(phone,false , String.valueOf(mRegion.getCode()))) {
                    return;
                }
            }else {
                curAccount =eamal;
                if (!LoginInputUtil.checkEmail(eamal,false)){
                    return;
                }
            }
            // The code check applies to both the region 86 phone path and the email path. The
            // button is enabled only when both the account and the code pass.
            if (!LoginInputUtil.checkVerifyCode(verCode, false)) {
                return;
            }
            mBinding.btnForgetOne.setEnabled(true);
            mBinding.btnForgetOne.setImageResource(R.mipmap.icon_login_checked);
        }
    }
    @Override
    public void resetFinish() {

    }

    @Override
    public void verifyCodeSend(String code) {
        // Receives the nation code from the server's response rather than mRegion. The countdown
        // that starts here disables the send button.
        this.nationCode =code;
       startCountTime();
    }

    @Override
    public void verifyCodeRight() {
        // Stops the countdown and restores the send button before leaving for the next screen.
        if (mTimer != null) {
            mTimer.cancel();
        }
        endCountTime();
        Intent intent = new Intent(this, ForgetActivity.class);
        intent.putExtra("verifyCode", StringUtil.getTrimStr(mBinding.etLoginInputCode));
        if (isPhoneAccount) {
            intent.putExtra("nationCode", nationCode);
            intent.putExtra("phone",curAccount);
        } else {
            intent.putExtra("email", curAccount);
        }
         startActivity(intent);
    }

    /**
     * Ignores the click when ClickUtil.cantClick reports that clicks are being throttled.
     * Otherwise it dispatches on the view id.
     */
    public void onViewClick(View view) {
        if (ClickUtil.cantClick())
            return;

        int id = view.getId();
        if (id == R.id.tv_login_input_code) {//获取验证码
            getVerCode();
        } else if (id == R.id.layout_register_one_code) {//选择国家地址
            selectCode();
        } else if (id == R.id.btn_forget_one) {
            nextStep();
        } else if (id == R.id.iv_back) {
            finish();
        }
    }
    /**
     * For phone accounts in regions other than 86, no verification code is checked. The trimmed phone, the region
     * code and the lowercased app name go straight to resetNewPassword.
     */
    private void nextStep() {
        if (isPhoneAccount&&this.mRegion!=null&&this.mRegion.getCode()!=86){
            LoginInfo loginInfo = new LoginInfo();
            loginInfo.setNationCode(String.valueOf(mRegion.getCode()));
            loginInfo.setPhone(mBinding.etRegisterOneInput.getText().toString().trim());
            loginInfo.setAppName(MyApp.getInstance().getString(R.string.app_name).toLowerCase());
            mPresenter.resetNewPassword(this, loginInfo);
        }else {
            // nationCode is whatever the last successful send returned, so it is null if no code
            // was sent during this screen's life.
            if (isPhoneAccount) {
                mPresenter.checkVerifyCodePhone(nationCode, curAccount, verCode);
            } else {
                mPresenter.checkVerifyCodeEmail(curAccount, verCode);
            }
        }

    }

    /**
     * The chosen region returns through onActivityResult under REQ_CODE_REGION.
     */
    private void selectCode() {
        RegionActivity.selectRegion(this, REQ_CODE_REGION,true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, missing data or a missing region extra leaves mRegion and the screen
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQ_CODE_REGION:
                Region region = data.getParcelableExtra("region");
                if(region==null){
                    return;
                }
                // setCode then saves the new region and updates the code row and the button for
                // it.
                mRegion =region;
                setCode();
                break;
            default:

                break;
        }
    }

    /**
     * Saves the region as history and shows its code and flag. Only region 86 shows the code row,
     * and the button is then recomputed.
     * For others the button follows whether the phone input is empty.
     */
    private void setCode() {
        if (mRegion!=null){
            LoginInputUtil.saveHistoryRegion(mRegion.getLocale());
            mBinding.layoutRegisterOneCode.setTxtCode(String.valueOf(mRegion.getCode()));
            mBinding.layoutRegisterOneCode.setFlg(mRegion);
            if (mRegion.getCode()==86) {
                mBinding.rlVerCodeLoginContainer.setVisibility(View.VISIBLE);
                justButtonState();
            } else {
                mBinding.rlVerCodeLoginContainer.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mBinding.etRegisterOneInput.getText().toString().trim())) {
                    mBinding.btnForgetOne.setEnabled(true);
                    mBinding.btnForgetOne.setImageResource(R.mipmap.icon_login_checked);
                }else {
                    mBinding.btnForgetOne.setImageResource(R.mipmap.icon_login_unselected);
                    mBinding.btnForgetOne.setEnabled(false);
                }
            }
        }
    }
    /**
     * Validation here is called with true, unlike the silent checks in justButtonState. Email goes
     * to the presenter. For phone, a verification_code of 1 requests an SMS directly, and any
     * other value starts the slider image check.
     */
    private void getVerCode() {

        if (isPhoneAccount){
            curAccount = StringUtil.getTrimStr(mBinding.etRegisterOneInput);
            // This local hides the regionCode field, so the field keeps whatever value the slider
            // responses last set.
            String  regionCode= String.valueOf(mRegion.getCode());
            if (LoginInputUtil.checkPhone(curAccount, true,  regionCode)) {
                if (ApolloConfig.verification_code == 1) {
                    getVerifyCode();
                } else {
                    getVerifyImage();
                }
            }
        }else {
            curAccount =StringUtil.getTrimStr(mBinding.etForgetEmal);
            if (LoginInputUtil.checkEmail(curAccount, true)) {
                mPresenter.sendCode(curAccount);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels and nulls the timer, so no tick or finish callback can run after the screen is
        // destroyed.
        cancelTimer();
    }

    /**
     * A single instance is reused. start() restarts it from WAIT_TIME, and verifyCodeRight cancels
     * it without nulling it.
     */
    private CountDownTimer mTimer = new CountDownTimer(WAIT_TIME, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Skips the view update while the activity is finishing.
            if (isFinishing()){
                return;
            }
            String time=String.valueOf(millisUntilFinished / 1000)+"s";
            mBinding.tvLoginInputCode.setText(time);
        }

        @Override
        public void onFinish() {
            // When the count reaches zero, the label returns and the send button is enabled again,
            // unless the activity is closing.
            if (isFinishing()){
                return;
            }
            endCountTime();
        }
    };

    /**
     * Disabling the send button stops another request until endCountTime runs.
     */
    private void startCountTime() {
        mBinding.tvLoginInputCode.setEnabled(false);
        mTimer.start();
    }
    private void endCountTime() {
        mBinding.tvLoginInputCode.setText(R.string.bind_gain_code);
        mBinding.tvLoginInputCode.setEnabled(true);
    }

    private void cancelTimer(){
        // The field is nulled after cancelling, so the null check keeps a repeated call safe.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void getVerifyImage() {
        if(mRegion==null){
            return;
        }
        // The phone is read once. The refresh, drag and fallback callbacks all reuse this value
        // even if the input is edited while the dialog is open.
        String phone= StringUtil.getTrimStr(mBinding.etRegisterOneInput);
        showProgressView();
        addSubscribe(mModel.getVerifyImage(String.valueOf(mRegion.getCode()),phone,2,new RespObserver<JSONObject>(){
            @Override
            public void onSucceed(JSONObject data) {
                super.onSucceed(data);
                // The nationCode from the response overwrites the regionCode field, and every
                // later slider request sends that value.
                mImageVerifyInfo = RespUtil.getObject(data,"imageVerify",ImageVerifyInfo.class);
                regionCode = RespUtil.getString(data,"nationCode");
                mVerifyImageDialog= new VerifyImageDialog.Builder(ForgetOneActivity.this)
                        .setCutOutImage(mImageVerifyInfo.cutoutImage)
                        .setOriginImage(mImageVerifyInfo.originImage)
                        .setShadeImage(mImageVerifyInfo.shadeImage)
                        .setCancelAble(true)
                        .setY(Float.valueOf(mImageVerifyInfo.y))
                        .setRefreshClick(new VerifyImageDialog.OnRefreshClick() {
                            @Override
                            public void onRefreshClick() {
                                showProgressView();
                                // A refresh asks for a new puzzle with the saved regionCode and
                                // the captured phone. It then replaces both mImageVerifyInfo and
                                // regionCode, so the next drag sends the new y.
                                addSubscribe(mModel.getVerifyImage(regionCode,phone,2,new RespObserver<JSONObject>(){
                                    @Override
                                    public void onSucceed(JSONObject data) {
                                        mImageVerifyInfo = RespUtil.getObject(data,"imageVerify",ImageVerifyInfo.class);
                                        mVerifyImageDialog.refresh(mImageVerifyInfo);
                                        regionCode = RespUtil.getString(data,"nationCode");
                                        hideProgressView();
                                    }

                                    @Override
                                    public void onFailed(int code, String msg) {
                                        super.onFailed(code, msg);
                                        hideProgressView();
                                    }
                                }));
                            }
                        }).setDragListener(endX->{
                            showProgressView();
                            // The drag end position is sent as a string, together with the
                            // puzzle's original y string.
                            mModel.checkVerifyImage(regionCode,phone,String.valueOf(endX),mImageVerifyInfo.y,2,new RespObserver<JSONObject>(){
                                @Override
                                public void onSucceed(JSONObject data) {
                                    super.onSucceed(data);
                                    hideProgressView();
                                    mVerifyImageDialog.succeed();
                                    // A correct slide starts the countdown through verifyCodeSend,
                                    // the same as a direct SMS send.
                                    verifyCodeSend(regionCode);
                                }
                                @Override
                                public void onFailedWithData(int code, String msg, JSONObject dataJson) {
                                    hideProgressView();
                                    mVerifyImageDialog.fail();
                                    // Only a code 107 failure carries a new puzzle in its data,
                                    // and that puzzle is loaded into the dialog for the next
                                    // attempt.
                                    if(code==107){
                                        mImageVerifyInfo = RespUtil.getObject(dataJson,"imageVerify",ImageVerifyInfo.class);
                                        mVerifyImageDialog.setRefreshInfo(mImageVerifyInfo);
                                    }
                                }
                            });

                        })
                        .create();
                // Progress stays visible until the dialog has been built, and is hidden just
                // before it is shown.
                hideProgressView();
                mVerifyImageDialog.show();
            }

            @Override
            public void onFailedWithData(int code, String msg, JSONObject dataJson) {
                super.onFailedWithData(code, msg, dataJson);

                // regionCode is read from the failure data before branching, because the code -3
                // path sends it in its check.
                regionCode = RespUtil.getString(dataJson,"nationCode");
                if(code==-3){
                    // On code -3, a check is sent with "-1" for both position and y, without
                    // showing any dialog. Success starts the countdown.
                    mModel.checkVerifyImage(regionCode,phone,"-1","-1",2,new RespObserver<JSONObject>(){
                        @Override
                        public void onSucceed(JSONObject data) {
                            super.onSucceed(data);
                            hideProgressView();
                            verifyCodeSend(regionCode);
                        }
                        @Override
                        public void onFailed(int code, String msg) {
                            super.onFailed(code, msg);
                            hideProgressView();
                        }
                    });
                }else if(code==151){
                    showToast(getString(R.string.this_mobile));
                    hideProgressView();
                }else {
                    hideProgressView();
                }
            }
        }));

    }
    private void getVerifyCode() {
        if(mRegion==null){
            return;
        }
        String phone= StringUtil.getTrimStr(mBinding.etRegisterOneInput);
        // This local hides the regionCode field. The callbacks capture mRegion's code as it was
        // when send was tapped.
        String regionCode= String.valueOf(mRegion.getCode());
        showProgressView();
        addSubscribe(mModel.sendToPhone(regionCode, phone, 2, new RespObserver<JSONObject>(){
            @Override
            public void onSucceed(JSONObject data) {
                hideProgressView();
                // Passes on the server's nationCode, not the local region code.
                String regionCode = data.getString("nationCode");
                verifyCodeSend(regionCode);
            }


            @Override
            public void onFailedWithData(int code, String msg, JSONObject dataJson) {
                hideProgressView();
                // Code 1 means the failure data holds graphic code bytes, and a dialog is built
                // around them.
                if (code == 1) {
                    LogUtils.d("验证码："+ MyApp.getInstance().getGson().toJson(dataJson));

                    byte[] bytes = dataJson.getBytes("graphicCode");
                    mVerifyDialog = new VerifyCodeDialog.Builder(ForgetOneActivity.this)
                            .setCancelAble(true)
                            .setTitle(getString(R.string.login_enter_graphic_code_plz))
                            .setBytes(bytes)
                            .setPositiveClick(input->{
                                LogUtils.d("校验：nationCode:"+regionCode+"; phone:"+phone +"; graphicCode:"+input);
                                // Checks the typed graphic code with the captured region and
                                // phone. Success starts the countdown and dismisses the dialog.
                                addSubscribe(mModel.checkGraphicCode(regionCode, phone, input, 2, new RespObserver<JSONObject>() {
                                    @Override
                                    public void onSucceed(JSONObject data) {
                                        super.onSucceed(data);
                                        hideProgressView();
                                        String regionCode = data.getString("nationCode");
                                        verifyCodeSend(regionCode);
                                        mVerifyDialog.dismiss();
                                    }
                                    @Override
                                    public void onFailedWithData(int code, String msg, JSONObject dataJson) {
                                        hideProgressView();
                                        if(code==155){
                                            ToastUtil.showLongMessage(R.string.Verification_hour);
                                        }
                                        // After a failed check, the dialog's bytes are replaced
                                        // with those in the failure data. For code 155, a long
                                        // toast is also shown.
                                        byte[] bytes = dataJson.getBytes("graphicCode");
                                        mVerifyDialog.setBytes(bytes);

                                    }
                                }));
                            }).setRefreshClick(new VerifyCodeDialog.OnRefreshClick() {
                                @Override
                                public void onRefreshClick() {
                                    // A refresh fetches new graphic code bytes and places them in
                                    // the open dialog.
                                    mModel.getGraphicCode(regionCode, phone, new RespObserver<JSONObject>(){
                                        @Override
                                        public void onSucceed(JSONObject data) {
                                            super.onSucceed(data);
                                            hideProgressView();
                                            byte[] bytes = data.getBytes("graphicCode");
                                            mVerifyDialog.setBytes(bytes);
                                        }
                                        @Override
                                        public void onFailedWithData(int code, String msg, JSONObject dataJson) {
                                            hideProgressView();
                                            if(code==155){
                                                ToastUtil.showLongMessage(R.string.Verification_hour);
                                            }

                                        }
                                    });
                                }
                            })
                            .create();
                    mVerifyDialog.show();
                } else if(code==151) {
                    showToast(getString(R.string.this_mobile));
                    hideProgressView();
                }else if(code==155){
                    ToastUtil.showLongMessage(R.string.Verification_hour);
                }
            }
        }));
    }
}
