/*
 * Builds the four gift-task requests on RetrofitManager's service, each keyed by the current
 * user's talkId from MyApp. Every call composes RxCommon.rxCommon() and subscribes the caller's
 * observer, returning the Disposable so the caller can cancel it.
 */
package com.melnetro.zenvevel.ui.market.lucky;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.mvp.BaseModel;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class LuckyModel extends BaseModel {

    /**
     * Sends talkId, sex, taskType and country in one map; MyApp's user info must be loaded first,
     * since it is read twice without a null check.
     */
    public Disposable addUserGiftTask(int taskType, RespObserver<JSONObject> observer) {
        String talkId = MyApp.getInstance().getTalkId();
        Integer sex = MyApp.getInstance().getUserInfo().getSex();
        Map<String, Object> map = new HashMap<>();
        map.put("talkId", talkId);
        map.put("sex", sex);
        map.put("taskType", taskType);
        map.put("country", MyApp.getInstance().getUserInfo().getCountry());
        return RetrofitManager.getService().addUserGiftTask(map)
                .compose(RxCommon.rxCommon())
                .subscribeWith(observer);
    }

    public Disposable queryUserGiftTask(RespObserver<JSONObject> observer) {
        String talkId = MyApp.getInstance().getTalkId();
        return RetrofitManager.getService().queryUserGiftTask(talkId)
                .compose(RxCommon.rxCommon())
                .subscribeWith(observer);
    }

    /**
     * Sends talkId and the given taskCode as the request map.
     */
    public Disposable finishUserGiftTask(String  taskCode, RespObserver<JSONObject> observer) {
        String talkId = MyApp.getInstance().getTalkId();
        Map<String, Object> map = new HashMap<>();
        map.put("talkId", talkId);
        map.put("taskCode", taskCode);
        return RetrofitManager.getService().finishUserGiftTask(map)
                .compose(RxCommon.rxCommon())
                .subscribeWith(observer);
    }

    /**
     * talkId and sex go to the service as separate arguments rather than in a map.
     */
    public Disposable queryGiftTaskList(RespObserver<JSONObject> observer) {
        String talkId = MyApp.getInstance().getTalkId();
        int sex = MyApp.getInstance().getUserInfo().getSex();
        return RetrofitManager.getService().queryGiftTaskList(talkId, sex)
                .compose(RxCommon.rxCommon())
                .subscribeWith(observer);
    }
}
