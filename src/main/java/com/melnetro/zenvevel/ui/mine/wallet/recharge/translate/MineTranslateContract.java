/*
 * Defines both sides of a recharge screen: the presenter loads price options for a user type,
 * loads a translation string and starts a payment, and the view receives these results, the
 * payment outcome and a dialog request. Both extend the wallet contracts.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.translate;

import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletContract;

import java.util.List;

import melnetro.basecode.data.PayGateWayInfo;

public interface MineTranslateContract {

    interface IMineTranslate extends MineWalletContract.IMineWallet {

        void queryRechargeSort(int userType);

        void queryTranslation();

        void pay(PayGateWayInfo payGateWayInfo);
    }

    interface MineTranslateView extends MineWalletContract.MineWalletView {

        void fillRechargeSort(List<RechargeSortInfo> rechargeSortInfos);

        void queryTranslationSucceed(String s);

        void paySuccess();

        void payFail();

        void showDialog();
    }
}
