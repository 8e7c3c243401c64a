package melnetro.basecode;

/**
 * Outcome of a Google Play payment; paySuccess carries the purchase data for the server.
 */
public interface GooglePayResultCallBack {

    void paySuccess(String data);

    void payFail();

    void showNotSupportTip();

    void showProgressView();

    void hideProgressView();
}
