/*
 * Runs app-live bookkeeping on one background thread. init creates a HandlerThread named
 * buriedPoint once, and the push methods post AppLiveInfoManage record updates onto its looper.
 */
package com.melnetro.zenvevel.utils;

import android.os.Handler;
import android.os.HandlerThread;

import com.melnetro.zenvevel.greendao.gen.manage.AppLiveInfoManage;

public class BuriedPointUtils {

    private static Handler sHandler;
    private static BuriedPointUtils sBuriedPointUtils = null;

    private BuriedPointUtils() {

        HandlerThread buriedPoint = new HandlerThread("buriedPoint");
        buriedPoint.start();
        sHandler = new Handler(buriedPoint.getLooper());
    }


    /**
     * Must run before any push method; until then sHandler is null and pushes are dropped
     * silently.
     */
    public static void init() {
        if (sBuriedPointUtils == null) {
            sBuriedPointUtils = new BuriedPointUtils();
            sBuriedPointUtils.start();
        }
    }

    public static void pushEvent(int eventOfGroup){
        if (sHandler!=null){
            sHandler.post(()->{

            });
        }
    }

    public static void pushAppLiveStartEvent(){
        if (sHandler!=null){
            // Posted work runs in order on one looper, so a start record posted before an update
            // is written first.
            sHandler.post(AppLiveInfoManage::addNewAppLiveInfoRecord);
        }
    }

    public static void pushAppLiveUpdateEvent() {
        if (sHandler!=null){
            sHandler.post(AppLiveInfoManage::updateAppLiveInfoRecord);
        }
    }



    public static void uploadData() {

    }

    private void start() {
    }

}
