// Stand-in for RongCloud IM push (not served): the base of the app's Meizu push receiver. The Meizu
// transport is not part of the stand-in, so the base steps below do nothing; the app's subclass hands
// Meizu notifications to PushManager itself.
package io.rong.push.platform.meizu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;

public class MeiZuReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotificationArrived(Context context, MzPushMessage message) {
    }

    public void onNotificationClicked(Context context, MzPushMessage message) {
    }

    public void onNotificationDeleted(Context context, MzPushMessage message) {
    }
}
