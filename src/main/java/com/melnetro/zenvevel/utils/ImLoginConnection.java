package com.melnetro.zenvevel.utils;

import io.rong.imkit.IMCenter;
import io.rong.imlib.RongIMClient;

/**
 * Opens the IM connection for the signed-in user, giving up after the startup time limit.
 */
public class ImLoginConnection {

    /**
     * Connects with the user's IM token; the callback gets the result. talkId names the user in
     * the log.
     */
    public static void connect(String token, String talkId, RongIMClient.ConnectCallback callback) {
        LogUtils.d("ImLoginConnection", "connect talkId:" + talkId);
        IMCenter.getInstance().connect(token, ImUtils.STARTUP_CONNECT_TIMEOUT_SECONDS, callback);
    }
}
