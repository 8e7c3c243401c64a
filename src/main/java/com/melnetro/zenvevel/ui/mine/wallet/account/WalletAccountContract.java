/*
 * Declares the presenter and view interfaces for the account screen, each extending its
 * wallet-screen counterpart with an unbind request and its success callback.
 */
package com.melnetro.zenvevel.ui.mine.wallet.account;

import com.melnetro.zenvevel.ui.mine.wallet.MineWalletContract;

public interface WalletAccountContract {


    interface IWalletAccount extends MineWalletContract.IMineWallet {
        /**
         * 解绑
         */
        void unbindAccount();
    }




    interface WalletAccountView extends MineWalletContract.MineWalletView {


        /**
         * 解绑账户成功
         */
        void unBindSuccess();

    }


}
