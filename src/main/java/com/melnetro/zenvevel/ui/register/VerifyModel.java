/*
 * Wraps the verification, login and registration endpoints of the Retrofit service, one method per
 * request, for the presenter in this package. Each method builds its request from the arguments,
 * passes the stream through RxCommon.rxCommon(), subscribes the caller's RespObserver and returns
 * that same observer as the Disposable, so the caller owns cancelling it. The class keeps no state
 * of its own, and the status constants are the values callers pass as the status argument.
 */
package com.melnetro.zenvevel.ui.register;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.CodeLoginInfo;
import com.melnetro.zenvevel.mvp.BaseModel;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 用戶檢驗數據的
 */
public class VerifyModel extends BaseModel<Void> {
    /**
     * Scene codes sent as the status field of the request. The presenter in this package passes
     * STATUS_REGISTER for both email calls and forwards the caller's value for the phone calls.
     */
    public static final int STATUS_REGISTER = 1;
    public static final int STATUS_RESET_PWD = 2;
    public static final int STATUS_BIND = 3;
    public static final int STATUS_REGISTER_CODE = 5;
    public static final int REPLACE_CHART = 6;
    public static final int STATUS_CHART = 11;

    /**
     * 发送邮箱验证码
     *
     * @param email    邮箱
     * @param status   STATUS_REGISTER = 1;STATUS_RESET_PWD = 2;
     * @param observer RespObserver
     */
    public Disposable sendToEmail(String email, int status, RespObserver<Void> observer) {
        // The reply carries no data, only success or failure, hence RespObserver<Void>.
        // subscribeWith returns its argument, so the Disposable handed back is the observer
        // itself.
        return RetrofitManager.getService().registerSendCodeEmail(email, status)
                .compose(RxCommon.rxCommon())
                .subscribeWith(observer);
    }

    /**
     * 验证码校验后拿到对应图片
     */
    public Disposable getVerifyImage(String nationCode, String phoneNum,int status, RespObserver<JSONObject> observer) {
        // Follows the same request pattern as the other methods, and the JSON answer reaches the
        // observer unparsed.
        return RetrofitManager.getService().getVerifyImage(nationCode,phoneNum,status)
                .compose(RxCommon.rxCommon())
                .subscribeWith(observer);
    }
    /**
     * 检验滑块是否在正确的位置
     */
    public Disposable checkVerifyImage(String nationCode, String phoneNum, String key, String position, int status, RespObserver<JSONObject> observer){
        return RetrofitManager.getService().checkVerifyImage(nationCode, phoneNum, key, position, status)
                .compose(RxCommon.rxCommon())
                .subscribeWith(observer);
    }
    /**
     * @param nationCode 区号
     * @param phone      手机号
     * @param status     注册状态
     * @param observer                                 RespObserver
     */
    public Disposable sendToPhone(String nationCode, String phone, int status, RespObserver<JSONObject> observer) {
        // Besides the caller's fields, the request carries the lowercased app_name string and
        // ApolloConfig.ipJson. When ipJson is null it is sent as an empty string, so that
        // parameter is never null.
        return RetrofitManager.getService().registerSendCodePhone(
                nationCode, phone, status, MyApp.getInstance().getString(R.string.app_name).toLowerCase(), ApolloConfig.ipJson == null ? "" : ApolloConfig.ipJson)
                .compose(RxCommon.rxCommon())
                .subscribeWith(observer);
    }

    /**
     * 输入验证码进行二次校验判断
     */
    public Disposable checkGraphicCode(String nationCode, String phone, String smsCode, int status, RespObserver<JSONObject> observer){
        return RetrofitManager.getService().checkGraphicCode(nationCode, phone, smsCode, status)
                .compose(RxCommon.rxCommon())
                .subscribeWith(observer);
    }

    /**
     * 根据不同场景拿到对应图片验证码
     */
    public Disposable getGraphicCode(String nationCode, String phone, RespObserver<JSONObject> observer){
        return RetrofitManager.getService().getGraphicCode(nationCode, phone)
                .compose(RxCommon.rxCommon())
                .subscribeWith(observer);
    }
    /**
     * @param nationCode 区号
     * @param phone      手机号
     * @param verifyCode 验证码
     * @param status     注册状态
     * @param observer   RespObserver
     */
    public Disposable verifyPhoneCode(String nationCode, String phone, String verifyCode, int status, RespObserver<Void> observer) {
        return RetrofitManager.getService().checkVerifyCodePhone(nationCode, phone, verifyCode, status)
                .compose(RxCommon.rxCommon())
                .subscribeWith(observer);
    }

    /**
     * Packs the registration fields into one map sent as a single request, with the app name
     * lowercased as in sendToPhone. The server's JSON answer is passed to the observer.
     */
    public Disposable oneKeyRegister(String nationCode, String phone, String password, String verifyCode, RespObserver<JSONObject> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("nationCode", nationCode);
        map.put("phone", phone);
        map.put("password", password);
        map.put("verifyCode", verifyCode);
        map.put("graphicCode", verifyCode);
        map.put("appName", MyApp.getInstance().getString(R.string.app_name).toLowerCase());
        return RetrofitManager.getService().oneKeyRegister(map)
                .compose(RxCommon.rxCommon())
                .subscribeWith(observer);
    }


    /**
     * @param email      邮箱
     * @param verifyCode 验证码
     * @param status     注册状态
     * @param observer   RespObserver
     */
    public Disposable verifyEmailCode(String email, String verifyCode, int status, RespObserver<Void> observer) {
        // Same shape as verifyPhoneCode, keyed by the email address instead of a nation code and
        // phone pair.
        return RetrofitManager.getService().checkVerifyCodeEmail(email, verifyCode, status)
                .compose(RxCommon.rxCommon())
                .subscribeWith(observer);
    }

    /**
     * 验证码登录
     *
     * @param nationCode 区号
     * @param phone      手机号
     * @param verifyCode 验证码
     * @param observer   请求返回
     */
    public Disposable codeLogin(String nationCode, String phone, String verifyCode, RespObserver<JSONObject> observer) {
        // The three inputs and the device IMEI from MyApp are wrapped into one CodeLoginInfo body
        // rather than sent as separate fields.
        return RetrofitManager.getService().authCodeLogin(
                new CodeLoginInfo(nationCode, phone, verifyCode, MyApp.getInstance().getImei()))
                .compose(RxCommon.rxCommon())
                .subscribeWith(observer);
    }

}
