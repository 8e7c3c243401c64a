// Stand-in for JiGuang JVerification (carrier one-key login SDK, not served): result of init
// and of dismissing the login page.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T result);
}
