/*
 * Handles the withdrawal-phone flow by passing code sending and checking to a nested
 * SendVerifyCodePresenter and doing the bind request itself. The nested presenter is built with
 * the same lifecycle owner and registered through addRequestPresenter. On a successful bind it
 * updates the cached user's phone, saves it, and tells the view.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.phone;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.phone.verifycode.SendVerifyCodePresenter;
import com.melnetro.zenvevel.utils.UserUtil;

public class WithDrawBindPhonePresenter extends WrapMvpBasePresenter<WithDrawBindPhoneContract.WithDrawBindPhoneView> implements WithDrawBindPhoneContract.IWithDrawBindPhone {
    private SendVerifyCodePresenter mSendVerifyCodePresenter;

    public WithDrawBindPhonePresenter(LifecycleOwner provider) {
        super(provider);
        mSendVerifyCodePresenter = new SendVerifyCodePresenter(provider);
        // Registering it lets the base presenter manage this nested presenter's requests together
        // with its own.
        addRequestPresenter(mSendVerifyCodePresenter);
    }

    @Override
    public void bindPhone(String nationCode, String phone, String verifyCode, String imei) {
        bindPhone(nationCode, phone, verifyCode, imei, true);
    }

    @Override
    public void bindPhone(String nationCode, String phone, String verifyCode, String imei, boolean isUpdate) {
        String talkId = MyApp.getInstance().getTalkId();
        // The email argument is null because this path binds a phone only. talkId comes from the
        // app instance at call time.
        mApi.bindPhoneOrEmail(nationCode, phone, null, verifyCode, talkId, isUpdate ? 2 : 1, imei)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String data) {
                        // The base handling runs before the local user info is changed.
                        super.onSucceed(data);
                        UserInfo userInfo = MyApp.getInstance().getUserInfo();
                        userInfo.setPhone(phone);
                        // The phone is updated in place on the app's UserInfo object and then
                        // passed to UserUtil, before the view is told, so the new number is
                        // already stored when bindSuccess runs.
                        UserUtil.updateUserInfo(userInfo);
                        WithDrawBindPhonePresenter.this.ifViewAttached(WithDrawBindPhoneContract.WithDrawBindPhoneView::bindSuccess);
                    }
                });
    }

    @Override
    public void sendVerifyCode(String nationCode, String phone, int type) {
        // Pure delegation, so the results reach the view through the nested presenter's callbacks.
        mSendVerifyCodePresenter.sendVerifyCode(nationCode, phone, type);
    }

    @Override
    public void checkVerifyCodePhone(String nationCode, String phone, String verifyCode, int type) {
        mSendVerifyCodePresenter.checkVerifyCodePhone(nationCode, phone, verifyCode, type);
    }
}
