/*
 * Pairs a paged history query, taking page number, talk ID and type, with a view that receives the
 * records and the page size, or an error.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.history;

import com.melnetro.zenvevel.data.HistoryIncomeInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

import java.util.List;

/**
 * 历史收益 Contract
 */

public interface HistoryIncomeContract {

    interface IHistoryIncome{
        void queryRecord(int pageNo, String talkID, String type);
    }

    interface HistoryIncomeView extends IBaseView {

        void fillRecord(List<HistoryIncomeInfo> totalPriceArrayList, int pageSize);

        void fillRecordError();
    }
}
