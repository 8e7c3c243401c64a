package com.od.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.Map;

/**
 * Log of the ad client. log() writes only while isDebug is on; logError() always writes.
 * post() hands a tagged line to the main thread, like a message sent to handler with what 4 and
 * a {"tag", "value"} map.
 */
public class DebugLogger {

    private static final String TAG = "OpenDsp";
    private static final int WHAT_LOG = 4;
    private static final DebugLogger INSTANCE = new DebugLogger();

    public boolean isDebug;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_LOG && msg.obj instanceof Map) {
                Map<?, ?> map = (Map<?, ?>) msg.obj;
                Log.i(TAG, map.get("tag") + ": " + map.get("value"));
            }
        }
    };

    private DebugLogger() {
    }

    public static DebugLogger getInstance() {
        return INSTANCE;
    }

    public void post(String tag, String value) {
        Map<String, Object> map = new java.util.HashMap<>();
        map.put("tag", tag);
        map.put("value", value);
        handler.sendMessage(handler.obtainMessage(WHAT_LOG, map));
    }

    public void log(String tag, String value) {
        if (isDebug) Log.d(TAG, tag + ": " + value);
    }

    public void logError(String tag, String value) {
        Log.e(TAG, tag + ": " + value);
    }
}
