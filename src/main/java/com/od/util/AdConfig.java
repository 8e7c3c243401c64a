package com.od.util;

import android.text.TextUtils;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * State of the ad client and the address of its ad server. The server comes from the system
 * property "od.server" (default http://127.0.0.1:8099/od/); every request the client makes is
 * sent there, whatever host the calling code names: only the path of a given URL is kept.
 */
public class AdConfig {

    public static final String SERVER_PROPERTY = "od.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8099/od/";

    /** Id of this device for the ad server (IMEI, OAID or a generated one). */
    public static String deviceId;
    /** The app's ad id from OpenDsp.init. */
    public static String odId;
    /** True when device registration failed; no ad is requested then. */
    public static boolean initFailed;
    /** True on a device without a phone dialer (an emulator); no ad is shown then. */
    public static boolean isEmulator;
    /** Events already reported, keyed by impression id + event ("show", "click"). */
    public static final Map<String, String> reportedEvents = new ConcurrentHashMap<>();

    /**
     * The ad server base URL, always ending in '/'.
     */
    public static String getServerUrl() {
        String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        if (TextUtils.isEmpty(server)) server = DEFAULT_SERVER;
        return server.endsWith("/") ? server : server + "/";
    }

    /**
     * The address on the ad server for url: the path (and query) of an absolute URL, or a
     * relative path, appended to the server base.
     */
    public static String resolve(String url) {
        String path = url == null ? "" : url;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            URI uri = URI.create(path);
            path = uri.getRawPath() == null ? "" : uri.getRawPath();
            if (uri.getRawQuery() != null) path = path + "?" + uri.getRawQuery();
        }
        while (path.startsWith("/")) path = path.substring(1);
        return getServerUrl() + path;
    }
}
