package com.melnetro.zenvevel.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RxSchedulers;

/**
 * The device's public IP and its country, as the server's ipJson lookup reports them. Until a
 * lookup has answered, the IP is "" and the mainland check falls back to the build's market.
 */
public class IpTool {

    private static final String TAG = "IpTool";

    private static volatile String sCurrentIp = "";
    private static volatile String sCountry;

    /**
     * Asks the server for the caller's IP and country and keeps the answer. A failed lookup keeps
     * the previous values.
     */
    @SuppressLint("CheckResult")
    public static void checkIp() {
        RetrofitManager.getService().ipJson(true)
                .compose(RxSchedulers.ioToMain())
                .subscribe(IpTool::onIpJson, throwable -> LogUtils.e(TAG, "ipJson failed: " + throwable.getMessage()));
    }

    private static void onIpJson(Object result) {
        JSONObject json;
        try {
            json = result instanceof String ? JSON.parseObject((String) result)
                    : JSON.parseObject(MyApp.getInstance().getGson().toJson(result));
        } catch (Exception e) {
            LogUtils.e(TAG, "unreadable ipJson: " + e.getMessage());
            return;
        }
        if (json == null) return;
        String ip = firstNonEmpty(json, "ip", "query", "cip");
        String country = firstNonEmpty(json, "countryCode", "country_code", "country");
        if (!TextUtils.isEmpty(ip)) sCurrentIp = ip;
        if (!TextUtils.isEmpty(country)) sCountry = country;
    }

    private static String firstNonEmpty(JSONObject json, String... keys) {
        for (String key : keys) {
            String value = json.getString(key);
            if (!TextUtils.isEmpty(value)) return value;
        }
        return null;
    }

    /**
     * The last known public IP; "" before the first lookup answered.
     */
    public static String getCurrentIP() {
        return sCurrentIp;
    }

    /**
     * True when the looked-up country is China; before any lookup, the build's market decides.
     */
    public static boolean isInMainland() {
        String country = sCountry;
        if (TextUtils.isEmpty(country)) return MarketConditionUtils.isMainLand();
        return "CN".equalsIgnoreCase(country) || "CHN".equalsIgnoreCase(country) || "China".equalsIgnoreCase(country);
    }

    /**
     * Ties the signed-in user's requests to an IP: a given ip is taken as the current one, an
     * empty one starts a lookup. The user's country is logged with it.
     */
    public static void bindIP(String talkId, String country, String ip) {
        LogUtils.d(TAG, "bindIP talkId:" + talkId + " country:" + country);
        if (!TextUtils.isEmpty(ip)) {
            sCurrentIp = ip;
        } else {
            checkIp();
        }
    }
}
