/*
 * Picks one device identifier in priority order: the Android ID if it is non-empty, else the OAID
 * when the device supports it and it passes the check below, else the library's GUID.
 */
package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.text.TextUtils;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;

public class DeviceIdUtils {
    public static String createUUID(Context context) {
        String androidId = DeviceIdentifier.getAndroidID(context);
        if (!TextUtils.isEmpty(androidId)) { //Android ID有效，直接使用
            return androidId;
        }
        if (DeviceID.supportedOAID(context)) { //支持OAID时尝试使用
            String oaid = DeviceIdentifier.getOAID(context);
            // An empty OAID, or one containing the substring "0000", is skipped and falls through
            // to the GUID.
            if (!TextUtils.isEmpty(oaid) && !oaid.contains("0000")) { //OAID有效，直接使用
                return oaid;
            }
        }
        return DeviceIdentifier.getGUID(context); //GUID兜底
    }
}
