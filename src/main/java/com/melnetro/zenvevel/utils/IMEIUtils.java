package com.melnetro.zenvevel.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * A device identifier for verification-code and recharge requests.
 */
public class IMEIUtils {

    /**
     * The IMEI where the system still hands it out (below Android 10, with READ_PHONE_STATE
     * granted); otherwise the stable id from DeviceIdUtils.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String imei = tm == null ? null : tm.getDeviceId();
                if (!TextUtils.isEmpty(imei)) return imei;
            } catch (SecurityException ignored) {
            }
        }
        return DeviceIdUtils.createUUID(context.getApplicationContext());
    }
}
