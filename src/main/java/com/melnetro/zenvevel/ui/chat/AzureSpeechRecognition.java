/*
 * Sends a recorded 16 kHz PCM file to a cloud speech-to-text service and reports the text or a
 * failure to the listener. transcribeAudio fetches a bearer token through getAccessToken, which
 * reuses a process-wide cached token when it can. On an IO thread it then wraps the PCM into a WAV
 * file and posts that file for recognition. Results come back on the main thread. activeCall and
 * activeWavFile tie each instance to its one running request, so cancel can stop it and remove its
 * temporary WAV file.
 */
package com.melnetro.zenvevel.ui.chat;

import android.text.TextUtils;

import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.data.RecognitionResponse;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.speech.PCMUtil;
import com.melnetro.zenvevel.speech.base.OnSpeechRecognitionListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class AzureSpeechRecognition {
	
    private static final String DEFAULT_REGION = "eastus";
    private static final String RECOGNITION_URL_FORMAT = "https://%s.stt.speech.microsoft.com/speech/recognition/conversation/cognitiveservices/v1";
    /**
     * 9 * 60 * 1000 = 540000 ms, so a fetched token is reused for nine minutes.
     */
    private static final long TOKEN_CACHE_DURATION_MS = 9 * 60 * 1000;
    private static final String TOKEN_URL_FORMAT = "https://%s.api.cognitive.microsoft.com/sts/v1.0/issueToken";
    /**
     * These three statics are shared by every instance and are read and written only under the
     * class lock in getAccessToken.
     */
    private static String cachedToken;
    private static String cachedTokenScope;
    private static long cachedTokenExpiresAt;

    protected OnSpeechRecognitionListener mOnSpeechRecognitionListener;

    public void setOnSpeechRecognitionListener(OnSpeechRecognitionListener l) {
        this.mOnSpeechRecognitionListener = l;
    }

    public void recognizeFile(long recognizeId, String type, String pcmFilePath) {
        transcribeAudio(recognizeId, type, new File(pcmFilePath));
    }

    public void transcribeAudio(long recognizeId, String language, File audioFile) {
        String subscriptionKey = ApolloConfig.AZURE_ASR_KEY;
        // Each endpoint takes the region as its host prefix, so getValidRegion has already reduced
        // it to lowercase letters, digits and hyphens.
        String region = getValidRegion(ApolloConfig.REGION);
        // jessyan url manager
        String getTokenUrl = RetrofitUrlManager.getInstance().setUrlNotChange(
                String.format(TOKEN_URL_FORMAT, region));
        // Both URLs are marked through RetrofitUrlManager so that its base-URL replacement does
        // not rewrite these requests.
        final String recognitionUrl = RetrofitUrlManager.getInstance().setUrlNotChange(
                String.format(RECOGNITION_URL_FORMAT, region));
        // The WAV sits beside the input with a fixed suffix, e.g. "/x/a.pcm" becomes
        // "/x/a.pcm.azure-16k.wav".
        final File azureWavFile = new File(audioFile.getAbsolutePath() + ".azure-16k.wav");
        activeWavFile = azureWavFile;
        // With an empty key the listener gets failure code -3 at once, and no network call is
        // made.
        if (TextUtils.isEmpty(subscriptionKey)) {
            notifyRecognizeFailed(recognizeId);
            return;
        }

        getAccessToken(getTokenUrl, subscriptionKey, region)
                .flatMap(new Function<String, ObservableSource<RecognitionResponse>>() {
                    @Override
                    public ObservableSource<RecognitionResponse> apply(String token) throws Exception {
                        // The wrap runs before the staleness check, so a cancel that lands during
                        // conversion still gets the new file deleted just below.
                        PCMUtil.wrap16kPcmToWav(audioFile, azureWavFile);
                        synchronized (AzureSpeechRecognition.this) {
                            // cancel nulls activeWavFile under the same lock. A mismatch means
                            // this request was dropped, so the file is removed and nothing is
                            // emitted, which goes straight to onComplete.
                            if (activeWavFile != azureWavFile) {
                                deleteQuietly(azureWavFile);
                                return Observable.empty();
                            }
                        }
                        // The content type declares 16 kHz PCM in WAV, matching what
                        // wrap16kPcmToWav produced.
                        RequestBody body = RequestBody.create(MediaType.parse(
                                "audio/wav; codecs=audio/pcm; samplerate=16000"), azureWavFile);
                        return RetrofitManager.getService().recognizeSpeech(recognitionUrl, language,
                                "Bearer " + token, body);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecognitionResponse>() {
                    // The disposable is kept so that cancel can stop the chain.
                    @Override
                    public void onSubscribe(Disposable d) {
                        activeCall = d;
                    }

                    @Override
                    public void onNext(RecognitionResponse responseBody) {
                        if (mOnSpeechRecognitionListener != null) {
                            // Only a "Success" status with non-empty display text counts as a
                            // result, and it is delivered as final. Any other status, or empty
                            // text, fails with -3.
                            if ("Success".equals(responseBody.getRecognitionStatus())) {
                                if (TextUtils.isEmpty(responseBody.getDisplayText())) {
                                    mOnSpeechRecognitionListener.onRecognizeFailed(recognizeId, -3);
                                } else {
                                    mOnSpeechRecognitionListener.onRecognizeOutput(recognizeId,
                                            responseBody.getDisplayText(), true);
                                }
                            } else {
                                mOnSpeechRecognitionListener.onRecognizeFailed(recognizeId, -3);
                            }
                        }
                    }

                    // This path catches token failures, the empty-token exception, WAV conversion
                    // errors and request errors. Each of them ends in cleanup and a -3 failure.
                    @Override
                    public void onError(Throwable e) {
                        deleteQuietly(azureWavFile);
                        activeCall = null;
                        activeWavFile = null;
                        notifyRecognizeFailed(recognizeId);
                    }

                    @Override
                    public void onComplete() {
                        deleteQuietly(azureWavFile);
                        activeCall = null;
                        activeWavFile = null;
                    }
                });

    }

    /**
     * 获取访问 token：同一区域和密钥且未过期时直接返回缓存，否则重新请求并缓存。
     *
     * @param getTokenUrl      jessyan url manager
     * @param subscriptionKey
     * @param region
     * @return
     */
    private Observable<String> getAccessToken(String getTokenUrl, String subscriptionKey,
            String region) {
        // The cache key holds only the key's hash, e.g. region "eastus" gives "eastus:" followed
        // by that hash. A change of region or key therefore forces a new token.
        final String cacheScope = region + ":" + subscriptionKey.hashCode();
        // The lock is on the class because the cache is static and shared by every instance.
        synchronized (AzureSpeechRecognition.class) {
            if (!TextUtils.isEmpty(cachedToken) && cacheScope.equals(cachedTokenScope)
                    && System.currentTimeMillis() < cachedTokenExpiresAt) {
                return Observable.just(cachedToken);
            }
        }
        return RetrofitManager.getService().getTokens3(getTokenUrl, subscriptionKey)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        // Surrounding whitespace is trimmed so the "Bearer " header gets the bare
                        // token.
                        String accessToken = responseBody.string().trim();
                        if (!TextUtils.isEmpty(accessToken)) {
                            synchronized (AzureSpeechRecognition.class) {
                                cachedToken = accessToken;
                                cachedTokenScope = cacheScope;
                                cachedTokenExpiresAt = System.currentTimeMillis()
                                        + TOKEN_CACHE_DURATION_MS;
                            }
                            return accessToken;
                        } else {
                            // Throwing here sends the chain to onError in transcribeAudio, which
                            // reports the failure. An empty token is never cached.
                            throw new IllegalStateException("token为空");
                        }

                    }
                });
    }

    private Disposable activeCall;
    private File activeWavFile;

    /**
     * Once disposed, the observer gets no onError or onComplete, so the WAV cleanup they would do
     * happens here instead.
     */
    public void cancel() {
        if (activeCall != null && !activeCall.isDisposed()) {
            activeCall.dispose();
        }
        synchronized (this) {
            deleteQuietly(activeWavFile);
            activeWavFile = null;
        }
        activeCall = null;
    }

    private String getValidRegion(String region) {
        // Empty values and values with other characters fall back to "eastus", and valid ones are
        // lowercased. For example, "EastUS" gives "eastus", and "east us" gives "eastus" through
        // the default.
        if (TextUtils.isEmpty(region) || !region.matches("[a-zA-Z0-9-]+")) {
            return DEFAULT_REGION;
        }
        return region.toLowerCase();
    }

    private void notifyRecognizeFailed(long recognizeId) {
        if (mOnSpeechRecognitionListener != null) {
            mOnSpeechRecognitionListener.onRecognizeFailed(recognizeId, -3);
        }
    }

    /**
     * Accepts null and missing files. The result of delete is not checked.
     */
    private void deleteQuietly(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
