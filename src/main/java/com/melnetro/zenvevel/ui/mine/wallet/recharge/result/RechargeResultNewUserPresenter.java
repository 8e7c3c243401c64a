/*
 * Serves the recharge-result screen by passing each phone call to a WithDrawBindPhonePresenter and
 * each email call to a SendEmailVerifyCodePresenter. Both are built in the constructor with the
 * same lifecycle owner. Each method hands its arguments on unchanged to the same-named method of
 * one delegate. The overloads taking paySuccess reach the matching delegate overloads, which are
 * the ones the activity calls.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.result;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.phone.WithDrawBindPhonePresenter;
import com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.phone.verifycode.SendEmailVerifyCodePresenter;

public class RechargeResultNewUserPresenter extends WrapMvpBasePresenter<RechargeResultNewUserContract.RechargeResultNewUserView> implements RechargeResultNewUserContract.IRechargeResultNewUser {
    private WithDrawBindPhonePresenter mWithDrawBindPhonePresenter;
    private SendEmailVerifyCodePresenter mSendEmailVerifyCodePresenter;

    public RechargeResultNewUserPresenter(LifecycleOwner source) {
        super(source);

        // The delegates are built here, so they exist before any forwarding method can run.
        mWithDrawBindPhonePresenter = new WithDrawBindPhonePresenter(source);
        mSendEmailVerifyCodePresenter = new SendEmailVerifyCodePresenter(source);
        addRequestPresenter(mWithDrawBindPhonePresenter, mSendEmailVerifyCodePresenter);
    }

    @Override
    public void bindPhone(String nationCode, String tel, String verifyCode, String imei) {
        mWithDrawBindPhonePresenter.bindPhone(nationCode, tel, verifyCode, imei);
    }

    @Override
    public void bindPhone(String nationCode, String tel, String verifyCode, String imei, boolean paySuccess) {
        // The activity uses this overload, passing its payment flag.
        mWithDrawBindPhonePresenter.bindPhone(nationCode, tel, verifyCode, imei, paySuccess);
    }

    @Override
    public void sendVerifyCode(String nationCode, String cellphone, int status) {
        // The status value is passed through untouched; the activity sends 3.
        mWithDrawBindPhonePresenter.sendVerifyCode(nationCode, cellphone, status);
    }

    @Override
    public void checkVerifyCodePhone(String nationCode, String cellphone, String verifyCode, int status) {
        mWithDrawBindPhonePresenter.checkVerifyCodePhone(nationCode, cellphone, verifyCode, status);
    }

    @Override
    public void sendEmailVerifyCode(String email, int status) {
        // Email counterpart of sendVerifyCode; it goes to the email delegate, not the phone one.
        mSendEmailVerifyCodePresenter.sendEmailVerifyCode(email, status);
    }

    @Override
    public void checkEmailVerifyCodePhone(String email, String verifyCode, int status) {
        mSendEmailVerifyCodePresenter.checkEmailVerifyCodePhone(email, verifyCode, status);
    }

    @Override
    public void bindEmail(String email, String verifyCode, String imei) {
        mSendEmailVerifyCodePresenter.bindEmail(email, verifyCode, imei);
    }

    @Override
    public void bindEmail(String email, String verifyCode, String imei, boolean paySuccess) {
        // The activity uses this overload after the email code check succeeds.
        mSendEmailVerifyCodePresenter.bindEmail(email, verifyCode, imei, paySuccess);
    }
}
