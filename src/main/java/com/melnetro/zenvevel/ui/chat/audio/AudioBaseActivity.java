/*
 * Sets up speech recognition and translation for the call screens built on top of it. onCreate
 * registers with EventBus, stores the user's language and country in TranslateManager, and picks a
 * recognition language for source 0. onDestroy stops recognition and unregisters. Subclasses start
 * recognition with startVoiceRecorder and push PCM audio through inputAudioDatas into a lazily
 * created AudioMan. Text passed to translate ends in the abstract saySomething together with its
 * translation, and a ProgressView is created on first use and shown or hidden under the instance
 * lock.
 */
package com.melnetro.zenvevel.ui.chat.audio;

import android.os.Bundle;
import android.text.TextUtils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.speech.sound.AudioMan;
import com.melnetro.zenvevel.speech.util.SpeechUtil;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.translate.TranslateModel;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.widget.ProgressView;

import io.agora.rtc2.RtcEngine;

import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.utils.ToastUtil;

public abstract class AudioBaseActivity<ActivityAudioCallBinding>
        extends MvpActivity<com.melnetro.zenvevel.databinding.ActivityAudioCallBinding, AudioCallContract.View, AudioCallPresenter>
        implements AudioCallContract.View {

    private static final String TAG = AudioBaseActivity.class.getSimpleName();

    private ProgressView mProgressView;

    /**
     * Recognition source passed to SpeechUtil; onCreate sets it to 0, and startVoiceRecorder calls
     * setXunfei(true) only when it equals 2.
     */
    protected int mSource = 0;
    //识别语音 当前识别语种代码
    protected String mSpeechLanguage = null;

    //翻译
    private TranslateModel mTranslateModel;

    private AudioMan mAudioMan;
    /**
     * Milliseconds timestamp taken when a voice segment starts, kept so the matching end callback
     * reports the same id.
     */
    private long recognizeId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; EventBus holds a reference to the activity
        // until then.
        EventBus.getDefault().register(this);

        mTranslateModel = new TranslateModel();

        // 自己的语言和国家
        String language = MyApp.getInstance().getUserInfo().getLanguage();
        String country = MyApp.getInstance().getUserInfo().getCountry();
        // The stored language is read back in translate through getSelfLanguage.
        TranslateManager.getInstance().setSelf(language, country);

        //语音识别初始化
        mSource = 0;
        // A null result means recognition is unsupported for this language and country;
        // startVoiceRecorder then leaves recognition off and shows a toast.
        mSpeechLanguage = SpeechUtil.getSupportLanguage(mSource, language, country);
        LogUtils.d(TAG, "Get support language is :" + mSpeechLanguage);
        if (mSpeechLanguage == null) {
            LogUtils.d(TAG, "不支持的语言");
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Does nothing if startVoiceRecorder was never called, because mAudioMan is still null.
        stopVoiceRecorder();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected void startVoiceRecorder() {
        // AudioMan is created once and kept; later calls only update its flags.
        if (mAudioMan == null) {
            mAudioMan = new AudioMan(mOnRecordListener);
        }
        // The recognition flag is set before the early return, so with an unsupported language the
        // AudioMan still exists but with recognition off.
        mAudioMan.setRecognition(mSpeechLanguage != null);
        if (mSpeechLanguage == null) {
            ToastUtil.showShortMessage(R.string.speech_recognize_not_support_language);
            return;
        }
        if (2 == mSource) {
            mAudioMan.setXunfei(true);
        }
    }

    protected void stopVoiceRecorder() {
        if (mAudioMan != null) {
            mAudioMan.setRecognition(false);
        }
    }

    /**
     * Audio that arrives before startVoiceRecorder has created AudioMan is dropped.
     */
    protected void inputAudioDatas(byte[] datas, int size) {
        if (mAudioMan != null) {
            mAudioMan.pcmDatas(datas, size);
        }
    }

    /**
     * Copies the bytes between position and limit and advances the buffer to its limit; size is
     * passed on as given, not taken from the copy. Example: position 0 and limit 640 give a
     * 640-byte array.
     */
    protected void inputAudioDatas(ByteBuffer datas, int size) {
        byte[] bd = new byte[datas.limit() - datas.position()];
        datas.get(bd);
        inputAudioDatas(bd, size);
    }


    /**
     * onVoiceStart stamps a new recognizeId, chunks go to recognizing, and onVoiceEnd reports the
     * id stamped at the start.
     */
    private AudioMan.OnRecordListener mOnRecordListener = new AudioMan.OnRecordListener() {
        @Override
        public void onVoiceStart() {
            recognizeId = System.currentTimeMillis();
            recognizeStart(recognizeId);
        }

        @Override
        public void onVoice(byte[] bytes, int length) {
            recognizing(bytes, length);
        }

        @Override
        public void onVoiceEnd() {
            recognizeEnd(recognizeId);
        }
    };

    private void recognizing(byte[] bytes, int length) {

    }

    private void recognizeStart(long id) {
        LogUtils.e(TAG, "recognizeStart ----------------");
    }

    private void recognizeEnd(long id) {
        LogUtils.e(TAG, "recognizeEnd *****************");
    }


    /**
     * Null or empty input returns at once, as does an empty other-party language code from
     * TranslateManager.
     */
    protected void translate(final String input, final boolean direct) {
        if (input == null || input.isEmpty()) {
            return;
        }

        // 对方输入的文本. 翻译成自己的语言
        String fromLanguage = TranslateManager.getInstance().getSelfLanguage();
        final String toLanguage = TranslateManager.getInstance().getOtherLanguage();
        if (TextUtils.isEmpty(toLanguage)) {
            LogUtils.e(TAG, "语言码异常.");
            return;
        }
        // When both codes match no request is made: with direct true saySomething gets a null
        // translation, otherwise the input is passed as its own translation.
        if (toLanguage.equals(fromLanguage)) {
            //语言码相同不需要翻译
            LogUtils.e(TAG, "语言码相同.");
            saySomething(input, direct ? null : input);
            return;
        }

        // 翻译处理
        mTranslateModel.translate(input, toLanguage, fromLanguage, new TranslateModel.OnTranslateListener() {
            @Override
            public void onTranslateSuccess(final String output) {
                LogUtils.i(TAG, " Src:" + input + "   Trans:" + output);
                saySomething(input, output);
            }

            // A failed translation is only logged, so saySomething receives nothing for this
            // input.
            @Override
            public void onTranslateFailed(int code, Throwable ex) {
                LogUtils.e(TAG, "翻译失败 Code:" + code + "  Msg:" + ex.getMessage());
            }
        });
    }

    /**
     * translate may arrive null, when direct was true and the two language codes match.
     */
    protected abstract void saySomething(String text, String translate);

    /**
     * Empty hook that subclasses can override to configure the RtcEngine.
     */
    protected void enableExtension(RtcEngine mRtcEngine) {
    }

    /**
     * Synchronized so concurrent callers share one lazily created ProgressView.
     */
    @Override
    public synchronized void showProgressView() {
        if (mProgressView == null) {
            mProgressView = new ProgressView();
        }
        mProgressView.showImmersiveSticky(this);
    }

    @Override
    public synchronized void hideProgressView() {
        if (mProgressView != null) {
            mProgressView.hide();
        }
    }

}
