/*
 * Drives the recharge screen's data. It fetches the price tiers for a recharge type and hands them
 * to the attached view, and it forwards wallet queries to a child wallet presenter. It also
 * settles stored Google Play purchases with the server. processPayResult reads the pending
 * purchase records from the local database and sends one server call per record. A record is
 * deleted only after its call succeeds, so failed ones stay stored for the next run.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.dao.AppDatabase;
import com.melnetro.zenvevel.data.GooglePlayInfo;
import com.melnetro.zenvevel.data.RechargeSortWrapInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletPresenter;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.ReleaseUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import melnetro.basecode.utils.ToastUtil;

public class RechargePresenter extends WrapMvpBasePresenter<RechargeContract.RechargeView> implements RechargeContract.IRecharge {

    private MineWalletPresenter mMineWalletPresenter;

    public RechargePresenter(LifecycleOwner provider) {
        super(provider);
        // The child is registered with addRequestPresenter so the base presenter manages it
        // alongside this one, and queryMineWalletInfo relies on it being built here.
        mMineWalletPresenter = new MineWalletPresenter(provider);
        //添加子Presenter
        addRequestPresenter(mMineWalletPresenter);
    }

    @Override
    public void queryMineWalletInfo() {
        // Delegates entirely; this class adds no handling of wallet data.
        mMineWalletPresenter.queryMineWalletInfo();
    }

    @Override
    public void queryRechargeSort(int rechargeType) {
        // The price list is filtered by recharge type, build channel, the logged-in user's country
        // and the current language. getUserInfo() must be non-null here because its country is
        // read directly.
        mApi.queryPayPrice(rechargeType, ReleaseUtils.getChannel(), MyApp.getInstance().getUserInfo().getCountry(), LanguageUtils.getLanguage())
                .compose(this.<RechargeSortWrapInfo>processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<RechargeSortWrapInfo>() {
                    @Override
                    public void onSucceed(RechargeSortWrapInfo wrapInfo) {
                        super.onSucceed(wrapInfo);
                        // ifViewAttached skips the update when the view has gone away while the
                        // request was in flight.
                        ifViewAttached(view -> view.fillRechargeSort(wrapInfo.payPrices));
                    }
                });
    }

    /**
     * isShowNoOrder only controls the toast shown when no stored purchase exists; records that are
     * found are processed either way.
     */
    public void processPayResult(boolean isShowNoOrder) {
        // The query runs on the IO scheduler and results arrive on the main thread, so the toasts
        // and the nested requests below start from the UI thread.
        AppDatabase.getInstance().googlePlayDao().getGooglePlayInfoList(MyApp.getInstance().getTalkId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<GooglePlayInfo>>() {
                    @Override
                    public void accept(List<GooglePlayInfo> googlePlayTokenInfos) throws Exception {
                        if (googlePlayTokenInfos != null && googlePlayTokenInfos.size() > 0) {
                            for (GooglePlayInfo googlePlayTokenInfo : googlePlayTokenInfos) {
                                // Each stored record gets its own request, all started in this
                                // loop without waiting for one another, so three pending orders
                                // give three calls and three toasts.
                                RetrofitManager.getService().processGoogleRecharge(
                                        "com.melnetro.zenvevel", googlePlayTokenInfo.orderNo,
                                        googlePlayTokenInfo.token)
                                        .compose(RxCommon.<Object>rxCommon())
                                        .compose(processLoadAndCompleteAndLife())
                                        .subscribe(new RespObserver<Object>() {
                                            @Override
                                            public void onSucceed(Object ignored) {
                                                super.onSucceed(ignored);
                                                ToastUtil.showShortMessage(R.string.Order_completed);
                                                ImUtils.sendCommond("订单号:" + googlePlayTokenInfo.orderNo + "调用成功响应数据：" +  MyApp.getInstance().getGson().toJson(ignored));
                                                // The record is deleted only on success; the failure
                                                // path leaves the database untouched, so a later
                                                // processPayResult call sends it again.
                                                AppDatabase.getInstance().deleteTokenByNo(googlePlayTokenInfo);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                ToastUtil.showShortMessage(R.string.Order_completed_failed);
                                                ImUtils.sendCommond("订单号:" + googlePlayTokenInfo.orderNo + "调用失败响应数据：" +  MyApp.getInstance().getGson().toJson(e.getMessage()));
                                            }
                                        });
                            }
                        } else {
                            if(isShowNoOrder){
                                ToastUtil.showShortMessage(R.string.No_order_information);
                            }
                        }
                    }
                });
    }

}
