/*
 * Base screen for a video call. It sets up the user's language on creation and sends each
 * recognized or received sentence through translation before handing it to the subclass. onCreate
 * stores the user's language and country in TranslateManager and derives the speech source and
 * recognition language. translate later reads the same TranslateManager codes, so it relies on
 * onCreate having run. Translated text, or text that needs no translation, goes to the abstract
 * saySomething, which subclasses implement to show it. The activity is registered with EventBus
 * from onCreate to onDestroy and offers a progress view that is created when first needed.
 */
package com.melnetro.zenvevel.ui.chat.video.video5;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.speech.util.SpeechUtil;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.translate.TranslateModel;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.widget.ProgressView;

import io.agora.rtc2.RtcEngine;

import org.greenrobot.eventbus.EventBus;

public abstract class VideoBaseActivity<VB extends ViewBinding> extends MvpActivity<VB, VideoCallContract.View,VideoCallPresenter> implements
        VideoCallContract.View{

    private static final String TAG = VideoBaseActivity.class.getSimpleName();
    /**
     * Created once per activity in onCreate and reused for every translate request.
     */
    private TranslateModel mTranslateModel;
    private ProgressView mProgressView;
    /**
     * Speech source chosen from the user's language and country; stays 0 until onCreate runs.
     */
    protected int mSource = 0;
    //语音识别使用的语言
    protected String mSpeechLanguage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events stop arriving once the activity is
        // destroyed.
        EventBus.getDefault().register(this);
        mTranslateModel = new TranslateModel();
        String myLanguage = MyApp.getInstance().getUserInfo().getLanguage();
        String myCountry = MyApp.getInstance().getUserInfo().getCountry();
        // Must come before any translate call, because translate reads the self language back from
        // TranslateManager.
        TranslateManager.getInstance().setSelf(myLanguage, myCountry);
        mSource = SpeechUtil.getSpeechSource(myLanguage, myCountry);
        // Depends on mSource, so it has to be computed after it.
        mSpeechLanguage = SpeechUtil.getSupportLanguage(mSource, myLanguage, myCountry);
    }

    /**
     * 打开语音识别
     */
    protected void enableExtension(RtcEngine mRtcEngine){

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 选择语音识别的语言
     */
    protected void choiceComposer(RtcEngine mRtcEngine){

    }

    /**
     * 设置语音识别插件的属性
     */
    protected void setExtensionProperty(RtcEngine mRtcEngine,String source,String speechLanguage){
        // The provider and extension names are fixed; only the property key and value come from
        // the caller.
        mRtcEngine.setExtensionProperty("Microsoft", "Speech_Recognition", source, speechLanguage);
    }

    /**
     * 停止语音识别
     */
    protected void stopXunFei(RtcEngine mRtcEngine){

    }

    /**
     * 翻译识别到或收到的文字。
     * @param source 原文
     * @param mSelf 是否是自己说的话
     * @param fromRecognize 是否是从语音识别上返回
     */
    protected void translate(String source, boolean mSelf, boolean fromRecognize) {
        // Null or empty text is dropped without calling saySomething.
        if (source == null || source.isEmpty()) {
            return;
        }

        String myLanguage = TranslateManager.getInstance().getSelfLanguage();
        String anotherLanguage = TranslateManager.getInstance().getOtherLanguage();

        // Without the other party's language there is no target, so nothing is shown.
        if (TextUtils.isEmpty(anotherLanguage)) {
            LogUtils.e(TAG, "语言码异常.");
            return;
        }
        // When both sides share a language, the text is passed through unchanged as both source
        // and result, and no network request is made.
        if (anotherLanguage.equals(myLanguage)) {
            LogUtils.e(TAG, "语言码相同.");
            saySomething(source,source,mSelf,fromRecognize);
        } else {
            // Own speech and the other party's speech pass the same two codes to TranslateModel in
            // opposite order.
            if (mSelf) {
                mTranslateModel.translate(source, anotherLanguage, myLanguage,
                        new TranslateModel.OnTranslateListener() {
                            @Override
                            public void onTranslateSuccess(String result) {
                                LogUtils.i(TAG, " Src:" + source + "   Trans:" + result);
                                saySomething(source,result,mSelf,fromRecognize);
                            }
                            @Override
                            public void onTranslateFailed(int code, Throwable throwable) {
                                // A failed translation is only logged, and saySomething is not
                                // called for this text.
                                LogUtils.e(TAG, "翻译失败 Code:" + code + "  Msg:" + throwable.getMessage());
                            }
                        });

            } else {
                mTranslateModel.translate(source, myLanguage, anotherLanguage,
                        new TranslateModel.OnTranslateListener() {
                            @Override
                            public void onTranslateSuccess(String result) {
                                LogUtils.i(TAG, " Src:" + source + "   Trans:" + result);
                                saySomething(source,result,mSelf,fromRecognize);
                            }

                            @Override
                            public void onTranslateFailed(int code, Throwable throwable) {
                                LogUtils.e(TAG, "翻译失败 Code:" + code + "  Msg:" + throwable.getMessage());
                            }
                        });
            }
        }
    }

    /**
     * Receives the original text, the text to display, and the two flags given to translate,
     * unchanged.
     */
    protected abstract void saySomething(String source,String result,boolean mSelf,boolean fromRecognize);

    @Override
    public synchronized void showProgressView() {
        // The view is built on first use and kept for later calls.
        if (mProgressView == null) {
            mProgressView = new ProgressView();
        }
        mProgressView.showImmersiveSticky(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public synchronized void hideProgressView() {
        if (mProgressView != null) {
            // Hiding is posted to the UI thread so this can be called from a background callback;
            // nothing happens if the view was never shown.
            runOnUiThread(() -> mProgressView.hide());
        }
    }
}
