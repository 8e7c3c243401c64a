/*
 * Combines the phone-binding and email-verification contracts into one view contract and one
 * presenter contract, adding no members, so a single screen and a single presenter can serve both
 * channels.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.result;

import com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.phone.WithDrawBindPhoneContract;
import com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.phone.verifycode.SendEmailVerifyCodeContract;

public interface RechargeResultNewUserContract {

    interface RechargeResultNewUserView extends WithDrawBindPhoneContract.WithDrawBindPhoneView, SendEmailVerifyCodeContract.SendEmailVerifyCodeView {

    }


    interface IRechargeResultNewUser extends WithDrawBindPhoneContract.IWithDrawBindPhone, SendEmailVerifyCodeContract.ISendEmailVerifyCode {
    }

}
