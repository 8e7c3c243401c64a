/*
 * Fetches the sensitive-word list and keeps it in the static sensitiveWords array, which stays
 * null until the first successful response.
 */
package com.melnetro.zenvevel.apollo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

public class SensitiveWordsModel {

    public static String[] sensitiveWords;

    public void getSensitiveWords() {
        RetrofitManager.getService().getSensitiveWords()
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<JSONObject>(){

                    @Override
                    public void onSucceed(JSONObject data) {
                        super.onSucceed(data);
                        String words = RespUtil.getString(data, "words");
                        if (TextUtils.isEmpty(words)) return;
                        // Ideographic and Arabic commas become ASCII commas and each double comma
                        // becomes one, so "a、b،c,,d" splits into [a,b,c,d]; an empty words value
                        // keeps the previous array.
                        words = words.replace('、', ',');
                        words = words.replace('،', ',');
                        words = words.replace(",,", ",");
                        sensitiveWords = words.split(",");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                    }
                });
    }
}
