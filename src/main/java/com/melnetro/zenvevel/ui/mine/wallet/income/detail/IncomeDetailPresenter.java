/*
 * Fetches income rows for one diamond type, 12 at a time, using the id of the last row received as
 * the cursor for the next request. That cursor field is the only state kept across calls. A
 * refresh resets it, and each non-empty success moves it forward. The parsed list goes to the view
 * with the caller's isRefresh flag.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.detail;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.DiamondEarning;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

import java.util.List;

public class IncomeDetailPresenter extends WrapMvpBasePresenter<IncomeDetailContract.IncomeDetailView>
        implements IncomeDetailContract.IIncomeDetail {

    public static final int PINK_DIAMOND = 1;
    public static final int BLUE_DIAMOND = 2;
    /**
     * Holds the cursor sent as the second request argument. It keeps its value when a request
     * fails, so a retried load-more asks for the same page.
     */
    private long id = 9999999999999l;

    public IncomeDetailPresenter(LifecycleOwner provider) {
        super(provider);
    }

    @Override
    public void queryDiamondIncomeDetail(boolean isRefresh, int type) {
        if (isRefresh) {
            id = 9999999999999l;
        }
        mApi.queryDiamondIncomeDetail(MyApp.getInstance().getTalkId(),
                id,
                12,
                type
        ).compose(RxCommon.rxCommonWithLifeCycle(mProvider)).subscribe(new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                super.onSucceed(jsonObject);
                List<DiamondEarning> diamondEarningList = RespUtil.getList(jsonObject, "dias", DiamondEarning.class);
                // An empty page leaves the cursor unchanged, so another load-more repeats the same
                // request.
                if (diamondEarningList.size() > 0) {
                    id = diamondEarningList.get(diamondEarningList.size() - 1).getId();
                }
                ifViewAttached(view -> view.fillIncomeDetailSucceed(diamondEarningList, isRefresh));
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                ifViewAttached(view -> view.fillIncomeDetailFailed(isRefresh));
            }
        });
    }
}
