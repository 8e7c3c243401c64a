package com.melnetro.zenvevel.retrofit;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;

import java.util.HashMap;
import java.util.Map;

/**
 * Messages for the server's result codes. The server sends its message, already in the user's
 * language, with every failed answer; the last one seen for each code is kept here and in
 * preferences, so a screen can show the text for a code after the answer itself is gone.
 */
public class RespCode {

    private static final String PREFS = "resp_code";
    private static final String KEY_MESSAGES = "messages";

    private static final Map<Integer, String> sMessages = new HashMap<>();
    private static Context sContext;

    /**
     * Loads the messages kept from earlier runs.
     */
    public static synchronized void init(Context context) {
        sContext = context.getApplicationContext();
        String saved = prefs().getString(KEY_MESSAGES, "");
        if (TextUtils.isEmpty(saved)) {
            return;
        }
        try {
            JSONObject json = JSONObject.parseObject(saved);
            for (String key : json.keySet()) {
                sMessages.put(Integer.valueOf(key), json.getString(key));
            }
        } catch (RuntimeException e) {
            prefs().edit().remove(KEY_MESSAGES).apply();
        }
    }

    /**
     * Remembers the server's message for a code. An empty message changes nothing.
     */
    public static synchronized void put(int code, String message) {
        if (TextUtils.isEmpty(message) || message.equals(sMessages.get(code))) {
            return;
        }
        sMessages.put(code, message);
        JSONObject json = new JSONObject();
        for (Map.Entry<Integer, String> entry : sMessages.entrySet()) {
            json.put(String.valueOf(entry.getKey()), entry.getValue());
        }
        prefs().edit().putString(KEY_MESSAGES, json.toJSONString()).apply();
    }

    /**
     * The message last sent for this code, or the generic data error text.
     */
    public static String getErrorMessage(int code) {
        return getErrorMessage(code, null);
    }

    /**
     * The message last sent for this code, else defMessage, else the generic data error text.
     */
    public static synchronized String getErrorMessage(int code, String defMessage) {
        String message = sMessages.get(code);
        if (!TextUtils.isEmpty(message)) {
            return message;
        }
        if (!TextUtils.isEmpty(defMessage)) {
            return defMessage;
        }
        return context().getString(R.string.error_data);
    }

    /**
     * Forgets every kept message, e.g. after the app language changed.
     */
    public static synchronized void clear() {
        sMessages.clear();
        prefs().edit().remove(KEY_MESSAGES).apply();
    }

    private static Context context() {
        return sContext != null ? sContext : MyApp.getInstance();
    }

    private static SharedPreferences prefs() {
        return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
