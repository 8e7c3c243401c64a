/*
 * Loads consumption details from mApi in pages of 20 and hands the totals, or a failure, to the
 * attached view. mPageNum is the only state kept between calls. A refresh resets it to 1, a
 * load-more advances it before the request, and a failed load-more steps it back.
 */
package com.melnetro.zenvevel.ui.mine.wallet.consume;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ConsumeTotalsWrapInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;

public class ConsumeDetailPresenter extends WrapMvpBasePresenter<ConsumeDetailContract.ConsumeDetailView>
        implements ConsumeDetailContract.ConsumeDetail {

    public static final int TYPE_BLUE_DIA = 2;
    public static final int TYPE_PINK_DIA = 1;

    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_EMOTION_POURING = 3;
    public static final int TYPE_TEXT = 4;

    /**
     * Holds the page number of the latest request. It starts at 1 and is changed only by
     * queryDiamondConsumeDetails and that method's failure callback.
     */
    private int mPageNum = 1;

    public ConsumeDetailPresenter(LifecycleOwner provider) {
        super(provider);
    }

    @Override
    public void queryDiamondConsumeDetails(int diaType, int chatType, long beginTime, long endTime, final boolean isRefresh) {
        if (isRefresh) {
            this.mPageNum = 1;
        } else {
            this.mPageNum = this.mPageNum + 1;
        }
        mApi.queryConsumeDetails(diaType, 20, this.mPageNum, beginTime, endTime
                ,MyApp.getInstance().getTalkId()
                ,MyApp.getInstance().getString(R.string.app_name).toLowerCase())
                .compose(processLoadAndCompleteAndLife()).subscribe(new RespObserver<ConsumeTotalsWrapInfo>() {
            @Override
            public void onSucceed(ConsumeTotalsWrapInfo incomeTotalsWrapInfo) {
                super.onSucceed(incomeTotalsWrapInfo);
                // The view is updated only if it is still attached, so a response that arrives
                // after the view has gone is dropped.
                ifViewAttached(view -> view.fillIncomeDetailSucceed(incomeTotalsWrapInfo.cunsumeTotals, isRefresh));
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                // Undoing the increment keeps the next load-more on the same page. For example, a
                // refresh sets page 1 and a failed load-more goes to 2 and back to 1, so the retry
                // asks for page 2 again.
                if (!isRefresh) {
                    mPageNum = mPageNum - 1;
                }
                ifViewAttached(view -> view.fillIncomeDetailFailed(isRefresh));
            }
        });
    }
}
