/*
 * Refreshes the local emotion table from the network. When the static flag on EmotionEealViewModel
 * is set, a shared view model requests the emotions. A successful reply's "emojis" array is
 * parsed, reversed and written over the whole table. Both the success and the error callback set
 * the flag back to true, so later calls keep requesting.
 */
package com.melnetro.zenvevel.ui.enotion.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.greendao.gen.data.EmotionInfo;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.enotion.EmotionEealViewModel;

import java.util.Collections;
import java.util.List;

public class UpdateEmotionUtil {

    /**
     * One static view model serves every call to this method.
     */
    private static EmotionEealViewModel model = new EmotionEealViewModel();

    /**
     * 从网络拉取表情数据，成功后替换本地表情表
     */
    public static void updateEmotionFromInternrt() {
        // The flag is only read here, and it is still true when the request finishes, so nothing
        // stops a later call from requesting again.
        if (EmotionEealViewModel.willUpdateEmotionFromInternrt) {
            model.updateEmotionsFromInternet(new RespObserver<JSONObject>() {
                @Override
                public void onSucceed(JSONObject result) {
                    super.onSucceed(result);
                    EmotionEealViewModel.willUpdateEmotionFromInternrt = true;
                    JSONArray emojis = result.getJSONArray("emojis");
                    if (emojis != null) {
                        List<EmotionInfo> emotionInfos = emojis.toJavaList(EmotionInfo.class);
                        // A missing or empty array leaves the stored emotions untouched.
                        if (emotionInfos != null && emotionInfos.size() > 0) {
                            // Rows are stored in reversed reply order, so a reply of a, b, c is
                            // inserted as c, b, a.
                            Collections.reverse(emotionInfos);
                            // The table is cleared first so that it then holds only this reply's
                            // entries.
                            MyApp.getInstance().getDaoSession().getEmotionInfoDao().deleteAll();
                            MyApp.getInstance().getDaoSession().getEmotionInfoDao().insertInTx(emotionInfos);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    EmotionEealViewModel.willUpdateEmotionFromInternrt = true;
                }
            });
        }

    }
}
