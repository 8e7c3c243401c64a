package melnetro.basecode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

import melnetro.basecode.data.PayGateWayInfo;

/**
 * The payment channels a build offers (PayPal, Alipay, WeChat Pay, Huawei IAP, Google Play) and
 * the third-party logins that come with them.
 */
public interface PayUtilsInterface {

    void initPay(Context context);

    void initWx(Context context);

    void initGoogle(Activity activity, String pid, GooglePayCheckCallback callback);

    void loginXiaoMi(Activity activity, LoginXiaoMiCallBack loginXiaoMiCallBack);

    void transferPayPal(Activity activity, PayGateWayInfo mPayGatewayInfo, String orderNo);

    /**
     * Reads a payment result delivered to onActivityResult; "" when there is none.
     */
    String processPayResult(int requestCode, int resultCode, Intent data);

    Map<String, String> transferAliPay(Activity activity, String aliPayResultString);

    void transferHWPay(Activity activity, PayGateWayInfo mPayGatewayInfo, String orderNo, HuaweiPayResultCallBack huaweiPayResultCallBack);

    void transferGooglePay(Activity activity, String productMark, String payOrderNo, GooglePayResultCallBack callBack);

    void transferWeChatPay(String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign);

    boolean isXiaoMi();

    boolean isGoogle();

    boolean isHWPay();

    void consumeGoogleProduct(String payOrderNo);

    void consumeHuaweiProduct();

    /**
     * Whether the activity result belonged to a payment and was handled.
     */
    boolean handleActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy(Context context);

    void detachView();
}
