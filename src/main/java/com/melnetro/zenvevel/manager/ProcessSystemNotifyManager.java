/*
 * Turns push payloads into notifications and opens the screen a payload points to. A payload's
 * linkUrl is read as an integer screen code (the UI_ constants): codes 1 to 5 lead to a
 * MainActivity tab given by a TAB_ index, 6 to 15 to a single activity, and a non-numeric linkUrl
 * falls into a catch that opens the address in WebActivity (pushType 2) or an outside browser
 * (pushType 1). processSystemNotify posts a notification whose tap sends a broadcast carrying the
 * raw JSON, while processSystemNotifyWithActivityIntent attaches the target activity to the
 * notification directly. openActivity starts the screen itself, or parks the payload in
 * mSystemNotifyInfo while MainActivity is not running. pushIdSet, read by all three, holds the ids
 * already reported through updatePushNum.
 */
package com.melnetro.zenvevel.manager;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.SystemNotifyInfo;
import com.melnetro.zenvevel.eventbus.TabSelectEvent;
import com.melnetro.zenvevel.im.push.PushUtil;
import com.melnetro.zenvevel.retrofit.BaseResponse;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.chat.audio.AudioCallActivity;
import com.melnetro.zenvevel.ui.chat.audio1.Audio1CallActivity;
import com.melnetro.zenvevel.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.zenvevel.ui.chat.video.video5.VideoCallActivity5;
import com.melnetro.zenvevel.ui.fans.FansListActivity;
import com.melnetro.zenvevel.ui.friends.MyFriendsActivity;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.ui.mine.information.edit.EditPersonalInformationActivity;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletActivity;
import com.melnetro.zenvevel.ui.mine.wallet.income.detail.IncomeDetailActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.translate.MineTranslateActivity;
import com.melnetro.zenvevel.ui.publish.PublishActivity;
import com.melnetro.zenvevel.ui.set.SettingActivity;
import com.melnetro.zenvevel.ui.vip.MyVipActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.web.WebActivity;

