/*
 * Drives the verify and register screen by turning view actions into requests and request results
 * into view calls. Each method shows the progress view, starts one request, and its callbacks hide
 * the progress view again before reporting to the view. Requests built through VerifyModel are
 * registered with addSubscribe. phoneBindingPassword instead subscribes straight to the Retrofit
 * service on io and main-thread schedulers and checks for a null view. Successful code login and
 * one-key registration store pending user data through UserUtil and hand off to EnterActivityUtils
 * for the next step, while most failures run RespObserver's default handling before mapping
 * specific error codes to view reactions.
 */
package com.melnetro.zenvevel.ui.register;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BannedInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.EnterActivityUtils;
import com.melnetro.zenvevel.utils.RegisterUtils;
import com.melnetro.zenvevel.utils.UserUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import melnetro.basecode.utils.ToastUtil;

public class VerifyPresenter extends VerifyContract.Presenter {

    /**
     * Created in the constructor and not reassigned in the code shown. Every request except
     * phoneBindingPassword goes through it.
     */
    private VerifyModel mModel;

    public VerifyPresenter(VerifyContract.View view) {
        super(view);
        mModel = new VerifyModel();
    }




    @Override
    public void getVerifyCodePhone(final String nationCode, final String phone, final int status) {

        mView.showProgressView();

        addSubscribe(mModel.sendToPhone(nationCode, phone, status, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject dataJson) {
                mView.hideProgressView();
                mView.verifyCodeSend();

                // verifyCodeSend is reported on every success, but the captcha details follow only
                // when the response has captchaCode and it is not -2. For example,
                // {"captchaCode":1,"time":60} calls sendVerifyCodeSuccess(1, 60), and a missing
                // time reads as 0 through fastjson's getIntValue.
                if (dataJson.containsKey("captchaCode")) {
                    int captchaCode = dataJson.getIntValue("captchaCode");
                    if (captchaCode != -2) {
                        int time = dataJson.getIntValue("time");
                        mView.sendVerifyCodeSuccess(captchaCode, time);
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // super.onFailed runs first, so the base observer's handling always happens. Codes
                // 103, 151 and 155 then add a view reaction, and 103 passes the phone back to
                // accountExist.
                super.onFailed(errorCode, msg);
                mView.hideProgressView();

                if (errorCode == 103) {
                    mView.accountExist(phone);
                }else if (errorCode == 151){
                    mView.showToast(MyApp.getInstance().getString(R.string.this_mobile));
                }
                else if(errorCode == 155){
                    ToastUtil.showLongMessage(R.string.Verification_hour);
                }
            }
        }));
    }

    @Override
    public void getVerifyCodeEmail(final String email) {
        mView.showProgressView();

        // Email codes are always requested with the register scene, whichever screen calls this.
        addSubscribe(mModel.sendToEmail(email, VerifyModel.STATUS_REGISTER, new RespObserver<Void>() {
            @Override
            public void onSucceed(Void data) {
                mView.hideProgressView();
                mView.verifyCodeSend();
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                super.onFailed(errorCode, msg);
                mView.hideProgressView();

                if (errorCode == 103) {
                    mView.accountExist(email);
                }
            }
        }));
    }

    @Override
    public void checkVerifyCodePhone(String nationCode, String phone, String smsCode, int status) {
        mView.showProgressView();

        // Only a success reaches verifyCodeRight. A rejected code just ends the progress after the
        // base failure handling.
        addSubscribe(mModel.verifyPhoneCode(nationCode, phone, smsCode, status, new RespObserver<Void>() {
            @Override
            public void onSucceed(Void data) {
                mView.hideProgressView();

                // 显示验证码正确
                mView.verifyCodeRight();
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                super.onFailed(errorCode, msg);
                mView.hideProgressView();
            }
        }));
    }

    @Override
    void checkVerifyCodeEmail(String email, String verifyCode) {
        mView.showProgressView();

        // Same flow as checkVerifyCodePhone, except that the status is fixed to STATUS_REGISTER.
        addSubscribe(mModel.verifyEmailCode(email, verifyCode, VerifyModel.STATUS_REGISTER, new RespObserver<Void>() {
            @Override
            public void onSucceed(Void data) {
                mView.hideProgressView();

                // 显示验证码正确
                mView.verifyCodeRight();
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                super.onFailed(errorCode, msg);
                mView.hideProgressView();
            }
        }));
    }

