package com.od.util;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP access of the ad client: JSON POSTs to the ad server (AdConfig.resolve decides the
 * address), answered on OkHttp's threads.
 */
public class HttpClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final HttpClient INSTANCE = new HttpClient();

    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /**
     * POSTs params as a JSON object.
     */
    public void post(String url, Map<String, Object> params, Callback callback) {
        JSONObject body = new JSONObject(params == null ? new HashMap<String, Object>() : params);
        Request request = new Request.Builder()
                .url(AdConfig.resolve(url))
                .post(RequestBody.create(JSON, body.toString()))
                .build();
        mClient.newCall(request).enqueue(callback);
    }

    /**
     * Asks for an ad of plan planCode; adType is the kind of slot (1 banner, 2 insert, 5 native).
     */
    public void requestAd(String url, String planCode, int adType, Callback callback) {
        post(url, planParams(planCode, adType), callback);
    }

    /**
     * Looks up the ad of plan planCode for a slot of adType.
     */
    public void searchPlan(String url, String planCode, int adType, Callback callback) {
        post(url, planParams(planCode, adType), callback);
    }

    /**
     * Reports an event (show, click) of the ad; failures are only logged.
     */
    public void reportEvent(String url, ODData.Data data) {
        Map<String, Object> params = new HashMap<>();
        params.put("impId", data == null ? null : data.getImpId());
        params.put("deviceId", AdConfig.deviceId);
        params.put("odId", AdConfig.odId);
        post(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DebugLogger.getInstance().logError("odReport", url + ": " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                DebugLogger.getInstance().log("odReport", url + ": " + response.code());
                response.close();
            }
        });
    }

    private static Map<String, Object> planParams(String planCode, int adType) {
        Map<String, Object> params = new HashMap<>();
        params.put("planCode", planCode);
        params.put("adType", adType);
        params.put("deviceId", AdConfig.deviceId);
        params.put("odId", AdConfig.odId);
        return params;
    }
}
