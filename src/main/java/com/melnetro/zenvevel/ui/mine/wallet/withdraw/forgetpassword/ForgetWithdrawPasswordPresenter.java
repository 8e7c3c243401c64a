/*
 * Combines the SMS and email verification presenters behind one interface. It builds one of each
 * with the same lifecycle owner and registers both through addRequestPresenter. Each call is
 * forwarded unchanged to the matching child, so all request logic and result handling live in
 * those two classes.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.forgetpassword;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.phone.verifycode.SendEmailVerifyCodePresenter;
import com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.phone.verifycode.SendVerifyCodePresenter;

public class ForgetWithdrawPasswordPresenter extends WrapMvpBasePresenter<ForgetWithdrawPasswordContract.ForgetWithdrawPasswordView>
        implements ForgetWithdrawPasswordContract.IForgetWithdrawPassword {
    private SendVerifyCodePresenter mSendVerifyCodePresenter;
    private SendEmailVerifyCodePresenter mSendEmailVerifyCodePresenter;

    public ForgetWithdrawPasswordPresenter(LifecycleOwner provider) {
        super(provider);
        mSendVerifyCodePresenter = new SendVerifyCodePresenter(provider);
        mSendEmailVerifyCodePresenter = new SendEmailVerifyCodePresenter(provider);
        // Both children share the provider given to this presenter.
        addRequestPresenter(mSendVerifyCodePresenter, mSendEmailVerifyCodePresenter);
    }

    @Override
    public void sendVerifyCode(String nationCode, String phone, int status) {
        mSendVerifyCodePresenter.sendVerifyCode(nationCode, phone, status);
    }

    @Override
    public void checkVerifyCodePhone(String nationCode, String phone, String verifyCode, int status) {
        mSendVerifyCodePresenter.checkVerifyCodePhone(nationCode, phone, verifyCode, status);
    }

    @Override
    public void sendEmailVerifyCode(String email, int status) {
        mSendEmailVerifyCodePresenter.sendEmailVerifyCode(email, status);
    }

    @Override
    public void checkEmailVerifyCodePhone(String email, String verifyCode, int status) {
        mSendEmailVerifyCodePresenter.checkEmailVerifyCodePhone(email, verifyCode, status);
    }

    @Override
    public void bindEmail(String email, String verifyCode, String imei) {
        // Forwards to the child's three-argument form, which sets the flag to true.
        mSendEmailVerifyCodePresenter.bindEmail(email, verifyCode, imei);
    }

    @Override
    public void bindEmail(String email, String verifyCode, String imei, boolean isWithdrawPassword) {
        // The flag is passed straight through as the child's isCancel argument, where true sends 2
        // and false sends 1.
        mSendEmailVerifyCodePresenter.bindEmail(email, verifyCode, imei, isWithdrawPassword);
    }
}
