// Stand-in for RongCloud IM push (not served): the app's receiver of push notifications. It turns the
// PushManager broadcasts into the callbacks below; a click the app does not handle opens the app.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.core.PushUtils;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = PushUtils.transformToPushMessage(intent.getStringExtra(PushManager.EXTRA_MESSAGE));
        if (message == null) {
            return;
        }
        String type = intent.getStringExtra(PushManager.EXTRA_PUSH_TYPE);
        PushType pushType = type == null ? null : PushType.valueOf(type);
        if (PushManager.ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, pushType, message);
        } else if (PushManager.ACTION_MESSAGE_CLICKED.equals(intent.getAction())
                && !onNotificationMessageClicked(context, pushType, message)) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launch);
            }
        }
    }

    /** true when the app shows the notification itself. */
    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    /** true when the app handles the click itself. */
    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    /** Reports the state of a vendor push channel. */
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }
}
