/*
 * Answers connectivity questions from the capabilities of the currently active network. The
 * connected check and the Wi-Fi check share one capability lookup, while the Wi-Fi address comes
 * from the Wi-Fi service's connection info instead.
 */
package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Locale;

/**
 * Network state checks.
 */
public class NetUtil {

    /**
     * Null when the connectivity service is unavailable or no network is active, so both checks
     * then report false.
     */
    private static NetworkCapabilities capabilities(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return null;
        Network network = cm.getActiveNetwork();
        return network == null ? null : cm.getNetworkCapabilities(network);
    }

    public static boolean isNetConnected(Context context) {
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isWifi(Context context) {
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static WifiInfo getWifiInfo(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo();
    }

    /**
     * The Wi-Fi IPv4 address as dotted text; "" when not connected to Wi-Fi.
     */
    public static String getWifiIp(Context context) {
        WifiInfo info = getWifiInfo(context);
        int ip = info == null ? 0 : info.getIpAddress();
        if (ip == 0) return "";
        // The int is read lowest byte first, so the first dotted part is ip & 0xff: 0x0101A8C0
        // prints as 192.168.1.1.
        return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
    }
}
