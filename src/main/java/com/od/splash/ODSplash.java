package com.od.splash;

import com.od.util.ODListener;

/**
 * The splash ad of the ad client. listener belongs to the splash being shown; the landing page
 * opened from a splash (ODWebViewActivity type 2) tells it when the user leaves.
 */
public class ODSplash {

    private static final ODSplash INSTANCE = new ODSplash();

    public ODListener listener;

    private ODSplash() {
    }

    public static ODSplash getInstance() {
        return INSTANCE;
    }
}
