/*
 * Second screen of the forgotten-password flow. It shows where the code went, runs a 60-second
 * resend countdown, checks the typed code, then opens ForgetActivity with the code and the
 * contact. Phone or email is chosen from intent extras, and a non-empty phone always takes
 * priority. A phone resend goes either straight to SMS, with an optional graphic-code dialog, or
 * through a slider image check, depending on ApolloConfig.verification_code; an email resend uses
 * the presenter's sendCode. Starting the countdown detaches the resend click listener and ending
 * it reattaches it, and every successful resend path restarts it via verifyCodeSend.
 */
package com.melnetro.zenvevel.ui.forget;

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
import com.melnetro.zenvevel.data.ImageVerifyInfo;
import com.melnetro.zenvevel.databinding.ActivityRegisterTwoBinding;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.ui.register.VerifyModel;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.StringUtil;
import com.melnetro.zenvevel.widget.VerifyCodeEditText;
import com.melnetro.zenvevel.widget.verify.VerifyCodeDialog;
import com.melnetro.zenvevel.widget.verify.VerifyImageDialog;

import melnetro.basecode.utils.ToastUtil;

public class ForgetTwoActivity extends BaseMvpActivity<ActivityRegisterTwoBinding, ForgetPresenter> implements ForgetContract.View, VerifyCodeEditText.OnCodeInputListener, View.OnClickListener {

    private static final String TAG = "ForgetTwoActivity";
    /**
     * 60 * 1000 = 60,000 ms with a 1000 ms tick, so the label counts down in whole seconds from
     * about 60.
     */
    private static final int WAIT_TIME = 60 * 1000;

    private String mNationCode;
    private String mPhone;
    private String mEmail;

    private VerifyModel mModel;

