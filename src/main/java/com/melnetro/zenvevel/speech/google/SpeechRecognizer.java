/*
 * Sends a whole audio file to a recognition API in one request. Either recognize overload reads
 * all the bytes into memory and Base64-encodes them. recognizeInner then wraps that text with a
 * fixed config under the keys config and audio and posts it through ApiClient. Each response goes
 * to parseData, which logs it as JSON, and errors print their stack trace.
 */
package com.melnetro.zenvevel.speech.google;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.retrofit.ApiClient;
import com.melnetro.zenvevel.rx.RxUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import melnetro.basecode.log.Logger;

public class SpeechRecognizer {

    private static final String TAG = "SpeechRecognizer";

    public interface OnSpeechToTextListener {
        void onSpeechToText(String content);
    }

    public void recognize(FileInputStream fileInputStream, String language, OnSpeechToTextListener listener) {
        String audioContent = getContent(fileInputStream);
        recognizeInner(audioContent, language, listener);
    }

    public void recognize(String filename, String language, OnSpeechToTextListener listener) {
        String audioContent = getContent(filename);
        recognizeInner(audioContent, language, listener);
    }

    private void recognizeInner(String audioContent, String language, OnSpeechToTextListener listener) {
        // Null from a read failure and an empty string from an empty file both stop here, so no
        // request is sent and the listener is not called.
        if (TextUtils.isEmpty(audioContent)) {
            Logger.e(TAG, "Audio content is null.");
            return;
        }
        RecognitionConfig recognitionConfig = new RecognitionConfig();
        // The encoding and the 16000 Hz rate are the same on every call; only the language comes
        // from the caller.
        recognitionConfig.setEncoding("ENCODING_UNSPECIFIED");
        recognitionConfig.setSampleRateHertz(16000);
        recognitionConfig.setLanguageCode(language);
        RecognitionAudio recognitionAudio = new RecognitionAudio();
        recognitionAudio.setContent(audioContent);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("config", recognitionConfig);
        jsonObject.put("audio", recognitionAudio);
        String reqJson = JSON.toJSONString(jsonObject);
        RequestBody reqBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), reqJson);
        ApiClient.getService().recognize(reqBody)
                .compose(RxUtils.transformer())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        parseData(jsonObject);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Opens the named file itself and closes it whenever it was opened, even after a read error.
     */
    private String getContent(String filename) {
        String audioContent = null;
        FileInputStream audioStream = null;
        try {
            File f = new File(filename);
            audioStream = new FileInputStream(f);
            // The buffer is sized by available() and filled by a single read; flag 0 is
            // Base64.DEFAULT.
            byte[] buffer = new byte[audioStream.available()];
            audioStream.read(buffer);
            audioContent = Base64.encodeToString(buffer, 0);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (audioStream != null) {
            try {
                audioStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return audioContent;
    }

    /**
     * Closes the stream it is given, so the caller must not use that stream afterward.
     */
    private String getContent(FileInputStream fileInputStream) {
        String audioContent = null;
        try {
            byte[] buffer = new byte[fileInputStream.available()];
            fileInputStream.read(buffer);
            audioContent = Base64.encodeToString(buffer, 0);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fileInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return audioContent;
    }

    private void parseData(JSONObject data) {
        Logger.e(TAG, JSON.toJSONString(data));
    }
}
