/*
 * Base activity that records voice messages and runs speech recognition on their audio.
 * VoiceRecognizeQueue calls onAudioPrepared, and recognizeFile then starts a recognizer chosen by
 * the message's source, kept in a map under its recognize id. One shared listener takes each
 * recognizer's final text or failure, drops the recognizer from its map, and ends the queue task.
 * The queue then calls back, either to update the UI through finishFileRecognize or to post an
 * UpdateMessageEvent. Subclasses supply the UI hooks, and onDestroy stops recording, cancels the
 * recognizers and releases the queue and EventBus.
 */
package com.melnetro.zenvevel.ui.chat;

import android.os.Bundle;
import android.os.Handler;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.eventbus.UpdateMessageEvent;
import com.melnetro.zenvevel.speech.base.OnSpeechRecognitionListener;
import com.melnetro.zenvevel.speech.sound.SoundMan;
import com.melnetro.zenvevel.speech.voicemsg.VoiceRecognizeInfo;
import com.melnetro.zenvevel.speech.voicemsg.VoiceRecognizeQueue;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.ui.BaseActivity;
import com.melnetro.zenvevel.ui.chat.video.utils.WebIATWS;
import com.melnetro.zenvevel.utils.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 语音录制与语音消息识别的父类 Activity
 */
public abstract class ChatAudioActivity extends BaseActivity {

    private static final String TAG = ChatAudioActivity.class.getSimpleName();
    /**
     * Each running recognizer is held by its recognize id until it reports, so
     * cancelActiveRecognizers can reach it. The maps are concurrent because recognizers may be
     * added and removed from different threads.
     */
    private final Map<Long, WebIATWS> xunfeiRecognizers = new ConcurrentHashMap<>();
    private final Map<Long, AzureSpeechRecognition> azureRecognizers = new ConcurrentHashMap<>();
    private SoundMan mSoundMan;//录音对象，首次录音前为空
    /**
     * Only the finished recording is used. It is passed to finishRecord on the UI thread with
     * isRecognize false, and voice start, end and buffer callbacks are ignored.
     */
    private SoundMan.OnRecordListener mOnRecordListener = new SoundMan.OnRecordListener() {
        @Override
        public void onRecord(String output, long recordTime) {
            runOnUiThread(() -> finishRecord(output, recordTime, false));
        }

        @Override
        public void onVoiceStart() {
        }

        @Override
        public void onVoiceEnd() {
        }

        @Override
        public void onVoice(byte[] buffer, int size) {
        }

    };
    private VoiceRecognizeQueue.OnVoiceRecognizeQueueListener mVoiceRecognizeQueueListener = new VoiceRecognizeQueue.OnVoiceRecognizeQueueListener() {
        @Override
        public void onAudioPrepared(VoiceRecognizeInfo voiceRecognizeInfo) {
            LogUtils.d(TAG, "Audio prepared: " + voiceRecognizeInfo.getPcmFilePath());
            recognizeFile(voiceRecognizeInfo);
        }

        @Override
        public void onRecognizeSuccess(long recognizeId, VoiceRecognizeInfo voiceRecognizeInfo) {
            LogUtils.e(TAG, "onRecognizeSuccess");
            // The UI hook runs on the UI thread and only when the info has a message, taking that
            // message's id with the recognition and translation.
            runOnUiThread(() -> {
                if (voiceRecognizeInfo != null && voiceRecognizeInfo.getMessage() != null) {
                    finishFileRecognize(voiceRecognizeInfo.getMessage().getMessageId(),
                            voiceRecognizeInfo.getRecognition(), voiceRecognizeInfo.getTranslation());
                }
            });
        }

        @Override
        public void onRecognizeFailed(long recognizeId, int errorState,
                VoiceRecognizeInfo voiceRecognizeInfo) {
            // A failure does not call a UI hook. It posts the message on EventBus so that
            // subscribers can refresh it.
            if (voiceRecognizeInfo != null && voiceRecognizeInfo.getMessage() != null) {
                EventBus.getDefault().post(new UpdateMessageEvent(voiceRecognizeInfo.getMessage()));
            }
        }
    };
    private OnSpeechRecognitionListener mOnSpeechRecognitionListener = new OnSpeechRecognitionListener() {
        @Override
        public void onRecognizeOutput(long recognizeId, String output, boolean isFinal) {
            // Non-final outputs are dropped, so a queue task ends only on final text or on
            // failure.
            if (isFinal) {
                LogUtils.e(TAG, "语音识别输出 isFinal： " + output);
                removeRecognizer(recognizeId);
                VoiceRecognizeQueue.getInstance().endRecognizeFileTaskSucceed(recognizeId, output);

            }

        }

        @Override
        public void onRecognizeSucceed(long recognizeId, String output) {

        }

        @Override
        public void onRecognizeFailed(long recognizeId, int errorState) {
            // The recognizer is dropped before the task is ended, so the map never keeps a
            // finished recognizer.
            removeRecognizer(recognizeId);
            VoiceRecognizeQueue.getInstance().endRecognizeFileTaskFailed(recognizeId, errorState);
        }
    };
    /**
     * The handler binds to the looper of the thread that builds the activity. Its runnable stops
     * recording when it fires.
     */
    private Handler mAutoStopHandler = new Handler();
    private Runnable mAutoStopRunnable = () -> stopVoiceRecorder();
    
