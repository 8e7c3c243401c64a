/*
 * Runs the second step of phone or email registration, and of phone code login. It reads the
 * region, phone or email and the code-login flag from the intent, shows where the code went, and
 * passes the typed code to VerifyPresenter as a code login, a phone check or an email check. A
 * 60-second CountDownTimer keeps the resend link disabled. Resending a phone code goes through a
 * slider-image check or a direct SMS request, and the SMS path may fall back to a graphic-code
 * dialog; resending an email code goes to the presenter. Replies holding a captchaCode other than
 * -2 schedule a dialog that shows that code, and onDestroy cancels the timer and that pending
 * dialog.
 */
package com.melnetro.zenvevel.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BannedInfo;
import com.melnetro.zenvevel.data.ImageVerifyInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityRegisterTwoBinding;
import com.melnetro.zenvevel.dialog.VerifyNumberDialog;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.im.ILoginView;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.ui.EnterActivityUtils;
import com.melnetro.zenvevel.ui.login.ban.AppealActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.DeviceIdUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.StringUtil;
import com.melnetro.zenvevel.widget.VerifyCodeEditText;
import com.melnetro.zenvevel.widget.dialog.BanTipsDialog;
import com.melnetro.zenvevel.widget.verify.VerifyCodeDialog;
import com.melnetro.zenvevel.widget.verify.VerifyImageDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import melnetro.basecode.utils.ToastUtil;

/**
 * Serves as the contract View for VerifyPresenter, the listener for the code input, the click
 * handler for the resend link and the IM login view, so presenter replies and widget events all
 * land here.
 */
