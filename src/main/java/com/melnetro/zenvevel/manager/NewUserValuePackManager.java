/*
 * Decides when to show a purchase-offer dialog on MainActivity, using state that Config persists
 * as JSON. addTimes records which ConditionPos entries the user has reached, and once two distinct
 * ones are recorded it sets startTime, which starts the timer. After the delay has passed,
 * checkTime queries a pay activity and calls showDialog, which counts the showing and restarts the
 * timer. Whichever of addTimes or checkTime runs first loads the in-memory Info from Config, and
 * reset clears it so the next call reloads it.
 */
package com.melnetro.zenvevel.manager;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.PayactivitysInfo;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.dialog.BaseDialog;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.ui.main.home.ActivityModel;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.widget.dialog.ActivityBagDialog;

import java.util.HashSet;
import java.util.List;

/**
 * 新用户价值包
 */
public class NewUserValuePackManager {
    private final static String TAG = "NewUserValuePackManager";
    /**
     * 上次弹窗24小时之后才再次弹窗
     */
    public static final int OTHER_TIME_DELAY = 24 * 60 * 60 * 1000;
    /**
     * 满足条件3分钟之后才进行首次弹窗
     */
    public static final int FIRST_TIME_DELAY = 3 * 60 * 1000;

    private BaseDialog activityBagDialog;

    /**
     * Recomputed at the start of each checkTime call.
     */
    private boolean isCanShow = false;

    private NewUserValuePackManager() {

    }
    /**
     * Upper limit on how many times the dialog is shown. addTimes also stops recording once this
     * limit is reached.
     */
    private static final int Max_Times = 3;

    /**
     * 发送条件
     * 1、转发
     * 2、vip
     * 3、粉色
     * 需要满足两个条件
     */
    public enum ConditionPos{
        TransBagUI,
        VipUI,
        PinkUI
    }
    /**
     * Persisted shape of the state. showTimes counts the dialogs shown. startTime holds when the
     * conditions were met or when the last dialog was shown, and stays 0 until then.
     * conditionPosSet holds the names of the ConditionPos values reached.
     */
    public class Info {
        public int showTimes;
        public boolean isHasDisplayed;
        public long startTime;
        public HashSet<String> conditionPosSet = new HashSet<>();
    }

    private Info info;

    public static NewUserValuePackManager getSharedInstance() {
        return SingleTonHoler.INSTANCE;
    }

    /**
     * 单例类持有者
     */
    private static class SingleTonHoler {
        private static NewUserValuePackManager INSTANCE = new NewUserValuePackManager();
    }

    /**
     * 重置
     */
    public void reset() {
        activityBagDialog = null;
        isCanShow = false;
        info = null;
    }

    public void addTimes(NewUserValuePackManager.ConditionPos conditionPos) {
        if (info == null) {
            String newUserLuValuePackInfo = Config.getNewUserLuValuePackInfo();
            if (!TextUtils.isEmpty(newUserLuValuePackInfo)) {
                info = MyApp.getInstance().getGson().fromJson(newUserLuValuePackInfo, Info.class);
            }
        }
        if (info == null) {
            info = new Info();
        } else {
            // Once startTime is set, no more conditions are recorded and nothing is saved.
            if (info.startTime >0){
                return;
            }
        }
        if (info.showTimes >= Max_Times){
            return;
        }
        if (info.conditionPosSet == null){
            info.conditionPosSet = new HashSet<>();
        }

        if (!info.conditionPosSet.contains(conditionPos.name())){
            info.conditionPosSet.add(conditionPos.name());
        }
        // Two distinct entries are needed. For example, TransBagUI twice leaves the set at size 1,
        // while TransBagUI and then VipUI reach size 2 and start the timer.
        if (info.conditionPosSet.size() >= 2){
            info.startTime = System.currentTimeMillis();
        }
        Config.saveNewUserLuValuePackInfo(MyApp.getInstance().getGson().toJson(info));
    }

