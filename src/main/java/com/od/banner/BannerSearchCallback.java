/*
 * Turns the HTTP result of a banner plan search into a message for the owning ODBannerView's
 * handler, so the view work runs on the handler's thread. Message what 1 carries the plan data
 * when the server code is 1 and data is present. Message what 2 carries a map of code and message
 * in three cases: a network failure (70001 with the exception text), a server rejection (the
 * server's own code and message), or unparseable JSON (70008).
 */
package com.od.banner;

import android.os.Message;

import com.od.util.DebugLogger;
import com.od.util.ODData;
import com.od.util.ODJSONHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class BannerSearchCallback implements Callback {

    final ODBannerView owner;

    BannerSearchCallback(ODBannerView odBannerView) {
        owner = odBannerView;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        call.clone();
        DebugLogger.getInstance().log("odhttpresponse--", e.getMessage());
        Message message = new Message();
        message.what = 2;
        Map<String, Object> map = new HashMap<>();
        map.put("code", 70001);
        map.put("message", e.getMessage());
        message.obj = map;
        owner.handler.sendMessage(message);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        try {
            String result = response.body().string();
            JSONObject jsonObject = new JSONObject(result);
            ODData odData = ODJSONHelper.parseObject(jsonObject, ODData.class);
            DebugLogger.getInstance().log("odhttpresponse", result);
            // Code 1 with null data also counts as a failure, so onNo then receives code 1 and the
            // server message.
            if (odData.getCode() == 1 && odData.getData() != null) {
                Message message = new Message();
                message.obj = odData.getData();
                message.what = 1;
                owner.handler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 2;
                Map<String, Object> map = new HashMap<>();
                map.put("code", odData.getCode());
                map.put("message", odData.getMessage());
                message.obj = map;
                owner.handler.sendMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Message message = new Message();
            message.what = 2;
            Map<String, Object> map = new HashMap<>();
            map.put("code", 70008);
            map.put("message", "od:JSONException数据解析失败，请联系开发人员");
            message.obj = map;
            owner.handler.sendMessage(message);
        }
    }
}
