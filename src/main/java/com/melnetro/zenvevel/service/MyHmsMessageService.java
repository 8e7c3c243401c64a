/*
 * Bridges the push service's token and message callbacks to the IM SDK's PushManager under the
 * HUAWEI push type, and rebroadcasts the data of each message to the app itself.
 */
package com.melnetro.zenvevel.service;

import android.content.Intent;
import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import io.rong.push.PushManager;
import io.rong.push.PushType;

/**
 * 华为推送
 */
public class MyHmsMessageService extends HmsMessageService {
    private static final String TAG = MyHmsMessageService.class.getSimpleName();

    // 接收到 onNewToken 后通过 PushManager 透传给 IMSDK
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("tokentoken", "OnNewToken=" + token);
        PushManager.getInstance().onReceiveToken(this, PushType.HUAWEI, token);
    }

    // 接收到 OnMessageReceived 后通过 PushManager 透传给 IMSDK，并广播推送消息
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        Log.e(TAG, "RemoteMessage=" + message.getData());
        // Any exception from forwarding or broadcasting is printed and dropped, so it never
        // escapes the push callback.
        try {
            PushManager.getInstance().onPushRawData(this, PushType.HUAWEI,message.getData());
            Log.i("PUSH.CHANNEL", "PUSH message content " + ":" + message.getData());
            // The broadcast reuses this action name with channel 4, the message data as content,
            // an empty custom_content and type 1. setPackage limits delivery to receivers in this
            // app.
            Intent intent = new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE");
            intent.putExtra("PUSH.CHANNEL", 4);
            intent.putExtra("content", message.getData());
            intent.putExtra("custom_content", "");
            intent.putExtra("type", 1);
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
