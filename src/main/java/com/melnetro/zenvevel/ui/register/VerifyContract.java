/*
 * Defines the MVP contract for checking codes. View lists the callbacks a presenter drives: code
 * sent, auto-fill code received, code accepted, IM login, password bound, account already exists
 * and ban shown. Presenter is tied to one View through BasePresenter's constructor and declares
 * the phone and email code requests and checks, password binding, one-key registration and code
 * login.
 */
package com.melnetro.zenvevel.ui.register;

import com.melnetro.zenvevel.data.BannedInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.mvp.BasePresenter;
import com.melnetro.zenvevel.mvp.BaseView;

public interface VerifyContract {

    interface View extends BaseView {

        /***
         * 验证码发送
         */
        void verifyCodeSend();

        /***
         * 验证码回填
         */
        void sendVerifyCodeSuccess(int captchaCode, int time);
        /***
         * 验证码正确
         */
        void verifyCodeRight();

        /***
         * 登录IM SDK
         */
        void loginIM();

        void phoneBindingPasswordSucceed(String nationCode, String phone);

        /**
         * 账号已存在
         */
        void accountExist(String contact);

        UserInfo getUserInfo();

        void showBanDialog(BannedInfo bannedInfo);
    }

    /**
     * Its methods are package-private abstract, so any implementation must sit in this package.
     */
    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View mView) {
            super(mView);
        }

        /***
         * 验证码校验
         */
        abstract void checkVerifyCodePhone(String nationCode, String phone, String verifyCode, int countryType);

        /***
         * 邮箱验证码校验
         */
        abstract void checkVerifyCodeEmail(String email, String verifyCode);

        /***
         * 获取验证码
         */
        abstract void getVerifyCodePhone(String nationCode, String phone, int countryType);

        /***
         * 邮箱验证码获取
         */
        abstract void getVerifyCodeEmail(String email);

        abstract void phoneBindingPassword(String nationCode, String phone,
                                           String password);


        abstract void oneKeyRegister(String nationCode, String phone, String password,
                                     String verifyCode);

        /**
         * RegisterTwoActivity calls it with the region code as a string, the phone and the typed
         * code when opened for code login.
         */
        abstract void codeLogin(String nationCode, String phone, String verifyCode);
    }

}
