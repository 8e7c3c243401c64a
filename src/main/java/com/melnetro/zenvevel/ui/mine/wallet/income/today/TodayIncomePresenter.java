/*
 * Loads today's income records for the current user's talk id and passes the wrapped list to the
 * view.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.today;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.HistoryIncomeInfoWrapInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;

public class TodayIncomePresenter extends WrapMvpBasePresenter<TodayIncomeContract.TodayIncomeView>
        implements TodayIncomeContract.ITodayIncome {

    public TodayIncomePresenter(LifecycleOwner provider) {
        super(provider);
    }

    @Override
    public void queryTodayIncome() {
        // processLoadAndCompleteAndLife from the base presenter is composed in before subscribing,
        // and only onSucceed is overridden here.
        mApi.queryTodayIncome(MyApp.getInstance().getTalkId())
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<HistoryIncomeInfoWrapInfo>() {
                    @Override
                    public void onSucceed(HistoryIncomeInfoWrapInfo info) {
                        super.onSucceed(info);
                        // The view is called only while one is still attached, and showTodayIncome
                        // itself ignores a null or empty list.
                        ifViewAttached(viewTemp -> viewTemp.showTodayIncome(info.dias));
                    }
                });
    }
}
