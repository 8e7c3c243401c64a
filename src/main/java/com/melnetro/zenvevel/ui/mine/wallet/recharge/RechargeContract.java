/*
 * Declares the recharge presenter and view contracts, adding a price-list query by recharge type
 * and its list callback on top of the wallet contracts.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge;

import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletContract;

import java.util.List;

public interface RechargeContract {
    interface IRecharge extends MineWalletContract.IMineWallet {
        void queryRechargeSort(int rechargeType);
    }

    interface RechargeView extends MineWalletContract.MineWalletView {
        void fillRechargeSort(List<RechargeSortInfo> datsa);
    }
}
