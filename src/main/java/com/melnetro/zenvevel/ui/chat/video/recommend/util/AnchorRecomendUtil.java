/*
 * Holds shared static state for a timed anchor recommendation popup. stopTimer resets the
 * countdown, clears the touch, display and error flags and the cached anchor, and drops every
 * callback queued on the shared handler. getAnchorRecomendData requests three recommendations with
 * the stored weight and caches the "user" object as AnchorInfo, setting isStop on any failure.
 */
package com.melnetro.zenvevel.ui.chat.video.recommend.util;

import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.data.AnchorInfo;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.circle.CircleModel;

public class AnchorRecomendUtil {
    /**
     * Read once at class load, turning configured seconds into milliseconds, e.g. 30 becomes
     * 30000.
     */
    private static int POP_TIME = ApolloConfig.anchor_waiting_time*1000;
    //权重
    private static Long statisticalWeight = 0L;
    private static Handler handler = new Handler();
    private static int time = POP_TIME;
    //发生异常
    private static boolean isStop = false;
    private static AnchorInfo anchorInfo;
    public static boolean isTouch = false;
    public static boolean isHasDiaplay = false;
    public static int updateConfigTimes = 0;
    public static boolean isBuyTranltebagShow = false;

    public static void startTimer() {
    }

    public static void stopTimer() {
        time = POP_TIME;
        isStop = false;
        isTouch = false;
        anchorInfo = null;
        isHasDiaplay = false;

        // A null token removes all pending callbacks and messages, not one specific runnable.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    private static void getAnchorRecomendData() {
        CircleModel circleModel = new CircleModel();
        circleModel.queryAnchorsRecommend(3, statisticalWeight, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                super.onSucceed(jsonObject);
                try {
                    // A missing "user" key yields null here, so the conversion below throws and
                    // the catch sets isStop.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("user");
                    if (jsonObject != null) {
                        anchorInfo = jsonObject1.toJavaObject(AnchorInfo.class);
                    } else {
                        isStop = true;
                    }
                } catch (Exception e) {
                    isStop = true;
                }
            }
            @Override
            public void onError(Throwable e) {
                isStop = true;
            }
        });
    }

}
