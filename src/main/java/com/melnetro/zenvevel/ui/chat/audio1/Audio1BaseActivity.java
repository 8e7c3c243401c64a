/*
 * Base activity for a one-to-one audio call that adds speech recognition and translation on top of
 * the shared call presenter. On creation it registers on the EventBus, stores the user's language
 * and country in the TranslateManager singleton, and resolves a speech language from mSource. A
 * null speech language blocks recognition later. Subclasses feed captured PCM through
 * inputAudioDatas into the AudioMan that startVoiceRecorder builds, and that recorder's listener
 * gives each utterance a millisecond id. Text passed to translate is translated in a direction
 * chosen by who spoke, then both texts go to the subclass's saySomething.
 */
package com.melnetro.zenvevel.ui.chat.audio1;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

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

public abstract class Audio1BaseActivity<ActivityAudioCallBinding extends ViewBinding> extends MvpActivity<ActivityAudioCallBinding, Audio1CallContract.View, Audio1CallPresenter> implements Audio1CallContract.View {
    private static final String TAG = "Audio1BaseActivity";

    /**
     * Chooses the speech source. It must hold its final value by the time onCreate runs, because
     * it is read there to resolve the speech language. The value 2 also makes startVoiceRecorder
     * call setXunfei(true).
     */
    protected int mSource = 0;

    private AudioMan mAudioMan;
    private TranslateModel mTranslateModel;
    private ProgressView mProgressView;
    /**
     * Stays null when SpeechUtil finds no supported language for the source, language and country;
     * startVoiceRecorder then refuses to start recognition.
     */
    private String mSpeechLanguage = null;
    /**
     * Guard flag: choiceComposer sets it, and stopXunFei clears it.
     */
    private boolean isOpen;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy, so the bus keeps no reference to a
        // destroyed activity.
        EventBus.getDefault().register(this);

        mTranslateModel = new TranslateModel();
        String mAppLanguage = MyApp.getInstance().getUserInfo().getLanguage();
        String mAppCountry = MyApp.getInstance().getUserInfo().getCountry();
        // translate later reads the self language back through getSelfLanguage, so it must be set
        // before any translation.
        TranslateManager.getInstance().setSelf(mAppLanguage, mAppCountry);

