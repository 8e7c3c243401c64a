/*
 * Presenter for the binding screen: it only passes its lifecycle owner to the base class, and the
 * activity creates it with itself as owner.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.account;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;

public class BindAliPayOrBankPresenter extends WrapMvpBasePresenter<BindAliPayOrBankContract.BindAliPayOrBankView> implements BindAliPayOrBankContract.IBindAliPayOrBank {
    public BindAliPayOrBankPresenter(LifecycleOwner owner) {
        super(owner);
    }

}
