/*
 * Builds the activity and lottery requests for the current user and sends them through the shared
 * Retrofit service. Each method reads the user id and, where needed, profile fields from the MyApp
 * singleton, then applies RxCommon.rxCommon() to the call. It subscribes the caller's RespObserver
 * and returns it as the Disposable. Only queryLotteryActivity copes with a missing user info
 * object, by falling back to fixed defaults; the other profile-reading methods read it directly.
 */
package com.melnetro.zenvevel.ui.main.home;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.mvp.BaseModel;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

import io.reactivex.disposables.Disposable;

public class ActivityModel extends BaseModel {

    /**
     * 查询当前活动
     */
    public Disposable queryPayActivity(int type, RespObserver<JSONObject> respObserver) {
        // Reads seven values from the current user (the id plus six profile fields) and sends them
        // with the caller's type; the caller keeps the returned Disposable to cancel the request.
        String userId = MyApp.getInstance().getTalkId();
        String channel = MyApp.getInstance().getUserInfo().getChannel();
        int userType = MyApp.getInstance().getUserInfo().getUserType();
        int sex = MyApp.getInstance().getUserInfo().getSex();
        String country = MyApp.getInstance().getUserInfo().getCountry();
        String systemType = MyApp.getInstance().getUserInfo().getSystemType();
        String nationCode = MyApp.getInstance().getUserInfo().getNationCode();
        // subscribeWith hands back the same observer it was given, which is why a RespObserver can
        // be returned here as the Disposable.
        return RetrofitManager.getService().queryPayActivity(userId, country, systemType, sex, userType, channel, nationCode, type).compose(RxCommon.rxCommon()).subscribeWith(respObserver);
    }
    /**
     * 查询抽奖活动
     */
    public Disposable queryLotteryActivity(RespObserver<JSONObject> respObserver) {
        String userId = MyApp.getInstance().getTalkId();

        String channel ;
        int userType ;
        int sex;
        String country ;
        String systemType ;
        //登录情况下
        if(MyApp.getInstance().getUserInfo() != null){
            channel = MyApp.getInstance().getUserInfo().getChannel();
            userType =  MyApp.getInstance().getUserInfo().getUserType();
            sex =  MyApp.getInstance().getUserInfo().getSex();
            country =  MyApp.getInstance().getUserInfo().getCountry();
            systemType =  MyApp.getInstance().getUserInfo().getSystemType();
            //未登录情况下
        } else {
            // Fixed defaults used when there is no user info: empty channel, user type 1, sex 0,
            // country "CN", system type "1".
            channel = "";
            userType = 1;
            sex = 0;
            country = "CN";
            systemType = "1";
        }

        return RetrofitManager.getService().queryLotteryActivity(userId, country, systemType, sex, userType, channel).compose(RxCommon.rxCommon()).subscribeWith(respObserver);
    }
    /**
     * 抽奖
     */
    public Disposable getLottery(RespObserver<JSONObject> respObserver) {
        String userId = MyApp.getInstance().getTalkId();
        // Sends name, phone, country and sex along with the id, all taken from the current user
        // info.
        String name = MyApp.getInstance().getUserInfo().getName();
        String mobile = MyApp.getInstance().getUserInfo().getPhone();
        String country = MyApp.getInstance().getUserInfo().getCountry();
        int sex = MyApp.getInstance().getUserInfo().getSex();

        return RetrofitManager.getService().getLottery(userId, name, mobile, country, sex).compose(RxCommon.rxCommon()).subscribeWith(respObserver);
    }

    /**
     * 更新奖品发送状态
     */
    public Disposable updateSendStatus(int id,RespObserver<JSONObject> respObserver) {
        String userId = MyApp.getInstance().getTalkId();

        // The id identifies which prize record's send status is updated for this user.
        return RetrofitManager.getService().updateSendStatus(userId, id).compose(RxCommon.rxCommon()).subscribeWith(respObserver);
    }

    /**
     * 我的中奖记录
     */
    public Disposable getMyLotteryRecord(RespObserver<JSONObject> respObserver) {
        String userId = MyApp.getInstance().getTalkId();

        // The same fixed arguments, 50 and 1, are passed on every call, so repeated calls request
        // the same records.
        return RetrofitManager.getService().getLotteryRecord(userId, 50, 1).compose(RxCommon.rxCommon()).subscribeWith(respObserver);
    }
    /**
     * 全民中奖记录
     */
    public Disposable getAllLotteryRecord(RespObserver<JSONObject> respObserver) {
        MyApp.getInstance().getTalkId();

        // Passes null in place of a user id, with the same 50 and 1 as getMyLotteryRecord, to
        // request records not tied to one user.
        return RetrofitManager.getService().getLotteryRecord(null, 50, 1).compose(RxCommon.rxCommon()).subscribeWith(respObserver);
    }

}
