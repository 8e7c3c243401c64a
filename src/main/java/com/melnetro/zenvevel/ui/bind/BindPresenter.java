/*
 * Carries out the bind contract by pairing each view request with a VerifyModel or BindModel call
 * whose observer is registered through addSubscribe. Every request shows progress first.
 * getVerifyCode chooses between the phone and email send paths. The two check methods and bind
 * report success through the matching view callbacks. On send-code failure, specific result codes
 * are routed to accountExist or toasts before falling back to RespObserver's default failure
 * handling.
 */
package com.melnetro.zenvevel.ui.bind;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.register.VerifyModel;

public class BindPresenter extends BindContract.Presenter {

    private BindModel mBindModel = new BindModel();
    private VerifyModel mVerifyModel = new VerifyModel();

    public BindPresenter(BindContract.View view) {
        super(view);
    }

    @Override
    void getVerifyCode(String phone, String email, String code) {
        // The phone path wins whenever phone and code are both non-empty, even if an email is also
        // given. For example, phone "123", code "1" and email "a@b" sends to the phone.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            sendCodePhone(code, phone);
        } else if (!TextUtils.isEmpty(email)) {
            sendCodeEmail(email);
        } else {
            // With no usable phone/code pair and no email, no request is made and the view only
            // gets showDataError.
            mView.showDataError();
        }
    }

    @Override
    void checkVerifyCodePhone(String phone, String code, String verifyCode) {
        mView.showProgressView();
        // The final copies let the anonymous observer hand the original arguments back to the view
        // on success.
        final String pPhone = phone;
        final String pCode = code;
        final String pVerifyCode = verifyCode;
        addSubscribe(mVerifyModel.verifyPhoneCode(code, phone, verifyCode, 3, new RespObserver<Void>() {
            @Override
            public void onSucceed(Void aVoid) {
                // Progress is not hidden here on success; only the failure callback hides it.
                mView.checkVerifyCodePhoneSuccess(pPhone, pCode, pVerifyCode);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Default failure handling runs before the progress view is hidden.
                super.onFailed(code, msg);
                mView.hideProgressView();
            }
        }));
    }

    @Override
    void checkVerifyCodeEmail(String email, String verifyCode) {
        mView.showProgressView();
        final String pEmail = email;
        final String pVerifyCode = verifyCode;
        addSubscribe(mVerifyModel.verifyEmailCode(email, verifyCode, 3, new RespObserver<Void>() {
            @Override
            public void onSucceed(Void aVoid) {
                mView.checkVerifyCodeEmailSuccess(pEmail, pVerifyCode);
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                mView.hideProgressView();
            }
        }));
    }

    @Override
    void bind(String phone, String email, String code, String verifyCode, String imei) {
        mView.showProgressView();
        final String pPhone = phone;
        final String pEmail = email;
        final String pCode = code;

        addSubscribe(mBindModel.bindPhoneOrEmail(code, phone, email, verifyCode, imei, new RespObserver<String>() {
            @Override
            public void onSucceed(String s) {
                // Unlike the check methods, bind hides progress itself before reporting success
                // with the phone, email and area code it was called with.
                mView.hideProgressView();
                mView.bindSuccess(pPhone, pEmail, pCode);
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                mView.hideProgressView();
            }
        }));

    }

    /**
     * 发送手机验证码
     * @param code 海外码
     * @param phone 手机号
     * */
    private void sendCodePhone(String code, String phone) {
        mView.showProgressView();
        final String pPhone = phone;
        addSubscribe(mVerifyModel.sendToPhone(code, phone, 3, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                mView.hideProgressView();
                // The no-argument success callback always fires. The two-argument one follows only
                // when the response has captchaCode and it is not -2. For example,
                // {"captchaCode":1,"time":60} triggers both, while {"captchaCode":-2} triggers
                // only the first.
                mView.sendVerifyCodeSuccess();
                if (jsonObject.containsKey("captchaCode")) {
                    int captchaCode = jsonObject.getIntValue("captchaCode");
                    if (captchaCode != -2){
                        int time = jsonObject.getIntValue("time");
                        mView.sendVerifyCodeSuccess(captchaCode,time);
                    }
                }
            }


            @Override
            public void onFailed(int code, String msg) {
                mView.hideProgressView();
                // Codes 114, 151 and 155 are handled here without calling super.onFailed. 114
                // reports the phone to accountExist, and the other two show string-resource
                // toasts.
                if (code == 114) {
                    mView.accountExist(pPhone);
                } else if (code == 151) {
                    mView.showToast(MyApp.getInstance().getString(R.string.this_mobile));
                } else if (code == 155) {
                    mView.showToast(MyApp.getInstance().getString(R.string.Verification_hour));
                } else {
                    super.onFailed(code, msg);
                }
            }
        }));
    }

    /**
     * 发送邮箱验证码
     * @param email 邮箱
     * */
    private void sendCodeEmail(String email) {
        mView.showProgressView();
        final String pEmail = email;
        addSubscribe(mVerifyModel.sendToEmail(email, 3, new RespObserver<Void>() {
            @Override
            public void onSucceed(Void aVoid) {
                mView.hideProgressView();
                mView.sendVerifyCodeSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                mView.hideProgressView();
                // The email path singles out only code 114 and passes every other failure to the
                // default handler.
                if (code == 114){
                    mView.accountExist(pEmail);
                }else {
                    super.onFailed(code, msg);
                }
            }
        }));
    }
}
