// Stand-in for JiGuang JVerification (carrier one-key login SDK, not served): events of the
// one-key login page (1 closed, 2 shown, 6/7 privacy box checked/unchecked, ...).
package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {
    void onEvent(int cmd, String message);
}
