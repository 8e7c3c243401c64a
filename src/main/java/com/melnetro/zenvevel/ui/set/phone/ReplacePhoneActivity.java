/*
 * Lets the signed-in user bind a new phone number to their account. initView fills in the current
 * number and a default region from the app's cached user info, and initEvent enables the confirm
 * button only while both the phone and code inputs pass LoginInputUtil checks. Tapping send runs
 * either an SMS-code request or a slider-image check, chosen by ApolloConfig.verification_code,
 * and each path that succeeds ends in verifyCodeSend, which starts a 60-second resend countdown.
 * Confirm hands a LoginUser to ReplacePhonePresenter, whose success callback replacePhoneSucceed
 * updates the cached user, posts a UserInfoChangeEvent and closes the screen.
 */
package com.melnetro.zenvevel.ui.set.phone;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ImageVerifyInfo;
import com.melnetro.zenvevel.data.LoginUser;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityReplacePhoneBinding;
import com.melnetro.zenvevel.eventbus.UserInfoChangeEvent;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.region.RegionActivity;
import com.melnetro.zenvevel.ui.register.VerifyModel;
import com.melnetro.zenvevel.utils.LoginInputUtil;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.widget.verify.VerifyCodeDialog;
import com.melnetro.zenvevel.widget.verify.VerifyImageDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.utils.ToastUtil;

