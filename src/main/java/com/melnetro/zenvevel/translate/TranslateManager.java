/*
 * Tracks the two chat sides' languages and countries, and decides whether a text may be translated
 * under the translation-package and free-use rules. getTranslationPackage clears the stored
 * package times and queries the server for the current talk id. parseTranslationPack then stores
 * createTime and expirationTime and posts a TranslateStateEvent. shouldTranslate combines the chat
 * switch, a language comparison and getShouldTranslate, which also records why translation was
 * refused in translateInvalidType. getInvalidType reads that field later, so it reflects the
 * latest check. All of this state lives in one lazily created shared instance.
 */
package com.melnetro.zenvevel.translate;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.TranslateSwitchConfig;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.eventbus.TranslateStateEvent;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.speech.util.SpeechUtil;
import com.melnetro.zenvevel.utils.IpTool;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.TimeUtil;
import com.melnetro.zenvevel.utils.UserUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 限制翻译权益
 */
public class TranslateManager {
    /**
     * Values held in translateInvalidType and returned by getInvalidType.
     */
    public static final int TRANSLATE_NO_TIPS = 0;        //表示无需弹窗

    public static final int TRANSLATE_FREE_OUT = 16;      //免费次数用完
    public static final int TRANSLATE_EXPIRED = 17;       //有效期已过

    /**
     * Reset to TRANSLATE_NO_TIPS at the start of hasTranslateBag and getShouldTranslate. Only
     * getShouldTranslate sets TRANSLATE_FREE_OUT and only getInvalidType sets TRANSLATE_EXPIRED.
     */
    private int translateInvalidType;                     //翻译无效类型

    /**
     * Zero means no package, positive means a bought package whose expiry is checked, and negative
     * is treated as unrestricted by both checks.
     */
    private long createTime;
    private long expirationTime;

    private boolean isChatTrans = true;
    private boolean isVideoTrans = true;
    private String selfLanguage;
    private String otherLanguage;
    private String selfCountry;        //自身国家
    private String otherCountry;       //对方国家

    private TranslateManager() {
        // Both sides start with the user's own language, so languageEqual is true and
        // shouldTranslate returns false until the other side's language is set. Unlike the
        // setters, this value does not pass through zhCheck.
        otherLanguage = selfLanguage = MyApp.getInstance().getUserInfo().getLanguage();
    }

    private static TranslateManager instance;


