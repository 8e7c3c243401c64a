/*
 * Fetches one page of withdrawal records for the current talk id, twenty per page. It parses the
 * "withdrawalRecord" array into VideoWithdrawInfo objects for the view. Both success and failure
 * report whether the page was 1, so the activity can replace or append its list and roll back its
 * counter.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.withdrawal.record;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.VideoWithdrawInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

import java.util.ArrayList;

public class WithdrawRecordPresenter extends WrapMvpBasePresenter<WithdrawRecordContract.WithdrawRecordView> implements WithdrawRecordContract.IWithDrawRecord {

    public WithdrawRecordPresenter(LifecycleOwner provider) {
        super(provider);
    }

    @Override
    public void queryVideoWithdraw(int page) {
        RetrofitManager.getService().queryVideoWithdrawal(MyApp.getInstance().getTalkId(), 20, page).compose(RxCommon.rxCommon()).subscribe(new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                super.onSucceed(jsonObject);
                ArrayList<VideoWithdrawInfo> list = new ArrayList<>();
                // A missing array yields an empty list rather than null, so the view's list.size()
                // call works and an empty page can end loading more.
                JSONArray jsonArray = jsonObject.getJSONArray("withdrawalRecord");

                if (jsonArray != null) {
                    list.addAll(jsonArray.toJavaList(VideoWithdrawInfo.class));
                }

                // The refresh flag comes from the page this request asked for, captured by the
                // callback, not from the activity's current counter.
                ifViewAttached(baseView -> baseView.queryVideoWithdrawalSucceed(list, page == 1));
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                ifViewAttached(baseView -> baseView.queryVideoWithdrawalFailed(page == 1));
            }
        });
    }
}
