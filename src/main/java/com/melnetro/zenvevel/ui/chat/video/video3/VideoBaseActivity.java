/*
 * Base activity for the video-call screen that sets up speech recognition and translation for the
 * signed-in user. onCreate records the user's language and country with TranslateManager, then
 * picks a recognition source and a matching recognition language. choiceComposer starts
 * recognition on an RtcEngine for that source, and stopXunFei stops it; the isOpen flag pairs
 * these two calls. translate turns recognized text into the user's own language and passes the
 * original and the result to the subclass through saySomething.
 */
package com.melnetro.zenvevel.ui.chat.video.video3;

import android.os.Bundle;
import android.text.TextUtils;

import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.databinding.ActivityVideoCall3Binding;
import com.melnetro.zenvevel.speech.util.SpeechUtil;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.translate.TranslateModel;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.video.utils.HyUtil;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.widget.ProgressView;

import io.agora.rtc2.RtcEngine;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class VideoBaseActivity
        extends MvpActivity<ActivityVideoCall3Binding, VideoCallContract.View, VideoCallPresenter>
        implements VideoCallContract.View {

    private final static String TAG = VideoBaseActivity.class.getSimpleName();

    /**
     * 语音识别来源，3 为微软
     */
    protected int mSource = 0;

    /**
     * 语音引擎对应的语言
     */
    protected String mSpeechLanguage = null;

    /**
     * True from choiceComposer until stopXunFei; a second start while it is true does nothing.
     */
    private boolean isOpen;
    private TranslateModel mTranslateModel;
    private ProgressView mProgressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration with the EventBus default instance is undone in onDestroy; without that,
        // the bus keeps a reference to a destroyed activity.
        EventBus.getDefault().register(this);
        mTranslateModel = new TranslateModel();
        //设置自己语言
        String selfLanguage = MyApp.getInstance().getUserInfo().getLanguage();
        String country = MyApp.getInstance().getUserInfo().getCountry();
        // Must run before translate(), which reads the self language back from TranslateManager.
        TranslateManager.getInstance().setSelf(selfLanguage, country);
        mSource = SpeechUtil.getSpeechSource(selfLanguage, country);
        // Depends on mSource, so it must follow the line above; the two together decide which
        // branch choiceComposer and stopXunFei take.
        mSpeechLanguage = SpeechUtil.getSupportLanguage(mSource, selfLanguage, country);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected void setExtensionProperty(RtcEngine engine, String key, String value) {
        // Every call goes to the fixed provider and extension names, with only the key and value
        // varying.
        engine.setExtensionProperty("Microsoft", "Speech_Recognition", key, value);
    }

    protected void enableExtension(RtcEngine engine) {

    }

    public int setProperty(RtcEngine engine, String key, String value) {
        // Returns -1 in this class; the source-2 branches in choiceComposer and stopXunFei go
        // through this method, so a subclass that overrides it supplies the real call.
        return -1;
    }

    /**
     * 构建云端语音识别引擎
     */
    protected void choiceComposer(RtcEngine engine) {
        if (isOpen) {
            return;
        }
        // Set before any engine call, so a repeated call is ignored even if initialization below
        // logs an error.
        isOpen = true;
        if (mSource == 3) {
            try {
                // Init config holds the key, the region, a one-element list with mSpeechLanguage,
                // and auto-detect on; it is sent as "init_speech_recognition" before the start
                // command.
                JSONObject json = new JSONObject();
                json.put("subscription", ApolloConfig.AZURE_ASR_KEY);
                json.put("region", ApolloConfig.REGION);
                JSONArray source_languages = new JSONArray();
                source_languages.put(mSpeechLanguage);
                json.put("source_languages", source_languages);
                json.put("enable_auto_detect", true);
                setExtensionProperty(engine, "init_speech_recognition", json.toString());
            } catch (JSONException e) {
                LogUtils.e(e.toString());
            }
            setExtensionProperty(engine, "start_continuous_recognition_async", "{}");
        } else if (mSource == 2) {
            // For source 2, the value sent with "start_listening" is whatever HyUtil.start returns
            // for the user's profile language.
            setProperty(engine, "start_listening", HyUtil.getInstance().start(MyApp.getInstance().getUserInfo().getLanguage()));
        }
    }

    /**
     * 结束语音识别
     */
    protected void stopXunFei(RtcEngine engine) {
        // Cleared before the null check, so choiceComposer can start again even when no engine is
        // passed.
        isOpen = false;
        if (engine == null) {
            return;
        }
        if (mSource == 3) {
            setExtensionProperty(engine, "stop_continuous_recognition_async", "{}");
        } else if (mSource == 2) {
            setProperty(engine, "stop_listening", "{}");
        }
    }

    /**
     * 翻译方法
     */
    protected void translate(final String input, boolean isAli) {
        if (input != null && !input.isEmpty()) {
            String selfLanguage = TranslateManager.getInstance().getSelfLanguage();
            String otherLanguage = TranslateManager.getInstance().getOtherLanguage();
            // No language for the other side means nothing can be translated, so the text is
            // dropped after logging.
            if (TextUtils.isEmpty(otherLanguage)) {
                LogUtils.e(TAG, "语言码异常.");
                return;
            }
            if (otherLanguage.equals(selfLanguage)) {
                LogUtils.e(TAG, "语言码相同.");
                // When both sides use the same language no request is made: dst is the input
                // itself, or null when isAli is true.
                saySomething(input, isAli ? null : input);
                return;
            }
            // Translates from the other side's language into the user's own; on failure only a log
            // is written and saySomething is not called.
            mTranslateModel.translate(input, otherLanguage, selfLanguage, new TranslateModel.OnTranslateListener() {
                @Override
                public void onTranslateSuccess(String output) {
                    LogUtils.i(TAG, " Src:" + input + "   Trans:" + output);
                    saySomething(input, output);
                }

                @Override
                public void onTranslateFailed(int code, Throwable error) {
                    LogUtils.e(TAG, "翻译失败 Code:" + code + "  Msg:" + error.getMessage());
                }
            });
        }
    }

    /**
     * src is the recognized text; dst is its translation, the same text, or null (see translate).
     */
    protected abstract void saySomething(String src, String dst);

    @Override
    public synchronized void showProgressView() {
        // One ProgressView is created lazily and reused; synchronized keeps show and hide from
        // racing on it.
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
