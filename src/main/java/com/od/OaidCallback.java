/*
 * Receives the outcome of the OAID lookup started by OpenDsp.init, and each path ends by passing a
 * device ID to OpenDsp.initEquipment. A non-empty OAID becomes AdConfig.deviceId directly. An
 * error or an empty OAID falls back to the ID stored in preferences under open_adeviceid, creating
 * and storing one on first use so later launches reuse it.
 */
package com.od;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.od.util.AdConfig;
import com.od.util.DSMiitHelper;
import com.od.util.DebugLogger;
import com.od.util.PrefsHelper;

final class OaidCallback implements DSMiitHelper.AppIdsUpdater {
    /**
     * Context and app key are kept only to be forwarded to the preferences helper and to
     * OpenDsp.initEquipment.
     */
    final Context context;

    final String appKey;

    OaidCallback(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    @Override
    public final void OnError(String message) {
        DebugLogger.getInstance().post("oaid获取失败", "message=" + message);
        // An AdConfig.deviceId that is already set is kept; only an empty one is replaced with the
        // stored or new fallback ID.
        if (TextUtils.isEmpty(AdConfig.deviceId)) {
            if (PrefsHelper.getString(context, "open_adeviceid") == null
                    || PrefsHelper.getString(context, "open_adeviceid").equals("")) {
                // New fallback ID: current milliseconds followed by 18 random letters.
                // Math.random()*26+97 truncates to codes 97 to 122, so a 13-digit time gives a
                // 31-character ID of digits, then a to z.
                String open_adeviceid = "" + System.currentTimeMillis();
                String temp = "";
                for (int i = 0; i < 18; i++) {
                    temp = temp + (char) (Math.random() * 26 + 97);
                }
                open_adeviceid = open_adeviceid + temp;
                AdConfig.deviceId = open_adeviceid;
                PrefsHelper.putString(context, "open_adeviceid", open_adeviceid);

            } else {
                AdConfig.deviceId = PrefsHelper.getString(context, "open_adeviceid");
            }
        }
        OpenDsp.initEquipment(context, appKey, AdConfig.deviceId);
    }

    @Override
    public final void OnIdsAvalid(@NonNull String oaid) {
        // An empty OAID is handled like a failure, but here the fallback is applied without first
        // checking AdConfig.deviceId.
        if (!oaid.isEmpty()) {
            DebugLogger.getInstance().post("oaid获取成功", "oaid=" + oaid);
            AdConfig.deviceId = oaid;
            OpenDsp.initEquipment(context, appKey, AdConfig.deviceId);
        } else {
            // 判断需不需要创建新的adeviceid
            if (PrefsHelper.getString(context, "open_adeviceid") == null
                    || PrefsHelper.getString(context, "open_adeviceid").equals("")) {
                String open_adeviceid = "" + System.currentTimeMillis();
                String temp = "";
                for (int i = 0; i < 18; i++) {
                    temp = temp + (char) (Math.random() * 26 + 97);
                }
                open_adeviceid = open_adeviceid + temp;
                AdConfig.deviceId = open_adeviceid;
                PrefsHelper.putString(context, "open_adeviceid", open_adeviceid);

            } else {
                AdConfig.deviceId = PrefsHelper.getString(context, "open_adeviceid");
            }
            OpenDsp.initEquipment(context, appKey, AdConfig.deviceId);
        }
    }
}