    @Override
    public void codeLogin(final String nationCode, final String phone, String verifyCode) {
        mView.showProgressView();
        addSubscribe(mModel.codeLogin(nationCode, phone, verifyCode, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject data) {
                mView.hideProgressView();
                // A response without talkId is treated as bad data. For an unregistered number, a
                // temporary UserInfo is built from the inputs and saved as pending, and it is
                // bound, counted and followed by the next step only if that save succeeds. Any
                // other status is parsed as a full user, and the view then logs in to IM.
                if (data.containsKey("talkId")) {
                    if(data.getInteger("status") == 1) { //status为1为没注册
                        String talkId = data.getString("talkId");
                        //用户信息临时保存，注册完成后再保存
                        UserInfo userInfo = new UserInfo();
                        userInfo.setPhone(phone);
                        userInfo.setNationCode(nationCode);
                        userInfo.setTalkId(talkId);
                        if (UserUtil.saveRegisterPendingUserInfo(data, userInfo)) {
                            RegisterUtils.bindUserInfo(userInfo);
                            AppCountInfoManage.addRegisterCountNoRepeat();
                            EnterActivityUtils.toNextStep(MyApp.getInstance());
                        } else {
                            mView.showDataError();
                        }
                    }else {
                        UserUtil.parseUser(data, true);
                        mView.loginIM();
                    }
                } else {
                    mView.hideProgressView();
                    mView.showDataError();
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                super.onFailed(errorCode, msg);
                mView.hideProgressView();
            }
        }));
    }

    @Override
    protected void oneKeyRegister(String nationCode, String phone, String password, String verifyCode) {
        mView.showProgressView();
        addSubscribe(mModel.oneKeyRegister(nationCode,phone,password,verifyCode,new RespObserver<JSONObject>(){

            @Override
            public void onSucceed(JSONObject dataJson) {
                // updateUserInfo hides the progress view in both of its branches, so no hide is
                // needed here.
                updateUserInfo(dataJson);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // Codes 155 and 999 replace the base handling instead of following it, and any
                // other code falls through to super.onFailed. The progress view is hidden
                // afterwards in every case.
                if(errorCode == 155){
                    ToastUtil.showLongMessage(R.string.Verification_hour);
                }else if (errorCode == 999){
                    showBan(errorCode);
                }else {
                    super.onFailed(errorCode, msg);
                }
                mView.hideProgressView();
            }
        }));
    }

    /**
     * Builds a local BannedInfo rather than reading one from the response, setting the reason to
     * the permanently_banned string and appealStatus to 4. Because the check repeats the caller's,
     * any other code does nothing here.
     */
    private void showBan(int errorCode){
        if (errorCode == 999) {
            BannedInfo bannedInfo = new BannedInfo();
            bannedInfo.translateReason = MyApp.getInstance().getString(R.string.permanently_banned);
            bannedInfo.appealStatus = 4;
            mView.showBanDialog(bannedInfo);
            mView.hideProgressView();
        }
    }

    @Override
    public void phoneBindingPassword(String nationCode, final String phone, String password) {
        mView.showProgressView();
        // Called without mModel or addSubscribe, so the subscription is not registered with the
        // presenter. The callbacks therefore return early when mView is null, which also leaves
        // the progress view untouched. The current talkId from MyApp and the lowercased app name
        // are sent along with the inputs.
        RetrofitManager.getService().phoneBindingPassword(
                nationCode,
                phone,
                MyApp.getInstance().getTalkId(),
                password,
                MyApp.getInstance().getString(R.string.app_name).toLowerCase()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespObserver<JSONObject>(){

                    @Override
                    public void onSucceed(JSONObject dataJson) {
                        super.onSucceed(dataJson);
                        if (mView == null) return;
                        mView.hideProgressView();
                        mView.phoneBindingPasswordSucceed(nationCode, phone);
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        super.onFailed(errorCode, msg);
                        if (mView == null) return;
                        mView.hideProgressView();
                    }
                });
    }

    private void updateUserInfo(JSONObject jsonObject) {
        // The server data is saved into the UserInfo the view already holds. On success the
        // register-step counter is bumped, the next screen is opened and Config's register status
        // is updated with false. On failure the view shows a data error instead.
        if (UserUtil.saveRegisterPendingUserInfo(jsonObject, mView.getUserInfo())) {
            AppCountInfoManage.addRegisterStepLogin();
            mView.hideProgressView();
            EnterActivityUtils.toNextStep(MyApp.getInstance());
            Config.updateRegisterStatusAndLogoutTimes(false);
        } else {
            mView.hideProgressView();
            mView.showDataError();
        }
    }

}
