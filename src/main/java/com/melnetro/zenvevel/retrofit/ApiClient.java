/*
 * Builds one shared proxy for a single JSON POST to recognize on RetrofitManager's client; the
 * synchronized getter makes concurrent first calls share one instance.
 */
package com.melnetro.zenvevel.retrofit;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Client of the speech recognition service, sent through the app's server address.
 */
public class ApiClient {

    private static SpeechService sService;

    public static synchronized SpeechService getService() {
        if (sService == null) {
            sService = RetrofitManager.create(SpeechService.class);
        }
        return sService;
    }

    /**
     * No BaseResponse envelope: fastjson reads the whole answer as one JSONObject.
     */
    public interface SpeechService {
        @Headers({"Content-Type: application/json", "Accept: application/json"})
        @POST("recognize")
        Observable<JSONObject> recognize(@Body RequestBody body);
    }
}
