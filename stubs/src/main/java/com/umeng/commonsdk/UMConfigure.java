// Stand-in for Umeng common SDK (vendor service): initialisation has nothing to set up, and the
// OAID is unsupported on this device, so getOaid answers null.
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void setProcessEvent(boolean enabled) {
    }

    public static void getOaid(Context context, final OnGetOaidListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(null));
    }
}
