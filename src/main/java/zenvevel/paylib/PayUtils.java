/*
 * Implements the payment interface as one shared instance that launches Alipay and WeChat payments
 * and sets up Google Play billing, while the Huawei and Xiaomi hooks do nothing and PayPal only
 * records an order number. initWx must run before transferWeChatPay, which uses the WeChat API it
 * creates, and initGoogle must store the billing lifecycle before consumeGoogleProduct uses it.
 */
package zenvevel.paylib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import zenvevel.paylib.billing.BillingClientLifecycle;

import melnetro.basecode.GooglePayCheckCallback;
import melnetro.basecode.GooglePayResultCallBack;
import melnetro.basecode.GoogleUtils;
import melnetro.basecode.HuaweiPayResultCallBack;
import melnetro.basecode.LoginXiaoMiCallBack;
import melnetro.basecode.PayUtilsInterface;
import melnetro.basecode.data.PayGateWayInfo;

public class PayUtils implements PayUtilsInterface {

    /**
     * Created on the first getInstance call and reused after that; the context passed on later
     * calls is ignored.
     */
    private static PayUtils mPayUtils;
    private GooglePayResultCallBack mGooglePayResultCallBack;
    /**
     * Static, so the PayPal order number is shared by all instances; initPay clears it and
     * transferPayPal sets it.
     */
    private static String mPayPalOrderNo;
    /**
     * Null until initWx runs; transferWeChatPay calls methods on it.
     */
    private IWXAPI mWeChatPayApi;
    private static final int REQUEST_CODE_PAY_PAL = 1001;
    private static final int REQUEST_CODE_PAY_PAL_H5 = 1002;

    public PayUtils(Context context) {

    }

    public static PayUtils getInstance(Context context) {
        if (mPayUtils == null) {
            mPayUtils = new PayUtils(context);
        }
        return mPayUtils;
    }

    @Override
    public void initPay(Context context) {
        initPayPal(context);
    }

    @Override
    public void initWx(Context context) {
        mWeChatPayApi = WXAPIFactory.createWXAPI(context, null);
    }

    private void initPayPal(Context context) {
        mPayPalOrderNo = "";
    }

    @Override
    public void loginXiaoMi(Activity activity, LoginXiaoMiCallBack loginXiaoMiCallBack) {

    }

    @Override
    public void transferPayPal(Activity activity, PayGateWayInfo mPayGatewayInfo, String orderNo) {
        // Records the order number for every gateway type except 7; for type 7 the previous value
        // stays.
        if (mPayGatewayInfo.payType != 7) {
            mPayPalOrderNo = orderNo;
        }
    }

    @Override
    public String processPayResult(int requestCode, int resultCode, Intent data) {
        // Every activity result, whatever its request code, yields an empty string.
        return "";
    }

    @Override
    public Map<String, String> transferAliPay(Activity activity, String aliPayResultString) {
        PayTask alipay = new PayTask(activity);

        // The map from payV2 is handed back to the caller unchanged.
        Map<String, String> result = alipay.payV2(aliPayResultString, true);
        return result;
    }

    @Override
    public void transferHWPay(Activity activity, PayGateWayInfo mPayGatewayInfo, String orderNo, HuaweiPayResultCallBack huaweiPayResultCallBack) {

    }

    @Override
    public void transferGooglePay(Activity activity, String productMark, String payOrderNo, final GooglePayResultCallBack callBack) {
    }

    @Override
    public boolean isXiaoMi() {
        return false;
    }

    @Override
    public boolean isGoogle() {
        return false;
    }

    @Override
    public void onDestroy(Context context) {

    }

    @Override
    public void detachView() {

    }

    @Override
    public void consumeGoogleProduct(String payOrderNo) {
        // Depends on initGoogle having passed its billing check, since only that path assigns
        // billingClientLifecycle.
        billingClientLifecycle.acknowledgePurchase(payOrderNo);
    }

    @Override
    public void consumeHuaweiProduct() {

    }

    /**
     * Returns true only when Play services reports SUCCESS; otherwise it shows the platform's
     * error dialog for user-resolvable errors or calls showNotSupportTip, and returns false either
     * way.
     */
    private boolean checkPlayServices(Activity activity, GooglePayResultCallBack cb) {
        boolean r = true;
        // check that Google Play services is available
        final GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int resultCode = api.isGooglePlayServicesAvailable(activity);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (api.isUserResolvableError(resultCode)) {
                Dialog pb = api.getErrorDialog(activity, resultCode, 0);
                pb.show();
                r = false;
            } else {
                cb.showNotSupportTip();
                r = false;
            }
        }
        return r;
    }

    @Override
    public void initGoogle(final Activity activity, String pid, GooglePayCheckCallback callback) {
        // When in-app billing is unusable the callback gets false and no billing client is made;
        // on the success path the callback is not called here.
        if (!GoogleUtils.isIABUsable(activity)) {
            callback.checkResult(false);
            return;
        }
        // The lifecycle is built from the application rather than the activity, and receives the
        // product id before create is called.
        billingClientLifecycle = BillingClientLifecycle.getInstance(activity.getApplication());
        billingClientLifecycle.setProductId(pid);
        billingClientLifecycle.create();
    }

    /**
     * Assigned only in initGoogle and read by consumeGoogleProduct.
     */
    private BillingClientLifecycle billingClientLifecycle;

    @Override
    public boolean isHWPay() {
        return false;
    }

    @Override
    public void transferWeChatPay(String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign) {
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        // Stored before sending, so the app id of the latest WeChat payment stays readable through
        // PayConstant.
        PayConstant.WX_APP_ID = appId;
        // The payment SDK sends the payment request
        mWeChatPayApi.registerApp(appId);
        mWeChatPayApi.sendReq(request);
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {

        // Every activity result is reported as unhandled.
        return false;
    }
}
