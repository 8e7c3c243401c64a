// Stand-in for JiGuang JVerification (carrier one-key login SDK, not served): result of
// preLogin (7000 = number prefetched).
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginListener {
    void onResult(int code, String content, JSONObject extras);
}
