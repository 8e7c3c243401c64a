/*
 * Presenter created by SetWithdrawPasswordActivity with the activity as its LifecycleOwner;
 * setPassword receives the untrimmed field text each time confirm is tapped.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.password;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;

public class SetWithdrawPasswordPresenter extends WrapMvpBasePresenter<SetWithdrawPasswordContract.SetWithdrawPasswordView> implements SetWithdrawPasswordContract.ISetWithdrawPassword {


    public SetWithdrawPasswordPresenter(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void setPassword(String password) {
    }
}
