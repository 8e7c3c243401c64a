/*
 * Declares the email verification contract. The view gets one callback for each successful step:
 * code sent, code checked and email bound. The presenter side offers the matching requests, with
 * bindEmail available with or without an explicit flag.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.phone.verifycode;

import com.melnetro.zenvevel.mvp.IBaseView;

public interface SendEmailVerifyCodeContract {
    interface SendEmailVerifyCodeView extends IBaseView {
        void sendEmailSuccess();

        void checkEmailVerifyCodePhoneSuccess();

        void bindEmailSuccess();
    }

    interface ISendEmailVerifyCode {

        /**
         * 发送邮箱验证码
         *
         * @param email
         * @param status
         */
        void sendEmailVerifyCode(String email, int status);

        /**
         * 检查邮箱验证码
         *
         * @param email
         * @param verifyCode
         * @param status
         */
        void checkEmailVerifyCodePhone(String email, String verifyCode, int status);

        /**
         * Shorter form; the presenter forwards it to the four-argument form with the flag set to
         * true.
         */
        void bindEmail(String email, String verifyCode, String imei);

        void bindEmail(String email, String verifyCode, String imei, boolean isCancel);
    }
}
