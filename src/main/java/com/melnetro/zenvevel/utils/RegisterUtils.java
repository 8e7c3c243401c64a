/*
 * Reports device and user environment data to the backend through the Retrofit service. It either
 * sends a flat set of system fields or fills in a UserInfo and sends that. Both requests run on
 * RxJava's computation scheduler and only log the outcome; nothing is returned to the caller.
 */
package com.melnetro.zenvevel.utils;

import android.os.Build;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.manager.SiginManager;
import com.melnetro.zenvevel.retrofit.RetrofitManager;

import io.reactivex.schedulers.Schedulers;

/**
 * Description : 登录注册
 */
public class RegisterUtils {

    /**
     * 绑定用户信息
     *
     * @param talkID 用户talkId
     */
    public static void setUserSystem(String talkID,String timeZoneId,String country,String systemNum) {
        // The call returns at once because the request runs on the computation scheduler and no
        // Disposable is kept; failures are only logged. The fixed "1" and "" fill two positional
        // parameters of the service call.
        RetrofitManager.getService()
                .setUserSystem(ReleaseUtils.getChannel(),talkID, "1", AppCountInfoManage.getVersionName(), "",timeZoneId,country,systemNum,Build.MODEL,Build.VERSION.RELEASE,MyApp.getInstance().getImei())
                .subscribeOn(Schedulers.computation())
                .subscribe(data -> {
                    LogUtils.d("绑定用户信息成功");
                }, throwable -> {
                    LogUtils.d("绑定用户信息 失败");
                });
    }

    /**
     * 绑定用户信息
     *
     * @param userInfo 用户信息
     */
    public static void bindUserInfo(UserInfo userInfo) {
        // Writes the version, language, device country and system type "1" into the caller's own
        // object before sending it, so the caller sees these fields changed.
        userInfo.setVersion(AppCountInfoManage.getVersionName());
        userInfo.setLanguage(RegionUtil.getDefaultLanguage());
        userInfo.setCountry(RegionUtil.getDefaultLocale());
        userInfo.setSystemType("1");
        RetrofitManager
                .getService()
                .updateUserInfo(userInfo, SiginManager.getInstance().getSiginString())
                .subscribeOn(Schedulers.computation())
                .subscribe(data -> {
                    LogUtils.d("第三方登录绑定用户信息成功");
                }, throwable -> {
                    LogUtils.d("第三方登录绑定用户信息 失败");
                });
    }

}
