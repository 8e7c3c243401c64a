/*
 * Fetches one page of reward records for the record screen from mApi and hands the parsed result
 * to the attached view. Requests are tied to the LifecycleOwner passed in, through
 * RxCommon.rxCommonWithLifeCycle. View callbacks go through ifViewAttached, so nothing is
 * delivered to a detached view.
 */
package com.melnetro.zenvevel.ui.market.lucky.record;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserGiftTaskRewardInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

public class LuckyRecordPresenter extends WrapMvpBasePresenter<LuckyRecordContract.LuckyRecordView> implements LuckyRecordContract.ILuckyRecord {

    /**
     * Rows per request; canLoadMore compares a list size against it.
     */
    private static final int PAGE_SIZE = 20;


    public LuckyRecordPresenter(LifecycleOwner provider) {
        super(provider);
    }

    @Override
    public void queryRecord(String dateStr, int pageIndex) {

        // Sends the page size, the page index from the activity (starting at 1), the year-month
        // filter (null until one is picked) and the current user's talkId.
        mApi.queryUserGiftTaskRewardList(PAGE_SIZE, pageIndex, dateStr, MyApp.getInstance().getUserInfo().getTalkId())
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject userGiftTaskRewardInfoJSONObject) {
                        super.onSucceed(userGiftTaskRewardInfoJSONObject);
                        // A null body reaches neither view callback, so the view gets no answer
                        // for that request.
                        if (userGiftTaskRewardInfoJSONObject != null) {
                            UserGiftTaskRewardInfo rewardInfo = userGiftTaskRewardInfoJSONObject.toJavaObject(UserGiftTaskRewardInfo.class);
                            // A response with no reward list reaches the view as an error.
                            if (rewardInfo.getRewardList() == null) {
                                ifViewAttached(LuckyRecordContract.LuckyRecordView::showRecordError);
                                return;
                            }
                            ifViewAttached(view -> view.queryUserGiftTaskRewardListSuccess(rewardInfo));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ifViewAttached(LuckyRecordContract.LuckyRecordView::showRecordError);
                    }
                });

    }

    /**
     * @param size 当前列表项item数
     * @return 是否能够加载更多
     */
    public boolean canLoadMore(int size) {
        // A full page suggests more may follow: 20 rows gives true, 19 gives false.
        return size >= PAGE_SIZE;
    }


}