import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class ProcessSystemNotifyManager {

    /**
     * Payload parked by openActivity while MainActivity is absent; it stays until
     * resetSystemNotifyInfo clears it or the next parked payload replaces it.
     */
    private SystemNotifyInfo mSystemNotifyInfo = null;

    private ProcessSystemNotifyManager() {

    }

    public static ProcessSystemNotifyManager sharedInstance() {
        return SingleTonHoler.INSTANCE;
    }

    /**
     * INSTANCE is built when this holder class is first initialised, on the first sharedInstance
     * call, and JVM class initialisation runs that only once.
     */
    private static class SingleTonHoler {
        private static ProcessSystemNotifyManager INSTANCE = new ProcessSystemNotifyManager();
    }

    public SystemNotifyInfo getSystemNotifyInfo() {
        return mSystemNotifyInfo;
    }

    public void resetSystemNotifyInfo() {
        this.mSystemNotifyInfo = null;
    }

    /**
     * Null input only brings the app to front. The id is reported once per process: the first call
     * adds it to pushIdSet and calls updatePushNum, later calls skip both. Any exception in the
     * try, such as NumberFormatException from a non-numeric linkUrl or a failing startActivity,
     * lands in the catch.
     */
    public void openActivity(SystemNotifyInfo info) throws Exception {
        if (info == null) {
            ActivityUtils.luanchCurrentApp(MyApp.getInstance());
            return;
        }

        if (!pushIdSet.contains(info.getId())) {
            pushIdSet.add(info.getId());
            updatePushNum(info.getId());
        }

        // Without MainActivity in the stack no screen is opened here; the payload is kept in
        // mSystemNotifyInfo and the app is launched instead.
        if (!ActivityUtils.containsActivity(MainActivity.class)) {
            mSystemNotifyInfo = info;
            ActivityUtils.luanchCurrentApp(MyApp.getInstance());
        } else {

            try {
                Intent skipToIntent = null;
                // Example: linkUrl "9" gives UI_FANS and opens FansListActivity with type
                // TYPE_FANS; "3" calls skipToMainActivity(TAB_Circle) and returns; an unknown
                // number such as 99 hits default and does nothing.
                int type = Integer.parseInt(info.getLinkUrl());
                switch (type) {
                    case UI_MAIN:
                        skipToMainActivity(TAB_Main);
                        return;
                    case UI_FRAGMENT_CHAT:
                        skipToMainActivity(TAB_Chat);
                        return;
                    case UI_FRAGMENT_CIRCLE:
                        skipToMainActivity(TAB_Circle);
                        return;
                    case UI_FRAGMENT_XUNYUAN:
                        skipToMainActivity(TAB_Xunyuan);
                        return;
                    case UI_FRAGMENT_ME:
                        skipToMainActivity(TAB_Me);
                        return;
                    case UI_PUBLISH:
                        skipToIntent = new Intent();
                        setClass(skipToIntent, PublishActivity.class, 0);
                        break;
                    case UI_EDIT_PERSONAL_INFO:
                        skipToIntent = new Intent();
                        setClass(skipToIntent, EditPersonalInformationActivity.class, 0);
                        break;
                    case UI_FOLLOWS:
                        skipToIntent = new Intent();
                        setClass(skipToIntent, FansListActivity.class, FansListActivity.TYPE_FOLLOWS);
                        break;
                    case UI_FANS:
                        skipToIntent = new Intent();
                        setClass(skipToIntent, FansListActivity.class, FansListActivity.TYPE_FANS);
                        break;
                    case UI_INCOME_DETAIL:
                        skipToIntent = new Intent();
                        setClass(skipToIntent, IncomeDetailActivity.class, 0);
                        break;
                    case UI_ALL_FUND:
                        skipToIntent = new Intent();
                        setClass(skipToIntent, MineWalletActivity.class, 0);
                        break;
                    case UI_MY_VIP:
                        skipToIntent = new Intent();
                        setClass(skipToIntent, MyVipActivity.class, 0);
                        break;
                    case UI_MY_TRANSLATION_BAG:
                        skipToIntent = new Intent();
                        setClass(skipToIntent, MineTranslateActivity.class, 0);
                        break;
                    case UI_SETTING:
                        skipToIntent = new Intent();
                        setClass(skipToIntent, SettingActivity.class, 0);
                        break;
                    case UI_MY_FRIEND:
                        skipToIntent = new Intent();
                        setClass(skipToIntent, MyFriendsActivity.class, 0);
                        break;
                    default:
                        return;
                }
                ActivityUtils.currentActivity().startActivity(skipToIntent);
            } catch (Exception e) {
                // Reached when linkUrl is not a number, e.g. a web address: pushType 2 shows it in
                // WebActivity with the title, pushType 1 hands the Uri to any app taking browsable
                // VIEW intents.
                Activity activity = ActivityUtils.currentActivity();
                Intent skipToIntent = null;
                if (info.getPushType() == 2) {
                    skipToIntent = new Intent(activity, WebActivity.class);
                    skipToIntent.putExtra("bundle_url", info.getLinkUrl());
                    skipToIntent.putExtra("bundle_title", info.getTitle());
                } else if (info.getPushType() == 1) {
                    skipToIntent = new Intent();
                    skipToIntent.setAction(Intent.ACTION_VIEW);
                    skipToIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    skipToIntent.setData(Uri.parse(info.getLinkUrl()));
                }
                ActivityUtils.currentActivity().startActivity(skipToIntent);
            }
        }
    }

    /**
     * Every activity but MainActivity is finished, a TabSelectEvent with the TAB_ index goes to
     * the default EventBus, and the app comes to front. While any of the four call activities is
     * open nothing happens, so a running call is not finished.
     */
    public void skipToMainActivity(int type) {
        if (!ActivityUtils.containsActivity(AudioCallActivity.class)
                && !ActivityUtils.containsActivity(Audio1CallActivity.class)
                && !ActivityUtils.containsActivity(VideoCallActivity5.class)
                && !ActivityUtils.containsActivity(VideoCallActivity4.class)) {
            ActivityUtils.finishAllActivityWithOutMainActivity();
            EventBus.getDefault().post(new TabSelectEvent(type));
            ActivityUtils.luanchCurrentApp(MyApp.getInstance());
        }
    }

    /**
     * Empty input is ignored and an id already in pushIdSet stops before reporting. The id is
     * reported but not added to pushIdSet, so the same payload arriving again is reported again
     * until openActivity records it.
     */
    public void processSystemNotify(String info) throws Exception {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        SystemNotifyInfo systemNotifyInfo = MyApp.getInstance().getGson().fromJson(info, SystemNotifyInfo.class);
        if (pushIdSet.contains(systemNotifyInfo.getId())) {
            return;
        }
        updatePushNum(systemNotifyInfo.getId());
        // Android ignores extras when matching PendingIntents, so with this fixed action and
        // request code 0 all notifications from here share one PendingIntent, and tapping an older
        // one delivers the newest JSON under "data".
        Intent intent = new Intent();
        intent.setAction("notify.click.action");
        intent.putExtra("data", info);
        PendingIntent pendingIntent;
        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added there. All versions use FLAG_UPDATE_CURRENT, which replaces the extras of an
        // existing matching PendingIntent.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent =
                    PendingIntent.getBroadcast(MyApp.getInstance(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent =
                    PendingIntent.getBroadcast(MyApp.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Config.getVoiceEnable() picks a notification with sound or a silent one; both carry the
        // same PendingIntent.
        if (Config.getVoiceEnable()) {
            PushUtil.showNotification(systemNotifyInfo.getTitle(), systemNotifyInfo.getContent(), pendingIntent);
        } else {
            PushUtil.showSilentNotification(systemNotifyInfo.getTitle(), systemNotifyInfo.getContent(), pendingIntent);
        }
    }

    /**
     * Screen codes, sent in a payload's linkUrl as a decimal string and matched by the switch
     * statements in openActivity and processSystemNotifyWithActivityIntent.
     */
    public static final int UI_MAIN = 1;
    public static final int UI_FRAGMENT_CHAT = 2;
    public static final int UI_FRAGMENT_CIRCLE = 3;
    public static final int UI_FRAGMENT_XUNYUAN = 4;
    public static final int UI_FRAGMENT_ME = 5;
    public static final int UI_PUBLISH = 6;
    public static final int UI_EDIT_PERSONAL_INFO = 7;
    public static final int UI_FOLLOWS = 8;
    public static final int UI_FANS = 9;
    public static final int UI_INCOME_DETAIL = 10;
    public static final int UI_ALL_FUND = 11;
    public static final int UI_MY_VIP = 12;
    public static final int UI_MY_TRANSLATION_BAG = 13;
    public static final int UI_SETTING = 14;
    public static final int UI_MY_FRIEND = 15;


    /**
     * Last type given to setClass: a TAB_ index for MainActivity routes, otherwise 0 or a
     * FansListActivity type. Static, so one value for the whole process.
     */
    public static int Tab_Index;
    public static final int TAB_Main = 0;
    public static final int TAB_Chat = 1;
    public static final int TAB_Circle = 2;
    public static final int TAB_Xunyuan = 3;
    public static final int TAB_Me = 4;


    /**
     * Only openActivity adds ids; both processSystemNotify methods drop payloads whose id is
     * present. Held in memory only, so it starts empty in each new process.
     */
    public Set<Long> pushIdSet = new HashSet<>();

    /**
     * The notification tap opens the target activity directly, not through a broadcast. Parsing
     * runs before the try, so malformed JSON throws to the caller instead of reaching the
     * fallback; no id is reported on this path.
     */
    public void processSystemNotifyWithActivityIntent(String info) throws Exception {
        SystemNotifyInfo systemNotifyInfo = MyApp.getInstance().getGson().fromJson(info, SystemNotifyInfo.class);

        try {
            Intent skipToIntent = new Intent();


            if (pushIdSet.contains(systemNotifyInfo.getId())) {
                return;
            }

            // A non-numeric linkUrl throws here and goes to the web fallback; an unknown number
            // returns with no notification.
            int type = Integer.parseInt(systemNotifyInfo.getLinkUrl());
            switch (type) {
                case UI_MAIN:
                    setClass(skipToIntent, MainActivity.class, TAB_Main);

                    break;
                case UI_FRAGMENT_CHAT:
                    setClass(skipToIntent, MainActivity.class, TAB_Chat);

                    break;
                case UI_FRAGMENT_CIRCLE:
                    setClass(skipToIntent, MainActivity.class, TAB_Circle);

                    break;
                case UI_FRAGMENT_XUNYUAN:
                    setClass(skipToIntent, MainActivity.class, TAB_Xunyuan);

                    break;
                case UI_FRAGMENT_ME:
                    setClass(skipToIntent, MainActivity.class, TAB_Me);

                    break;
                case UI_PUBLISH:
                    setClass(skipToIntent, PublishActivity.class, 0);
                    break;
                case UI_EDIT_PERSONAL_INFO:
                    setClass(skipToIntent, EditPersonalInformationActivity.class, 0);
                    break;
                case UI_FOLLOWS:
                    setClass(skipToIntent, FansListActivity.class, FansListActivity.TYPE_FOLLOWS);
                    break;
                case UI_FANS:
                    setClass(skipToIntent, FansListActivity.class, FansListActivity.TYPE_FANS);
                    break;
                case UI_INCOME_DETAIL:
                    setClass(skipToIntent, IncomeDetailActivity.class, 0);
                    break;
                case UI_ALL_FUND:
                    setClass(skipToIntent, MineWalletActivity.class, 0);
                    break;
                case UI_MY_VIP:
                    setClass(skipToIntent, MyVipActivity.class, 0);
                    break;
                case UI_MY_TRANSLATION_BAG:
                    setClass(skipToIntent, MineTranslateActivity.class, 0);
                    break;
                case UI_SETTING:
                    setClass(skipToIntent, SettingActivity.class, 0);
                    break;
                case UI_MY_FRIEND:
                    setClass(skipToIntent, MyFriendsActivity.class, 0);
                    break;
                default:
                    return;
            }
            skipToActivity(systemNotifyInfo, skipToIntent);
        } catch (Exception e) {
            Activity activity = ActivityUtils.currentActivity();
            // With a pushType other than 1 or 2 the intent stays null, and skipToActivity then
            // uses offlineNotify.
            Intent skipToIntent = null;
            if (systemNotifyInfo.getPushType() == 2) {
                skipToIntent = new Intent(activity, WebActivity.class);
                skipToIntent.putExtra("bundle_url", systemNotifyInfo.getLinkUrl());
                skipToIntent.putExtra("bundle_title", systemNotifyInfo.getTitle());
            } else if (systemNotifyInfo.getPushType() == 1) {

                skipToIntent = new Intent();
                skipToIntent.setAction(Intent.ACTION_VIEW);
                skipToIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                skipToIntent.setData(Uri.parse(systemNotifyInfo.getLinkUrl()));
            }
            skipToActivity(systemNotifyInfo, skipToIntent);

        }
    }


    /**
     * Uses the current activity as context for the target and adds the "type" extra; with no
     * current activity the intent is left untouched and Tab_Index keeps its old value.
     */
    private void setClass(Intent skipToIntent, Class<?> cls, int type) {
        Activity activity = ActivityUtils.currentActivity();
        if (activity != null) {
            skipToIntent.setClass(activity, cls);
            skipToIntent.putExtra("type", type);
            Tab_Index = type;
        }

    }

    /**
     * A current activity and a non-null intent give a notification that opens the intent;
     * otherwise offlineNotify shows the same title and content without it.
     */
    public void skipToActivity(SystemNotifyInfo systemNotifyInfo, Intent skipToIntent) {
        final String title = systemNotifyInfo.getTitle();
        final String message = systemNotifyInfo.getContent();

        Activity activity = ActivityUtils.currentActivity();
        if (activity != null && skipToIntent != null) {
            // setFlags replaces all earlier flags; CLEAR_TOP finishes activities above an instance
            // of the target already in the task.
            skipToIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent;
            // Request code 0 with FLAG_UPDATE_CURRENT makes intents for the same activity class
            // share one PendingIntent, whose extras come from the latest call; Android 12 and
            // later also require FLAG_IMMUTABLE.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent =
                        PendingIntent.getActivity(activity, 0, skipToIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent =
                        PendingIntent.getActivity(activity, 0, skipToIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            if (Config.getVoiceEnable()) {
                PushUtil.showNotification(title, message, pendingIntent);
            } else {

                PushUtil.showSilentNotification(title, message, pendingIntent);
            }
        } else {
            PushUtil.offlineNotify(title, message);
        }
    }


    /**
     * Sends the id to the server through the Retrofit service with RxCommon's transformer applied;
     * the response is discarded.
     */
    public void updatePushNum(Long id) {
        RetrofitManager.getService().updatePushNum(id)
                .compose(RxCommon.rxCommon())
                .subscribe(new Consumer<BaseResponse<JSONObject>>() {
                    @Override
                    public void accept(BaseResponse<JSONObject> jsonObjectBaseResponse) throws Exception {

                    }
                });
    }


}
