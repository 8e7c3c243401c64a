// Stand-in for JiGuang JVerification (carrier one-key login SDK, not served): result of
// getToken (2000 = token) and loginAuth (6000 = login token).
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject extras);
}
