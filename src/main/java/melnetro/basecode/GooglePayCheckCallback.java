package melnetro.basecode;

/**
 * Result of checking whether Google Play billing can be used on this device, with the loading
 * state while the check runs.
 */
public interface GooglePayCheckCallback {

    void checkResult(boolean isEnableGoogle);

    void showLoading();

    void hideLoading();
}
