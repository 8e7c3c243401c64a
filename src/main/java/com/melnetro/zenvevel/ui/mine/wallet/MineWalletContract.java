/*
 * Declares the wallet screen contract: a view that displays wallet info and a presenter that
 * queries it.
 */
package com.melnetro.zenvevel.ui.mine.wallet;

import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

public interface MineWalletContract {

    interface MineWalletView extends IBaseView {
        void showMineWalletInfo(MineWalletInfo mineWalletInfo);
    }

    interface IMineWallet{
        void queryMineWalletInfo();
    }
}
