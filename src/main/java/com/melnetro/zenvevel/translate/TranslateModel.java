/*
 * Sends text to one of several translation backends and reports each outcome through listener
 * callbacks. For single and tagged calls, the public translate overloads ask TranslateManager in a
 * fixed order: server, then Baidu, then Azure, else server again. Each builds a request through
 * RetrofitManager and returns the subscription's Disposable so the caller can cancel it. Reply
 * handlers turn each backend's answer into a string or list and call the listener's success
 * method, or its failure method with -101 for an empty or unusable reply and -102 for a stream
 * error. No fields hold state between calls; the listener and, for tagged calls, the tag travel
 * through each chain.
 */
package com.melnetro.zenvevel.translate;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.Constant;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.retrofit.BaseResponse;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.MD5Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;

import melnetro.basecode.utils.ToastUtil;

public class TranslateModel {

    private static final String FORMAT = "text";
    /**
     * Failure code reported synchronously, with no request made, when the target language has no
     * mapping for the chosen backend; the Baidu paths report it too.
     */
    public static final int AZURE_LANGUAGE_UNAVAILABLE = -100001;

    /**
     * Parses the reply as a JSON object and hands its "text" value to the listener, while a null
     * or empty reply reports -101. A reply that fails to parse throws inside the RxJava consumer,
     * and RxJava routes that to the error consumer, so it surfaces as -102.
     */
    private void onNextCallback(String transString, OnTranslateListener listener) {
        if (listener != null) {
            if (!TextUtils.isEmpty(transString)) {
                JSONObject obj = JSONObject.parseObject(transString);
                String result = (String) obj.get("text");
                listener.onTranslateSuccess(result);
            } else {
                listener.onTranslateFailed(-101, new Throwable());
            }
        }
    }

    /**
     * Takes only the first entry's translated text and ignores any further entries; a null
     * wrapper, null list or empty list reports -101.
     */
    private void onNextCallback(Translations translations, OnTranslateListener listener) {
        if (listener != null) {
            if (translations != null && translations.getTranslations() != null && !translations.getTranslations().isEmpty()) {
                listener.onTranslateSuccess(translations.getTranslations().get(0).getTranslatedText());
            } else {
                listener.onTranslateFailed(-101, new Throwable());
            }
        }
    }

    /**
     * Stream-error handler shared by the single-text paths; the listener gets -102 with the
     * stream's own throwable, so callers can tell transport errors from empty replies.
     */
    private void onErrorCallback(Throwable throwable, OnTranslateListener listener) {
        if (listener != null) {
            listener.onTranslateFailed(-102, throwable);
        }
    }

    /**
     * Copies every entry's translated text in list order, so result index i matches translation i;
     * for example, a reply with two entries yields a two-element list.
     */
    private void onMultiNextCallback(Translations translations, OnMultiTranslateListener listener) {
        if (listener != null) {
            if (translations != null && translations.getTranslations() != null && !translations.getTranslations().isEmpty()) {
                List<String> result = new ArrayList<>();
                for (int i = 0; i < translations.getTranslations().size(); i++) {
                    result.add(translations.getTranslations().get(i).getTranslatedText());
                }
                listener.onTranslateSuccess(result);
            } else {
                listener.onTranslateFailed(-101, new Throwable());
            }
        }
    }

    /**
     * Reads the "texts" array from the server's data object and converts each element with
     * toJavaList(String.class); a missing or empty array reports -101.
     */
    private void onMultiServerNextCallback(JSONObject jsonObject, OnMultiTranslateListener listener) {
        if (listener != null) {
            JSONArray array = jsonObject.getJSONArray("texts");
            if (array != null && array.size() > 0) {
                listener.onTranslateSuccess(array.toJavaList(String.class));
            } else {
                listener.onTranslateFailed(-101, new Throwable());
            }
        }
    }

    /**
     * Stream-error handler for the list overload, passing -102 with the original throwable.
     */
    private void onMultiErrorCallback(Throwable throwable, OnMultiTranslateListener listener) {
        if (listener != null) {
            listener.onTranslateFailed(-102, throwable);
        }
    }

