/*
 * Drives registration: it posts LoginInfo through RegisterModel, then saves the new user from the
 * response or shows a ban dialog or error through the view. Progress is shown before the request
 * and hidden on every outcome handled here.
 */
package com.melnetro.zenvevel.ui.register;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BannedInfo;
import com.melnetro.zenvevel.data.LoginInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.EnterActivityUtils;
import com.melnetro.zenvevel.utils.DeviceIdUtils;
import com.melnetro.zenvevel.utils.UserUtil;

public class RegisterPresenter extends RegisterContract.Presenter {

    private RegisterModel mModel;

    public RegisterPresenter(RegisterContract.View view) {
        super(view);
        mModel = new RegisterModel();
    }

    @Override
    void register(LoginInfo loginInfo) {
        // A device UUID is generated and stored on the app before the request is sent.
        MyApp.getInstance().setImei(DeviceIdUtils.createUUID(MyApp.getInstance()));
        mView.showProgressView();
        addSubscribe(mModel.register(loginInfo, new RespObserver<JSONObject>() {

            @Override
            public void onSucceed(JSONObject jsonObject) {
                //注册成功后的操作
                updateUserInfo(jsonObject);
            }

            @Override
            public void onFailed(int code, String message) {
                // Code 999 is handled here with a ban dialog instead of the default RespObserver
                // handling. Progress is hidden for both outcomes.
                if (code == 999) {
                    showBan(code);
                } else {
                    super.onFailed(code, message);
                }
                mView.hideProgressView();
            }
        }));
    }

    private void showBan(int code) {
        if (code == 999) {
            // Builds a BannedInfo with the permanently-banned text and appealStatus 4 for the
            // view's dialog.
            BannedInfo banBean = new BannedInfo();
            banBean.translateReason = MyApp.getInstance().getString(R.string.permanently_banned);
            banBean.appealStatus = 4;
            mView.showBanDialog(banBean);
        }
    }

    private void updateUserInfo(JSONObject jsonResult) {
        // A new UUID is generated and stored again after success, before the pending user is
        // saved.
        String imei = DeviceIdUtils.createUUID(MyApp.getInstance());
        MyApp.getInstance().setImei(imei);
        UserInfo userInfo = mView.getUserInfo();
        // Merges the server response with the view's region and account data. On save failure the
        // view shows a data error and navigation is skipped.
        boolean isSaveSuccess = UserUtil.saveRegisterPendingUserInfo(jsonResult, userInfo);
        if (isSaveSuccess) {
            AppCountInfoManage.addRegisterStepLogin();
            mView.hideProgressView();
            EnterActivityUtils.toNextStep(MyApp.getInstance());
        } else {
            mView.hideProgressView();
            mView.showDataError();
        }
    }

}
