package melnetro.basecode.util;

import android.util.Log;

/**
 * Logcat helper for errors.
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
