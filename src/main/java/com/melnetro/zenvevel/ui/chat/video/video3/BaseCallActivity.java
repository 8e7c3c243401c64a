package com.melnetro.zenvevel.ui.chat.video.video3;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.speech.sound.AudioMan;
import com.melnetro.zenvevel.speech.util.SpeechUtil;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.translate.TranslateModel;
import com.melnetro.zenvevel.ui.BaseActivity;
import com.melnetro.zenvevel.utils.LogUtils;

import io.reactivex.disposables.Disposable;

/**
 * Base of the order-based video call screen of this package's presenter: the presenter, typed,
 * attached to the screen; the window kept out of screenshots while the call shows; subtitles
 * translated into the other side's language before they are sent; and the microphone frames fed
 * to speech recognition while translation is on.
 */
public abstract class BaseCallActivity<P extends MvpPresenter> extends BaseActivity implements MvpView {

    private static final String TAG = "BaseCallActivity";

    protected P presenter;

    private TranslateModel mTranslateModel;
    private AudioMan mAudioMan;
    private boolean mTranslating;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTranslateModel = new TranslateModel();
        TranslateManager.getInstance().setSelf(MyApp.getInstance().getUserInfo().getLanguage(),
                MyApp.getInstance().getUserInfo().getCountry());
        presenter = (P) super.presenter;
        if (presenter != null) {
            presenter.attachView(this);
        }
        initScreenCapture();
        bindEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onSecureResume();
    }

    /** Keeps the call out of screenshots and screen recordings while it is in front. */
    public synchronized void onSecureResume() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    protected void onDestroy() {
        stopTranslation();
        if (presenter != null) {
            presenter.detachView();
            presenter.destroy();
        }
        super.onDestroy();
    }

    /** Prepares what taking a report screenshot needs; called once the views are bound. */
    protected void initScreenCapture() {
    }

    /** Subscribes to what the presenter publishes; called once the presenter is attached. */
    protected void bindEvents() {
    }

    protected void addDisposable(Disposable disposable) {
        addSubscribe(disposable);
    }

    /** Hides the progress indicator. */
    protected void dismissLoading() {
        hideProgressView();
    }

    /**
     * Sends a line of this side: it is translated into the other side's language first, or sent
     * as it is when both speak the same language.
     */
    protected void sendTextMessage(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        String self = TranslateManager.getInstance().getSelfLanguage();
        String other = TranslateManager.getInstance().getOtherLanguage();
        if (other == null || other.isEmpty() || other.equals(self)) {
            sendTextMessage(text, text);
            return;
        }
        mTranslateModel.translate(text, other, self, new TranslateModel.OnTranslateListener() {
            @Override
            public void onTranslateSuccess(String output) {
                runOnUiThread(() -> sendTextMessage(text, output));
            }

            @Override
            public void onTranslateFailed(int code, Throwable error) {
                LogUtils.e(TAG, "translation failed " + code);
                runOnUiThread(() -> sendTextMessage(text, text));
            }
        });
    }

    /** Shows and sends one subtitle: the original and its translation. */
    protected abstract void sendTextMessage(String originText, String targetText);

    protected void startTranslation() {
        String language = MyApp.getInstance().getUserInfo().getLanguage();
        String country = MyApp.getInstance().getUserInfo().getCountry();
        int source = SpeechUtil.getSpeechSource(language, country);
        if (mAudioMan == null) {
            mAudioMan = new AudioMan(new AudioMan.OnRecordListener() {
                @Override
                public void onVoiceStart() {
                }

                @Override
                public void onVoice(byte[] pcmData, int size) {
                }

                @Override
                public void onVoiceEnd() {
                }
            });
        }
        mAudioMan.setXunfei(source == SpeechUtil.XUNFEI);
        mAudioMan.setRecognition(SpeechUtil.getSupportLanguage(source, language, country) != null);
        mTranslating = true;
    }

    protected void stopTranslation() {
        mTranslating = false;
        if (mAudioMan != null) {
            mAudioMan.setRecognition(false);
        }
    }

    /** A recorded microphone frame (16 kHz mono PCM). */
    protected void processAudioFrame(byte[] data, int length) {
        if (mTranslating && mAudioMan != null) {
            mAudioMan.pcmDatas(data, length);
        }
    }
}
