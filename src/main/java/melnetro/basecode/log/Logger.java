/*
 * Thin wrappers over android.util.Log at four levels. String.valueOf turns a null message into the
 * text "null" before logging.
 */
package melnetro.basecode.log;

import android.util.Log;

/**
 * Logcat helpers; the methods without a tag log under TAG.
 */
public class Logger {

    /**
     * The tag used by logInfo and by the one-argument logWarn.
     */
    public static final String TAG = "ZenveVel";

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logWarn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
