// Stand-in for Huawei HMS base internals, obfuscated name (not served): the SDK's logger.
package com.huawei.hms.support.log;

import android.util.Log;

public final class a_2 {

    private a_2() {
    }

    /** Info level. */
    public static void b(String tag, String message) {
        Log.i(tag, message);
    }

    /** Error level. */
    public static void d(String tag, String message) {
        Log.e(tag, message);
    }
}
