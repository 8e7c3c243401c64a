package com.melnetro.zenvevel.ui.chat.video.utils;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.speech.util.SpeechUtil;

/**
 * Builds the start parameters of the Xunfei speech recognition extension of the RTC engine
 * (source 2): the app id from the remote config and the Xunfei code of the user's language.
 */
public class HyUtil {

    private static volatile HyUtil sInstance;

    public static HyUtil getInstance() {
        if (sInstance == null) {
            synchronized (HyUtil.class) {
                if (sInstance == null) {
                    sInstance = new HyUtil();
                }
            }
        }
        return sInstance;
    }

    private HyUtil() {
    }

    /**
     * The JSON passed with "start_listening". A language Xunfei does not support leaves the
     * language out, so the extension keeps its own default.
     */
    public String start(String language) {
        JSONObject object = new JSONObject();
        object.put("appid", ApolloConfig.androidXunFeiAsrAppid);
        if (language != null) {
            String xunfeiLanguage = SpeechUtil.supportXunfei(language);
            if (xunfeiLanguage != null) {
                object.put("language", xunfeiLanguage);
            }
        }
        return object.toJSONString();
    }
}
