/*
 * Wraps two Retrofit user calls that each send the UserInfo with the current sign string from
 * SiginManager. Each runs the request on the io scheduler and delivers results on the Android main
 * thread. Each returns the Disposable from subscribeWith so the caller can track or cancel it.
 */
package com.melnetro.zenvevel.ui.user;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.manager.SiginManager;
import com.melnetro.zenvevel.mvp.BaseModel;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserModel extends BaseModel<JSONObject> {

    public Disposable updateUserInfo(UserInfo updateInfo, RespObserver<Void> observer) {
        return RetrofitManager.getService()
                .updateUserInfo(updateInfo, SiginManager.getInstance().getSiginString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    /**
     * Used by CompletePresenter, whose observer receives the JSONObject response.
     */
    public Disposable perfectionUserData(UserInfo updateInfo, RespObserver<JSONObject> observer) {
        return RetrofitManager.getService()
                .perfectionUserData(updateInfo, SiginManager.getInstance().getSiginString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

}
