package com.melnetro.zenvevel.speech.google;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Bound service for streaming speech recognition. Recognition runs on a cloud speech engine the
 * app has no connection to here, so the service reports itself unavailable: isAvailable() is
 * false, audio handed to it is dropped, and every request that waits for a result (an input
 * stream, or the end of a streamed recognition) is answered with an empty final result, so a
 * caller that goes ahead anyway finishes instead of waiting forever.
 */
public class SpeechService extends Service {

    public interface Listener {
        /**
         * A recognized text; isFinal when it will not change any more.
         */
        void onSpeechRecognized(String text, boolean isFinal);
    }

    private final SpeechBinder mBinder = new SpeechBinder();
    private final List<Listener> mListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mStreaming;

    private class SpeechBinder extends Binder {
        SpeechService getService() {
            return SpeechService.this;
        }
    }

    /**
     * The service behind a binder from bindService.
     */
    public static SpeechService from(IBinder binder) {
        return ((SpeechBinder) binder).getService();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void addListener(Listener listener) {
        synchronized (mListeners) {
            if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        synchronized (mListeners) {
            mListeners.remove(listener);
        }
    }

    public boolean isAvailable() {
        return false;
    }

    public void startRecognizing(int sampleRate, String languageCode) {
        mStreaming = true;
    }

    /**
     * Audio of a running streamed recognition; dropped, since no engine takes it.
     */
    public void recognize(byte[] data, int size) {
    }

    public void finishRecognizing() {
        if (!mStreaming) return;
        mStreaming = false;
        deliverEmptyFinal();
    }

    /**
     * Recognizes one piece of audio; answered with an empty final result.
     */
    public void recognizeInputStream(InputStream stream, String languageCode, int sampleRate) {
        deliverEmptyFinal();
    }

    private void deliverEmptyFinal() {
        mHandler.post(() -> {
            List<Listener> listeners;
            synchronized (mListeners) {
                listeners = new ArrayList<>(mListeners);
            }
            for (Listener listener : listeners) {
                listener.onSpeechRecognized("", true);
            }
        });
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        synchronized (mListeners) {
            mListeners.clear();
        }
        super.onDestroy();
    }
}
