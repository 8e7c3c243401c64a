package melnetro.basecode;

import melnetro.basecode.data.XiaoMiEventData;

/**
 * Outcome of a Xiaomi account login.
 */
public interface LoginXiaoMiCallBack {

    void onLoginSuccess(XiaoMiEventData data);

    void onLoginError();
}