public class RegisterTwoActivity extends BaseMvpActivity<ActivityRegisterTwoBinding, VerifyPresenter>
        implements VerifyContract.View, VerifyCodeEditText.OnCodeInputListener, View.OnClickListener
        , ILoginView {

    private static final String TAG = RegisterTwoActivity.class.getSimpleName();
    /**
     * Required: onCreate finishes the screen when it is missing, and every phone request takes its
     * nation code from getCode().
     */
    private Region mRegion;
    /**
     * Read from the BUNDLE_FROM_CODE extra; when true, a typed code with a phone goes to
     * codeLogin, and the image and SMS requests send type 5 instead of 1.
     */
    private boolean mFromCodeRegisterLogin = false;
    /**
     * Used directly for resend requests, which bypass the presenter; the presenter still handles
     * checking codes and email resends.
     */
    private VerifyModel mModel;
    private String mPhone;
    /**
     * Length of the resend lockout in milliseconds (60 s); with 1000 ms ticks the label counts
     * down in whole seconds.
     */
    private static final int WAIT_TIME = 60 * 1000;
    /**
     * Graphic-code dialog kept in a field so its own submit and refresh callbacks can swap in new
     * image bytes or dismiss it.
     */
    VerifyCodeDialog mVerifyDialog;
    VerifyImageDialog mVerifyImageDialog;
    /**
     * Latest slider puzzle; its y is sent with each drag check, so it is replaced on refresh and
     * when a failed check returns code 107.
     */
    ImageVerifyInfo mImageVerifyInfo;
    private String mEmail;
    /**
     * Intent extra key that sets mFromCodeRegisterLogin.
     */
    public static final String BUNDLE_FROM_CODE = "from_code";
    /**
     * One span built with the theme colour from the application context and reused by every
     * countdown tick to colour the seconds.
     */
    private ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan
            (ContextCompat.getColor(MyApp.getInstance(), R.color.theme));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores a device id made by DeviceIdUtils.createUUID on the app instance before anything
        // else runs on this screen.
        MyApp.getInstance().setImei(DeviceIdUtils.createUUID(MyApp.getInstance()));
        mBinding.tbRegisterTwo.init(this, R.string.register_two_title);
        // Without this listener onCodeDone never fires and a complete code would go nowhere.
        mBinding.vcRegisterTwo.setOnCodeInputListener(this);
        // The keys "region", "phone" and "email" match the ones verifyCodeRight writes for
        // RegisterActivity.
        mRegion = getIntent().getParcelableExtra("region");
        mPhone = getIntent().getStringExtra("phone");
        mEmail = getIntent().getStringExtra("email");
        mModel = new VerifyModel();
        mFromCodeRegisterLogin = getIntent().getBooleanExtra(BUNDLE_FROM_CODE, false);
        // Only the region is checked here; a missing phone and email leave the hint unset and make
        // onCodeDone and regainCode do nothing.
        if (mRegion == null) {
            finish();
            return;
        }
        // Phone takes priority over email; for region code 44 and phone "7700" the hint gets " +44
        // 7700".
        if (!TextUtils.isEmpty(mPhone)) {
            mBinding.tvRegisterTwoCodeSend.setText(getString(R.string.register_two_code_send,
                    " +" + String.valueOf(mRegion.getCode()) + " " + mPhone));
        } else if (!TextUtils.isEmpty(mEmail)) {
            mBinding.tvRegisterTwoCodeSend.setText(getString(R.string.register_two_code_send,
                    mEmail));
        }

        // The link starts disabled and the countdown starts at once, so resending is blocked for
        // the first 60 s on this screen.
        mBinding.tvRegisterTwoRegainCode.setOnClickListener(this);
        mBinding.tvRegisterTwoRegainCode.setEnabled(false);
        startCountTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so no later onTick or onFinish touches the binding, and nulls the timer.
        cancelTimer();
        // Cancels a pending code dialog from sendVerifyCodeSuccess so it cannot open after the
        // screen is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }

    }

    @Override
    protected ActivityRegisterTwoBinding onBindingView() {
        return ActivityRegisterTwoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected VerifyPresenter onCreatePresenter() {
        return new VerifyPresenter(this);
    }

    @Override
    public void onCodeDone(String code) {
        // Checks run in order: code login needs the flag and a phone; otherwise a phone gets
        // checkVerifyCodePhone with countryType 1; otherwise an email gets checkVerifyCodeEmail.
        // With neither contact nothing is sent. Each branch logs its stats event before the
        // request.
        if (mFromCodeRegisterLogin && !TextUtils.isEmpty(mPhone)) {
            BaiDuStatUtils.addCodeLoginTypeCode();
            mPresenter.codeLogin(String.valueOf(mRegion.getCode()), mPhone, code);
        } else if (!TextUtils.isEmpty(mPhone)) {
            BaiDuStatUtils.addRegisterTypePhoneVerifyCode();
            mPresenter.checkVerifyCodePhone(String.valueOf(mRegion.getCode()), mPhone, code, 1);
        } else if (!TextUtils.isEmpty(mEmail)) {
            BaiDuStatUtils.addRegisterTypeEmailVerifyCode();
            mPresenter.checkVerifyCodeEmail(mEmail, code);
        }

    }

    @Override
    public void verifyCodeSend() {
        // Called after any successful send, so the 60 s lockout restarts each time a new code goes
        // out.
        startCountTime();
    }

    @Override
    public void verifyCodeRight() {
        // Counts the step, then passes the trimmed typed code, the region and whichever contact is
        // set to RegisterActivity; this screen is not finished, so back returns here.
        AppCountInfoManage.addRegisterStepVerifyCode();
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("verifyCode", StringUtil.getTrimStr(mBinding.vcRegisterTwo));
        intent.putExtra("region", mRegion);
        if (!TextUtils.isEmpty(mPhone)) {
            intent.putExtra("phone", mPhone);
        } else if (!TextUtils.isEmpty(mEmail)) {
            intent.putExtra("email", mEmail);
        }
        startActivity(intent);
    }

    @Override
    public void loginIM() {
        // Treats the IM login as already done and goes straight to the success handler.
        onLoginSDKSuccess();

    }

    @Override
    public void showBanDialog(BannedInfo bannedInfo) {
        // Built on ActivityUtils.currentActivity() rather than this screen and not cancellable;
        // the left button opens AppealActivity with the ban's appealType, the right one only
        // dismisses.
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

    @Override
    public void onClick(View v) {
        // Skips the click whenever ClickUtil.cantClick() returns true, before the view id is
        // checked.
        if (ClickUtil.cantClick()) return;
        if (v.getId() == R.id.tv_register_two_regain_code) {//重新获取验证码
            regainCode();
        }
    }

    /**
     * Subscription of the pending code dialog timer; each sendVerifyCodeSuccess disposes the old
     * one first, so at most one dialog is pending.
     */
    private Disposable mDisposable;

    /**
     * 重新获取验证码
     */
    private void regainCode() {
        // Phone resends count the regain step, then send the SMS request directly when
        // ApolloConfig.verification_code is 1, else show the slider check first; email resends
        // count their step and go through the presenter.
        if (!TextUtils.isEmpty(mPhone)) {
            String.valueOf(mRegion.getCode());
            AppCountInfoManage.addRegisterStepPhoneRegain();
            if (ApolloConfig.verification_code == 1) {
                getVerifyCode();
            } else {
                getVerifyImage();
            }
        } else if (!TextUtils.isEmpty(mEmail)) {
            AppCountInfoManage.addRegisterStepEmailRegain();
            mPresenter.getVerifyCodeEmail(mEmail);
        }


    }

    /**
     * 获取校验图片
     */
    private void getVerifyImage() {
        // Phone and nation code are copied into finals so every nested callback uses the values
        // from when the request started. The first fetch sends type 5 for code login and 1
        // otherwise; refreshes and checks send 2.
        final String phone = mPhone;
        final String nationCode = String.valueOf(mRegion.getCode());
        showProgressView();
        addSubscribe(mModel.getVerifyImage(nationCode, phone
                , mFromCodeRegisterLogin ? 5 : 1,
                new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject data) {
                        super.onSucceed(data);
                        // Parses the "imageVerify" object and builds the slider dialog from its
                        // three images and its y offset, which comes as a string and is turned
                        // into a float.
                        mImageVerifyInfo = RespUtil.getObject(data,
                                "imageVerify", ImageVerifyInfo.class);
                        mVerifyImageDialog = new VerifyImageDialog.Builder(RegisterTwoActivity.this)
                                .setCutOutImage(mImageVerifyInfo.cutoutImage)
                                .setOriginImage(mImageVerifyInfo.originImage)
                                .setShadeImage(mImageVerifyInfo.shadeImage)
                                .setCancelAble(true)
                                .setY(Float.valueOf(mImageVerifyInfo.y))
                                .setRefreshClick(new VerifyImageDialog.OnRefreshClick() {
                                    @Override
                                    public void onRefreshClick() {
                                        showProgressView();
                                        // A refresh fetches a new puzzle and replaces
                                        // mImageVerifyInfo, so the next drag check sends the new
                                        // y, then redraws the dialog with it.
                                        addSubscribe(mModel.getVerifyImage(nationCode, phone,
                                                2, new RespObserver<JSONObject>() {
                                                    @Override
                                                    public void onSucceed(JSONObject data) {
                                                        mImageVerifyInfo = RespUtil.getObject(data,
                                                                "imageVerify", ImageVerifyInfo.class);
                                                        mVerifyImageDialog.refresh(mImageVerifyInfo);
                                                        hideProgressView();
                                                    }

                                                    @Override
                                                    public void onFailed(int returnCode, String message) {
                                                        super.onFailed(returnCode, message);
                                                        hideProgressView();
                                                    }
                                                }));
                                    }
                                })
                                .setDragListener(releasedX -> {
                                    // The released x is sent as a string together with the stored
                                    // y from the current puzzle.
                                    showProgressView();
                                    addSubscribe(mModel.checkVerifyImage(nationCode, phone,
                                            String.valueOf(releasedX), mImageVerifyInfo.y, 2,
                                            new RespObserver<JSONObject>() {
                                                @Override
                                                public void onSucceed(JSONObject data) {
                                                    super.onSucceed(data);
                                                    hideProgressView();
                                                    // On a pass the dialog shows success; a captchaCode
                                                    // other than -2 schedules the code dialog after
                                                    // "time" seconds, and the countdown restarts either
                                                    // way.
                                                    mVerifyImageDialog.succeed();
                                                    if (data.containsKey("captchaCode")) {
                                                        int captchaCode = data.getIntValue("captchaCode");
                                                        if (captchaCode != -2) {
                                                            int time = data.getIntValue("time");
                                                            sendVerifyCodeSuccess(captchaCode, time);
                                                        }
                                                    }
                                                    verifyCodeSend();
                                                }

                                                @Override
                                                public void onFailedWithData(int code, String msg, JSONObject data) {
                                                    hideProgressView();
                                                    // Every failure marks the dialog failed; only 107
                                                    // carries a new puzzle to load, and 151 shows the
                                                    // this_mobile toast.
                                                    mVerifyImageDialog.fail();
                                                    if (code == 107) {
                                                        mImageVerifyInfo =
                                                                RespUtil.getObject(data,
                                                                        "imageVerify", ImageVerifyInfo.class);
                                                        mVerifyImageDialog.setRefreshInfo(mImageVerifyInfo);
                                                    } else if (code == 151) {
                                                        showToast(getString(R.string.this_mobile));
                                                        hideProgressView();
                                                    }
                                                }
                                            }));
                                })
                                .create();
                        hideProgressView();
                        mVerifyImageDialog.show();
                    }

                    @Override
                    public void onFailed(int returnCode, String message) {
                        super.onFailed(returnCode, message);
                        hideProgressView();
                        //说明手机号已经被注册
                        if (returnCode == 103) {
                            accountExist(phone);
                        } else if (returnCode == -3) {
                            addSubscribe(mModel.checkVerifyImage(nationCode, phone,
                                    "-1", "-1", 2,
                                    new RespObserver<JSONObject>() {
                                        @Override
                                        public void onSucceed(JSONObject data) {
                                            super.onSucceed(data);
                                            hideProgressView();
                                            if (data.containsKey("captchaCode")) {
                                                int captchaCode = data.getIntValue("captchaCode");
                                                if (captchaCode != -2) {
                                                    int time = data.getIntValue("time");
                                                    sendVerifyCodeSuccess(captchaCode, time);
                                                }
                                            }
                                            verifyCodeSend();
                                        }

                                        @Override
                                        public void onFailed(int code, String message) {
                                            super.onFailed(code, message);
                                            // Only 151 is handled here; other failures show no
                                            // toast of their own.
                                            if (code == 151) {
                                                showToast(getString(R.string.this_mobile));
                                                hideProgressView();
                                            }
                                        }
                                    }));
                        }

                    }
                }));
    }

    /**
     * 获取图形验证码
     */
    private void getVerifyCode() {
        // Sends the SMS request with type 5 for code login or 1 otherwise; on success the
        // countdown restarts and a usable captchaCode schedules the code dialog.
        final String phone = mPhone;
        final String nationCode = String.valueOf(mRegion.getCode());
        showProgressView();
        addSubscribe(mModel.sendToPhone(nationCode,
                phone, mFromCodeRegisterLogin ? 5 : 1, new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject data) {
                        hideProgressView();
                        verifyCodeSend();
                        if (data.containsKey("captchaCode")) {
                            int captchaCode = data.getIntValue("captchaCode");
                            if (captchaCode != -2) {
                                int time = data.getIntValue("time");
                                sendVerifyCodeSuccess(captchaCode, time);
                            }
                        }
                    }

                    @Override
                    public void onFailedWithData(int code, String msg, JSONObject data) {
                        hideProgressView();
                        // 103 goes to accountExist and stops; 151 and 155 show toasts; only code 1
                        // goes on to the graphic-code dialog.
                        if (code == 103) {
                            accountExist(phone);
                            return;
                        } else if (code == 151) {
                            showToast(getString(R.string.this_mobile));
                            hideProgressView();
                        } else if (code == 155) {
                            ToastUtil.showLongMessage(R.string.Verification_hour);
                        }
                        // A code-1 reply holds the graphic code image as bytes under
                        // "graphicCode"; the whole reply is logged as JSON first.
                        if (code == 1) {
                            LogUtils.d("验证码：" + MyApp.getInstance().getGson()
                                    .toJson(data));
                            byte[] bytes = data.getBytes("graphicCode");
                            mVerifyDialog = new VerifyCodeDialog.Builder(
                                    RegisterTwoActivity.this).setCancelAble(true)
                                    .setTitle(getString(R.string.login_enter_graphic_code_plz))
                                    .setBytes(bytes)
                                    .setPositiveClick(
                                            graphicCode -> {
                                                LogUtils.d("校验：nationCode:"
                                                        + nationCode + "; phone:"
                                                        + phone + "; graphicCode:"
                                                        + graphicCode);
                                                // Submits the typed graphic code with the same type
                                                // 5 or 1. On success it restarts the countdown,
                                                // schedules the code dialog if needed and closes the
                                                // dialog; on failure it shows the new image from the
                                                // reply, with a long toast for 155.
                                                addSubscribe(mModel.checkGraphicCode(nationCode,
                                                        phone, graphicCode,
                                                        mFromCodeRegisterLogin ? 5 : 1,
                                                        new RespObserver<JSONObject>() {
                                                            @Override
                                                            public void onSucceed(JSONObject data) {
                                                                super.onSucceed(data);
                                                                hideProgressView();
                                                                verifyCodeSend();
                                                                if (data.containsKey("captchaCode")) {
                                                                    int captchaCode = data.getIntValue(
                                                                            "captchaCode");
                                                                    if (captchaCode != -2) {
                                                                        int time = data.getIntValue(
                                                                                "time");
                                                                        sendVerifyCodeSuccess(captchaCode,
                                                                                time);
                                                                    }
                                                                }
                                                                mVerifyDialog.dismiss();
                                                            }

                                                            @Override
                                                            public void onFailedWithData(int code, String msg, JSONObject data) {
                                                                if (code == 155) {
                                                                    ToastUtil.
                                                                            showLongMessage(R.string
                                                                                    .Verification_hour);
                                                                }

                                                                hideProgressView();
                                                                byte[] bytes = data.getBytes("graphicCode");
                                                                mVerifyDialog.setBytes(bytes);

                                                            }
                                                        }
                                                ));
                                            })
                                    .setRefreshClick(new VerifyCodeDialog.OnRefreshClick() {
                                        @Override
                                        public void onRefreshClick() {
                                            // Asks for a new graphic code for the same phone and
                                            // nation code and puts the returned bytes into the
                                            // open dialog.
                                            mModel.getGraphicCode(nationCode,
                                                    phone, new RespObserver<JSONObject>() {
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
                                                                ToastUtil.
                                                                        showLongMessage(R.string.
                                                                                Verification_hour);
                                                            }
                                                        }
                                                    });
                                        }
                                    }).create();
                            mVerifyDialog.show();

                        }
                    }
                }));
    }

    @Override
    public void sendVerifyCodeSuccess(final int captchaCode, final int time) {
        // Disposes any earlier pending dialog, then waits "time" seconds; with time 3 the dialog
        // showing captchaCode opens 3 s later on the main thread.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        Observable.timer(time, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy and the next call can cancel the wait.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The dialog's positive click writes the string it passes into the code
                        // input.
                        new VerifyNumberDialog.Builder(RegisterTwoActivity.this,
                                String.valueOf(captchaCode))
                                .setOnPositiveClick(new VerifyCodeDialog.OnPositiveClick() {
                                    @Override
                                    public void onPositiveClick(String graphicCode) {
                                        mBinding.vcRegisterTwo.setText(graphicCode);
                                    }
                                }).show();
                    }

                    // Errors and completion need no handling; the only work is in onNext.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 开启点击获取验证码倒计时计时
     */
    private void startCountTime() {
        // Disables the link before starting, so it stays disabled until onFinish calls
        // endCountTime.
        mBinding.tvRegisterTwoRegainCode.setEnabled(false);
        mTimer.start();
    }

    /**
     * 结束点击获取验证码
     */
    private void endCountTime() {
        // Swaps the countdown text for the resend label and enables the link again.
        mBinding.tvRegisterTwoRegainCode.setText(R.string.register_two_verify_code_regain);
        mBinding.tvRegisterTwoRegainCode.setEnabled(true);
    }

    /**
     * Counts down WAIT_TIME in steps of 1000 ms.
     */
    private CountDownTimer mTimer = new CountDownTimer(WAIT_TIME, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Skips label updates once the screen is finishing.
            if (!isFinishing()) {
                // Whole seconds left: 42000 ms gives "42", and the span colours the first "42"
                // found in the formatted text.
                String time = String.valueOf(millisUntilFinished / 1000);
                String text =
                        getString(R.string.register_two_verify_code_wait, (time));
                SpannableString ss = new SpannableString(text);
                ss.setSpan(mForegroundColorSpan,
                        text.indexOf(time), text.indexOf(time) + time.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mBinding.tvRegisterTwoRegainCode.setText(ss);
            }
        }

        @Override
        public void onFinish() {
            // Re-enables the link only while the screen is still active.
            if (!isFinishing()) {
                endCountTime();
            }
        }
    };

    /***
     * 取消倒计时
     */
    private void cancelTimer() {
        // The null check makes repeated calls harmless, since the first call cancels the timer and
        // clears it.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * No action here; this screen never binds a password.
     */
    @Override
    public void phoneBindingPasswordSucceed(String nationCode,
                                            String phone) {
    }

    @Override
    public void onLoginSDKSuccess() {
        // Shows the IM success toast, hides progress and hands navigation to
        // EnterActivityUtils.toNextStep.
        ToastUtil.showShortMessage(R.string.login_im_success);
        hideProgressView();
        EnterActivityUtils.toNextStep(this);
    }

    /**
     * IM login failures get no handling on this screen.
     */
    @Override
    public void onLoginSDKFailed(String module, int errCode, String errMsg) {

    }

    /**
     * Left empty, so the 103 replies above only hide the progress view.
     */
    @Override
    public void accountExist(String account) {

    }

    /**
     * This screen holds no user info and always returns null.
     */
    @Override
    public UserInfo getUserInfo() {
        return null;
    }
}