    public void checkTime()  {
        isCanShow = false;
        if (info == null) {
            String newUserLuValuePackInfo = Config.getNewUserLuValuePackInfo();
            if (!TextUtils.isEmpty(newUserLuValuePackInfo)) {
                info = MyApp.getInstance().getGson().fromJson(newUserLuValuePackInfo, Info.class);
            }
        }
        if (info == null) {
            info = new Info();
        }
        if (info.conditionPosSet== null){
            info.conditionPosSet = new HashSet<>();
        }
        // The first showing needs showTimes 0 and more than 3 minutes since the conditions were
        // met. Later showings need 1 or 2 previous showings and more than 24 hours since the last
        // one, because showDialog resets startTime.
        if (info.startTime > 0
                && info.showTimes == 0
                && System.currentTimeMillis() - info.startTime> FIRST_TIME_DELAY){
            isCanShow = true;
        } else if (info.startTime > 0
                && info.showTimes >=1
                && info.showTimes<Max_Times
                && System.currentTimeMillis() - info.startTime > OTHER_TIME_DELAY) {
            isCanShow = true;
        }
        LogUtils.d(TAG, "checkTime\uff1a" + MyApp.getInstance().getGson().toJson(info));
        if (isCanShow && info.showTimes< Max_Times){
            // Queries pay activities of type 2, and only the first activity returned is shown.
            new ActivityModel().queryPayActivity(2, new RespObserver<JSONObject>() {
                @Override
                public void onSucceed(JSONObject data) {
                    super.onSucceed(data);
                    try {
                        JSONArray activitys = data.getJSONArray("activitys");
                        if (activitys != null && activitys.size() > 0) {
                            List<PayactivitysInfo> activitssInfos = activitys.toJavaList(PayactivitysInfo.class);
                            PayactivitysInfo payactivitysInfo = activitssInfos.get(0);
                            showDialog(payactivitysInfo);
                        }else{
                            // When no activity is returned, showTimes is forced to 3, which stops
                            // both addTimes and checkTime for good.
                            info.showTimes = Max_Times;
                            info.startTime = System.currentTimeMillis();
                            Config.saveNewUserLuValuePackInfo(MyApp.getInstance().getGson().toJson(info));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    public void showDialog(PayactivitysInfo payactivitysInfo) {
        // Does nothing unless MainActivity is on top. Nothing is counted or saved in that case, so
        // the next checkTime can try again.
        if (!(ActivityUtils.currentActivity() instanceof MainActivity)) {
            return;
        }
        // The count and timestamp are saved before the dialog is built, so this attempt counts
        // toward the limit even if the dialog never appears.
        info.showTimes++;
        info.startTime = System.currentTimeMillis();
        Config.saveNewUserLuValuePackInfo(MyApp.getInstance().getGson().toJson(info));
         activityBagDialog = new ActivityBagDialog.Builder((FragmentActivity) ActivityUtils.currentActivity(),
                MyApp.getInstance().getUserInfo().getSex() == 1,
                payactivitysInfo.getPopupImage(),
                 payactivitysInfo.getCloseImage())
                .setCancelable(true)
                .setOnClickLisenter(new ActivityBagDialog.OnClickLisenter() {
                    @Override
                    public void onClick() {
                        if (ClickUtil.cantClick()) {
                            return;
                        }
                        // This local info shadows the info field; it only carries the purchase
                        // details for the selected activity.
                        RechargeSortInfo info = new RechargeSortInfo();
                        info.price = payactivitysInfo.getPrice();
                        info.usPrice = payactivitysInfo.getUsPrice();
                        info.code = payactivitysInfo.getProductCode();
                        // Order type, type and local channel are all set to 35 before the pay-type
                        // screen opens.
                        info.orderType = 35;
                        info.type = 35;
                        info.channelLocal = 35;
                        info.priceName = payactivitysInfo.getPriceName();
                        SelectPayTypeActivity.start(ActivityUtils.currentActivity(), info, 0);
                    }
                }).create();
        if (activityBagDialog != null) {
            activityBagDialog.show();
        }
    }


}
