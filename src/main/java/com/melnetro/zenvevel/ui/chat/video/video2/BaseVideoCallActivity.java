package com.melnetro.zenvevel.ui.chat.video.video2;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.PayDrillProductInfoWrapInfo;
import com.melnetro.zenvevel.speech.sound.AudioMan;
import com.melnetro.zenvevel.speech.util.SpeechUtil;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.utils.ToastUtil;

/**
 * Base of the user-to-user video call screen of VideoCallPresenter: the presenter is attached
 * once the layout is set, the subclass is told what the presenter loaded through the hooks below,
 * and the microphone frames go to speech recognition while translation is on.
 */
public abstract class BaseVideoCallActivity extends BaseActivity implements MvpView {

    protected VideoCallPresenter presenter;

    private AudioMan mAudioMan;
    private boolean mTranslating;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String language = MyApp.getInstance().getUserInfo().getLanguage();
        String country = MyApp.getInstance().getUserInfo().getCountry();
        TranslateManager.getInstance().setSelf(language, country);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = (VideoCallPresenter) super.presenter;
        if (presenter != null) {
            presenter.attachView(this);
            onPresenterAttached();
        }
        onRequestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefreshData();
    }

    @Override
    protected void onDestroy() {
        stopTranslate();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public abstract VideoCallPresenter createPresenter();

    /** The channel token has arrived. */
    public abstract void onDataReady();

    /** The screen is created and its presenter attached. */
    protected abstract void onRequestData();

    /** The screen is in front again. */
    protected abstract void onRefreshData();

    protected abstract void onPresenterAttached();

    /** The translation payment gave an order (true) or not. */
    public abstract void onOrderChecked(boolean ok);

    /** The presenter asks to stop: isFailure when its check failed. */
    public abstract void onCallFinishRequested(boolean isFailure);

    public abstract void onWalletLoaded(MineWalletInfo wallet);

    public abstract void onTranslateProductLoaded(PayDrillProductInfoWrapInfo info);

    /** A subtitle of this side: its translation and the original. */
    protected abstract void onTranslationReceived(String target, String origin);

    public void showToast(String message) {
        ToastUtil.showShortMessage(message);
    }

    /** Starts listening to the microphone frames for speech, in the user's language. */
    protected void startTranslate() {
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

    protected void stopTranslate() {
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