    /**
     * The tag is passed back unchanged in both outcomes, so one listener can match results to
     * several requests in flight.
     */
    private void onNextCallbackWithTag(int tag, Translations translations, OnTransWithTagListener listener) {
        if (listener != null) {
            if (translations != null && translations.getTranslations() != null && !translations.getTranslations().isEmpty()) {
                listener.onTranslateSuccess(tag, translations.getTranslations().get(0).getTranslatedText());
            } else {
                listener.onTranslateFailed(tag, -101, new Throwable());
            }
        }
    }

    /**
     * Tagged counterpart of onErrorCallback: -102 plus the stream's throwable, with the caller's
     * tag.
     */
    private void onErrorCallbackWithTag(int tag, Throwable throwable, OnTransWithTagListener listener) {
        if (listener != null) {
            listener.onTranslateFailed(tag, -102, throwable);
        }
    }

    /**
     * callback interface for single translate
     */
    public interface OnTranslateListener {
        /**
         * Receives the translated text; on the paths that observe on AndroidSchedulers.mainThread,
         * this runs on the main thread.
         */
        void onTranslateSuccess(String result);
        /**
         * code is -101, -102 or AZURE_LANGUAGE_UNAVAILABLE as sent by this class; the throwable is
         * a new empty one except for -102, where it is the stream's own error.
         */
        void onTranslateFailed(int code, Throwable throwable);
    }

    /**
     * Goes straight to the dynamic-state endpoint without consulting TranslateManager; source is
     * accepted but not sent, while selectPosition and talkId are.
     */
    public Disposable translate(int selectPosition, Long talkId, String input, String target, String source, OnTranslateListener listener) {
        String url = ApolloConfig.translate_url + "/action/v2/query_translate_dynamic_state";
        // Network work runs on the io scheduler and delivery on the main thread; disposing the
        // returned Disposable stops delivery to the listener.
        return RetrofitManager.getTranslateService().translateByServer(url,selectPosition, input, target, talkId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<String>>() {
                    @Override
                    public void accept(BaseResponse<String> baseResponse) throws Exception {
                        // A null or empty data string becomes -101 in onNextCallback.
                        onNextCallback(baseResponse.getData(), listener);
                    }
                }, throwable -> onErrorCallback(throwable, listener));
    }

    /**
     * Checks the server flag first, so it overrides the others; Baidu is chosen only for a
     * supported source and target pair, then Azure, and the server is the fallback when none
     * applies.
     */
    public Disposable translate(String input, String target, String source, OnTranslateListener listener) {
        if (TranslateManager.getInstance().shouldUseServer()) {
            return transWithServer(input, target, source, listener);
        } else if (TranslateManager.getInstance().shouldUseBaiduTrans(source, target)) {
            return transWithBaidu(input, target, source, listener);
        } else if (TranslateManager.getInstance().shouldUseAzureTrans()) {
            return transWithAzure(input, target, source, listener);
        } else {
            return transWithServer(input, target, source, listener);
        }
    }

    /**
     * callback interface for multiple translate
     */
    public interface OnMultiTranslateListener {
        void onTranslateSuccess(List<String> result);
        void onTranslateFailed(int code, Throwable throwable);
    }

    /**
     * The list overload has no Baidu branch; when Azure is not chosen, the request is the same as
     * in the first branch. The UI language from LanguageUtils and the app's current talk id go
     * with the request.
     */
    public Disposable translate( List<String> input, String target, String source, OnMultiTranslateListener listener) {
        if (TranslateManager.getInstance().shouldUseServer()) {
            String url = ApolloConfig.translate_url + "/action/v1/query_translate_chats";
            String l = LanguageUtils.getLanguage();
            return RetrofitManager.getTranslateService().translateListByServer(url, l,input, target,
                    MyApp.getInstance().getTalkId()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResponse<JSONObject>>() {
                        @Override
                        public void accept(BaseResponse<JSONObject> baseResponse) throws Exception {
                            // The data object's "texts" array becomes the result list.
                            onMultiServerNextCallback(baseResponse.getData(), listener);
                            }
                    }, throwable -> onMultiErrorCallback(throwable, listener));
        } else if (TranslateManager.getInstance().shouldUseAzureTrans()) {
            return transWithAzureMulti(input,target, source, listener);
        } else {
            String url = ApolloConfig.translate_url + "/action/v1/query_translate_chats";
            String l = LanguageUtils.getLanguage();
            return RetrofitManager.getTranslateService().translateListByServer(url, l, input, target,
                    MyApp.getInstance().getTalkId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResponse<JSONObject>>() {
                        @Override
                        public void accept(BaseResponse<JSONObject> baseResponse) throws Exception {
                            onMultiServerNextCallback(baseResponse.getData(), listener);
                        }
                    }, throwable -> onMultiErrorCallback(throwable, listener));
        }

    }

