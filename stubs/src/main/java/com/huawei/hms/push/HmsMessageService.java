// Stand-in for Huawei Push Kit (HMS SDK, not served): the service HMS Core delivers push tokens and
// messages to. Nothing delivers to it on this machine; the callbacks are the app's to override.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
