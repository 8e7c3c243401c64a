/*
 * Declares both sides of the income detail screen. The presenter side adds a paged diamond income
 * query to the wallet presenter contract. The view side receives the totals or a failure, each
 * with a flag that says whether the call was a refresh.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.detail2;

import com.melnetro.zenvevel.data.NewIncomeTotals;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletContract;

/**
 * 收益详情
 */

public interface IncomeDetailContract {

    interface IIncomeDetail extends MineWalletContract.IMineWallet{

        /**
         * 根据收益类型和本次收益类型,查询对应的所有的收益
         * @param chatType 收益的第一类型 如视频, 语音
         * @param diaType  当前的收益类型 粉钻,蓝钻
         * @param incomeType 当前的收益类型
         */
        void  queryDiamondIncomeDetail( int chatType ,int diaType, int incomeType,long begTime,long endTime, boolean isRefresh);

    }

    interface IncomeDetailView  extends MineWalletContract.MineWalletView {
        void fillIncomeDetailSucceed(NewIncomeTotals data,  boolean isRefresh);

        void fillIncomeDetailFailed(boolean isRefresh);
    }



}
