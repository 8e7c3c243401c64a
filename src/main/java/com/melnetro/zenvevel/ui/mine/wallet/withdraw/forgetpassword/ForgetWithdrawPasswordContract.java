/*
 * Merges the SMS and email verification contracts, so one view and one presenter cover both ways
 * of verifying the user before the withdrawal password is reset.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.forgetpassword;

import com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.phone.verifycode.SendEmailVerifyCodeContract;
import com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.phone.verifycode.SendVerifyCodeContract;

public interface ForgetWithdrawPasswordContract {
    interface ForgetWithdrawPasswordView extends SendVerifyCodeContract.SendVerifyCodeView, SendEmailVerifyCodeContract.SendEmailVerifyCodeView {

    }

    interface IForgetWithdrawPassword extends SendVerifyCodeContract.ISendVerifyCode, SendEmailVerifyCodeContract.ISendEmailVerifyCode {

    }
}
