// Stand-in for RongCloud IM push (not served): reads a push payload (JSON with pushTitle,
// pushContent, pushData, targetId) into a PushNotificationMessage and writes it back.
package io.rong.push.core;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.push.notification.PushNotificationMessage;

public class PushUtils {

    /** Null for an empty payload or one that is not a JSON object. */
    public static PushNotificationMessage transformToPushMessage(String payload) {
        if (TextUtils.isEmpty(payload)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(payload);
            return new PushNotificationMessage(optString(json, "pushTitle"), optString(json, "pushContent"),
                    optString(json, "pushData"), optString(json, "targetId"));
        } catch (JSONException e) {
            return null;
        }
    }

    public static String toPayload(PushNotificationMessage message) {
        JSONObject json = new JSONObject();
        try {
            json.put("pushTitle", message.getPushTitle());
            json.put("pushContent", message.getPushContent());
            json.put("pushData", message.getPushData());
            json.put("targetId", message.getTargetId());
        } catch (JSONException ignored) {
            // strings only
        }
        return json.toString();
    }

    private static String optString(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }
}
