/*
 * Runs the recharge flow for the pay-type screen. pay() RSA-encodes the chosen gateway info and
 * sends it to the backend, which creates an order, then hands that order to a channel according to
 * payType. Channels reach the host through the shared mActivity and mPayUtils. For Google and
 * Huawei, the receipt is posted back to the server before the view hears of success, while other
 * channels report straight from their callback. attachView must run first because it initializes
 * mPayUtils, and detachView clears mActivity. Every view update goes through ifViewAttached, so
 * nothing is pushed to a detached view.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.android.hms.common.IapRequestHelper;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.PayGateWayWrapInfo;
import com.melnetro.zenvevel.data.PayOrderInfo;
import com.melnetro.zenvevel.eventbus.HwSupplementOrderEvent;
import com.melnetro.zenvevel.mvp.IBaseView;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxSchedulers;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeContract.ISelectPayType;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeContract.SelectPayTypeView;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.RSAUtils;
import com.melnetro.zenvevel.utils.RequestBodyUtils;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import zenvevel.paylib.PayUtils;

import melnetro.basecode.GooglePayCheckCallback;
import melnetro.basecode.GooglePayResultCallBack;
import melnetro.basecode.HuaweiPayResultCallBack;
import melnetro.basecode.PayUtilsInterface;
import melnetro.basecode.data.PayGateWayInfo;
import melnetro.basecode.utils.ToastUtil;

public class SelectPayTypePresenter extends WrapMvpBasePresenter<SelectPayTypeView> implements ISelectPayType {

    /**
     * Host activity passed to every channel call. detachView sets it to null, so any channel call
     * made after detach receives null.
     */
    private Activity mActivity;
    /**
     * Channel wrapper supplied by the caller. This presenter calls initPay on it in attachView and
     * detachView on it in detachView.
     */
    private PayUtilsInterface mPayUtils;

    /**
     * The provider goes to the base presenter and is later used as mProvider to bind the Alipay
     * stream to the lifecycle.
     */
    public SelectPayTypePresenter(LifecycleOwner provider, Activity activity, PayUtilsInterface payUtilsInterface) {
        super(provider);
        mActivity = activity;
        mPayUtils = payUtilsInterface;
    }

    @Override
    public void attachView(SelectPayTypeView view) {
        super.attachView(view);
        // Runs after super.attachView, so the view is already attached when the pay SDK starts and
        // may call back. It runs again on every re-attach.
        mPayUtils.initPay(mActivity);
    }

    /**
     * Does nothing when PayUtils reports Huawei pay. Both the check and the Google setup go
     * through the PayUtils singleton rather than the injected mPayUtils.
     */
    public void initGoogle(String key) {
        if (PayUtils.getInstance(mActivity).isHWPay()) return;
        PayUtils.getInstance(mActivity).initGoogle(mActivity, key, new GooglePayCheckCallback() {
            @Override
            public void checkResult(boolean isEnableGoogle) {
                // Only a negative check reaches the view; when Google Pay is available nothing is
                // shown.
                if (!isEnableGoogle) {
                    ifViewAttached(SelectPayTypeView::fillNotSupportGooglePay);
                }
            }

            @Override
            public void showLoading() {
                ifViewAttached(IBaseView::showProgressView);
            }

            @Override
            public void hideLoading() {
                ifViewAttached(IBaseView::hideProgressView);
            }
        });
    }

    /**
     * 处理华为支付结果
     */
    private void processHuaweiPayResult(String data) {
        // The callback data is a JSON string whose four fields are read by name; a field that is
        // absent comes back as null and is still sent.
        JSONObject jsonObject = JSONObject.parseObject(data);
        String purchaseToken = jsonObject.getString("purchaseToken");
        String productId = jsonObject.getString("productId");
        String subscriptionId = jsonObject.getString("subscriptionId");
        String developerPayload = jsonObject.getString("developerPayload");
        saveHWPayLog(purchaseToken, productId, subscriptionId);
        // Posts the purchase to the server with developerPayload as the first argument. The
        // loading view and lifecycle binding come from processLoadAndCompleteAndLife.
        RetrofitManager.getService()
                .processHuaweiRecharge(developerPayload, purchaseToken, productId, subscriptionId)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Object>() {
                    @Override
                    public void onSucceed(Object data) {
                        super.onSucceed(data);
                        ifViewAttached(v -> v.paySuccess("华为支付"));
                        // The product is consumed only after the server confirms, so a failed
                        // server call leaves the purchase unconsumed.
                        mPayUtils.consumeHuaweiProduct();
                        // Posts an HwSupplementOrderEvent carrying true, the same event the
                        // background supplement path sends on success.
                        EventBus.getDefault().post(new HwSupplementOrderEvent(true));
                        LogUtils.d("OkHttp", "hw_app_id:YOUR_HW_APP_ID");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        ifViewAttached(SelectPayTypeView::payFail);
                    }
                });
    }

    /**
     * 华为支付 后台补单
     */
    public void supplementHwOrder(final Activity context, final String inAppPurchaseData,
                                  final String inAppPurchaseDataSignature) {
        // Uses the same fields and server call as processHuaweiPayResult, but with rxCommon
        // instead of the loading transformer, so it shows no progress and does not touch the view.
        JSONObject jsonObject = JSONObject.parseObject(inAppPurchaseData);
        String purchaseToken = jsonObject.getString("purchaseToken");
        String productId = jsonObject.getString("productId");
        String subscriptionId = jsonObject.getString("subscriptionId");
        String developerPayload = jsonObject.getString("developerPayload");
        RetrofitManager.getService()
                .processHuaweiRecharge(developerPayload, purchaseToken, productId, subscriptionId)
                .compose(RxCommon.<Object>rxCommon())
                .subscribe(new RespObserver<Object>() {
                    @Override
                    public void onSucceed(Object data) {
                        super.onSucceed(data);
                        EventBus.getDefault().post(new HwSupplementOrderEvent(true));
                        // Consumption uses the caller's activity and the original purchase data
                        // plus signature, not mPayUtils, and happens only once the server has
                        // accepted the order.
                        IapRequestHelper.supplementHwOrderconsumePurchase(context, inAppPurchaseData,
                                inAppPurchaseDataSignature);
                        LogUtils.d("OkHttp", "hw_app_id:YOUR_HW_APP_ID");
                    }

                    // A failure is dropped here without a view update or event, and the purchase
                    // is not consumed.
                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
    }

    private void saveHWPayLog(String purchaseToken, String productId, String subscriptionId) {
        String info = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date()) + "\n";
    }

    private void processXiaoMiPayResult(String orderNum, String purChaseKey) {
    }

    /**
     * 处理谷歌支付结果
     */
    private void processPayResult(String payMessage, String orderno) {
        // Sends the fixed package name, the backend order number and the purchase payload from the
        // Google callback. Only success is handled here; failures fall to RespObserver's own
        // onFailed.
        RetrofitManager.getService()
                .processGoogleRecharge("com.melnetro.zenvevel", orderno, payMessage)
                .compose(RxCommon.rxCommon())
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Object>() {
                    @Override
                    public void onSucceed(Object data) {
                        super.onSucceed(data);
                        ifViewAttached(v -> v.paySuccess("Google Pay"));
                    }
                });
    }


    /**
     * Paypal支付成功后冲值
     *
     * @param paymentId
     * @param pay_num
     */
    @Override
    public void verifyPayPalResult(String paymentId, String pay_num) {
        // The server call takes pay_num first and paymentId second, the reverse of this method's
        // parameter order.
        RetrofitManager.getService()
                .processPayPalRecharge(pay_num, paymentId)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Object>() {
                    @Override
                    public void onSucceed(Object data) {
                        super.onSucceed(data);
                        ToastUtil.showShortMessage(R.string.recharge_pay_success);
                        ifViewAttached(v -> v.paySuccess("Paypal"));
                    }
                });
    }

    /**
     * 支付
     */
    @Override
    public void pay(PayGateWayInfo payGateWayInfo) {
        // The whole gateway object is serialized, RSA-encoded as one string, wrapped in
        // PayGateWayWrapInfo and sent as the JSON request body.
        String info = JSON.toJSONString(payGateWayInfo);
        LogUtils.e(info);
        // Any exception thrown while encoding or building the request is only printed; no progress
        // is shown and the view gets no failure.
        try {
            String encode = RSAUtils.encode(info);
            PayGateWayWrapInfo wrapInfo = new PayGateWayWrapInfo(encode);
            String wrapInfoJson = JSON.toJSONString(wrapInfo);
            mApi.payGateway(RequestBodyUtils.string2RequestBody(wrapInfoJson))
                    .compose(processLoadAndCompleteAndLife())
                    .subscribe(new RespObserver<PayOrderInfo>() {
                        @Override
                        public void onSucceed(PayOrderInfo data) {
                            super.onSucceed(data);
                            // Chooses the channel from the payType the client sent, not from the
                            // response. For example, payType 3 starts Google Pay with the client's
                            // productCode and the server's orderNo.
                            switch (payGateWayInfo.payType) {
                                case 1://支付宝
                                    // The lambda ignores v; wrapping the call in ifViewAttached
                                    // just skips Alipay when the view is gone.
                                    ifViewAttached(v -> transferAliPay(data.payRequest));
                                    break;
                                case 3://GooglePay
                                    transferGooglePay(payGateWayInfo.productCode, data.orderNo);
                                    break;
                                // Types 5 and 7 both start PayPal with the same arguments.
                                case 5:
                                    transferPayPal(payGateWayInfo, data.orderNo);
                                    break;
                                case 6://HWPay
                                    transferHWPay(payGateWayInfo, data.orderNo);
                                    break;
                                case 7://PayPal
                                    transferPayPal(payGateWayInfo, data.orderNo);
                                    break;
                                // Types 8 and 9 share one handler, which picks its success label
                                // from payType later.
                                case 8://小米支付
                                case 9://小米微信
                                    transferXiaoMi(payGateWayInfo, data.orderNo);
                                    break;
                                case 13://微信
                                    // When vx_pay_type is 1 the view gets payRequest; any other
                                    // value sends the weixin field. Both branches pass vx_pay_type
                                    // to the view instead of payType.
                                    if (data.vx_pay_type == 1) {
                                        ifViewAttached(v -> v.transferPay(data.payRequest, data.vx_pay_type));
                                    } else {
                                        ifViewAttached(v -> v.transferPay(data.weixin, data.vx_pay_type));
                                    }
                                    break;
                                default:
                                    // Any other payType gives the view the raw payRequest together
                                    // with payType.
                                    ifViewAttached(v -> v.transferPay(data.payRequest, payGateWayInfo.payType));
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 小米支付
     */
    private void transferXiaoMi(PayGateWayInfo payGateWayInfo, String orderno) {
        // Starts the order through mPayUtils.transferHWPay with a Huawei result callback. Unlike
        // the Huawei path, success is reported to the view directly, with no server round trip.
        mPayUtils.transferHWPay(mActivity, payGateWayInfo, orderno, new HuaweiPayResultCallBack() {

            @Override
            public void paySuccess(String data) {
                // payType 8 gives "小米支付", and any other value, such as 9, gives "小米微信".
                ifViewAttached(v -> v.paySuccess(payGateWayInfo.payType == 8 ? "小米支付" : "小米微信"));
                ToastUtil.showShortMessage(R.string.recharge_pay_success);
            }

            @Override
            public void payFailed() {
                ToastUtil.showShortMessage(R.string.recharge_pay_fail);
                ifViewAttached(SelectPayTypeView::payFail);
            }

            @Override
            public void showProgressView() {
                ifViewAttached(IBaseView::showProgressView);
            }

            @Override
            public void hideProgressView() {
                ifViewAttached(IBaseView::hideProgressView);
            }

            @Override
            public void showNotSupportTip() {
            }
        });
    }

    /**
     * 转到支付宝支付
     */
    private void transferAliPay(final String data) {
        // The blocking SDK call sits inside map, so ioToMain runs it on the IO thread and delivers
        // the result map on the main thread. The stream is tied to the lifecycle and registered
        // through addSubscribe.
        addSubscribe(Observable.just(data)
                .map(order -> mPayUtils.transferAliPay(mActivity, data))
                .compose(RxSchedulers.<Map<String, String>>ioToMain())
                .compose(RxCommon.<Map<String, String>>withLifeCycle(mProvider))
                .subscribe(map -> {
                    // Success only when resultStatus is the string "9000"; a missing key yields
                    // null and takes the failure branch. A thrown error gets the same toast and
                    // payFail.
                    if ("9000".equals(map.get("resultStatus"))) {
                        ifViewAttached(v -> v.paySuccess("支付宝"));
                        ToastUtil.showShortMessage(R.string.recharge_pay_success);
                    } else {
                        ToastUtil.showShortMessage(R.string.recharge_pay_fail);
                        ifViewAttached(SelectPayTypeView::payFail);
                    }
                }, err -> {
                    ToastUtil.showShortMessage(R.string.recharge_pay_fail);
                    ifViewAttached(SelectPayTypeView::payFail);
                }));
    }

    /**
     * 转到谷歌支付
     */
    private void transferGooglePay(String productCode, final String order_no) {
        // On success, the toast shows at once, but view.paySuccess waits until processPayResult
        // has the server's confirmation.
        mPayUtils.transferGooglePay(mActivity, productCode, order_no, new GooglePayResultCallBack() {

            @Override
            public void paySuccess(String data) {
                ToastUtil.showShortMessage(R.string.recharge_pay_success);
                processPayResult(data, order_no);
            }

            @Override
            public void payFail() {
                ToastUtil.showShortMessage(R.string.recharge_pay_fail);
                ifViewAttached(SelectPayTypeView::payFail);
            }

            @Override
            public void showNotSupportTip() {
                // Only shows a toast here; the view is not told to hide or disable Google Pay.
                ToastUtil.showShortMessage(R.string.recharge_pay_type_google_pay_not_support);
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

    /**
     * 转到paypal支付
     */
    public void transferPayPal(PayGateWayInfo payOrderInfo, String orderno) {
        // Starts PayPal only if the view is still attached. Nothing here waits for or handles the
        // PayPal result.
        ifViewAttached(v -> mPayUtils.transferPayPal(mActivity, payOrderInfo, orderno));
    }

    /**
     * 转到华为支付
     */
    private void transferHWPay(PayGateWayInfo payOrderInfo, String orderno) {
        mPayUtils.transferHWPay(mActivity, payOrderInfo, orderno, new HuaweiPayResultCallBack() {

            @Override
            public void paySuccess(String data) {
                // Success goes on to processHuaweiPayResult, which posts to the server, notifies
                // the view and consumes the product.
                processHuaweiPayResult(data);
            }

            @Override
            public void payFailed() {
                ToastUtil.showShortMessage(R.string.recharge_pay_fail);
                ifViewAttached(SelectPayTypeView::payFail);
            }

            @Override
            public void showProgressView() {
                ifViewAttached(IBaseView::showProgressView);
            }

            @Override
            public void hideProgressView() {
                ifViewAttached(IBaseView::hideProgressView);
            }

            @Override
            public void showNotSupportTip() {
            }
        });
    }


    @Override
    public void detachView() {
        // The base detach runs first, then the activity reference is cleared and the pay wrapper
        // is detached.
        super.detachView();
        mActivity = null;
        mPayUtils.detachView();
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns the wrapper's answer, so the host can tell whether the activity result belonged
        // to a pay SDK.
        return mPayUtils.handleActivityResult(requestCode, resultCode, data);
    }
}
