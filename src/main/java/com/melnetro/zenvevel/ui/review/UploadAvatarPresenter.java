/*
 * Fetches the user's avatar and nickname review result and routes it to one view callback by
 * status code. The request uses the current talk id and the user's country and is tied to the
 * LifecycleOwner through RxCommon. Each success updates TicketManager and ApolloConfig.userStatus
 * before the view is told anything, and every view call goes through ifViewAttached, so a detached
 * view receives nothing.
 */
package com.melnetro.zenvevel.ui.review;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BannedInfo;
import com.melnetro.zenvevel.data.ReviewResultInfo;
import com.melnetro.zenvevel.manager.TicketManager;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

public class UploadAvatarPresenter extends WrapMvpBasePresenter<UploadAvatarContract.ReviewIconNickNameView> implements UploadAvatarContract.IReviewIconNickName {
    public UploadAvatarPresenter(LifecycleOwner provider) {
        super(provider);
    }

    @Override
    public void getReviewIconNickNameResult() {
        mApi.getReviewIconNickNameResult(MyApp.getInstance().getTalkId(), MyApp.getInstance().getUserInfo().getCountry())
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<ReviewResultInfo>() {
                    @Override
                    public void onSucceed(ReviewResultInfo data) {
                        super.onSucceed(data);
                        // Called before the null check, so TicketManager also receives a null
                        // result.
                        TicketManager.getSharedInstance().updateTicketStatus(data);
                        if (data == null) return;
                        // A default BannedInfo lets the banned branch read its fields without a
                        // null check.
                        if (data.banned == null) {
                            BannedInfo bannedInfo = new BannedInfo();
                            data.banned = bannedInfo;
                        }
                        // Stored for every non-null result, including statuses that trigger no
                        // callback, such as any value other than 31, 3, 9, 99 or 12.
                        ApolloConfig.userStatus = data.status;
                        if (data.status == 31) {
                            ifViewAttached(UploadAvatarContract.ReviewIconNickNameView::userNeedTicket);
                        } else if (data.status == 3) {
                            ifViewAttached(UploadAvatarContract.ReviewIconNickNameView::shouldReUploadIconNickName);
                        } else if (data.status == 9 || data.status == 99) {
                            // Statuses 9 and 99 share the banned dialog, and a null or empty
                            // operator name is passed on as "".
                            ifViewAttached(v -> v.shouldBannedDialog(data.status, TextUtils.isEmpty(data.banned.prohibitionOperatorName) ? "" : data.banned.prohibitionOperatorName, data.banned.prohibitionEndTime));
                        } else if (data.status == 12) {
                            ifViewAttached(v -> v.showWarningDialog(data));
                        }
                    }

                    // Failures are ignored, so the view gets no callback and
                    // ApolloConfig.userStatus keeps its previous value.
                    @Override
                    public void onFailed(int cd, String message) {
                    }
                });
    }
}
