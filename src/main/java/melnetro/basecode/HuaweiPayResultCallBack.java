package melnetro.basecode;

/**
 * Outcome of a Huawei IAP payment; paySuccess carries the purchase data for the server.
 */
public interface HuaweiPayResultCallBack {

    void paySuccess(String data);

    void payFailed();

    void showNotSupportTip();

    void showProgressView();

    void hideProgressView();
}
