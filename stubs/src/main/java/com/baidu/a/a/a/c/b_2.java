// Stand-in for Baidu speech recognition SDK, obfuscated recogniser class (native engine, not
// served): there is no recognition engine here, so every start ends at once with an "asr.finish"
// error event ("no engine") to the current listener.
package com.baidu.a.a.a.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.speech.EventListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class b_2 {

    private static final int ERROR_NO_ENGINE = 10;

    private EventListener listener;

    public b_2(Context context, EventListener listener) {
        this.listener = listener;
    }

    /** Replaces the listener events go to. */
    public void a(EventListener listener) {
        this.listener = listener;
    }

    /** Starts recognition with the given parameters. */
    public void b(Map<String, Object> params) {
        final EventListener current = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (current == null) {
                return;
            }
            String error;
            try {
                error = new JSONObject().put("error", ERROR_NO_ENGINE).put("sub_error", ERROR_NO_ENGINE)
                        .put("desc", "no engine").toString();
            } catch (JSONException e) {
                error = "{\"desc\":\"no engine\"}";
            }
            current.onEvent("asr.finish", error, null, 0, 0);
        });
    }

    /** Stops recognition; nothing is running. */
    public void b() {
    }
}
