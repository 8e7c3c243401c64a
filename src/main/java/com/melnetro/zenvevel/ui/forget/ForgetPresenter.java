/*
 * Runs the network calls of the forgotten-password flow for a ForgetContract.View. Each method
 * shows the progress view, registers a request through addSubscribe and answers the view from the
 * RespObserver callbacks. Sending a code goes through ForgetModel. Checking a phone or email code
 * goes through VerifyModel with a fixed 2 argument. Resetting goes through ForgetModel again, and
 * the returned user is stored via UserUtil. resetNewPassword branches on the response's "status"
 * field and may open ForgetActivity itself.
 */
package com.melnetro.zenvevel.ui.forget;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.LoginInfo;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.register.VerifyModel;
import com.melnetro.zenvevel.utils.UserUtil;

public class ForgetPresenter extends ForgetContract.Presenter {

    /**
     * Both models are built in the constructor, so every method can use them as soon as the
     * presenter exists.
     */
    private ForgetModel mForgetModel;
    private VerifyModel mVerifyModel;

    public ForgetPresenter(ForgetContract.View view) {
        super(view);
        mForgetModel = new ForgetModel();
        mVerifyModel = new VerifyModel();
    }

    @Override
    void sendCode(String phoneOrEmail) {
        // The progress view is shown before subscribing, and both callbacks below hide it again.
        mView.showProgressView();
        addSubscribe(mForgetModel.sendVerifyCode(phoneOrEmail, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject result) {
                mView.hideProgressView();
                // The view gets the response's "nationCode" string, but ForgetTwoActivity ignores
                // it and only restarts its resend countdown.
                mView.verifyCodeSend(result.getString("nationCode"));
            }

            @Override
            public void onFailed(int code, String msg) {
                // The default RespObserver failure handling runs first, then progress is hidden so
                // the screen is usable for a retry.
                super.onFailed(code, msg);
                mView.hideProgressView();
            }
        }));
    }

    @Override
    void checkVerifyCodePhone(String nationCode, String phone, String verifyCode) {
        mView.showProgressView();
        // The 2 here matches the value ForgetTwoActivity passes to its image, SMS and graphic-code
        // requests.
        addSubscribe(mVerifyModel.verifyPhoneCode(nationCode, phone, verifyCode, 2, new RespObserver<Void>() {
            @Override
            public void onSucceed(Void aVoid) {
                mView.hideProgressView();
                mView.verifyCodeRight();
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                mView.hideProgressView();
            }
        }));
    }

    @Override
    void checkVerifyCodeEmail(String email, String verifyCode) {
        mView.showProgressView();
        addSubscribe(mVerifyModel.verifyEmailCode(email, verifyCode, 2, new RespObserver<Void>() {
            @Override
            public void onSucceed(Void aVoid) {
                mView.hideProgressView();
                mView.verifyCodeRight();
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                mView.hideProgressView();
            }
        }));
    }

    @Override
    void resetPassword(LoginInfo loginInfo) {
        mView.showProgressView();
        addSubscribe(mForgetModel.resetPassword(loginInfo, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject result) {
                // The response is parsed with the flag true before resetFinish is called; this
                // success path does not hide the progress view itself.
                UserUtil.parseUserWithPwd(result, true);
                mView.resetFinish();
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                mView.hideProgressView();
            }
        }));
    }

    /**
     * Not part of the contract, so it takes the Activity directly to resolve strings and to launch
     * ForgetActivity.
     */
    public void resetNewPassword(Activity activity, LoginInfo loginInfo) {
        mView.showProgressView();
        addSubscribe(mForgetModel.resetNewPassword(loginInfo, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject object) {
                mView.hideProgressView();
                // fastjson's getIntValue yields 0 when the field is absent, so a missing status
                // falls through the switch like 1 does: only progress is hidden. Status 2 shows a
                // toast, and 3 opens ForgetActivity carrying loginInfo's phone and nationCode.
                int status = object.getIntValue("status");
                switch (status) {
                    case 1:
                        break;
                    case 2:
                        mView.showToast(activity.getString(R.string.phone_number_is_wrong));
                        break;
                    case 3:
                        Intent intent = new Intent(activity, ForgetActivity.class);
                        intent.putExtra("phone", loginInfo.getPhone());
                        intent.putExtra("nationCode", loginInfo.getNationCode());
                        activity.startActivity(intent);
                        break;
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                mView.hideProgressView();
            }
        }));

    }
}
