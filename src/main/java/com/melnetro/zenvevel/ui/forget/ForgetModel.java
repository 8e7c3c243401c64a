/*
 * Wraps the forgot-password network calls. Each method gets the Retrofit service, applies
 * RxCommon.rxCommon() to the request, subscribes the given observer and returns it as a
 * Disposable, so the caller can cancel the request.
 */
package com.melnetro.zenvevel.ui.forget;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.data.LoginInfo;
import com.melnetro.zenvevel.mvp.BaseModel;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

import io.reactivex.disposables.Disposable;

public class ForgetModel extends BaseModel<JSONObject> {

    public Disposable sendVerifyCode(String phoneOrEmail, RespObserver<JSONObject> resp) {
        return RetrofitManager.getService().forgetSendCode(phoneOrEmail).compose(RxCommon.rxCommon()).subscribeWith(resp);
    }

    /**
     * resetPassword and resetNewPassword send the same LoginInfo to two different service
     * endpoints, forgetResetPwd and forgetPassword.
     */
    public Disposable resetPassword(LoginInfo loginInfo, RespObserver<JSONObject> resp) {
        return RetrofitManager.getService().forgetResetPwd(loginInfo).compose(RxCommon.rxCommon()).subscribeWith(resp);
    }

    public Disposable resetNewPassword(LoginInfo loginInfo, RespObserver<JSONObject> resp) {
        return RetrofitManager.getService().forgetPassword(loginInfo).compose(RxCommon.rxCommon()).subscribeWith(resp);
    }
}
