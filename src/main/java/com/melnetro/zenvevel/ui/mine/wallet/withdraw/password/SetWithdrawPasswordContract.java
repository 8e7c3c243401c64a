/*
 * Pairs the presenter action that takes the entered password with the success callback the
 * activity implements.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.password;

import com.melnetro.zenvevel.mvp.IBaseView;

public interface SetWithdrawPasswordContract {

    interface ISetWithdrawPassword {

        void setPassword(String password);
    }

    interface SetWithdrawPasswordView extends IBaseView {

        void setPasswordSuccess();
    }
}
