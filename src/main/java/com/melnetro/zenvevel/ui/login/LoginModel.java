/*
 * Wraps each login-related server call in a method that builds the request and gets the call from
 * RetrofitManager.getService(). Each call is passed through the shared RxCommon.rxCommon()
 * transformer, and the caller's RespObserver is subscribed to it. The method returns a Disposable
 * so the caller can cancel the call. The device IMEI and the lower-cased app name are read from
 * MyApp where a request needs them, and the class keeps no request state of its own.
 */
package com.melnetro.zenvevel.ui.login;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.CodeLoginInfo;
import com.melnetro.zenvevel.data.LoginInfo;
import com.melnetro.zenvevel.data.ReviewResultInfo;
import com.melnetro.zenvevel.data.ThirdLoginInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.mvp.BaseModel;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class LoginModel extends BaseModel<JSONObject> {

    public final static String TAG_LOGIN = "login";
    public final static String TAG_THIRD = "third";

    //密码登录
    public Disposable login(LoginInfo loginInfo, RespObserver<JSONObject> respObserver) {
        // Sends the caller-built LoginInfo unchanged; results and errors arrive only through
        // respObserver, and subscribeWith hands that same observer back as the returned
        // Disposable.
        return RetrofitManager.getService().login(loginInfo)
                .compose(RxCommon.rxCommon())
                .subscribeWith(respObserver);
    }

    //验证码登录
    public Disposable codeLogin(String nationCode, String phone, String verifyCode, RespObserver<JSONObject> respObserver) {
        // The device IMEI from MyApp is added here, so callers pass only the nation code, phone
        // number and verification code.
        CodeLoginInfo codeLoginInfo = new CodeLoginInfo(nationCode, phone, verifyCode, MyApp.getInstance().getImei());
        return RetrofitManager.getService().authCodeLogin(codeLoginInfo)
                .compose(RxCommon.rxCommon())
                .subscribeWith(respObserver);
    }

    //第三方登录
    public Disposable thirdLogin(ThirdLoginInfo thirdLoginInfo, RespObserver<JSONObject> respObserver) {
       return RetrofitManager.getService().thirdLogin(thirdLoginInfo)
                .compose(RxCommon.rxCommon())
                .subscribeWith(respObserver);
    }

    public Disposable getLoginPhone(String token, RespObserver<JSONObject> respObserver) {
        // The one-time token is sent with the IMEI and the app name from resources, lower-cased so
        // the value does not depend on the display casing.
        return RetrofitManager.getService().getLoginPhone(token, MyApp.getInstance().getImei(), MyApp.getInstance().getString(R.string.app_name).toLowerCase())
                .compose(RxCommon.rxCommon())
                .subscribeWith(respObserver);
    }

    public Disposable getReviewResult(String talkId, String iconUrl, RespObserver<ReviewResultInfo> respObserver) {
        // Unlike the other calls, this one is typed to ReviewResultInfo, so the observer receives
        // that type instead of a raw JSONObject.
        return RetrofitManager.getService().getReviewIconNickNameResult(talkId, iconUrl)
                .compose(RxCommon.rxCommon())
                .subscribeWith(respObserver);
    }

    public Disposable getReviewLogin(String talkId, String password, RespObserver<JSONObject> respObserver) {
        return RetrofitManager.getService().oneClickLogin(talkId)
                .compose(RxCommon.rxCommon())
                .subscribeWith(respObserver);
    }

    public Disposable onekeyLogin(String token, String phone, RespObserver<JSONObject> respObserver) {

        // The body is built as a map, and nationCode is fixed to "+86" here, so this path never
        // takes a nation code from the caller.
        Map<String, String> map = new HashMap<>();
        map.put("nationCode", "+86");
        map.put("token", token);
        map.put("phone", phone);
        map.put("imei", MyApp.getInstance().getImei());
        map.put("appName", MyApp.getInstance().getString(R.string.app_name).toLowerCase());

        return RetrofitManager.getService().onekeyLogin(map)
                .compose(RxCommon.rxCommon())
                .subscribeWith(respObserver);
    }

    public Disposable queryRegisterStatus(String nationCode, String phone, int type, RespObserver<JSONObject> respObserver) {
        // Profile fields default to empty strings and sex defaults to 0, so the request still
        // carries every parameter when no UserInfo is cached.
        String talkId = "";
        String icon = "";
        String nickName = "";
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        int sex = 0;
        String birthday = "";
        if (userInfo != null) {
            // talkId comes from MyApp rather than from the UserInfo object, but it is only read
            // once a UserInfo exists.
            talkId = MyApp.getInstance().getTalkId();
            icon = userInfo.getHeadPortrait();
            nickName = userInfo.getName();
            sex = userInfo.getSex();
            // A null birthday stays as the empty string; otherwise String.valueOf turns it into
            // text for the query.
            if (userInfo.getBirthday() != null) {
                birthday = String.valueOf(userInfo.getBirthday());
            }
        }

        return RetrofitManager.getService().queryRegisterStatus(nationCode, phone, type, talkId, icon, nickName, sex, birthday)
                .compose(RxCommon.rxCommon())
                .subscribeWith(respObserver);
    }
}
