package com.melnetro.zenvevel.ui.bind;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.mvp.BaseModel;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

import io.reactivex.disposables.Disposable;

public class BindModel extends BaseModel {

    /**
     * 绑定手机号
     *
     * @param code       国家码
     * @param phone      手机号
     * @param email      邮箱
     * @param verifyCode 验证码
     * @param imei       设备号
     * @param respObserver 回调
     */
    public Disposable bindPhoneOrEmail(String code, String phone, String email, String verifyCode, String imei
            , RespObserver<String> respObserver) {
        String userId = MyApp.getInstance().getTalkId();
        return RetrofitManager.getService().bindPhoneOrEmail(code, phone, email, verifyCode, userId, 2, imei)
                .compose(RxCommon.rxCommon())
                .subscribeWith(respObserver);
    }
}
