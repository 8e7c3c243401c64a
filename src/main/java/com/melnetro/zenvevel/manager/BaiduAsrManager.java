/*
 * Sends speech audio to a recognition endpoint through the app's Retrofit service and reports
 * progress to a listener. refrshToken fetches an access token and keeps it in shared state, and
 * both startAsr overloads send that token with each request. A request made before any token
 * arrives therefore sends an empty token. The InputStream overload reads all of the audio into
 * memory and hands it to the byte array overload, which Base64-encodes it and posts it. Results
 * and errors are delivered on the Android main thread.
 */
package com.melnetro.zenvevel.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.retrofit.BaseResponse;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.utils.Base64Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class BaiduAsrManager {
    /**
     * Stays empty until refrshToken succeeds, and is read by every recognition request.
     */
    private String token = "";
    /**
     * Starts true and is cleared only when a token response lacks a usable token. A failed network
     * call leaves it unchanged.
     */
    private boolean isBaiduAsrCanUse = true;

    private final String FORMAT = "pcm";

    public interface onAsrLisener {
        void onStart();

        void onResult(String result);

        void onError();
    }

    private static class SingleTonHoler {
        private static BaiduAsrManager INSTANCE = new BaiduAsrManager();
    }

    private BaiduAsrManager() {

    }

    public static BaiduAsrManager getSharedInstance() {
        return SingleTonHoler.INSTANCE;
    }

    public boolean isBaiduAsrCanUse() {
        return isBaiduAsrCanUse;
    }

    public void refrshToken() {
        RetrofitManager.getService().refreshBaiduAsrToken().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<JSONObject>>() {
            @Override
            public void accept(BaseResponse<JSONObject> jsonObjectBaseResponse) throws Exception {
                // The data's token field is itself a JSON string, so it is parsed a second time to
                // pull out access_token.
                if (jsonObjectBaseResponse.getData() == null || TextUtils.isEmpty(jsonObjectBaseResponse.getData().getString("token"))) {
                    isBaiduAsrCanUse = false;
                } else {

                    JSONObject tokenJsonObject = JSONObject.parseObject(jsonObjectBaseResponse.getData().getString("token"));
                    token = tokenJsonObject.getString("access_token");
                    isBaiduAsrCanUse = !TextUtils.isEmpty(token);
                }
            }
        }, new Consumer<Throwable>() {
            // Network failures are ignored here, so the token and the availability flag keep their
            // previous values.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }


    /**
     * Reads the stream to its end in 1 KB chunks. An IOException reports onError, and then no
     * request is sent. The stream is not closed by this method.
     */
    public void startAsr(InputStream inputStream, int pidVersion, final onAsrLisener onAsrLisener) {

        try {
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            byte[] bytes = outStream.toByteArray();
            startAsr(bytes, pidVersion, onAsrLisener);
        } catch (IOException e) {
            e.printStackTrace();
            if (onAsrLisener != null) {
                onAsrLisener.onError();
            }
        }
    }

    public void startAsr(byte[] bytes, int pidVersion, final onAsrLisener onAsrLisener) {

        String base64Byte = Base64Utils.encode(bytes);

        // The body carries the audio as Base64 plus its raw byte count in len. For example, 16000
        // bytes of audio gives len 16000, even though the encoded string is longer.
        Map<String, Object> bodyMap = new HashMap<>();

        bodyMap.put("dev_pid", pidVersion);
        bodyMap.put("format", "pcm");
        bodyMap.put("rate", 8000);
        bodyMap.put("token", token);
        // The current user's talk id serves as the device identifier cuid.
        bodyMap.put("cuid", MyApp.getInstance().getTalkId());
        bodyMap.put("channel", "1");
        bodyMap.put("len", bytes.length);
        bodyMap.put("speech", base64Byte);

        // onStart fires on the calling thread before the request is issued.
        if (onAsrLisener != null) {
            onAsrLisener.onStart();
        }

        RetrofitManager.getService().baiduAsr(bodyMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        StringBuilder stringBuilder = new StringBuilder();
                        // Only the first entry of the result array is used. A missing or empty
                        // array passes an empty string to onResult rather than raising an error.
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        if (jsonArray != null && jsonArray.size() > 0) {
                            stringBuilder.append((String) jsonArray.get(0));
                        }
                        String result = stringBuilder.toString();
                        if (onAsrLisener != null) {
                            onAsrLisener.onResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Any network or parsing failure ends in onError.
                        if (onAsrLisener != null) {
                            onAsrLisener.onError();
                        }

                    }
                });
    }


}
