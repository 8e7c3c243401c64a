// Stand-in for JiGuang JVerification (carrier one-key login SDK, not served): click on a
// custom view added to the login page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
