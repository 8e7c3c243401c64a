/*
 * Loads a user's detail info from the API and passes it to an attached view, dropping any response
 * that no longer matches the latest query, the login session or the logged-in user. Each query
 * opens a BeautyAccess ticket for the current user and the target. The response's user string goes
 * through BeautyAccessQuery.consume, which yields the UserInfo that is displayed. The ticket is
 * completed on the error paths and again from doFinally when the stream ends. The static
 * refreshBeautyAfterPurchase runs the same request for a user's own profile, outside any view or
 * lifecycle, only to feed a purchase ticket.
 */
package com.melnetro.zenvevel.ui.mine.userinfo;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.UserInfoWrapResultInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.RespCode;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.mine.information.flag.PersonalInformationExtraFlagInfoManager;
import com.melnetro.zenvevel.utils.BeautyAccess;
import com.melnetro.zenvevel.utils.BeautyAccessQuery;
import com.melnetro.zenvevel.utils.FollowAction;

import java.util.concurrent.TimeUnit;

public class UserInfoPresenter extends WrapMvpBasePresenter<UserInfoContract.UserInfoView> implements UserInfoContract.IUserInfo {
    /**
     * Incremented on every queryUserInfo call, and each response compares its captured value
     * against it, so only the newest query reaches the view. Example: queries 1 and 2 are issued
     * and reply 1 arrives last; it is dropped because 1 != 2.
     */
    private long queryGeneration;

    public UserInfoPresenter(LifecycleOwner provider) {
        super(provider);
    }

    @Override
    public void queryUserInfo(String userID, boolean needLoading) {
        long generation = ++queryGeneration;
        String owner = MyApp.getInstance().getTalkId();
        // Captured so that a response is dropped if the session key has changed while the request
        // was in flight.
        String session = FollowAction.sessionKey();
        BeautyAccess.Ticket beauty = BeautyAccess.begin(owner, userID);
        // needLoading selects processLoadAndCompleteAndLife instead of the plain lifecycle-bound
        // RxCommon transformer. doFinally completes the ticket on termination or disposal, which
        // also covers responses that current() drops.
        mApi.getUserDetailInfo(owner, userID)
                .timeout(10, TimeUnit.SECONDS)
                .map(resp -> {
                    // Runs as a side effect of every emitted response, whether or not its content
                    // is usable, but not when the stream errors.
                    PersonalInformationExtraFlagInfoManager.synchronizedGetAll();
                    return resp;
                })
                .compose(needLoading ? processLoadAndCompleteAndLife() : RxCommon.rxCommonWithLifeCycle(mProvider))
                .doFinally(() -> BeautyAccess.complete(beauty, owner, null))
                .subscribe(new RespObserver<UserInfoWrapResultInfo>() {
                    // Ignores results of outdated queries, sessions or logged-out users
                    private boolean current() {
                        // All four checks must hold. A null owner, meaning no talk id at request
                        // time, always makes the result stale.
                        return generation == UserInfoPresenter.this.queryGeneration
                                && session.equals(FollowAction.sessionKey())
                                && owner != null
                                && owner.equals(MyApp.getInstance().getTalkId());
                    }

                    @Override
                    public void onSucceed(UserInfoWrapResultInfo userInfo) {
                        // Stale results return before super.onSucceed and touch neither the view
                        // nor the ticket here; doFinally still completes the ticket.
                        if (!current()) {
                            return;
                        }
                        super.onSucceed(userInfo);
                        // 更新UI
                        if (userInfo != null && !TextUtils.isEmpty(userInfo.user)) {
                            try {
                                // consume may return null, in which case nothing is shown and no
                                // error is reported. A RuntimeException from consume is treated as
                                // an invalid response.
                                UserInfo consumed = BeautyAccessQuery.consume(beauty, userInfo.user);
                                if (consumed != null) {
                                    ifViewAttached(view -> view.fillUserInfo(consumed));
                                }
                            } catch (RuntimeException invalidResponse) {
                                BeautyAccess.complete(beauty, owner, null);
                                ifViewAttached(UserInfoContract.UserInfoView::fillUserInfoError);
                            }
                        } else {
                            // A null wrapper or an empty user string counts as an error.
                            BeautyAccess.complete(beauty, owner, null);
                            ifViewAttached(UserInfoContract.UserInfoView::fillUserInfoError);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (!current()) {
                            return;
                        }
                        BeautyAccess.complete(beauty, owner, null);
                        // Codes 99 and 11 go to their own view messages and skip both
                        // super.onFailed and fillUserInfoError. Every other code gets the base
                        // handling plus the generic error state.
                        if (code == 99) {
                            ifViewAttached(view -> view.showBanResult(RespCode.getErrorMessage(code)));
                            return;
                        }

                        if (code == 11) {
                            ifViewAttached(view -> view.showLogoutResult(RespCode.getErrorMessage(code)));
                            return;
                        }

                        super.onFailed(code, msg);
                        ifViewAttached(UserInfoContract.UserInfoView::fillUserInfoError);
                    }
                });
    }

    /**
     * Opens a purchase ticket and, if one is granted, refetches the user's own detail info so
     * consume can process it; the resulting UserInfo is discarded. It calls RetrofitManager
     * directly and uses the lifecycle-free RxCommon transformer because no presenter or view is
     * involved.
     */
    public static void refreshBeautyAfterPurchase(String userId, String session, String reason) {
        BeautyAccess.Ticket ticket = BeautyAccess.beginPurchase(userId, session, reason);
        // A null ticket means no refresh is started.
        if (ticket == null) {
            return;
        }
        // The same id is passed as both the requester and the target.
        RetrofitManager.getService().getUserDetailInfo(userId, userId)
                .timeout(10, TimeUnit.SECONDS)
                .compose(RxCommon.rxCommon())
                .doFinally(() -> BeautyAccess.complete(ticket, userId, null))
                .subscribe(new RespObserver<UserInfoWrapResultInfo>() {
                    @Override
                    public void onSucceed(UserInfoWrapResultInfo data) {
                        try {
                            // A null wrapper passes null to consume instead of failing here.
                            BeautyAccessQuery.consume(ticket, data == null ? null : data.user);
                        } catch (RuntimeException invalidResponse) {
                            onFailed(-1, null);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        BeautyAccess.complete(ticket, userId, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors are routed into onFailed, so every failure ends in the
                        // same ticket completion instead of going through RespObserver's own
                        // onError.
                        onFailed(-1, null);
                    }
                });
    }
}