        mSpeechLanguage = SpeechUtil.getSupportLanguage(mSource, mAppLanguage, mAppCountry);
        LogUtils.d(TAG, "Get support language is :" + mSpeechLanguage);
        // Only logged here; the user is told when startVoiceRecorder runs.
        if (mSpeechLanguage == null) {
            LogUtils.d(TAG, "不支持的语言");
        }
    }

    private void recognizing(byte[] data, int length) {
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Recognition is switched off before the activity leaves the bus and is destroyed.
        stopVoiceRecorder();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * voice recorder
     */
    protected void startVoiceRecorder() {
        // The recorder is created once and reused by later calls. Its listener is fixed at that
        // first creation.
        if (mAudioMan == null) {
            mAudioMan = new AudioMan(mOnRecordListener);
        }
        boolean isCanSpeech = false;
        if (mSpeechLanguage != null) isCanSpeech = true;
        // This is set before the language check, so a reused recorder is also switched off when
        // the language is unsupported.
        mAudioMan.setRecognition(isCanSpeech);
        if (!isCanSpeech) {
            ToastUtil.showShortMessage(R.string.speech_recognize_not_support_language);
            return;
        }
        if (2 == mSource) {
            mAudioMan.setXunfei(true);
        }
    }

    /**
     * stop record
     */
    protected void stopVoiceRecorder() {
        if (mAudioMan != null) mAudioMan.setRecognition(false);
    }

    /**
     * Audio that arrives before startVoiceRecorder has created the recorder is dropped without
     * notice.
     */
    protected void inputAudioDatas(byte[] data, int length) {
        if (mAudioMan != null) {
            mAudioMan.pcmDatas(data, length);
        }
    }

    /**
     * Copies the bytes between position and limit and moves position to limit. For example,
     * position 0 and limit 3200 give a 3200-byte array. The caller's length is passed on
     * unchanged, not the array size.
     */
    protected void inputAudioDatas(ByteBuffer byteBuffer, int length) {
        byte[] data = new byte[byteBuffer.limit() - byteBuffer.position()];
        byteBuffer.get(data);
        inputAudioDatas(data, length);
    }

    /**
     * Shared between onVoiceStart and onVoiceEnd, so both ends of one utterance report the same
     * id.
     */
    private long recognizeId;
    private AudioMan.OnRecordListener mOnRecordListener = new AudioMan.OnRecordListener() {
        @Override
        public void onVoiceStart() {
            // Uses the current time in milliseconds as the id, so two starts in the same
            // millisecond would share an id.
            recognizeId = System.currentTimeMillis();
            recognizeStart(recognizeId);
        }

        @Override
        public void onVoice(byte[] data, int length) {
            recognizing(data, length);
        }

        @Override
        public void onVoiceEnd() {
            recognizeEnd(recognizeId);
        }
    };

    private void recognizeStart(long id) {
        LogUtils.e(TAG, "recognizeStart ----------------");
    }

    /**
     * 结束语音识别
     */
    private void recognizeEnd(long id) {
        LogUtils.e(TAG, "recognizeEnd *****************");
    }

    protected abstract void saySomething(String src, String tans, boolean myself, boolean isAudio);

    /**
     * Returns early without calling saySomething when the input is null or empty, or when no
     * other-party language is set. A translation failure is only logged, so saySomething is called
     * only on success or when both languages match.
     */
    protected void translate(final String input, final boolean isMyself, final boolean isfromRecognize) {
        if (input == null || input.isEmpty()) {
            return;
        }
        String mAppLanguage = TranslateManager.getInstance().getSelfLanguage();
        String otLanguage = TranslateManager.getInstance().getOtherLanguage();
        if (TextUtils.isEmpty(otLanguage)) {
            LogUtils.e(TAG, "语言码异常.");
            return;
        }
        // When both sides use the same code, for example "en" and "en", no request is made and the
        // input is passed as both source and translation.
        if (otLanguage.equals(mAppLanguage)) {
            LogUtils.e(TAG, "语言码相同.");
            saySomething(input, input, isMyself, isfromRecognize);
        } else if (isMyself) {
            // For the local speaker the languages are passed as (otLanguage, mAppLanguage); the
            // else branch passes them in the reverse order.
            mTranslateModel.translate(input, otLanguage, mAppLanguage, new TranslateModel.OnTranslateListener() {
                @Override
                public void onTranslateSuccess(String output) {
                    LogUtils.i(TAG, " Src:" + input + "   Trans:" + output);
                    saySomething(input, output, isMyself, isfromRecognize);
                }

                @Override
                public void onTranslateFailed(int code, Throwable throwable) {
                    LogUtils.e(TAG, "翻译失败 Code:" + code + "  Msg:" + throwable.getMessage());
                }
            });
        } else {
            mTranslateModel.translate(input, mAppLanguage, otLanguage, new TranslateModel.OnTranslateListener() {
                @Override
                public void onTranslateSuccess(String output) {
                    LogUtils.i(TAG, " Src:" + input + "   Trans:" + output);
                    saySomething(input, output, isMyself, isfromRecognize);
                }

                @Override
                public void onTranslateFailed(int code, Throwable throwable) {
                    LogUtils.e(TAG, "翻译失败 Code:" + code + "  Msg:" + throwable.getMessage());
                }
            });
        }
    }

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
            // Posted with runOnUiThread, so hiding is safe to request from a background callback.
            runOnUiThread(() -> mProgressView.hide());
        }
    }

    /**
     * Forwards one key/value pair to the engine extension with fixed vendor and extension names.
     */
    protected void setExtensionProperty(RtcEngine mRtcEngine, String key, String language) {
        mRtcEngine.setExtensionProperty("Microsoft", "Speech_Recognition", key, language);
    }

    protected void choiceComposer(RtcEngine mRtcEngine) {
        // Repeated calls do nothing until stopXunFei clears the flag.
        if (isOpen) return;
        isOpen = true;
    }

    protected void enableExtension(RtcEngine mRtcEngine) {
    }

    protected void stopXunFei(RtcEngine mRtcEngine) {
        isOpen = false;
    }
}
