/*
 * A single shared translator that turns one chat message into a pair: a source text for the user's
 * own language and a target text for the other side's language, collected in an InternalTransPair.
 * zh-CN is passed as the second language in every TranslateModel request. Depending on the two
 * languages, zero, one or two requests are made, each tagged so the shared callback knows which
 * half it fills. When the pair reports isReady, or any request fails, the listener is told and the
 * isTranslating flag is cleared, which lets the next trans call through.
 */
package com.melnetro.zenvevel.utils.internal;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.translate.TranslateModel;

public class InternalChatTranslator {

    /**
     * volatile is required for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private volatile static InternalChatTranslator sInstance;
    private boolean isOpen;
    private TranslateModel mModel;
    private InternalTransPair mTransPair;
    /**
     * While true, further trans calls are dropped without any callback; it is cleared on
     * completion, on failure, or on the zh-CN/zh-CN shortcut.
     */
    private boolean isTranslating = false;
    private OnInternalChatTransListener mChatTransListener;

    private static final String ZH_CN = "zh-CN";
    /**
     * Tags tell the shared callback whether a result belongs to the source half or the target half
     * of the pair.
     */
    private static final int TAG_SOURCE = 111;
    private static final int TAG_TARGET = 222;

    public interface OnInternalChatTransListener {
        /**
         * 翻译完成
         */
        void onInternalTranslated(String source, String target);

        void onInternalTranslateFailed(String msg);
    }

    public static InternalChatTranslator getInstance() {
        if (sInstance == null) {
            synchronized (InternalChatTranslator.class) {
                if (sInstance == null) {
                    sInstance = new InternalChatTranslator();
                }
            }
        }
        return sInstance;
    }

    private InternalChatTranslator() {
        mModel = new TranslateModel();
        mTransPair = new InternalTransPair();
    }

    /**
     * Each call replaces the stored listener, so results from the shared callback always go to the
     * most recent caller.
     */
    public void trans(String content, String target, OnInternalChatTransListener mChatTransListener) {
        if (isTranslating) return;
        isTranslating = true;
        this.mChatTransListener = mChatTransListener;
        String my = MyApp.getInstance().getUserInfo().getLanguage();
        if (mModel == null) {
            mModel = new TranslateModel();
        }
        mTransPair.clear();
        // When the user's language is zh-CN: if the target is also zh-CN, the listener gets
        // (content, null) at once with no request; otherwise the content is the source as written
        // and only the target is translated.
        if (ZH_CN.equals(my)) {
            if (ZH_CN.equals(target)) {
                isTranslating = false;
                if (this.mChatTransListener != null) {
                    this.mChatTransListener.onInternalTranslated(content, null);
                }
            } else {
                mTransPair.setSource(content);
                mModel.translate(TAG_TARGET, content, target, ZH_CN, mTransListener);
            }
        } else {
            // For any other user language, the source is always translated toward the user's
            // language. The target is the content unchanged when it is zh-CN, empty when it equals
            // the user's language, and otherwise translated. For example, user "en" with target
            // "en" gives one request and a target of "".
            mModel.translate(TAG_SOURCE, content, my, ZH_CN, mTransListener);
            if (ZH_CN.equals(target)) { //目标语言即是中文 不再翻译
                mTransPair.setTarget(content);
            } else if (my.equals(target)) { //目标语言即是本地语言 不再翻译
                mTransPair.setTarget("");
            } else {
                mModel.translate(TAG_TARGET, content, target, ZH_CN, mTransListener);
            }
        }
    }

    /**
     * Fills the half named by the tag; once the pair is ready, it delivers both texts, clears the
     * pair and releases the busy flag.
     */
    private TranslateModel.OnTransWithTagListener mTransListener = new TranslateModel.OnTransWithTagListener() {
        @Override
        public void onTranslateSuccess(int tag, String result) {
            if (TAG_SOURCE == tag) {
                mTransPair.setSource(result);
            } else if (TAG_TARGET == tag) {
                mTransPair.setTarget(result);
            }
            if (mTransPair.isReady()) {
                if (mChatTransListener != null)
                    mChatTransListener.onInternalTranslated(mTransPair.getSource(), mTransPair.getTarget());
                mTransPair.clear();
                isTranslating = false;
            }
        }

        @Override
        public void onTranslateFailed(int tag, int code, Throwable errorMsg) {
            if (mChatTransListener != null)
                mChatTransListener.onInternalTranslateFailed(errorMsg.getMessage());
            mTransPair.clear();
            isTranslating = false;
        }
    };

}
