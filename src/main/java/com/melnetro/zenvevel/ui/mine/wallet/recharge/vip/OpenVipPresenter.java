/*
 * Presenter for the VIP purchase screen: package and wallet queries are handed to an inner
 * RechargePresenter, while processPayResult settles Google Play purchases that are saved locally
 * but not yet confirmed by the server. Saved records for the current user are read off the main
 * thread. Each record is sent to the server with the app package name, its order number and its
 * token. A record is deleted locally only after the server accepts it, so a failed one stays
 * stored for the next call; each result is reported with a toast and an ImUtils.sendCommond
 * message.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.vip;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.dao.AppDatabase;
import com.melnetro.zenvevel.data.GooglePlayInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.mine.userinfo.UserInfoPresenter;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargePresenter;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.ImUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import melnetro.basecode.utils.ToastUtil;

public class OpenVipPresenter extends WrapMvpBasePresenter<OpenVipContract.OpenVipView> implements OpenVipContract.IOpenVip {
    /**
     * Built with this presenter's lifecycle owner and registered through addRequestPresenter in
     * the constructor, so the two delegated queries below run through it.
     */
    private RechargePresenter mRechargePresenter;

    public OpenVipPresenter(LifecycleOwner provider) {
        super(provider);
        mRechargePresenter = new RechargePresenter(provider);
        addRequestPresenter(mRechargePresenter);
    }

    @Override
    public void queryRechargeSort(int type) {
        mRechargePresenter.queryRechargeSort(type);
    }

    @Override
    public void queryMineWalletInfo() {
        mRechargePresenter.queryMineWalletInfo();
    }

    /**
     * 处理支付结果
     *
     * @param showEmptyMessage ：没有查询到结果时，是否显示提示消息
     */
    public void processPayResult(boolean showEmptyMessage) {
        // Owner and session are read once, before the asynchronous query, so every success
        // callback refreshes with the values current when this method was called.
        String beautyOwner = MyApp.getInstance().getTalkId();
        String beautySession = FollowAction.sessionKey();
        // The query runs on the IO scheduler and the list is delivered on the main thread, where
        // the toasts are shown.
        AppDatabase.getInstance().googlePlayDao().getGooglePlayInfoList(MyApp.getInstance().getTalkId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<GooglePlayInfo>>() {
                    @Override
                    public void accept(List<GooglePlayInfo> googlePlayTokenInfos) throws Exception {
                        // A null or empty list means nothing is pending, and only then can the
                        // optional empty message appear.
                        if (googlePlayTokenInfos != null && googlePlayTokenInfos.size() > 0) {
                            for (GooglePlayInfo googlePlayTokenInfo : googlePlayTokenInfos) {
                                // There is one server request per saved record and each completes
                                // independently, so two pending orders give two toasts and two IM
                                // messages.
                                RetrofitManager.getService()
                                        .processGoogleRecharge("com.melnetro.zenvevel", googlePlayTokenInfo.orderNo, googlePlayTokenInfo.token)
                                        .compose(RxCommon.rxCommon())
                                        .compose(processLoadAndCompleteAndLife())
                                        .subscribe(new RespObserver<Object>() {
                                            @Override
                                            public void onSucceed(Object o) {
                                                super.onSucceed(o);
                                                // The refresh key joins a fixed prefix with the
                                                // order number, e.g. order A1 gives "restore:A1".
                                                UserInfoPresenter.refreshBeautyAfterPurchase(beautyOwner, beautySession, "restore:" + googlePlayTokenInfo.orderNo);
                                                ToastUtil.showShortMessage(R.string.Order_completed);
                                                ImUtils.sendCommond("订单号:" + googlePlayTokenInfo.orderNo + "调用成功响应数据：" + MyApp.getInstance().getGson().toJson(o));
                                                // Deleting only on success keeps a failed order
                                                // stored, so the next processPayResult call sends it
                                                // again.
                                                AppDatabase.getInstance().deleteTokenByNo(googlePlayTokenInfo);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                ToastUtil.showShortMessage(R.string.Order_completed_failed);
                                                ImUtils.sendCommond("订单号:" + googlePlayTokenInfo.orderNo + "调用失败响应数据：" + MyApp.getInstance().getGson().toJson(e.getMessage()));
                                            }
                                        });
                            }
                        } else {
                            if (showEmptyMessage) {
                                ToastUtil.showShortMessage(R.string.No_order_information);
                            }
                        }
                    }
                });
    }
}
