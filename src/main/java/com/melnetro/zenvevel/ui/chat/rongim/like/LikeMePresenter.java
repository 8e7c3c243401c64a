/*
 * Loads the paged list of users who liked the current user, saves match decisions and deletes like
 * records, passing results to the view only while one is attached. Paging uses a createTime
 * cursor: a refresh resets it, and each non-empty page moves it to the createTime of that page's
 * last user. The talk id of the current user is read once at construction and sent with every
 * request.
 */
package com.melnetro.zenvevel.ui.chat.rongim.like;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.VisitorUserInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

import java.util.List;

public class LikeMePresenter extends WrapMvpBasePresenter<LikeMeContract.LikeMeView> implements LikeMeContract.ILikeMe {

    /**
     * Captured once, so later changes to the app's talk id are not seen by this presenter.
     */
    private String mTalkID;

    /**
     * Cursor sent with each page request; getLikeMeList puts this starting value back on refresh.
     */
    private long createTime = 9999999999999L;
    public static final int STATUS_LIKE = 1;
    /**
     * STATUS_LIKE is what the one-argument matchUser sends.
     */
    public static final int STATUS_UNLIKE = 2;

    public LikeMePresenter(LifecycleOwner lifecycleProvider) {
        super(lifecycleProvider);
        mTalkID = MyApp.getInstance().getTalkId();
    }

    @Override
    public void getLikeMeList(final boolean isRefresh,int page) {
        if (isRefresh) {
            createTime = 9999999999999L;
        }
        // Requests 10 users for the page, with the current talk id and the cursor; the lifecycle
        // transformer ties the subscription to mProvider.
        mApi.getLikeMeListWithReadState(10,page,mTalkID,1,createTime).compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<JSONObject>() {

                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        final List<VisitorUserInfo> list = RespUtil.getList(jsonObject, "users", VisitorUserInfo.class);
                        // An empty page leaves the cursor where it was, so the next request
                        // repeats it.
                        if (list.size() > 0) {
                            createTime = list.get(list.size() - 1).getCreateTime();
                        }
                        // The refresh flag is passed back as the first-page flag, so the view can
                        // tell a replacement from an append.
                        ifViewAttached(view -> view.fillLikeMeList(list,isRefresh));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Failures reach the view only as this argument-free callback, after the
                        // base observer's handling.
                        ifViewAttached(LikeMeContract.LikeMeView::fillLikeMeListError);
                    }
                });
    }

    @Override
    public void matchUser(final String otherTalkID, final int status) {
        mApi.saveMatchStatus(mTalkID, otherTalkID, status).compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<JSONObject>() {

                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        // The talk id and status are echoed back so the view can update the right
                        // row.
                        ifViewAttached(view -> view.matchSuccess(otherTalkID, status));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    @Override
    public void matchUser(String otherTalkID) {
        // A plain like is the two-argument call with STATUS_LIKE (1).
        matchUser(otherTalkID, STATUS_LIKE);
    }

    @Override
    public void deleteLikeRecord(final String otherTalkID, final Long searchID) {
        // The search id comes back to the view on success, with a Void body. Errors get only the
        // base observer's handling and no view callback.
        mApi.updateSearchEdgeUser(mTalkID, searchID).compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void jsonObject) {
                        super.onSucceed(jsonObject);
                        ifViewAttached(view -> view.deleteLikeRecordSuccess(otherTalkID, searchID));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }
}
