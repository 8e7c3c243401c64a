/*
 * Supports the ticket screen with two requests through mApi: a review-status lookup for the
 * signed-in user and a price query for recharge options. Status results go into TicketManager
 * before the view is told, and the view only ever receives 31 or 0. Each request shows progress
 * when it starts and hides it when it succeeds or fails.
 */
package com.melnetro.zenvevel.ui.main.ticket;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BannedInfo;
import com.melnetro.zenvevel.data.RechargeSortWrapInfo;
import com.melnetro.zenvevel.data.ReviewResultInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.manager.TicketManager;
import com.melnetro.zenvevel.mvp.IBaseView;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.ReleaseUtils;

public class TicketPresenter extends WrapMvpBasePresenter<TicketContract.TicketView> implements TicketContract.ITicket {

    private UserInfo mUserInfo;


    public TicketPresenter(LifecycleOwner provider) {
        super(provider);
        // User info is read once here, so queryUserStatus uses the talk id and country captured at
        // construction, while queryPayPrice reads the country again on each call.
        mUserInfo = MyApp.getInstance().getUserInfo();
    }

    @Override
    public void queryUserStatus() {
        ifViewAttached(view -> view.showProgressView());
        mApi.getReviewIconNickNameResult(mUserInfo.getTalkId(), mUserInfo.getCountry())
                .compose(RxCommon.<ReviewResultInfo>rxCommon())
                .subscribe(new RespObserver<ReviewResultInfo>() {
                    @Override
                    public void onSucceed(ReviewResultInfo reviewResultInfo) {
                        super.onSucceed(reviewResultInfo);
                        // TicketManager receives the result before the null check, so it is also
                        // given a null result.
                        TicketManager.getSharedInstance().updateTicketStatus(reviewResultInfo);
                        ifViewAttached(view -> view.hideProgressView());
                        if (reviewResultInfo != null) {
                            // A missing banned field is replaced with an empty BannedInfo only
                            // after the object has been passed to TicketManager.
                            if (reviewResultInfo.banned == null) {
                                reviewResultInfo.banned = new BannedInfo();
                            }
                            // Status 31 is passed through; every other status and a null result
                            // are reported as 0, which the activity treats as a reason to close.
                            if (reviewResultInfo.status == 31) {
                                ifViewAttached(view -> view.queryUserStatusSuccess(reviewResultInfo.status));
                            }else {
                                ifViewAttached(view -> view.queryUserStatusSuccess(0));
                            }
                        }else{
                            ifViewAttached(view -> view.queryUserStatusSuccess(0));
                        }
                    }


                    @Override
                    public void onError(Throwable throwable) {
                        // On error the view gets no status callback, so the screen stays open.
                        super.onError(throwable);
                        ifViewAttached(view -> view.hideProgressView());
                    }
                });
    }

    @Override
    public void queryPayPrice() {
        ifViewAttached(IBaseView::showProgressView);
        // The first argument is fixed at 31, the same value the status check tests; channel, pay
        // type, country and language come from the release, user and language utilities.
        mApi.queryPayPrice2(31, ReleaseUtils.getChannel(),
                ReleaseUtils.getPayType(),
                MyApp.getInstance().getUserInfo().getCountry(),
                LanguageUtils.getLanguage())
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<RechargeSortWrapInfo>() {
                    @Override
                    public void onSucceed(RechargeSortWrapInfo mRechargeSortWrapInfo) {
                        super.onSucceed(mRechargeSortWrapInfo);
                        ifViewAttached(IBaseView::hideProgressView);
                        // The payPrices list is forwarded unchanged, and fillRechargeSort uses
                        // only its first entry.
                        ifViewAttached(view ->
                                view.fillRechargeSort(mRechargeSortWrapInfo.payPrices));
                    }

                    @Override
                    public void onFailed(int error, String msg) {
                        super.onFailed(error, msg);
                        ifViewAttached(IBaseView::hideProgressView);
                    }
                });
    }
}
