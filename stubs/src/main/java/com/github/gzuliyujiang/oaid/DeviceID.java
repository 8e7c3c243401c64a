// Stand-in for Android_CN_OAID (device-id vendor bridges, not served): no vendor OAID service is on
// this device, so OAID is unsupported.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {

    private DeviceID() {
    }

    public static boolean supportedOAID(Context context) {
        return false;
    }
}
