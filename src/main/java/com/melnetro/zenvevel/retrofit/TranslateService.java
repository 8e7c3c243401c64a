/*
 * Retrofit interface for speech recognition and text translation calls, each returning an RxJava
 * Observable. Methods whose annotation holds an absolute address ignore the base URL, while
 * relative paths resolve against it. Methods with an @Url parameter take the full address at call
 * time. Keys, signatures and request bodies, where a method needs them, are supplied by the
 * caller.
 */
package com.melnetro.zenvevel.retrofit;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.translate.Translations;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface TranslateService {

    // 谷歌语音转换为文本
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST("https://speech.googleapis.com/v1/speech:recognize")
    Observable<JSONObject> speechToText(@Body RequestBody body);

    //谷歌 翻译
    @FormUrlEncoded
    @POST("/language/translate/v2")
    Observable<BaseResponse<Translations>> translate(
            @Field("q") String q,
            @Field("target") String target,
            @Field("format") String format,
            @Field("source") String source,
            @Field("model") String model,
            @Field("key") String key);

    //谷歌 翻译(批量)
    @FormUrlEncoded
    @POST("/language/translate/v2")
    Observable<BaseResponse<Translations>> translateList(
            @Query("q") List<String> q,
            @Field("target") String target,
            @Field("format") String format,
            @Field("source") String source,
            @Field("model") String model,
            @Field("key") String key);

    // 获取谷歌支持语言
    @FormUrlEncoded
    @POST("https://translation.googleapis.com/language/translate/v2/languages")
    Observable<BaseResponse<String>> getSupportLanguages();

    // 百度翻译
    @FormUrlEncoded
    @POST("https://api.fanyi.baidu.com/api/trans/vip/translate")
    Observable<String> translateBaidu(
            @Field("q") String q,
            @Field("from") String from,
            @Field("to") String to,
            @Field("appid") String appid,
            @Field("salt") String salt,
            @Field("sign") String sign);

    // 微软翻译
    @POST
    Observable<String> translateAzure(@Header("Ocp-Apim-Subscription-Key") String key,@retrofit2.http.Url String url, @Body RequestBody body);


    /**
     * id is a Long, and Retrofit omits form fields whose value is null, so a null id sends no id
     * field.
     */
    @FormUrlEncoded
    @POST // 服务器翻译
    Observable<BaseResponse<String>> translateByServer(@retrofit2.http.Url String url,@Field("type") int type,@Field("sourceText") String sourceText,@Field("targetLanguage") String targetLanguage,@Field("id") Long id);

    /**
     * Each query argument is appended to the address given in url, and Retrofit omits null query
     * values.
     */
    @GET // 服务器查询已翻译内容
    Observable<BaseResponse<JSONObject>> queryTranslateChat(@retrofit2.http.Url String url, @Query("sourceText") String sourceText, @Query("targetLanguage") String targetLanguage, @Query("talkId") String talkId);

    /**
     * Each element of sourceTexts becomes its own repeated sourceTexts query parameter. The
     * parameter originLanguage is sent under the name curLanguage.
     */
    @GET // 服务器列表翻译
    Observable<BaseResponse<JSONObject>> translateListByServer(@retrofit2.http.Url String url, @Query("curLanguage") String originLanguage,@Query("sourceTexts") List<String> sourceTexts, @Query("targetLanguage") String targetLanguage,@Query("talkId") String talkId);

}
