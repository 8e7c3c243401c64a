/*
 * Declares the operations for the withdrawal screen on top of the wallet contract. The presenter
 * fetches the exchange rate and submits a withdrawal. The view receives the rate and a success
 * callback.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.withdrawal;

import com.melnetro.zenvevel.ui.mine.wallet.MineWalletContract;

public interface WithdrawalContract {

    interface IRecharge extends MineWalletContract.IMineWallet {

        void getExchangeRate();

        void insertVideoWithdrawal(String realName, String withdrawalAccount, String withdrawalMoney, int withdrawalType, String withdrawalTypeName);

    }

    interface RechargeView extends MineWalletContract.MineWalletView {

        void showExchangeRate(String rate);

        void insertVideoWithdrawalSucceed();

    }
}
