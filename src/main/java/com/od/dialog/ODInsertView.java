package com.od.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.od.util.AdConfig;
import com.od.util.DebugLogger;
import com.od.util.HttpClient;
import com.od.util.ODData;
import com.od.util.ODJSONHelper;
import com.od.util.ODListener;
import com.od.util.ResourceHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;

/**
 * Each request gets its own instance. The handler field binds to the Looper of the thread that
 * constructs the object, so that thread decides where the dialog and listener callbacks run.
 */
public class ODInsertView {
    private Activity activity;
    private ODListener listener;

    private ODInsertView() {
    }

    /**
     * Returns a new object on every call, so activity and listener are never shared between
     * requests.
     */
    public static synchronized ODInsertView getInstance() {
        return new ODInsertView();
    }

    public void showInsert(Activity activity, String id, ODListener listener) {
        // Both guards report synchronously on the caller's thread and return before any state is
        // stored or a request is sent.
        if (AdConfig.isEmulator) {
            DebugLogger.getInstance().logError("odInitError", "模拟器不能展示广告");
            listener.onNo(70009, "od模拟器不能展示广告");
            return;
        }
        if (AdConfig.initFailed) {
            DebugLogger.getInstance().logError("odInitError", "初始化失败了，不能调用广告");
            listener.onNo(70010, "od初始化失败了，不能调用广告");
            return;
        }
        this.activity = activity;
        this.listener = listener;
        ResourceHelper.init(activity);
        String url = "https://dsp.ads.example/adplan/search_plan";
        // OkHttp calls back on a background thread, so results are posted to the handler instead
        // of touching views here.
        HttpClient.getInstance().requestAd(url, id, 2, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //网络错误
                Message message = new Message();
                // The handler reads code and message only from the map. arg1 is not read.
                message.what = 2;
                message.arg1 = 70002;
                Map<String, Object> map = new HashMap<>();
                map.put("code", 70002);
                map.put("message", "od网络请求失败" + e.getMessage());
                message.obj = map;
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                DebugLogger.getInstance().log("odhttpresponse", responseStr);
                //http成功
                try {
                    ODData odData = ODJSONHelper.parseObject(responseStr, ODData.class);
                    // Code 1 with null data takes the failure path and reaches onNo with code 1.
                    if (odData.getCode() == 1 && odData.getData() != null) {
                        Message message = new Message();
                        message.what = 1;
                        message.obj = odData.getData();
                        handler.sendMessage(message);
                    } else {
                        //广告加载失败
                        Message message = new Message();
                        message.what = 2;
                        message.arg1 = odData.getCode();
                        Map<String, Object> map = new HashMap<>();
                        map.put("code", odData.getCode());
                        map.put("message", odData.getMessage());
                        message.obj = map;
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    //数据解析失败
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 2;
                    message.arg1 = 70003;
                    Map<String, Object> map = new HashMap<>();
                    map.put("code", 70003);
                    map.put("message", "od数据解析失败" + e.getMessage());
                    message.obj = map;
                    handler.sendMessage(message);
                }
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public final void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // If the activity died while the request was in flight, no dialog is shown and
                    // the listener receives nothing.
                    if (!activity.isDestroyed()) {
                        ODInsertDialog dialog = new ODInsertDialog(activity, listener, (ODData.Data) msg.obj);
                        dialog.show();
                    }
                    break;
                case 2:
                    Map map = (Map) msg.obj;
                    listener.onNo((Integer) map.get("code"), (String) map.get("message"));
                    break;
                default:
                    break;
            }
        }
    };
}