    /**
     * One span instance is reused on every tick to color just the seconds digits.
     */
    private ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(MyApp.getInstance(), R.color.theme));

    private CountDownTimer mTimer = new CountDownTimer(WAIT_TIME, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks arriving while the activity finishes skip touching the binding.
            if (isFinishing()) return;
            String waitTime = String.valueOf(millisUntilFinished / 1000);
            String str = getString(R.string.register_two_verify_code_wait, waitTime);
            SpannableString ss = new SpannableString(str);
            // indexOf finds the first occurrence of the number; for waitTime "42" the colored
            // range is that index to index + 2.
            ss.setSpan(mForegroundColorSpan, str.indexOf(waitTime),
                    str.indexOf(waitTime) + waitTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mBinding.tvRegisterTwoRegainCode.setText(ss);
        }

        @Override
        public void onFinish() {
            if (isFinishing()) return;
            // Ending restores the resend label and its click listener.
            endCountTime();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding.tbRegisterTwo.init(this, R.string.register_two_title);

        mBinding.vcRegisterTwo.setOnCodeInputListener(this);

        // If both phone and email arrive, every branch below uses the phone.
        mNationCode = getIntent().getStringExtra("nationCode");
        mPhone = getIntent().getStringExtra("phone");
        mEmail = getIntent().getStringExtra("email");

        mModel = new VerifyModel();

        if (!TextUtils.isEmpty(mPhone)) {
            // For nationCode "86" and phone "5551234", the inserted text is " +86 5551234".
            mBinding.tvRegisterTwoCodeSend.setText(getString(R.string.register_two_code_send, " +" + mNationCode + " " + mPhone));
        } else if (!TextUtils.isEmpty(mEmail)) {
            mBinding.tvRegisterTwoCodeSend.setText(getString(R.string.register_two_code_send, mEmail));
        }

        // The countdown starts at once, so the resend label is not clickable for the first 60
        // seconds on this screen.
        startCountTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they don't touch the destroyed view; cancelTimer also nulls the
        // field.
        cancelTimer();
    }

    @Override
    protected ActivityRegisterTwoBinding onBindingView() {
        return ActivityRegisterTwoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ForgetPresenter onCreatePresenter() {
        return new ForgetPresenter(this);
    }

    @Override
    public void onCodeDone(String verifyCode) {
        if (!TextUtils.isEmpty(mPhone)) {
            mPresenter.checkVerifyCodePhone(mNationCode, mPhone, verifyCode);
        } else if (!TextUtils.isEmpty(mEmail)) {
            mPresenter.checkVerifyCodeEmail(mEmail, verifyCode);
        }
    }

    @Override
    public void verifyCodeSend(String nationCode) {
        // The argument is unused; any successful resend simply restarts the countdown, which also
        // blocks the resend label again.
        startCountTime();
    }

    @Override
    public void verifyCodeRight() {
        // The timer stops before moving to the next screen, and resend is allowed again.
        mTimer.cancel();
        endCountTime();
        Intent intent = new Intent(this, ForgetActivity.class);
        // The code is read trimmed from the input widget rather than taken from onCodeDone's
        // argument, and the contact extras mirror the phone-first choice.
        intent.putExtra("verifyCode", StringUtil.getTrimStr(mBinding.vcRegisterTwo));
        if (!TextUtils.isEmpty(mPhone)) {
            intent.putExtra("nationCode", mNationCode);
            intent.putExtra("phone", mPhone);
        } else if (!TextUtils.isEmpty(mEmail)) {
            intent.putExtra("email", mEmail);
        }
        startActivity(intent);
    }

    @Override
    public void resetFinish() {

    }

    @Override
    public void onClick(View v) {
        // ClickUtil.cantClick gates rapid repeated taps before the id is checked.
        if(ClickUtil.cantClick())return;

        if (v.getId() == R.id.tv_register_two_regain_code) {
            regainCode();
        }
    }

    private void regainCode() {
        if (!TextUtils.isEmpty(mPhone)) {
            // A value of 1 sends the SMS directly; any other value requires the slider image check
            // first. Email resends ignore this setting.
            if (ApolloConfig.verification_code == 1) {
                getVerifyCode();
            } else {
                getVerifyImage();
            }
        } else if (!TextUtils.isEmpty(mEmail)) {
            mPresenter.sendCode(mEmail);
        }
    }

    /**
     * Kept as fields so the refresh, drag and failure callbacks all update the currently shown
     * dialog with the latest image data.
     */
    ImageVerifyInfo mImageVerifyInfo;
    VerifyImageDialog mVerifyImageDialog;

    private void getVerifyImage() {
        // Copied into locals so the nested callbacks capture fixed values for every follow-up
        // request.
        String phone = mPhone;
        String regionCode = mNationCode;

        showProgressView();
        addSubscribe(mModel.getVerifyImage(regionCode, phone, 2, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                super.onSucceed(jsonObject);
                // RespUtil maps the response's "imageVerify" object onto ImageVerifyInfo, whose
                // images and y set up the dialog.
                mImageVerifyInfo = RespUtil.getObject(jsonObject, "imageVerify", ImageVerifyInfo.class);

                mVerifyImageDialog = new VerifyImageDialog.Builder(ForgetTwoActivity.this)
                        .setCutOutImage(mImageVerifyInfo.cutoutImage)
                        .setOriginImage(mImageVerifyInfo.originImage)
                        .setShadeImage(mImageVerifyInfo.shadeImage)
                        .setCancelAble(true)
                        .setY(Float.valueOf(mImageVerifyInfo.y))
                        .setRefreshClick(new VerifyImageDialog.OnRefreshClick() {
                            @Override
                            public void onRefreshClick() {
                                showProgressView();
                                // Refreshing keeps the same dialog and only swaps in new image
                                // data through refresh.
                                addSubscribe(mModel.getVerifyImage(regionCode, phone, 2, new RespObserver<JSONObject>() {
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
                                    }
                                }));
                            }
                        })
                        .setDragListener(position -> {
                            showProgressView();
                            // The drag position is sent as a string together with the stored y
                            // from the latest image.
                            mModel.checkVerifyImage(regionCode, phone, String.valueOf(position),
                                    mImageVerifyInfo.y, 2,
                                    new RespObserver<JSONObject>() {
                                        @Override
                                        public void onSucceed(JSONObject jsonObject) {
                                            super.onSucceed(jsonObject);
                                            hideProgressView();
                                            mVerifyImageDialog.succeed();
                                            // A passed slider check marks the dialog succeeded and
                                            // restarts the countdown.
                                            verifyCodeSend(regionCode);
                                        }

                                        @Override
                                        public void onFailedWithData(int code, String msg, JSONObject jsonObject) {
                                            hideProgressView();
                                            mVerifyImageDialog.fail();
                                            // With 107, the failure data carries a new
                                            // "imageVerify" for the dialog to retry with; 151
                                            // shows a toast; any other code only marks the dialog
                                            // failed.
                                            if (code == 107) {
                                                mImageVerifyInfo = RespUtil.getObject(jsonObject, "imageVerify", ImageVerifyInfo.class);
                                                mVerifyImageDialog.setRefreshInfo(mImageVerifyInfo);
                                            } else if (code == 151) {
                                                showToast(getString(R.string.this_mobile));
                                                hideProgressView();
                                            }
                                        }
                                    });
                        })
                        .create();

                hideProgressView();
                mVerifyImageDialog.show();
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);

                // On -3 the image step is skipped: the check is sent with "-1" as both position
                // and y, and success restarts the countdown without a dialog.
                if (code == -3) {
                    mModel.checkVerifyImage(regionCode, phone, "-1", "-1", 2, new RespObserver<JSONObject>() {
                        @Override
                        public void onSucceed(JSONObject jsonObject) {
                            super.onSucceed(jsonObject);
                            hideProgressView();
                            verifyCodeSend(phone);
                        }
                    });
                } else if (code == 151) {
                    showToast(getString(R.string.this_mobile));
                    hideProgressView();
                }
            }
        }));
    }


    VerifyCodeDialog mVerifyDialog;

    private void getVerifyCode() {
        String phone = mPhone;
        String regionCode = mNationCode;

        showProgressView();
        // A direct send that succeeds restarts the countdown; failures are handled by code below.
        addSubscribe(mModel.sendToPhone(regionCode, phone, 2, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                hideProgressView();
                verifyCodeSend(regionCode);
            }

            @Override
            public void onFailedWithData(int code, String msg, JSONObject jsonObject) {
                hideProgressView();

                // With code 1 the failure data holds image bytes under "graphicCode", which are
                // shown in a dialog where the user types the code.
                if (code == 1) {
                    LogUtils.d("验证码：" + MyApp.getInstance().getGson().toJson(jsonObject));

                    byte[] bytes = jsonObject.getBytes("graphicCode");

                    mVerifyDialog = new VerifyCodeDialog.Builder(ForgetTwoActivity.this)
                            .setCancelAble(true)
                            .setTitle(getString(R.string.login_enter_graphic_code_plz))
                            .setBytes(bytes)
                            .setPositiveClick(graphicCode -> {
                                LogUtils.d("校验：" + "nationCode:" + regionCode + "; phone:" + phone + "; graphicCode:" + graphicCode);
                                // On success the countdown restarts and the dialog closes. On
                                // failure, new bytes from the response replace the image, after a
                                // long toast when the code is 155.
                                addSubscribe(mModel.checkGraphicCode(regionCode, phone, graphicCode, 2, new RespObserver<JSONObject>() {
                                    @Override
                                    public void onSucceed(JSONObject jsonObject) {
                                        super.onSucceed(jsonObject);
                                        hideProgressView();
                                        verifyCodeSend(regionCode);
                                        mVerifyDialog.dismiss();
                                    }

                                    @Override
                                    public void onFailedWithData(int code, String msg, JSONObject jsonObject) {
                                        hideProgressView();
                                        if (code == 155) {
                                            ToastUtil.showLongMessage(R.string.Verification_hour);
                                        }
                                        byte[] bytes = jsonObject.getBytes("graphicCode");
                                        mVerifyDialog.setBytes(bytes);
                                    }
                                }));
                            })
                            .setRefreshClick(new VerifyCodeDialog.OnRefreshClick() {
                                @Override
                                public void onRefreshClick() {
                                    // A refresh fetches fresh bytes for the same phone and region
                                    // and swaps them into the open dialog.
                                    mModel.getGraphicCode(regionCode, phone, new RespObserver<JSONObject>() {
                                        @Override
                                        public void onSucceed(JSONObject jsonObject) {
                                            super.onSucceed(jsonObject);
                                            hideProgressView();
                                            byte[] bytes = jsonObject.getBytes("graphicCode");
                                            mVerifyDialog.setBytes(bytes);
                                        }

                                        @Override
                                        public void onFailedWithData(int code, String msg, JSONObject jsonObject) {
                                            hideProgressView();
                                            if (code == 155) {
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
                    hideProgressView();
                } else if (code == 155) {
                    ToastUtil.showLongMessage(R.string.Verification_hour);
                }
            }
        }));
    }

    private void startCountTime() {
        // The listener is removed so taps on the label do nothing while the countdown runs.
        mBinding.tvRegisterTwoRegainCode.setOnClickListener(null);
        mTimer.start();
    }

    private void endCountTime() {
        // Replaces the countdown text with the plain resend label before making it clickable
        // again.
        mBinding.tvRegisterTwoRegainCode.setText(R.string.register_two_verify_code_regain);
        mBinding.tvRegisterTwoRegainCode.setOnClickListener(this);
    }

    private void cancelTimer() {
        // The field is nulled after cancelling, so the null check keeps a repeated call safe.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }



}
