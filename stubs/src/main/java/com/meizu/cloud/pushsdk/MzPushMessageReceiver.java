// Stand-in for Meizu push SDK (not served): the receiver Meizu push delivers to. There is no Meizu
// push service here, so nothing is delivered; the callbacks are the app's to override.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
    }

    @Deprecated
    public void onUnRegister(Context context, boolean success) {
    }

    public void onMessage(Context context, String message) {
    }

    public void onNotificationArrived(Context context, MzPushMessage pushMessage) {
    }

    public void onNotificationClicked(Context context, MzPushMessage pushMessage) {
    }

    public void onNotificationDeleted(Context context, MzPushMessage pushMessage) {
    }
}
