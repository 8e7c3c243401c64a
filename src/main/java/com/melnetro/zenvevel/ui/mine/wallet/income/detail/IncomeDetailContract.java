/*
 * Pairs the diamond-income query, keyed by refresh flag and diamond type, with the view that
 * receives each page of DiamondEarning rows or a failure.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.detail;

import com.melnetro.zenvevel.data.DiamondEarning;
import com.melnetro.zenvevel.mvp.IBaseView;

import java.util.List;

public interface IncomeDetailContract {

    interface IIncomeDetail {
        void queryDiamondIncomeDetail(boolean isRefresh, int type);
    }

    interface IncomeDetailView extends IBaseView {

        void fillIncomeDetailSucceed(List<DiamondEarning> list, boolean isRefresh);

        void fillIncomeDetailFailed(boolean isRefresh);
    }
}
