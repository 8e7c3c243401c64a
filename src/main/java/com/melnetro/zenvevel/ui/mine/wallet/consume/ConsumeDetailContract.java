/*
 * Pairs a diamond-consumption query with the view it reports to. Results come back with the
 * caller's isRefresh flag, so the view can either replace its rows or append to them.
 */
package com.melnetro.zenvevel.ui.mine.wallet.consume;

import com.melnetro.zenvevel.data.IncomeTotals;
import com.melnetro.zenvevel.mvp.IBaseView;

public interface ConsumeDetailContract {

    interface ConsumeDetail {
        void queryDiamondConsumeDetails(int diaType, int chatType, long beginTime, long endTime, boolean isRefresh);
    }

    interface ConsumeDetailView extends IBaseView {

        void fillIncomeDetailSucceed(IncomeTotals incomeTotals, boolean isRefresh);

        void fillIncomeDetailFailed(boolean isRefresh);

    }
}
