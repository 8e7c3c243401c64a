/*
 * Fetches the current user's emoji list from the server for an observer the caller supplies, and
 * holds a public static boolean, initially true, that this class itself never reads.
 */
package com.melnetro.zenvevel.ui.enotion;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.mvp.BaseModel;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

import io.reactivex.disposables.Disposable;

public class EmotionEealViewModel extends BaseModel<Void> {

    public static boolean willUpdateEmotionFromInternrt =true;

    /**
     * Queries with Config's talk id and the fixed values 100 and 1; the returned Disposable lets
     * the caller cancel the request.
     */
    public Disposable updateEmotionsFromInternet(RespObserver<JSONObject> rxRespObserver) {

        return RetrofitManager.getService().queryEmojis(Config.getUserInfo().getTalkId(),100,1)
        .compose(RxCommon.<JSONObject>rxCommon())
        .subscribeWith(rxRespObserver);
    }
}
