/*
 * Receives Meizu push SDK callbacks and relays them as broadcasts restricted to this app's own
 * package. Feedback events go out under a feedback action, and pass-through messages go out under
 * a push-message action. The broadcasts carry PUSH.CHANNEL 5 plus the notification title, content
 * and custom JSON, with msgId and busiMsgId lifted out of that JSON as longs. Token, arrival and
 * click events are also reported to the io.rong PushManager. Each broadcast is built inside a try
 * that catches Throwable, so a failure stops the remaining steps of that try but never reaches the
 * SDK caller.
 */
package com.melnetro.zenvevel.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;

import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.core.PushUtils;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.platform.meizu.MeiZuReceiver;

import org.json.JSONObject;

public class MZPushMessageReceiver extends MeiZuReceiver {
    private static final String TAG = "MZPushMessageReceiver";

    /**
     * The token reaches PushManager before the try, so it is reported even if the logging or the
     * broadcast below throws.
     */
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        PushManager.getInstance().onReceiveToken(context, PushType.MEIZU, registerStatus.getPushId());

        try {
            Log.i("MZPushMessageReceiver", "onRegisterStatus " + registerStatus + " " + context.getPackageName());
            Log.i("MZPushMessageReceiver", "onRegister pushID " + registerStatus.getPushId());
            // Carries the registration status code as TPUSH.ERRORCODE and the push id as
            // other_push_token. setPackage further down limits delivery to receivers inside this
            // app.
            Intent intent = new Intent("com.tencent.android.tpush.action.FEEDBACK");
            intent.putExtra("TPUSH.ERRORCODE", Integer.valueOf(registerStatus.code));
            intent.putExtra("other_push_token", registerStatus.getPushId());
            intent.putExtra("TPUSH.FEEDBACK", 1);
            intent.putExtra("PUSH.CHANNEL", 5);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        } catch (Throwable e) {
        }

    }

    @Deprecated
    public void onUnRegister(Context context, boolean success) {
    }

    public void onNotificationArrived(Context context, MzPushMessage pushMessage) {
        // When the custom content cannot be converted and null comes back, PushManager is not told
        // of the arrival, but the broadcast below is still attempted.
        PushNotificationMessage notificationMessage = PushUtils.transformToPushMessage(pushMessage.getSelfDefineContentString());
        if (null != notificationMessage) {
            PushManager.getInstance().onNotificationMessageArrived(context, PushType.MEIZU, notificationMessage);
        }

        try {
            Intent intent = new Intent("com.tencent.android.tpush.action.FEEDBACK");
            intent.putExtra("TPUSH.FEEDBACK", 5);
            intent.putExtra("PUSH.CHANNEL", 5);
            intent.putExtra("content", pushMessage.getContent());
            intent.putExtra("title", pushMessage.getTitle());
            String selfDefineContent = pushMessage.getSelfDefineContentString();
            intent.putExtra("custom_content", selfDefineContent);
            intent.putExtra("type", 2);
            // msgId and busiMsgId are read only when present and not JSON null, and their string
            // values are parsed as longs, e.g. {"msgId":"42"} puts 42L in the extras. A
            // non-numeric value throws, which skips both sendBroadcast and the parent class's
            // arrival handling below.
            if (selfDefineContent != null && !TextUtils.isEmpty(selfDefineContent)) {
                JSONObject json = new JSONObject(selfDefineContent);
                if (!json.isNull("msgId")) {
                    intent.putExtra("msgId", Long.valueOf(json.getString("msgId")));
                }

                if (!json.isNull("busiMsgId")) {
                    intent.putExtra("busiMsgId", Long.valueOf(json.getString("busiMsgId")));
                }
            }

            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
            // The parent's arrival handling runs only after the broadcast has been sent, so any
            // throw above also skips it.
            super.onNotificationArrived(context, pushMessage);
        } catch (Throwable e) {
        }

    }

    public void onNotificationClicked(Context context, MzPushMessage pushMessage) {
        // Converted before the try so that the result is ready for the PushManager call at the
        // end.
        PushNotificationMessage notificationMessage = PushUtils.transformToPushMessage(pushMessage.getSelfDefineContentString());

        try {
            // Here the parent's click handling runs first, so it happens even when building or
            // sending the broadcast later fails.
            super.onNotificationClicked(context, pushMessage);
            Intent intent = new Intent("com.tencent.android.tpush.action.FEEDBACK");
            // Clicks and deletions both send feedback 4 and are told apart only by the action
            // extra: 0 here and 2 on deletion.
            intent.putExtra("TPUSH.FEEDBACK", 4);
            intent.putExtra("PUSH.CHANNEL", 5);
            intent.putExtra("content", pushMessage.getContent());
            intent.putExtra("title", pushMessage.getTitle());
            String selfDefineContent = pushMessage.getSelfDefineContentString();
            intent.putExtra("custom_content", selfDefineContent);
            intent.putExtra("action", 0);
            // Whole seconds by integer division: 1234567 ms becomes 1234.
            intent.putExtra("timestamps", System.currentTimeMillis() / 1000L);
            intent.putExtra("type", 2);
            // A non-numeric id here throws and skips the broadcast as well as the PushManager
            // click report.
            if (selfDefineContent != null && !TextUtils.isEmpty(selfDefineContent)) {
                JSONObject json = new JSONObject(selfDefineContent);
                if (!json.isNull("msgId")) {
                    intent.putExtra("msgId", Long.valueOf(json.getString("msgId")));
                }

                if (!json.isNull("busiMsgId")) {
                    intent.putExtra("busiMsgId", Long.valueOf(json.getString("busiMsgId")));
                }
            }

            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
            if (null != notificationMessage) {
                // PushManager receives the feedback intent that was just broadcast, together with
                // the converted message. A null conversion leaves the click unreported to it.
                PushManager.getInstance().onNotificationMessageClicked(context, intent, PushType.MEIZU, notificationMessage);
            }
        } catch (Throwable e) {
        }

    }

    /**
     * Deletions are only broadcast. PushManager is not told of them.
     */
    public void onNotificationDeleted(Context context, MzPushMessage pushMessage) {
        try {
            super.onNotificationDeleted(context, pushMessage);
            Intent intent = new Intent("com.tencent.android.tpush.action.FEEDBACK");
            intent.putExtra("TPUSH.FEEDBACK", 4);
            intent.putExtra("PUSH.CHANNEL", 5);
            intent.putExtra("content", pushMessage.getContent());
            intent.putExtra("title", pushMessage.getTitle());
            String selfDefineContent = pushMessage.getSelfDefineContentString();
            intent.putExtra("custom_content", selfDefineContent);
            // Action 2 is the only field separating this broadcast from the click broadcast.
            intent.putExtra("action", 2);
            intent.putExtra("timestamps", System.currentTimeMillis() / 1000L);
            intent.putExtra("type", 2);
            if (selfDefineContent != null && !TextUtils.isEmpty(selfDefineContent)) {
                JSONObject json = new JSONObject(selfDefineContent);
                if (!json.isNull("msgId")) {
                    intent.putExtra("msgId", Long.valueOf(json.getString("msgId")));
                }

                if (!json.isNull("busiMsgId")) {
                    intent.putExtra("busiMsgId", Long.valueOf(json.getString("busiMsgId")));
                }
            }

            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        } catch (Throwable e) {
        }

    }

    /**
     * Logs the incoming intent and then lets the parent class dispatch it to the callbacks above.
     * A Throwable from that dispatch stops here.
     */
    public void onReceive(Context context, Intent intent) {
        try {
            Log.i("MZPushMessageReceiver", "onReceive : Intent Package" + intent.getPackage() + "///" + intent.describeContents());
            super.onReceive(context, intent);
        } catch (Throwable e) {
        }

    }

    /**
     * Pass-through messages use the push-message action rather than the feedback action, with type
     * 1 instead of 2 and an empty custom_content. They are not passed to PushManager.
     */
    public void onMessage(Context context, String message) {
        try {
            Log.i("MZPushMessageReceiver", "onMessage " + message);
            Intent intent = new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE");
            intent.putExtra("PUSH.CHANNEL", 5);
            intent.putExtra("content", message);
            intent.putExtra("custom_content", "");
            intent.putExtra("type", 1);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        } catch (Throwable e) {
        }

    }
}
