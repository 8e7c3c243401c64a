/*
 * Handles taps on notifications delivered through the io.rong push SDK. It parses the
 * notification's JSON push data into a SystemNotifyInfo and lets ProcessSystemNotifyManager open
 * the matching page. When there is no data, or anything fails, it launches the app instead, so a
 * tap always leads somewhere.
 */
package com.melnetro.zenvevel.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.SystemNotifyInfo;
import com.melnetro.zenvevel.manager.ProcessSystemNotifyManager;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.LogUtils;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class IMPushMessageReceiver extends PushMessageReceiver {

    /**
     * 打开应用中指定页面
     * @return false表示是默认行为，true表示应用会自己处理
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // Any exception in this block, such as malformed JSON in fromJson or a failure inside
        // openActivity, falls through to launching the app with the supplied context.
        try {
            String data = pushNotificationMessage.getPushData();
            // Null or empty push data has nothing to route, so the app is launched as it is and
            // the tap is reported as handled.
            if (TextUtils.isEmpty(data)) {
                ActivityUtils.luanchCurrentApp(MyApp.getInstance());
                return true;
            }
            SystemNotifyInfo content = MyApp.getInstance().getGson().fromJson(data, SystemNotifyInfo.class);
            ProcessSystemNotifyManager.sharedInstance().openActivity(content);
            // toJson on the raw string logs it JSON-quoted, e.g. abc is logged as "abc".
            LogUtils.d("融云推送  onNotificationMessageClicked pushType:" + pushType + ":" + MyApp.getInstance().getGson().toJson(pushNotificationMessage.getPushData()));
        }catch (Exception e){
            e.printStackTrace();
            ActivityUtils.luanchCurrentApp(context);
        }
        // Every path returns true, so the SDK's default click handling is never used.
        return true;
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resposneCode) {
        super.onThirdPartyPushState(pushType, action, resposneCode);
        LogUtils.d("融云推送 onThirdPartyPushState");
    }

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        return false;
    }
}
