package melnetro.basecode.util;

import android.util.Log;

/**
 * Logcat helpers; the methods without a tag log under TAG.
 */
public class Logger {

    public static final String TAG = "ZenveVel";

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
