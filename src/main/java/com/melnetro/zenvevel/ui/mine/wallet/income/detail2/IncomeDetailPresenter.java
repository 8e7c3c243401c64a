/*
 * Loads wallet totals and paged diamond income details, and passes the results to the attached
 * view. Paging state lives in mPageNum, which moves forward on each load-more call and resets on
 * refresh. A failed load-more undoes its own step, so page numbers stay in line with what the view
 * has shown.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.detail2;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.IncomeTotalsWrapInfo;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.WalletData;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletPresenter;
import com.melnetro.zenvevel.utils.WalletDecoder;

public class IncomeDetailPresenter extends WrapMvpBasePresenter<IncomeDetailContract.IncomeDetailView> implements IncomeDetailContract.IIncomeDetail {


    public static final int TYPE_PINK_DIA = 1;
    public static final int TYPE_BLUE_DIA = 2;

    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_EMOTION_POURING = 3;
    public static final int TYPE_TEXT = 4;

    /**
     * Holds the last page that was requested, starting at 1. It is changed only by
     * queryDiamondIncomeDetail.
     */
    private int mPageNum = 1;


    public IncomeDetailPresenter(LifecycleOwner provider) {
        super(provider);
    }




    @Override
    public void queryMineWalletInfo() {
        RetrofitManager.getService().getWallet(MyApp.getInstance().getTalkId(),
                MyApp.getInstance().getUserInfo().getUserType()).
                compose(RxCommon.<WalletData>rxCommonWithLifeCycle(mProvider)).subscribe(new RespObserver<WalletData>() {
            @Override
            public void onSucceed(WalletData data) {
                super.onSucceed(data);
                try {
                    // The raw wallet data is decoded with the app's Gson. A null result ends the
                    // handler without touching the view or the shared wallet info, and any
                    // exception in this block is caught and dropped.
                    final MineWalletInfo mMineWalletInfo = WalletDecoder.decode(data, MyApp.getInstance().getGson());
                    if (mMineWalletInfo == null) {
                        return;
                    }
                    ifViewAttached(view -> view.showMineWalletInfo(mMineWalletInfo));
                    //赋值
                    MineWalletPresenter.setmMineWalletInfo(mMineWalletInfo);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failure codes 11, 99 and 9 skip the base failure handler. All other codes reach
                // it.
                if (code != 11 && code != 99 && code != 9) {
                    super.onFailed(code, msg);
                }
            }
        });
    }

    @Override
    public void queryDiamondIncomeDetail(int chatType, int diaType, int incomeType,long beginTime,long endTime, final boolean isRefresh) {
        // A refresh starts over at page 1, and load-more moves to the next page before the request
        // is sent. For example, after page 1 a load-more asks for page 2.
        if(isRefresh){
            mPageNum = 1;
        }else{
            mPageNum++;
        }
        // Asks for 20 rows per page within beginTime to endTime. chatType is not part of this
        // request.
        mApi.queryIncomeDetails(diaType,incomeType, 20,mPageNum,beginTime,endTime,MyApp.getInstance().getTalkId())
                .compose(this.<IncomeTotalsWrapInfo>processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<IncomeTotalsWrapInfo>() {
                    @Override
                    public void onSucceed(IncomeTotalsWrapInfo incomeTotalsWrapInfo) {
                        super.onSucceed(incomeTotalsWrapInfo);
                        ifViewAttached(view->view.fillIncomeDetailSucceed(incomeTotalsWrapInfo.inomeTotals,isRefresh));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        if(!isRefresh){
                            // Only a load-more rolls back its step. If page 2 fails, mPageNum
                            // returns to 1, so the next load-more asks for page 2 again.
                            mPageNum--;
                        }
                        ifViewAttached(view->view.fillIncomeDetailFailed(isRefresh));
                    }
                });


    }
}
