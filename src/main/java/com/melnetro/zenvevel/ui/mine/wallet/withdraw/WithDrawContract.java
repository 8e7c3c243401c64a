/*
 * Declares the withdraw screen's presenter and view pair, extending the wallet contract so wallet
 * queries and wallet info also flow through it, and adds the withdrawal option list.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw;

import com.melnetro.zenvevel.data.WithDrawSortInfo;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletContract;

import java.util.List;

public interface WithDrawContract {

    interface IWithDraw extends MineWalletContract.IMineWallet {
        void queryWithDrawSortInfo();

    }

    interface WithDrawView extends MineWalletContract.MineWalletView {
        void fillWithDrawSortInfo(List<WithDrawSortInfo> withDrawSortInfos);
    }

}