    /**
     * 获取有效性  createTime = 0 和expirationTime = 0 是 无次数包
     */
    public void getTranslationPackage() {
        // Cleared before the request, so until a reply is parsed, and after a failed request, the
        // user is treated as having no package.
        createTime = 0;
        expirationTime = 0;

        String talkId = MyApp.getInstance().getTalkId();
        RetrofitManager.getService().queryTranslation(talkId)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String result) {
                        super.onSucceed(result);
                        parseTranslationPack(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failure is only logged. No TranslateStateEvent is posted, so listeners
                        // hear nothing in this case.
                        UserUtil.uploadLog(MyApp.getInstance().getTalkId(), "RetrofitManager" + MyApp.getInstance().getGson().toJson(t));

                    }
                });
    }

    private void parseTranslationPack(String strResult) {
        LogUtils.d("TranslationManager获取翻译包:" + strResult);
        try {
            JSONObject jsonObject = JSONObject.parseObject(strResult);
            if (jsonObject != null) {
                JSONObject expirationTranslation = jsonObject.getJSONObject("translation");
                // If "translation" is absent, both times keep the zero set by the reset, meaning
                // no package.
                if (expirationTranslation != null) {        //有了createTime ，代表有翻译包
                    createTime = expirationTranslation.getLong("createTime");
                    expirationTime = expirationTranslation.getLong("expirationTime");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted after a parse exception as well, so listeners always learn that a reply arrived.
        EventBus.getDefault().post(new TranslateStateEvent(true));
    }

    public static TranslateManager getInstance() {
        if (instance == null) {
            synchronized (TranslateManager.class) {
                if (instance == null) {
                    instance = new TranslateManager();
                }
            }
        }
        return instance;
    }

    /**
     * 判断 我的语言 和 对方的语言 是不是同一种语言
     */
    public boolean languageEqual() {
        // A null own language gives false, so the pair is treated as different languages.
        return selfLanguage != null && selfLanguage.equals(otherLanguage);
    }

    /**
     * 判断我的语言和某个语言相等
     */
    public boolean languageEqual(String anotherLanguage) {
        return selfLanguage != null && selfLanguage.equals(anotherLanguage);
    }

    public boolean isChatTrans() {
        return isChatTrans;
    }

    public void setChatTrans(boolean chatTrans) {
        isChatTrans = chatTrans;
    }

    public boolean isVideoTrans() {
        return isVideoTrans;
    }

    public void setVideoTrans(boolean videoTrans) {
        isVideoTrans = videoTrans;
    }

    public String getSelfLanguage() {
        return selfLanguage;
    }

    public void setSelfLanguage(String selfLanguage) {
        // Normalised through zhCheck, whereas setSelf and setOther store the language unchanged.
        this.selfLanguage = LanguageUtils.zhCheck(selfLanguage);
    }

    public String getOtherLanguage() {
        return otherLanguage;
    }

    public void setOtherLanguage(String otherLanguage) {
        this.otherLanguage = LanguageUtils.zhCheck(otherLanguage);
    }

    public int getTransCharCount() {
        return transCharCount;
    }

    public void setTransCharCount(int transCharCount) {
        this.transCharCount = transCharCount;
    }

    private int transCharCount; //记录翻译内容的字符数

    /**
     * Adds String.length(), so "hello" adds 5. Null adds nothing, and only setTransCharCount
     * lowers the total.
     */
    public void addTransCharCount(String sourceText) {

        if (sourceText != null) {
            this.transCharCount = this.transCharCount + (sourceText.length());
        }
    }

    public String getSelfCountry() {
        return selfCountry;
    }

    public void setSelfCountry(String selfCountry) {
        this.selfCountry = selfCountry;
    }

    public String getOtherCountry() {
        return otherCountry;
    }

    public void setOtherCountry(String otherCountry) {
        this.otherCountry = otherCountry;
    }

    public void setSelf(String language, String country) {
        // An empty or null language leaves both the language and the country unchanged.
        if (TextUtils.isEmpty(language))
            return;
        this.selfLanguage = language;
        this.selfCountry = country;
    }

    public void setOther(String language, String country) {
        if (TextUtils.isEmpty(language))
            return;
        this.otherLanguage = language;
        this.otherCountry = country;
    }

    /**
     * 获取对方的语音支持语种
     */
    public String getOtherVoiceSupportLanguage(int translateType) {
        return SpeechUtil.getSupportLanguage(translateType, otherLanguage, otherCountry);
    }

    /**
     * 获取本机的语音支持语种
     */
    public String getSelfVoiceSupportLanguage(int translateType) {
        return SpeechUtil.getSupportLanguage(translateType, selfLanguage, selfCountry);
    }

    public boolean shouldTranslate(String sourceText, boolean isConsumeTrans) {
        // Short-circuit order means getShouldTranslate, and its call into Config for the free
        // count, runs only when chat translation is on and the languages differ.
        return isChatTrans && !languageEqual() && getShouldTranslate(sourceText, isConsumeTrans);
    }

    public boolean shouldTranslate(String sourceText, boolean isConsumeTrans, String anotherLanguage) {
        return isChatTrans && !languageEqual(anotherLanguage) && getShouldTranslate(sourceText, isConsumeTrans);
    }


    /**
     * 是否有翻译包
     */
    public boolean hasTranslateBag() {
        // Applies the same package rules as getShouldTranslate but ignores free uses, so an
        // expired package or no package gives false without setting TRANSLATE_FREE_OUT.
        boolean isTranslate = false;
        translateInvalidType = TRANSLATE_NO_TIPS;
        // When buying is not required, or the user type is 2, no package or free-count check
        // applies.
        if (!TranslateSwitchConfig.isNeedBuyTranslateBag() || MyApp.getInstance().getUserInfo().getUserType() == 2) {
            isTranslate = true;//不受限制
        } else {
            if (createTime != 0) {//createTime ==0  表示没翻译包
                if (createTime > 0) {     //已经购买翻译包
                    // An expirationTime of 0 never expires. For example, an expirationTime of 100
                    // with a current time of 150 gives false.
                    if (expirationTime == 0 || expirationTime >= TimeUtil.getCurrentTime()) {//未过期
                        isTranslate = true;
                    }
                } else {
                    isTranslate = true;
                }
            }
        }
        LogUtils.d("是否翻译：isTranslate：" + isTranslate);
        return isTranslate;
    }

    /**
     * 返回是否能够翻译
     */
    public boolean getShouldTranslate(String sourceText, boolean isConsumeTrans) {
        boolean isTranslate = false;
        translateInvalidType = TRANSLATE_NO_TIPS;
        // Called before the bypass check, so it runs for unrestricted users too.
        int freeNum = Config.consumeTransFreeNum(sourceText, isConsumeTrans);//扣除免费次数
        if (!TranslateSwitchConfig.isNeedBuyTranslateBag() || MyApp.getInstance().getUserInfo().getUserType() == 2) {
            isTranslate = true;//不受限制
        } else {
            if (createTime != 0) {//createTime ==0  表示没翻译包
                if (createTime > 0) {     //已经购买翻译包
                    if (expirationTime == 0 || expirationTime >= TimeUtil.getCurrentTime()) {//未过期
                        isTranslate = true;
                    } else {
                        // With an expired package, a positive free count still allows translation.
                        // For example, freeNum 3 gives true, while 0 sets TRANSLATE_FREE_OUT.
                        if (freeNum <= 0) { //过期并且 没有免费次数
                            translateInvalidType = TRANSLATE_FREE_OUT;
                        } else {
                            isTranslate = true;
                        }
                    }
                } else {
                    isTranslate = true;
                }
            } else if (freeNum <= 0) {
                translateInvalidType = TRANSLATE_FREE_OUT;
            } else {
                isTranslate = true;
            }
        }
        LogUtils.d("是否翻译：isTranslate：" + isTranslate);
        return isTranslate;
    }

    /**
     * 中国大陆 且 开关打开
     */
    public boolean shouldUseAzureTrans() {
        // Both the mainland IP result and the remote switch must hold.
        return IpTool.isInMainland() && ApolloConfig.openAzureTrans;
    }

    public boolean shouldUseServer() {
        // Only the value 1 enables server translation.
        return ApolloConfig.chatTranslateOpen == 1;
    }

    /**
     * 是否调用百度引擎
     */
    public boolean shouldUseBaiduTrans(String sourceText, String translateLang) {

        // The target language must map to a Baidu code and the Baidu error flag must be clear.
        // Otherwise the remote switch is not consulted.
        if (BaiduTranslateUtils.getBaiduTextLanguage(translateLang) == null || BaiduTranslateUtils.isBaiduFanyiError) {//百度不支持该语言
            return false;
        } else {
            String lang = BaiduTranslateUtils.getBaiduTextLanguage(sourceText);
            // An empty sourceText skips the source-language check. A non-empty text with no Baidu
            // language rejects Baidu.
            if (!TextUtils.isEmpty(sourceText) && TextUtils.isEmpty(lang)) {//百度不支持该语言
                return false;
            }
            return ApolloConfig.openBaiduTrans;
        }
    }

    /**
     * 获取免费翻译使用情况
     */
    public int getInvalidType() {
        // A bought package past its expirationTime overrides the last recorded reason with
        // TRANSLATE_EXPIRED.
        if (createTime > 0) {
            if (expirationTime < TimeUtil.getCurrentTime()) {
                translateInvalidType = TRANSLATE_EXPIRED;
            }
        }
        // When the configured free number is 0, no tip is returned, whatever the earlier checks
        // recorded.
        if (ApolloConfig.translation_free_num == 0) {
            translateInvalidType = TRANSLATE_NO_TIPS;
        }
        return translateInvalidType;
    }
}
