/*
 * Defines the forgot-password contract. The View receives results for sending a code, checking a
 * code and resetting the password, and the Presenter, bound to a View through its constructor,
 * exposes the matching requests.
 */
package com.melnetro.zenvevel.ui.forget;

import com.melnetro.zenvevel.data.LoginInfo;
import com.melnetro.zenvevel.mvp.BasePresenter;
import com.melnetro.zenvevel.mvp.BaseView;

public interface ForgetContract {

    interface View extends BaseView {
        void verifyCodeSend(String nationCode);

        void verifyCodeRight();

        void resetFinish();
    }

    /**
     * Its abstract methods have no access modifier, so only classes in this package can implement
     * or call them.
     */
    abstract class Presenter extends BasePresenter<ForgetContract.View> {
        public Presenter(View view) {
            super(view);
        }

        abstract void sendCode(String nationCode);

        abstract void checkVerifyCodePhone(String nationCode, String phone, String verifyCode);

        abstract void checkVerifyCodeEmail(String email, String verifyCode);

        abstract void resetPassword(LoginInfo loginInfo);
    }
}