    public abstract void fillVoiceVolumeChange(double v);

    public abstract void finishRecord(String recordFile, long recordTime, boolean isRecognize);

    public abstract void finishFileRecognize(long messageId, String recognition, String translation);

    public abstract void finishRecognize(String output, long vid, String recognition, String translation);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The queue singleton reports to this activity's listener, and destroy in onDestroy undoes
        // this.
        VoiceRecognizeQueue.getInstance().init(mVoiceRecognizeQueueListener);
        // With a logged-in user, both the self and other translation sides start as the user's own
        // language and country, and chat translation is turned on.
        if (MyApp.getInstance().getUserInfo() != null) {
            String language = MyApp.getInstance().getUserInfo().getLanguage();
            String country = MyApp.getInstance().getUserInfo().getCountry();
            //设置默认语言
            TranslateManager.getInstance().setSelf(language, country);
            TranslateManager.getInstance().setOther(language, country);
            TranslateManager.getInstance().setChatTrans(true);
        }

    }

    @Override
    protected void onDestroy() {
        // Recording stops first, then the recognizers are cancelled so their callbacks do not
        // reach a queue that is about to be destroyed. super.onDestroy runs last.
        stopVoiceRecorder();
        cancelActiveRecognizers();
        VoiceRecognizeQueue.getInstance().destroy();
        EventBus.getDefault().unregister(this);
        if (mSoundMan != null) {
            mSoundMan.onDestroy();
        }
        super.onDestroy();
    }

    protected void recognizeFile(VoiceRecognizeInfo voiceRecognizeInfo) {
        final long recognizeId = voiceRecognizeInfo.getRecognizeId();
        // Source 2 uses WebIATWS, source 3 uses AzureSpeechRecognition, and any other source ends
        // the task at once with code -4. Each recognizer is stored before it starts, so a quick
        // callback's removeRecognizer finds it.
        if (voiceRecognizeInfo.getSource() == 2) {// 讯飞
            WebIATWS webIATWS = new WebIATWS(mOnSpeechRecognitionListener);
            xunfeiRecognizers.put(recognizeId, webIATWS);
            webIATWS.recognizeFile(recognizeId, voiceRecognizeInfo.getSpeechLanguage(),
                    voiceRecognizeInfo.getPcmFilePath());
        } else if (voiceRecognizeInfo.getSource() == 3) {// Azure
            AzureSpeechRecognition azureSpeechRecognition = new AzureSpeechRecognition();
            azureSpeechRecognition.setOnSpeechRecognitionListener(mOnSpeechRecognitionListener);
            azureRecognizers.put(recognizeId, azureSpeechRecognition);
            azureSpeechRecognition.recognizeFile(recognizeId,
                    voiceRecognizeInfo.getSpeechLanguage(), voiceRecognizeInfo.getPcmFilePath());
        } else {
            VoiceRecognizeQueue.getInstance()
                    .endRecognizeFileTaskFailed(recognizeId, -4);
        }
    }

    // =============================录音 START=======================
    protected void startVoiceRecorder() {
        // The recorder is built on first use, and a recording already running is stopped before a
        // new one starts.
        if (mSoundMan == null) {
            mSoundMan = new SoundMan(mOnRecordListener);
        }
        if (mSoundMan.isRunning()) {// 已在录音
            mSoundMan.stop(false);
        }
        mSoundMan.setRecognition(false);
        mSoundMan.start(false);
    }

    protected void stopVoiceRecorder() {
        // The pending auto-stop is removed first so it cannot fire again. The running check makes
        // repeated calls harmless.
        removeAutoStopCallback();
        if (mSoundMan != null && mSoundMan.isRunning()) {
            mSoundMan.stop(true);
        }
    }

    private void removeRecognizer(long recognizeId) {
        // The id lives in at most one map, so removing it from both needs no source check.
        xunfeiRecognizers.remove(recognizeId);
        azureRecognizers.remove(recognizeId);
    }

    /**
     * Each recognizer is cancelled before the maps are cleared. A cancelled AzureSpeechRecognition
     * delivers no further listener callbacks.
     */
    private void cancelActiveRecognizers() {
        for (WebIATWS webIATWS : xunfeiRecognizers.values()) {
            webIATWS.cancel();
        }
        for (AzureSpeechRecognition speechRecognition : azureRecognizers.values()) {
            speechRecognition.cancel();
        }
        xunfeiRecognizers.clear();
        azureRecognizers.clear();
    }


    private void removeAutoStopCallback() {
        if (mAutoStopHandler != null) {
            mAutoStopHandler.removeCallbacks(mAutoStopRunnable);
        }
    }

}
