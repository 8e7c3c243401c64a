/*
 * Sends the registration request through the shared Retrofit service and hands the result to the
 * caller's observer.
 */
package com.melnetro.zenvevel.ui.register;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.data.LoginInfo;
import com.melnetro.zenvevel.mvp.BaseModel;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

import io.reactivex.disposables.Disposable;

public class RegisterModel extends BaseModel<JSONObject> {

    public Disposable register(LoginInfo loginInfo, RespObserver<JSONObject> observer) {
        // The RxCommon transformer is applied before subscribing. The Disposable is returned so
        // the presenter can track it via addSubscribe.
        return RetrofitManager.getService()
                .accountRegister(loginInfo)
                .compose(RxCommon.rxCommon())
                .subscribeWith(observer);
    }

}
