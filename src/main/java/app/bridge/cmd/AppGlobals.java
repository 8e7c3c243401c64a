/*
 * Eager singleton that hands the bridge commands the application context, asking MyApp for it on
 * every call instead of keeping it.
 */
package app.bridge.cmd;

import android.content.Context;

import com.melnetro.zenvevel.app.MyApp;

/**
 * The process-wide application context for the bridge commands.
 */
final class AppGlobals {

    private static final AppGlobals INSTANCE = new AppGlobals();

    private AppGlobals() {
    }

    static AppGlobals getInstance() {
        return INSTANCE;
    }

    Context getContext() {
        return MyApp.getInstance().getApplicationContext();
    }
}