public class ReplacePhoneActivity
        extends MvpActivity<ActivityReplacePhoneBinding, ReplacePhoneContract.ReplacePhoneView, ReplacePhonePresenter>
        implements ReplacePhoneContract.ReplacePhoneView, View.OnClickListener {

    /**
     * Starts the screen with no extras; all initial state is read from MyApp's user info in
     * initView.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ReplacePhoneActivity.class);
        context.startActivity(intent);
    }

    /**
     * One request object is reused across confirm taps; replacePhone overwrites each of the five
     * fields it sets every time, so nothing stale is sent from those fields.
     */
    private LoginUser loginUser = new LoginUser();
    private UserInfo mUserInfo;
    /**
     * Region code sent with code and image requests; it is seeded from the cached user and
     * replaced in onActivityResult when a region is picked.
     */
    private String mNationCode;
    private VerifyModel mModel;
    String newPhone;

    @Override
    protected ActivityReplacePhoneBinding getContentView() {
        return ActivityReplacePhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.toolbar.init(this,R.string.change_phone_title);
        mUserInfo = MyApp.getInstance().getUserInfo();
        // Both parts are stripped of "+" so the label always carries exactly one, e.g. nation code
        // "+1" and phone "5550100" become "+1 5550100".
        String phone = mUserInfo.getPhone();
        String nationCode = mUserInfo.getNationCode();
        mNationCode = nationCode;
        String mRegionName = mUserInfo.getCountry();
        if (!TextUtils.isEmpty(phone)) {
            phone = phone.replace("+", "");
            nationCode = nationCode.replace("+", "");
            mBinding.textCurrentPhone.setText("+" + nationCode + " " + phone);
        }
        // set default nation region
        if (!TextUtils.isEmpty(nationCode)) {
            ArrayList<Region> regions = RegionUtil.getRegionList(getApplicationContext());

            try {
                // Looks the region up by the user's country name, falling back to the last region
                // saved through LoginInputUtil when the country is empty.
                Region region = RegionUtil.getRegion(regions, TextUtils.isEmpty(mRegionName) ? LoginInputUtil.getHistoryRegion() : mRegionName);
                mBinding.layoutNationCode.setFlg(region);
                mBinding.layoutNationCode.setTxtCode(String.valueOf(region.getCode()));
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void initData() {
        // Issues the code, graphic-code and slider-image requests used by getVerifyCode and
        // getVerifyImage.
        mModel = new VerifyModel();
    }

    @Override
    protected void initEvent() {
        //手机号验证
        addSubscribe(Observable.combineLatest(
                RxTextView.textChanges(mBinding.etPhoneInput),
                RxTextView.textChanges(mBinding.etCodeInput), (mobile, code) -> {
                    return LoginInputUtil.checkPhone(mobile.toString(), false,
                            mBinding.layoutNationCode.getRegionCode())
                            && LoginInputUtil.checkVerifyCode(code.toString(), false);
                }).subscribe(enable -> mBinding.textEnsure.setEnabled(enable)));
        mBinding.layoutNationCode.setOnClickListener(this);
        mBinding.etPhoneInput.setOnClickListener(this);
        mBinding.etCodeInput.setOnClickListener(this);
        mBinding.textSendCode.setOnClickListener(this);
        mBinding.textEnsure.setOnClickListener(this);
    }

    @Override
    public ReplacePhonePresenter createPresenter() {
        return new ReplacePhonePresenter(this);
    }

    @Override
    public void replacePhoneSucceed(String mobile) {
        ToastUtil.showShortMessage(R.string.change_succeed);
        mUserInfo.setPhone(mBinding.etPhoneInput.getText().toString());
        mUserInfo.setNationCode(mBinding.layoutNationCode.getRegionCode());
        if (TextUtils.isEmpty(MyApp.getInstance().getUserInfo().getPlatform())) {
            LoginInputUtil.saveHistoryAccount(mobile);
        }
        EventBus.getDefault().post(new UserInfoChangeEvent(mUserInfo));
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_nation_code) {
            // Request code 1 must match the case handled in onActivityResult.
            RegionActivity.selectRegion(this, 1, true);
        } else if (id == R.id.text_send_code) {
            sendCode();
        } else if (id == R.id.text_ensure) {
            replacePhone();
        }
    }

    /**
     * A null intent or a missing region leaves the current selection untouched; otherwise the
     * picker and mNationCode are updated and the region's locale is saved, which initView later
     * reads as its fallback when the user has no country.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data == null) {
                    return;
                }
                Region region = data.getParcelableExtra("region");
                if (region == null) {
                    return;
                }
                mNationCode = String.valueOf(region.getCode());
                LoginInputUtil.saveHistoryRegion(region.getLocale());
                mBinding.layoutNationCode.setTxtCode(String.valueOf(region.getCode()));
                mBinding.layoutNationCode.setFlg(region);
                break;
        }
    }

    /**
     * Shared success step for every verification path; it starts the resend countdown.
     */
    private void verifyCodeSend(String nationCode) {
        startCountDown();
    }

    /**
     * Dialog and puzzle data are kept in fields so the asynchronous callbacks below update the
     * same dialog that is on screen.
     */
    VerifyCodeDialog mVerifyDialog;
    VerifyImageDialog mVerifyImageDialog;
    ImageVerifyInfo mImageVerifyInfo;

    /**
     * Validates the number first, then refuses a number equal to the cached one; the input is
     * trimmed before that comparison but the cached phone is compared as stored.
     */
    private void sendCode() {
        if (!LoginInputUtil.checkPhone(mBinding.etPhoneInput.getText().toString(), true,
                mBinding.layoutNationCode.getRegionCode())) return;

        if (mBinding.etPhoneInput.getText().toString().trim().equals(mUserInfo.getPhone())) {
            ToastUtil.showShortMessage(R.string.replace_phone_binded);
            return;
        }

        // A value of 1 selects the SMS-code flow with its graphic-code fallback; any other value
        // selects the slider-image flow.
        if (ApolloConfig.verification_code == 1)
            getVerifyCode();
        else
            getVerifyImage();
    }

    /**
     * The nation code comes from the picker's current region code, not from mNationCode. No
     * validation happens here, since the confirm button is enabled only while the combineLatest
     * checks in initEvent pass.
     */
    private void replacePhone() {
        loginUser.setNationCode(mBinding.layoutNationCode.getRegionCode());
        loginUser.setOrigPhone(mUserInfo.getPhone());
        newPhone = mBinding.etPhoneInput.getText().toString();
        loginUser.setPhone(newPhone);
        loginUser.setVerifyCode(mBinding.etCodeInput.getText().toString());
        loginUser.setTalkId(mUserInfo.getTalkId());
        presenter.replacePhone(loginUser);
    }


    /**
     * Disables the send button, shows "60s" at once, then ticks once a second for 60 ticks showing
     * 59 - num, so the first tick shows "59s" and the last (num 59) shows "0s"; onComplete then
     * restores the resend label and re-enables the button. The inner subscription is passed to
     * addSubscribe along with the outer chain.
     */
    private void startCountDown() {
        addSubscribe(Observable.just(1)
                .throttleFirst(60, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(i -> mBinding.textSendCode.setEnabled(false))
                .subscribe(i ->
                        Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                                .take(60)
                                .subscribe(new Observer<Long>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        addSubscribe(d);
                                        mBinding.textSendCode.setText("60s");
                                    }

                                    @Override
                                    public void onNext(Long num) {
                                        mBinding.textSendCode.setText(String.valueOf(59 - num) + "s");
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                    }

                                    @Override
                                    public void onComplete() {
                                        mBinding.textSendCode.setText(getString(R.string.register_two_verify_code_regain));
                                        mBinding.textSendCode.setEnabled(true);
                                    }
                                })
                ));
    }

    /**
     * Phone and nation code are captured once here, and the graphic-code dialog callbacks below
     * keep using these captured values even if the user edits the fields while the dialog is open.
     */
    private void getVerifyCode() {
        String nationCode = mNationCode;
        String phone = mBinding.etPhoneInput.getText().toString();
        showProgressView();
        //got verify code succeed
        addSubscribe(mModel.sendToPhone(nationCode, phone, 6, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject data) {
                hideProgressView();
                // On success the countdown is started with the nation code returned by the server.
                verifyCodeSend(data.getString("nationCode"));
            }

            @Override
            public void onFailedWithData(int code, String msg, JSONObject data) {
                hideProgressView();
                // The graphic image arrives as bytes in the failure data and is shown in a dialog;
                // the typed code is then sent to checkGraphicCode with the same phone and nation
                // code.
                if (code == 1) {
                    //get verify failure need show img_verify_dialog
                    byte[] graphicCode = data.getBytes("graphicCode");
                    mVerifyDialog = new VerifyCodeDialog.Builder(ReplacePhoneActivity.this)
                            .setCancelAble(true).setTitle(getString(R.string.login_enter_graphic_code_plz))
                            .setBytes(graphicCode).setPositiveClick(inputCode -> {
                                addSubscribe(mModel.checkGraphicCode(nationCode, phone, inputCode, 6, new RespObserver<JSONObject>() {
                                    @Override
                                    public void onSucceed(JSONObject jsonObject) {
                                        // Success dismisses the dialog and starts the countdown,
                                        // just as a direct SMS success does.
                                        super.onSucceed(jsonObject);
                                        hideProgressView();
                                        verifyCodeSend(jsonObject.getString("nationCode"));
                                        mVerifyDialog.dismiss();
                                    }

                                    @Override
                                    public void onFailedWithData(int code, String msg, JSONObject data) {
                                        // On a failed check the dialog stays open and its image is
                                        // replaced with the fresh bytes carried in the failure
                                        // data; code 155 also shows a long toast.
                                        if (code == 155) {
                                            ToastUtil.showLongMessage(R.string.Verification_hour);
                                        }
                                        hideProgressView();

                                        byte[] graphicCode = data.getBytes("graphicCode");
                                        mVerifyDialog.setBytes(graphicCode);
                                    }
                                }));
                            }).setRefreshClick(() -> {
                                // Refresh asks for a new image and swaps it into the open dialog
                                // on success.
                                mModel.getGraphicCode(nationCode, phone, new RespObserver<JSONObject>() {
                                    @Override
                                    public void onSucceed(JSONObject jsonObject) {
                                        super.onSucceed(jsonObject);
                                        hideProgressView();
                                        byte[] graphicCode = jsonObject.getBytes("graphicCode");
                                        mVerifyDialog.setBytes(graphicCode);
                                    }

                                    @Override
                                    public void onFailedWithData(int code, String msg, JSONObject data) {
                                        hideProgressView();
                                        if (code == 155) {
                                            ToastUtil.showLongMessage(R.string.Verification_hour);
                                        }
                                    }
                                });
                            }).create();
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

    /**
     * Slider-image flow: the fetched puzzle is shown in a dialog, the user's drag position x is
     * checked together with the stored y, and success starts the countdown.
     */
    private void getVerifyImage() {
        String nationCode = mNationCode;
        String phone = mBinding.etPhoneInput.getText().toString();
        showProgressView();

        addSubscribe(mModel.getVerifyImage(nationCode, phone, 6, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                super.onSucceed(jsonObject);
                //got verify image succeed
                mImageVerifyInfo = RespUtil.getObject(jsonObject, "imageVerify", ImageVerifyInfo.class);
                mVerifyImageDialog = new VerifyImageDialog.Builder(ReplacePhoneActivity.this)
                        .setCutOutImage(mImageVerifyInfo.cutoutImage).setOriginImage(mImageVerifyInfo.originImage)
                        .setShadeImage(mImageVerifyInfo.shadeImage).setCancelAble(true).setY(Float.valueOf(mImageVerifyInfo.y))
                        .setRefreshClick(new VerifyImageDialog.OnRefreshClick() {
                            @Override
                            public void onRefreshClick() {
                                showProgressView();
                                addSubscribe(mModel.getVerifyImage(nationCode, phone, 6, new RespObserver<JSONObject>() {
                                    @Override
                                    public void onSucceed(JSONObject jsonObject) {
                                        mImageVerifyInfo = RespUtil.getObject(jsonObject, "imageVerify", ImageVerifyInfo.class);
                                        // Replacing mImageVerifyInfo before refreshing keeps the
                                        // next drag check in step with the image on screen.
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
                        }).setDragListener(x -> {
                            showProgressView();
                            mModel.checkVerifyImage(nationCode, phone, String.valueOf(x),
                                    mImageVerifyInfo.y, 6, new RespObserver<JSONObject>() {
                                        @Override
                                        public void onSucceed(JSONObject jsonObject) {
                                            super.onSucceed(jsonObject);
                                            hideProgressView();
                                            mVerifyImageDialog.succeed();

                                            verifyCodeSend(nationCode);
                                        }

                                        @Override
                                        public void onFailedWithData(int code, String msg, JSONObject data) {
                                            hideProgressView();
                                            mVerifyImageDialog.fail();
                                            // Code 107 carries a new puzzle in the failure data,
                                            // which is loaded into the dialog for another try;
                                            // code 151 shows a toast.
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
                // The progress view is hidden only after the dialog has been built, just before it
                // is shown.
                hideProgressView();
                mVerifyImageDialog.show();
            }

            @Override
            public void onFailedWithData(int code, String msg, JSONObject data) {
                super.onFailedWithData(code, msg, data);
                // On code -3 the dialog is skipped and checkVerifyImage is called directly with
                // "-1" for both position and y; its success still starts the countdown, while any
                // other failure code only hides the progress view.
                if (code == -3) {
                    mModel.checkVerifyImage(nationCode, phone, "-1", "-1", 6, new RespObserver<JSONObject>() {
                        @Override
                        public void onSucceed(JSONObject jsonObject) {
                            super.onSucceed(jsonObject);
                            hideProgressView();
                            verifyCodeSend(nationCode);
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            super.onFailed(code, msg);
                            hideProgressView();
                        }
                    });
                } else {
                    hideProgressView();
                }
            }
        }));
    }
}
