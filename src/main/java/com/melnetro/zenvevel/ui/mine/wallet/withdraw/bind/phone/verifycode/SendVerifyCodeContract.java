package com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.phone.verifycode;

import com.melnetro.zenvevel.mvp.IBaseView;

/**
 * Phone counterpart of the email contract. The status value goes to the API unchanged.
 */
public interface SendVerifyCodeContract {
    interface SendVerifyCodeView extends IBaseView {
        void sendSuccess();

        void checkVerifyCodePhoneSuccess();

    }

    /**
     * nationCode and phone are always passed as a pair to each request.
     */
    interface ISendVerifyCode {
        /**
         * 发送短信验证码
         *
         * @param nationCode
         * @param phone
         * @param status
         */
        void sendVerifyCode(String nationCode, String phone, int status);

        /**
         * 检查短信验证码
         *
         * @param nationCode
         * @param phone
         * @param verifyCode
         * @param status
         */
        void checkVerifyCodePhone(String nationCode, String phone, String verifyCode, int status);
    }
}
