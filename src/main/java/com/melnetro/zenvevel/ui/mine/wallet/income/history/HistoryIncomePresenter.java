/*
 * Fetches one page of accumulated income history for a talk ID and type, then hands the list and
 * the fixed page size to the attached view, or reports an error.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.history;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.data.HistoryIncomeInfoWrapInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

public class HistoryIncomePresenter extends WrapMvpBasePresenter<HistoryIncomeContract.HistoryIncomeView> implements HistoryIncomeContract.IHistoryIncome {

    /**
     * Used both as the request size and as the value passed to fillRecord with each page.
     */
    private static int PAGE_SIZE = 20;

    public HistoryIncomePresenter(LifecycleOwner provider) {
        super(provider);
    }

    @Override
    public void queryRecord(final int pageNo,String talkID, String type) {
        // The observer is tied to the provider's lifecycle through RxCommon.
        mApi.queryAccumulateIncome(talkID,type,PAGE_SIZE,pageNo)
                .compose(RxCommon.<HistoryIncomeInfoWrapInfo>rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<HistoryIncomeInfoWrapInfo>() {
                    @Override
                    public void onSucceed(HistoryIncomeInfoWrapInfo historyIncomeInfoWrapInfo) {
                        super.onSucceed(historyIncomeInfoWrapInfo);
                        ifViewAttached(view->view.fillRecord(historyIncomeInfoWrapInfo.dias,PAGE_SIZE));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the onError path is overridden here to tell the view of an error;
                        // onFailed keeps the base behaviour.
                        ifViewAttached(HistoryIncomeContract.HistoryIncomeView::fillRecordError);
                    }
                });

    }
}
