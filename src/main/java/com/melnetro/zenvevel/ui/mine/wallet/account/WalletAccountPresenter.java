/*
 * Presenter for the account screen that builds a MineWalletPresenter on the same LifecycleOwner,
 * registers it through addRequestPresenter, and forwards queryMineWalletInfo to it, so wallet
 * queries run through that inner presenter rather than through code of its own.
 */
package com.melnetro.zenvevel.ui.mine.wallet.account;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletPresenter;

public class WalletAccountPresenter extends WrapMvpBasePresenter<WalletAccountContract.WalletAccountView> implements WalletAccountContract.IWalletAccount {

    private MineWalletPresenter mMineWalletPresenter;

    public WalletAccountPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        this.mMineWalletPresenter = new MineWalletPresenter(lifecycleOwner);
        this.addRequestPresenter(mMineWalletPresenter);
    }

    @Override
    public void unbindAccount() {

    }

    @Override
    public void queryMineWalletInfo() {
        mMineWalletPresenter.queryMineWalletInfo();
    }
}
