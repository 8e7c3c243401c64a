/*
 * Looks up whether the signed-in user has shielded or blacklisted another user. Both request
 * methods call the same getBlack endpoint with the current talk id from MyApp and differ only in
 * the type code. Both hand the returned blackList to the attached view's queryShieldSuccess. The
 * call is composed with RxCommon.rxCommonWithLifeCycle rather than the transformer that
 * ShieldPresenter's write calls use.
 */
package com.melnetro.zenvevel.ui.circle.shield;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BlackListInfoWrapInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

public class QueryShieldPresenter extends WrapMvpBasePresenter<QueryShieldContract.QueryShieldView> implements QueryShieldContract.IQueryShield {

    /**
     * These are the type codes sent to getBlack; ShieldPresenter's save and delete calls pass the
     * same literals 1 and 2.
     */
    public static final int QUERY_TYPE_SHIELD=1;//屏蔽
    public static final int QUERY_TYPE_BLACK=2;//拉黑

    public QueryShieldPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void queryShield(String otherTalkID) {
        mApi.getBlack(MyApp.getInstance().getTalkId(),otherTalkID,QUERY_TYPE_SHIELD)
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<BlackListInfoWrapInfo>() {
                    @Override
                    public void onSucceed(BlackListInfoWrapInfo blackListInfoWrapInfo) {
                        super.onSucceed(blackListInfoWrapInfo);
                        // The result reaches the view only if one is attached. Both queries use
                        // this same callback, so a caller that issues both must track which answer
                        // it is receiving.
                        ifViewAttached(view -> view.queryShieldSuccess(blackListInfoWrapInfo.blackList));
                    }
                });
    }

    @Override
    public void queryBackList(String otherTalkID) {
        mApi.getBlack(MyApp.getInstance().getTalkId(),otherTalkID,QUERY_TYPE_BLACK)
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<BlackListInfoWrapInfo>() {
                    @Override
                    public void onSucceed(BlackListInfoWrapInfo blackListInfoWrapInfo) {
                        super.onSucceed(blackListInfoWrapInfo);
                        ifViewAttached(view -> view.queryShieldSuccess(blackListInfoWrapInfo.blackList));
                    }
                });
    }

}