    /**
     * transWithBaidu service
     */
    private Disposable transWithBaidu(String input, String target, String source, OnTranslateListener listener) {
        // A null source becomes "auto" so the service detects the language; a non-null source is
        // mapped to Baidu's code.
        String sourceLanguage = source == null ? "auto" : BaiduTranslateUtils.getBaiduTextLanguage(source);
        String targetLanguage = BaiduTranslateUtils.getBaiduTextLanguage(target);
        // An unmapped target fails at once and returns null instead of a Disposable, so callers
        // must tolerate a null return.
        if (TextUtils.isEmpty(targetLanguage)) {
            if (listener != null) {
                listener.onTranslateFailed(AZURE_LANGUAGE_UNAVAILABLE, new Throwable());
            }
            return null;
        }
        // The salt is the current time in milliseconds, sent alongside the request. The sign is
        // the MD5 of app id, raw input, salt and secret key concatenated in that order; for
        // example, input "hi" with salt "12345" signs appId + "hi" + "12345" + key.
        String salt = String.valueOf(System.currentTimeMillis());
        String sign = MD5Util.md5(Constant.BAIUD_FANYI_APP_ID + input + salt + Constant.BAIDU_FANYI_SECRET_KEY);
        return RetrofitManager.getTranslateService().translateBaidu(input, sourceLanguage, targetLanguage, Constant.BAIUD_FANYI_APP_ID, salt, sign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // The raw reply string is parsed in onBaiduNextCallback through
                        // BaiduTranslateUtils.getOutput.
                        onBaiduNextCallback(s, listener);
                    }
                }, throwable -> onErrorCallback(throwable, listener));
    }

    /**
     * Uses RxCommon's shared transformer and a RespObserver, whose onSucceed and onFailed split
     * the response; the source argument is not sent.
     */
    private Disposable transWithServer(String input, String target, String source, OnTranslateListener listener) {
        return RetrofitManager.getTranslateService().queryTranslateChat(ApolloConfig.translate_url + "/action/v1/query_translate_chat"
                , input, target, MyApp.getInstance().getTalkId()).compose(RxCommon.rxCommon())
                .subscribeWith(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        onServerNextCallback(jsonObject, listener);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        // Shows a toast with the message and code, or a fixed prefix with the code
                        // when there is no message. It then reports -101 to the listener whatever
                        // the server's code was.
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showShortMessage(message + ":" + code);
                        } else {
                            ToastUtil.showShortMessage("ERROE:" + code);
                        }
                        if (listener != null) {
                            listener.onTranslateFailed(-101, new Throwable());
                        }
                    }
                });
    }

    /**
     * handles the result of a translation from server
     */
    private void onServerNextCallback(JSONObject jsonObject, OnTranslateListener listener) {
        // A null data object and a missing or empty "text" field both report -101.
        if (listener != null) {
            if (jsonObject != null) {
                String result = jsonObject.getString("text");
                if (!TextUtils.isEmpty(result)) {
                    listener.onTranslateSuccess(result);
                } else {
                    listener.onTranslateFailed(-101, new Throwable());
                }
            } else {
                listener.onTranslateFailed(-101, new Throwable());
            }
        }
    }

    /**
     * callback interface for tagged translate
     */
    public interface OnTransWithTagListener {
        /**
         * tag is whatever the caller passed to translate and is not interpreted here.
         */
        void onTranslateSuccess(int tag, String result);
        void onTranslateFailed(int tag, int code, Throwable throwable);
    }

    /**
     * Same backend order as the single-text overload, with the tag threaded through every success
     * and failure callback.
     */
    public Disposable translate(int tag, String input, String target, String source, OnTransWithTagListener listener) {
        if (TranslateManager.getInstance().shouldUseServer()) {
            return transWithServerTag(tag, input, target, source, listener);
        } else if (TranslateManager.getInstance().shouldUseBaiduTrans(source, target)) {
            return transWithBaiduTag(tag, input, target, source, listener);
        } else if (TranslateManager.getInstance().shouldUseAzureTrans()) {
            return transWithAzureTag(tag, input, target, source, listener);
        } else {
            return transWithServerTag(tag, input, target, source, listener);
        }

    }

    /**
     * transWithBaiduTag from baidu
     */
    private Disposable transWithBaiduTag(int tag, String input, String target, String source, OnTransWithTagListener listener) {
        // As in transWithBaidu, a null source becomes "auto" and the target is mapped to Baidu's
        // code.
        String sourceLanguage = source == null ? "auto" : BaiduTranslateUtils.getBaiduTextLanguage(source);
        String targetLanguage = BaiduTranslateUtils.getBaiduTextLanguage(target);
        if (TextUtils.isEmpty(targetLanguage)) {
            if (listener != null) {
                // The tag is still reported on this synchronous failure, and null is returned with
                // no request made.
                listener.onTranslateFailed(tag, AZURE_LANGUAGE_UNAVAILABLE, new Throwable());
            }
            return null;
        }
        // Same salt and sign scheme as transWithBaidu, computed per call so each request gets its
        // own salt.
        String salt = String.valueOf(System.currentTimeMillis());
        String sign = MD5Util.md5(Constant.BAIUD_FANYI_APP_ID + input + salt + Constant.BAIDU_FANYI_SECRET_KEY);
        return RetrofitManager.getTranslateService().translateBaidu(input, sourceLanguage, targetLanguage, Constant.BAIUD_FANYI_APP_ID, salt, sign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        onBaiduCallbackWithTag(tag, s, listener);
                    }
                }, throwable -> onErrorCallbackWithTag(tag, throwable, listener));
    }

    /**
     * Mirrors transWithServer, adding the tag to the success handler and to the -101 failure after
     * the toast.
     */
    private Disposable transWithServerTag(int tag, String input, String target, String source, OnTransWithTagListener listener) {
        return RetrofitManager.getTranslateService().queryTranslateChat(ApolloConfig.translate_url + "/action/v1/query_translate_chat",
                input, target, MyApp.getInstance().getTalkId()).compose(RxCommon.rxCommon()).subscribeWith(

                new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        onServerCallbackWithTag(tag, jsonObject, listener);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showShortMessage(message + ":" + code);
                        } else {
                            ToastUtil.showShortMessage("ERROE:" + code);
                        }
                        if (listener != null) {
                            listener.onTranslateFailed(tag, -101, new Throwable());
                        }
                    }
                });
    }

    /**
     * getOutput extracts the text from the raw Baidu reply; a null or empty extract reports -101.
     */
    private void onBaiduNextCallback(String data, OnTranslateListener listener) {
        if (listener != null) {
            String result = BaiduTranslateUtils.getOutput(data);
            if (result != null && !result.isEmpty()) {
                listener.onTranslateSuccess(result);
            } else {
                listener.onTranslateFailed(-101, new Throwable());
            }
        }
    }

    /**
     * Tagged counterpart of onServerNextCallback: a null object or empty "text" reports -101 with
     * the tag.
     */
    private void onServerCallbackWithTag(int tag, JSONObject jsonObject, OnTransWithTagListener listener) {
        if (listener != null) {
            if (jsonObject != null) {
                String result = jsonObject.getString("text");
                if (!TextUtils.isEmpty(result)) {
                    listener.onTranslateSuccess(tag, result);
                } else {
                    listener.onTranslateFailed(tag, -101, new Throwable());
                }
            } else {
                listener.onTranslateFailed(tag,-101, new Throwable());
            }
        }
    }

    /**
     *  handles the result of a tagged translation from baidu
     */
    private void onBaiduCallbackWithTag(int tag, String data, OnTransWithTagListener listener) {
        // Tagged counterpart of onBaiduNextCallback, with the same empty-result rule.
        if (listener != null) {
            String result = BaiduTranslateUtils.getOutput(data);
            if (result != null && !result.isEmpty()) {
                listener.onTranslateSuccess(tag, result);
            } else {
                listener.onTranslateFailed(tag, -101, new Throwable());
            }
        }
    }

    /**
     * Unlike the Baidu path, a null source stays null rather than "auto" and is passed to
     * createUrl as null.
     */
    private Disposable transWithAzure(String input, String target, String source, OnTranslateListener listener) {
        String sourceLanguage = source == null ? null : AzureTranslateUtils.getAzureTextLanguage(source);
        String targetLanguage = AzureTranslateUtils.getAzureTextLanguage(target);
        if (TextUtils.isEmpty(targetLanguage)) {
            if (listener != null) {
                listener.onTranslateFailed(AZURE_LANGUAGE_UNAVAILABLE, new Throwable());
            }
            return null;
        }
        String url = AzureTranslateUtils.createUrl(targetLanguage, sourceLanguage);
        // The single input is wrapped in a one-element list so the same body builder serves single
        // and list requests; getSingleOutput then reads back one result.
        RequestBody requestBody = AzureTranslateUtils.createRequestBody(Collections.singletonList(input));
        return RetrofitManager.getTranslateService().translateAzure("YOUR_AZURE_TRANSLATOR_KEY", url, requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        onAzureNextCallback(s, listener);
                    }
                }, throwable -> onErrorCallback(throwable, listener));
    }

    /**
     * tagged translate with azure
     */
    private Disposable transWithAzureTag(int tag, String input, String target, String source, OnTransWithTagListener listener) {
        // Same language mapping and early null return as transWithAzure, with the tag reported on
        // failure.
        String sourceLanguage = source == null ? null : AzureTranslateUtils.getAzureTextLanguage(source);
        String targetLanguage = AzureTranslateUtils.getAzureTextLanguage(target);
        if (TextUtils.isEmpty(targetLanguage)) {
            if (listener != null) {
                listener.onTranslateFailed(tag, AZURE_LANGUAGE_UNAVAILABLE, new Throwable());
            }
            return null;
        }
        String url = AzureTranslateUtils.createUrl(targetLanguage, sourceLanguage);
        RequestBody requestBody = AzureTranslateUtils.createRequestBody(Collections.singletonList(input));
        return RetrofitManager.getTranslateService().translateAzure("YOUR_AZURE_TRANSLATOR_KEY", url, requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        onAzureCallbackWithTag(tag, s, listener);
                    }
                }, throwable -> onErrorCallbackWithTag(tag, throwable, listener));
    }

    /**
     * The whole input list goes into one request body, so a single stream error fails the entire
     * batch with -102.
     */
    private Disposable transWithAzureMulti(List<String> input, String target, String source, OnMultiTranslateListener listener) {
        String sourceLanguage = source == null ? null : AzureTranslateUtils.getAzureTextLanguage(source);
        String targetLanguage = AzureTranslateUtils.getAzureTextLanguage(target);
        if (TextUtils.isEmpty(targetLanguage)) {
            if (listener != null) {
                listener.onTranslateFailed(AZURE_LANGUAGE_UNAVAILABLE, new Throwable());
            }
            return null;
        }
        String url = AzureTranslateUtils.createUrl(targetLanguage, sourceLanguage);
        RequestBody requestBody = AzureTranslateUtils.createRequestBody(input);
        return RetrofitManager.getTranslateService().translateAzure("YOUR_AZURE_TRANSLATOR_KEY", url, requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        onMultiAzureCallback(s, listener);
                    }
                }, throwable -> onMultiErrorCallback(throwable, listener));
    }

    /**
     * getSingleOutput extracts one text from the raw Azure reply; null or empty reports -101.
     */
    private void onAzureNextCallback(String data, OnTranslateListener listener) {
        if (listener != null) {
            String result = AzureTranslateUtils.getSingleOutput(data);
            if (result != null && !result.isEmpty()) {
                listener.onTranslateSuccess(result);
            } else {
                listener.onTranslateFailed(-101, new Throwable());
            }
        }
    }

    /**
     * callback for transWithAzureTag
     */
    private void onAzureCallbackWithTag(int tag, String data, OnTransWithTagListener listener) {
        // Tagged counterpart of onAzureNextCallback, with the same empty-result rule.
        if (listener != null) {
            String result = AzureTranslateUtils.getSingleOutput(data);
            if (result != null && ! result.isEmpty()) {
                listener.onTranslateSuccess(tag, result);
            } else {
                listener.onTranslateFailed(tag, -101, new Throwable());
            }
        }
    }

    /**
     * An empty list from getMultiOutput counts as failure (-101), the same as null.
     */
    private void onMultiAzureCallback(String data, OnMultiTranslateListener listener) {
        if (listener != null) {
            List<String> result = AzureTranslateUtils.getMultiOutput(data);
            if (result != null && ! result.isEmpty()) {
                listener.onTranslateSuccess(result);
            } else {
                listener.onTranslateFailed(-101, new Throwable());
            }
        }
    }

}
