/*
 * Runs the email verification requests through mApi and reports each success to the attached view.
 * Every request is composed with processLoadAndCompleteAndLife before it subscribes. Only
 * onSucceed is overridden, so failures get RespObserver's default handling. bindEmail also writes
 * the new address into the app's cached UserInfo before it tells the view.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.phone.verifycode;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.utils.UserUtil;

public class SendEmailVerifyCodePresenter extends WrapMvpBasePresenter<SendEmailVerifyCodeContract.SendEmailVerifyCodeView>
        implements SendEmailVerifyCodeContract.ISendEmailVerifyCode {
    public SendEmailVerifyCodePresenter(LifecycleOwner provider) {
        super(provider);
    }

    @Override
    public void sendEmailVerifyCode(String email, int status) {
        mApi.registerSendCodeEmail(email, status)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        ifViewAttached(SendEmailVerifyCodeContract.SendEmailVerifyCodeView::sendEmailSuccess);
                    }
                });
    }

    @Override
    public void checkEmailVerifyCodePhone(String email, String verifyCode, int status) {
        mApi.checkVerifyCodeEmail(email, verifyCode, status)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        ifViewAttached(SendEmailVerifyCodeContract.SendEmailVerifyCodeView::checkEmailVerifyCodePhoneSuccess);
                    }
                });
    }

    @Override
    public void bindEmail(String email, String verifyCode, String imei) {
        // Delegates with isCancel set to true, which sends 2 as the type argument below.
        bindEmail(email, verifyCode, imei, true);
    }

    @Override
    public void bindEmail(String email, String verifyCode, String imei, boolean isCancel) {
        String talkId = MyApp.getInstance().getTalkId();
        // The phone and country-code slots are null because only an email is being bound. The flag
        // maps true to 2 and false to 1, and the talk id is read from the app instance at call
        // time.
        mApi.bindPhoneOrEmail(null, email, null, verifyCode, talkId, isCancel ? 2 : 1, imei)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String s) {
                        super.onSucceed(s);
                        // The cached user is updated and saved through UserUtil before
                        // bindEmailSuccess fires, so a view that rereads the user sees the new
                        // email.
                        UserInfo userInfo = MyApp.getInstance().getUserInfo();
                        userInfo.setEmail(email);
                        UserUtil.updateUserInfo(userInfo);
                        ifViewAttached(SendEmailVerifyCodeContract.SendEmailVerifyCodeView::bindEmailSuccess);

                    }
                });
    }
}
