/*
 * Keeps feature switches in static config fields, filled from the server or, if the request fails,
 * from the last payload cached in shared preferences. getFuncSwitch caches the payload's JSON text
 * and then parses it. logException replays the cached copy through paraseSwitchFromLocal, so both
 * routes apply switches the same way. parseJsonObjectSwitch maps each entry by type onto
 * FuncSwitchConfig. The ad entry carries a JSON memo whose keys parseSwitch turns into
 * ApolloConfig booleans, and updateAdSwitch then applies the VIP override.
 */
package com.melnetro.zenvevel.apollo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.Switch;
import com.melnetro.zenvevel.data.UpdateApolloConfigEvent;
import com.melnetro.zenvevel.retrofit.BaseResponse;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.ui.chat.video.recommend.util.AnchorRecomendUtil;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.ReleaseUtils;
import com.melnetro.zenvevel.utils.SPUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class FuncSwitchModel {
    /**
     * Shared-preferences key that holds the raw switch payload written by getFuncSwitch.
     */
    private static String SP_Switch_From_Local_Key = "Switch_From_Local_Key";
    /**
     * 从本地获取开关数据
     */
    public void paraseSwitchFromLocal(){
        try {
            // An empty default means nothing is cached, so nothing is parsed; invalid JSON throws
            // into the catch and the current switches stay as they are.
            String switchKey = (String) SPUtil.get(MyApp.getInstance(), SP_Switch_From_Local_Key, "");
            if(!TextUtils.isEmpty(switchKey)){
                parseJsonObjectSwitch(JSONObject.parseObject(switchKey));
            }
        }catch (Exception ex){ex.printStackTrace();}
    }

    public Disposable getFuncSwitch() {
         String channel = ReleaseUtils.getChannel();
        // The request runs on the IO scheduler and both callbacks run on the main thread; the
        // returned Disposable lets the caller cancel it.
        return RetrofitManager.getService().getFunctionSwitch(channel, "V6.5.1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<JSONObject>>() {
                    @Override
                    public void accept(BaseResponse<JSONObject> jsonObjectBaseResponse) throws Exception {
                        // Only present data is cached, so a response without data keeps the last
                        // good copy for offline use.
                        if(jsonObjectBaseResponse.getData() != null){
                            //将开关数据写入本地
                            SPUtil.put(MyApp.getInstance(), SP_Switch_From_Local_Key, jsonObjectBaseResponse.getData().toJSONString());
                        }
                        //解析
                        parseJsonObjectSwitch(jsonObjectBaseResponse.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        logException(throwable);
                    }
                });
    }

    /**
     * Copies each entry's versionStatus into the FuncSwitchConfig field for its type; a later
     * entry of the same type overwrites an earlier one, and types not listed are ignored.
     */
    private void parseJsonObjectSwitch(JSONObject json) {
        List<Switch> switchs = RespUtil.getList(json, "switchs", Switch.class);
        for (int i = 0; switchs != null && i < switchs.size(); i++) {
            switch (switchs.get(i).getType()) {
                case Switch.TYPE_ANCHOR:
                    FuncSwitchConfig.switch_anchor = switchs.get(i).getVersionStatus();
                    break;
                case 2:
                    FuncSwitchConfig.switch_recharge = switchs.get(i).getVersionStatus();
                    break;
                case Switch.TYPE_VIDEO:
                    FuncSwitchConfig.switch_video = switchs.get(i).getVersionStatus();
                    break;
                case Switch.TYPE_RECOMED_ANCHOR:
                    FuncSwitchConfig.switch_recommend_anchor = switchs.get(i).getVersionStatus();
                    break;
                case Switch.TYPE_PERSONAL_INFO_DISPLAY_ANCHOR://个人中心主播信息UI显示
                    FuncSwitchConfig.switch_personalInfoUI_display_anchor = switchs.get(i).getVersionStatus();
                    break;
                case Switch.TYPE_AD_SWITCH:
                    // This entry keeps its settings as JSON in memo rather than in versionStatus;
                    // an empty memo changes no ad flag, and malformed JSON is caught so later
                    // entries still apply.
                    String memo = switchs.get(i).getMemo();
                    if(!TextUtils.isEmpty(memo)){
                        try {
                            praseSwitchJSONObject(JSONObject.parseObject(memo));
                        }catch (Exception ex){ ex.printStackTrace();}
                    }
                    break;
                case Switch.TYPE_GRAP_CHAT_SWITCH:
                    FuncSwitchConfig.switch_grap_chat = switchs.get(i).getVersionStatus();
                    break;
                case Switch.TYPE_GRAP_ANCHOR_SWITCH:
                    // Only a versionStatus of exactly 1 gives true; 0, 2 or any other value gives
                    // false.
                    FuncSwitchConfig.switch_anchor_chat = switchs.get(i).getVersionStatus() == 1;
                    break;
                case Switch.TYPE_GRAP_SAY_HI_SWITCH:
                    FuncSwitchConfig.switch_anchor_sayhi = switchs.get(i).getVersionStatus() == 1;
                    break;
            }
        }
        // The counter and the update event fire after the switches are applied, so listeners are
        // told about every payload, even one with no switches.
        AnchorRecomendUtil.updateConfigTimes ++;
        //通知配置已更新
        EventBus.getDefault().post(new UpdateApolloConfigEvent());
        LogUtils.d("switch_anchor:" + FuncSwitchConfig.switch_anchor);
    }

    /**
     * Ignores a null memo; otherwise hands every key and its int value to parseSwitch.
     */
    private void praseSwitchJSONObject(JSONObject memo) {
        if(memo == null) return ;
        Set<String> names = memo.keySet();
        for (String name : names ){
            // fastjson's getIntValue yields 0 for a null value, which parseSwitch treats as off.
            parseSwitch(memo.getIntValue(name), name);
        }
        // Runs after every key is applied, so the VIP override beats what the memo just opened.
        updateAdSwitch();
    }

    private void parseSwitch(int value, String name) {
        LogUtils.e("---->>>name:"+name+"---->>>>value:"+value);
        if(TextUtils.isEmpty(name)) return;
        // Any non-zero value opens a switch: {"shouye":0,"wode":2} closes the home banner and
        // opens the me-page banner; unknown keys are only logged.
        boolean temValue = (value != 0);
        switch (name) {
            case "shouye": //“首页”广告开关
                ApolloConfig.isHomeBannerSwitchOpen = temValue;
                break;
            case "wode": //“我的”广告开关
                ApolloConfig.isMeBannerSwitchOpen = temValue;
                break;
            case "gerenziliao": //‘个人资料’banner广告开关
                ApolloConfig.isPersonalBannerSwitchOpen = temValue;
                break;
            case "guangchangye": //‘信息流’广告开关
                ApolloConfig.isInfoFlowAdSwitchOpen = temValue;
                break;
            case "kaipingye": //开屏广告开关
                ApolloConfig.isScreenOpenAdSwitchOpen = temValue;
                break;

            case "chaojibaoguang": //“超级曝光”广告开关
                ApolloConfig.isMatchSuperLightAdOpen = temValue;
                break;
            case "chehui": //“撤回”广告开关
                ApolloConfig.isMatchUnDoAdOpen = temValue;
                break;
            case "baodeng": //“爆灯”广告开关
                ApolloConfig.isMatchLightAdOpen = temValue;
                break;
            case "xihuan": //“喜欢”广告开关
                ApolloConfig.isMatchLikeAdOpen = temValue;
                break;


            case "zhuxiao": //注销banner广告开关
                ApolloConfig.isLogoutBannerAdOpen = temValue;
                break;
            case "zhuxiaochenggong": //注销成功页banner广告开关
                ApolloConfig.isLogoutSuccessBannerAdOpen = temValue;
                break;


            case "xihuanwo": //消息页 “喜欢我”的内容被锁的广告开关
                ApolloConfig.isMsgLikeMeUnlockAdOpen = temValue;
                // This key sets two flags at once, the message-page unlock ad and
                // AppConfig.videoUnlockEnabled.
                com.melnetro.zenvevel.config.AppConfig.videoUnlockEnabled = temValue;
                break;
            case "xiaoxibaoguang": //消息页 “超级曝光”的内容被锁的广告开关
                ApolloConfig.isMsgSuperLightAdOpen = temValue;
                break;


            case "xingyunlibao": //“幸运礼包”的奖励礼物弹窗广告开关
                ApolloConfig.isMsgLuckyGiftAdOpen = temValue;
                break;
            case "xingyunzhuanpan": //“幸运轮盘”的奖励礼物弹窗广告开关
                ApolloConfig.isMsgLuckyPanAdOpen = temValue;
                break;


            case "fengjinquyu": //封禁地区的奖励弹窗开关
                ApolloConfig.isBanRegionAdOpen = temValue;
                break;
            case "fengjinshensu": //封禁后申诉成功的奖励弹窗开关
                ApolloConfig.isAppealAfterBanAdOpen = temValue;
                break;

        }
    }


    /**
     * Without a logged-in user nothing changes; when vip is above 0 the seven splash, banner and
     * info-flow flags below are forced off, while non-VIP users keep the memo's values. Match,
     * message, lucky and ban reward flags are not touched by this method.
     */
    public static void updateAdSwitch() {
        if(MyApp.getInstance().getUserInfo() == null) return;
        if(MyApp.getInstance().getUserInfo().getVip() > 0){
            ApolloConfig.isScreenOpenAdSwitchOpen = false;
            ApolloConfig.isHomeBannerSwitchOpen = false;
            ApolloConfig.isPersonalBannerSwitchOpen = false;
            ApolloConfig.isInfoFlowAdSwitchOpen = false;
            ApolloConfig.isMeBannerSwitchOpen = false;
            ApolloConfig.isLogoutBannerAdOpen = false;
            ApolloConfig.isLogoutSuccessBannerAdOpen = false;
        }
    }


    private void logException(Throwable throwable) {
        LogUtils.d("FuncSwitchModel:" + throwable.getMessage());

        // A failed request falls back to the cached payload, so when a cached copy exists the
        // switches and the update event still arrive offline.
        paraseSwitchFromLocal();
    }
}
