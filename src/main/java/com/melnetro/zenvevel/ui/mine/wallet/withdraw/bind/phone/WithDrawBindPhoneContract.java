package com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.phone;

import com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.phone.verifycode.SendVerifyCodeContract;

/**
 *@描述 绑定提现手机号校验
 */

public interface WithDrawBindPhoneContract {
    /**
     * The view gets the send and check callbacks from SendVerifyCodeView and adds bindSuccess for
     * the final bind step.
     */
    interface WithDrawBindPhoneView extends SendVerifyCodeContract.SendVerifyCodeView {
        void bindSuccess();
    }

    interface IWithDrawBindPhone extends SendVerifyCodeContract.ISendVerifyCode {
        void bindPhone(String nationCode, String phone, String verifyCode, String imei);

        /**
         * In the shown presenter, isUpdate true sends bind type 2 and false sends 1. The
         * four-argument overload always passes true.
         */
        void bindPhone(String nationCode, String phone, String verifyCode, String imei,boolean isUpdate);
    }
}
