/*
 * Drives a recharge screen by loading price options and a translation result from the API and
 * handing them to the view. A payment runs in two steps: first an RSA-encoded order request is
 * posted, then, for pay types 8 and 9, the returned order number goes to the pay library, whose
 * callbacks are forwarded to the view. Wallet queries are delegated to a nested wallet presenter.
 * processPayResult separately sends the Google Play purchase tokens stored locally for the current
 * talk id to the server and deletes each entry the server accepts.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.translate;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.dao.AppDatabase;
import com.melnetro.zenvevel.data.GooglePlayInfo;
import com.melnetro.zenvevel.data.PayGateWayWrapInfo;
import com.melnetro.zenvevel.data.PayOrderInfo;
import com.melnetro.zenvevel.data.RechargeSortWrapInfo;
import com.melnetro.zenvevel.mvp.IBaseView;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletPresenter;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.RSAUtils;
import com.melnetro.zenvevel.utils.ReleaseUtils;
import com.melnetro.zenvevel.utils.RequestBodyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;
import zenvevel.paylib.PayUtils;

import melnetro.basecode.HuaweiPayResultCallBack;
import melnetro.basecode.PayUtilsInterface;
import melnetro.basecode.data.PayGateWayInfo;
import melnetro.basecode.utils.ToastUtil;

public class MineTranslatePresenter extends WrapMvpBasePresenter<MineTranslateContract.MineTranslateView>
        implements MineTranslateContract.IMineTranslate {

    private MineWalletPresenter mMineWalletPresenter;
    /**
     * Assigned at the start of pay and read only in transferXiaoMi, which runs from pay's success
     * callback, so it is set before use.
     */
    private PayUtilsInterface mPayUtils;
    /**
     * Activity passed to the pay library when it starts the payment flow.
     */
    private Activity mActivity;

    public MineTranslatePresenter(LifecycleOwner lifecycleOwner,Activity activity) {
        super(lifecycleOwner);
        // Built with the same lifecycle owner as this presenter; queryMineWalletInfo forwards to
        // it.
        mMineWalletPresenter = new MineWalletPresenter(lifecycleOwner);
        addRequestPresenter(mMineWalletPresenter);
        this.mActivity=activity;
    }

    @Override
    public void queryRechargeSort(int userType) {
        // The price list depends on the release channel, pay type, the user's country and the
        // current language, all sent along with the user type.
        String channel = ReleaseUtils.getChannel();
        int payType = ReleaseUtils.getPayType();
        mApi.queryPayPrice2(userType, channel, payType, MyApp.getInstance().getUserInfo().getCountry(), LanguageUtils.getLanguage())
                .compose(this.processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<RechargeSortWrapInfo>() {
                    @Override
                    public void onSucceed(RechargeSortWrapInfo wrapInfo) {
                        super.onSucceed(wrapInfo);
                        // Only the payPrices list of the wrapper reaches the view.
                        ifViewAttached(view -> view.fillRechargeSort(wrapInfo.payPrices));
                    }
                });
    }

    @Override
    public void queryTranslation() {
        // The translation query is keyed by the app's current talk id.
        String talkId = MyApp.getInstance().getTalkId();
        mApi.queryTranslation(talkId)
                .compose(this.processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String s) {
                        super.onSucceed(s);
                        ifViewAttached(view -> view.queryTranslationSucceed(s));
                    }
                });
    }

    @Override
    public void pay(PayGateWayInfo payGateWayInfo) {
        mPayUtils=PayUtils.getInstance(null);
            // The payment info is serialized to JSON, RSA-encoded, wrapped in a second JSON object
            // holding the cipher text and sent as the request body. Any exception while building
            // the body is only printed, and no request is made.
            String jsonStr = JSON.toJSONString(payGateWayInfo);
            try {
                String encode = RSAUtils.encode(jsonStr);
                PayGateWayWrapInfo gateWayWrapInfo=new PayGateWayWrapInfo(encode);
                String s = JSON.toJSONString(gateWayWrapInfo);
                RequestBody requestBody=RequestBodyUtils.string2RequestBody(s);
                mApi.payGateway(requestBody)
                        .compose(processLoadAndCompleteAndLife())
                        .subscribe(new RespObserver<PayOrderInfo>() {
                            @Override
                            public void onSucceed(PayOrderInfo payOrderInfo) {
                                super.onSucceed(payOrderInfo);
                                // Only pay types 8 and 9 continue to the pay library; for any
                                // other type, a successful order response ends here without a view
                                // callback.
                                if (payGateWayInfo.payType==8 ||payGateWayInfo.payType==9 ){
                                    transferXiaoMi(payGateWayInfo,payOrderInfo.orderNo);
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    private void transferXiaoMi(PayGateWayInfo payGateWayInfo,String orderNo) {
        // Each pay-library callback maps to one view method; a failure also shows a short toast
        // before payFail.
        mPayUtils.transferHWPay(mActivity, payGateWayInfo, orderNo, new HuaweiPayResultCallBack() {
            @Override
            public void paySuccess(String s) {
                ifViewAttached(MineTranslateContract.MineTranslateView::paySuccess);
            }

            @Override
            public void payFailed() {
                ToastUtil.showShortMessage(R.string.recharge_pay_fail);
                ifViewAttached(MineTranslateContract.MineTranslateView::payFail);
            }

            @Override
            public void showNotSupportTip() {
                ifViewAttached(MineTranslateContract.MineTranslateView::showDialog);
            }

            @Override
            public void showProgressView() {
                ifViewAttached(IBaseView::showProgressView);
            }

            @Override
            public void hideProgressView() {
                ifViewAttached(IBaseView::hideProgressView);
            }
        });
    }

    @Override
    public void queryMineWalletInfo() {
        // Wallet info comes entirely from the nested wallet presenter.
        mMineWalletPresenter.queryMineWalletInfo();
    }


    /**
     * Reads the stored Google Play entries for the current talk id on an IO thread and handles
     * them on the main thread. Each entry is posted separately with the app package name, its
     * order number and its token, so three stored entries produce three requests and three toasts.
     */
    public void processPayResult(boolean isTips) {
        AppDatabase.getInstance().googlePlayDao().getGooglePlayInfoList(MyApp.getInstance().getTalkId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<GooglePlayInfo>>() {
                    @Override
                    public void accept(List<GooglePlayInfo> googlePlayTokenInfos) throws Exception {
                        if (googlePlayTokenInfos != null && googlePlayTokenInfos.size() > 0) {
                            for (GooglePlayInfo googlePlayTokenInfo : googlePlayTokenInfos) {
                                RetrofitManager.getService().processGoogleRecharge("com.melnetro.zenvevel", googlePlayTokenInfo.orderNo, googlePlayTokenInfo.token)
                                        .compose(RxCommon.rxCommon())
                                        .compose(processLoadAndCompleteAndLife())
                                        .subscribe(new RespObserver<Object>() {
                                            @Override
                                            public void onSucceed(Object o) {
                                                super.onSucceed(o);
                                                ToastUtil.showShortMessage(R.string.Order_completed);
                                                // On both success and failure, the order number and
                                                // the response or error message are also sent
                                                // through ImUtils.sendCommond.
                                                ImUtils.sendCommond("订单号:" + googlePlayTokenInfo.orderNo + "调用成功响应数据：" + MyApp.getInstance().getGson().toJson(o));
                                                // The stored entry is deleted only after the server
                                                // succeeds; on error it stays stored and is read
                                                // again on the next call.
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
                            // With nothing stored, a toast appears only when isTips is true, so
                            // callers can check quietly.
                            if (isTips) {
                                ToastUtil.showShortMessage(R.string.No_order_information);
                            }
                        }
                    }
                });
    }

}
