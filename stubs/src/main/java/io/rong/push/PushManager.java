// Stand-in for RongCloud IM push (not served): takes what the vendor push services deliver and hands
// notifications to the app's PushMessageReceiver as broadcasts (actions below, limited to the app's
// own package), as the SDK does.
package io.rong.push;

import android.content.Context;
import android.content.Intent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.common.RLog;
import io.rong.push.core.PushUtils;
import io.rong.push.notification.PushNotificationMessage;

public class PushManager {
    public static final String ACTION_MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String EXTRA_PUSH_TYPE = "pushType";
    public static final String EXTRA_MESSAGE = "message";
    private static final String TAG = "PushManager";
    private static final PushManager INSTANCE = new PushManager();

    private final Map<PushType, String> tokens = new ConcurrentHashMap<>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the vendor token of this device. */
    public void onReceiveToken(Context context, PushType pushType, String token) {
        if (pushType != null && token != null) {
            tokens.put(pushType, token);
        }
        RLog.i(TAG, "push token of " + pushType);
    }

    /** A pass-through payload that reads as a notification arrives as one. */
    public void onPushRawData(Context context, PushType pushType, String data) {
        PushNotificationMessage message = PushUtils.transformToPushMessage(data);
        if (message != null) {
            onNotificationMessageArrived(context, pushType, message);
        }
    }

    public void onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        broadcast(context, ACTION_MESSAGE_ARRIVED, pushType, message);
    }

    public void onNotificationMessageClicked(Context context, Intent intent, PushType pushType, PushNotificationMessage message) {
        broadcast(context, ACTION_MESSAGE_CLICKED, pushType, message);
    }

    private static void broadcast(Context context, String action, PushType pushType, PushNotificationMessage message) {
        if (context == null || message == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_PUSH_TYPE, pushType == null ? null : pushType.name());
        intent.putExtra(EXTRA_MESSAGE, PushUtils.toPayload(message));
        context.sendBroadcast(intent);
    }
}
