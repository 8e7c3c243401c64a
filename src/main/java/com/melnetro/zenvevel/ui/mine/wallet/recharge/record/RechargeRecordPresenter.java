/*
 * Sends the screen's network requests through mApi, adding the user's talk id, and for queries the
 * country, from the app's user info. Each call is bound to the lifecycle owner passed in. Each
 * call passes results to the view only if a view is still attached. Query results go to showRecord
 * or showRecordError. Delete results only hide progress, and on success also call
 * updateUserStatusSucceed.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.record;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.RechargeRecordGroupInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

public class RechargeRecordPresenter extends WrapMvpBasePresenter<RechargeRecordContract.RechargeRecordView> implements RechargeRecordContract.IRechargeRecord {

    /**
     * Rows requested per page. canLoadMore uses the same value to decide whether a page came back
     * full.
     */
    private static final int PAGE_SIZE = 20;
    public RechargeRecordPresenter(LifecycleOwner provider) {
        super(provider);
    }

    @Override
    public void queryRecord(String date, int page) {
        // The date may be null when no month has been picked yet, and it is passed through
        // unchanged.
        mApi.queryRechargeRecord(PAGE_SIZE, page, date,MyApp.getInstance().getUserInfo().getTalkId(),MyApp.getInstance().getUserInfo().getCountry())
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<RechargeRecordGroupInfo>() {
                    @Override
                    public void onSucceed(RechargeRecordGroupInfo rechargeRecordGroupInfo) {
                        super.onSucceed(rechargeRecordGroupInfo);

                        ifViewAttached(view -> view.showRecord(rechargeRecordGroupInfo));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // Errors go to showRecordError, which rolls back the page the activity
                        // raised for a load-more.
                        ifViewAttached(view -> view.showRecordError());
                    }
                });
    }

    @Override
    public void deleteInfo(String id, int position) {
        // The order id is sent with the user's talk id. The position argument is not used here.
        mApi.updatePayStatus(MyApp.getInstance().getUserInfo().getTalkId(), id)
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        ifViewAttached(view -> view.hideProgressView());
                        ifViewAttached(view -> view.updateUserStatusSucceed());
                    }

                    @Override
                    public void onFailed(int res, String msg) {
                        // On failure only the progress view is hidden, and the row the activity
                        // already removed stays removed.
                        super.onFailed(res, msg);
                        ifViewAttached(view -> view.hideProgressView());
                    }
                });
    }


    /**
     * A full page (20 or more items) means another page may exist, while 19 items means this was
     * the last page.
     */
    public boolean canLoadMore(int itemCount) {
        return itemCount >= PAGE_SIZE;
    }
}
