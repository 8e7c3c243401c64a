/*
 * Pairs the presenter's single query call with the view callback that receives the loaded income
 * records.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.today;

import com.melnetro.zenvevel.data.HistoryIncomeInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

import java.util.List;

public interface TodayIncomeContract {

    interface ITodayIncome {

        void queryTodayIncome();
    }

    interface TodayIncomeView extends IBaseView {

        void showTodayIncome(List<HistoryIncomeInfo> incomeInfo);
    }
}
