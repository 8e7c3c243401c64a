// Stand-in for Tencent Bugly crash reporting (vendor service): nothing is uploaded; a caught
// exception is only written to the log.
package com.tencent.bugly.crashreport;

import android.util.Log;

public class CrashReport {

    private static final String TAG = "CrashReport";

    public static void setUserId(String userId) {
    }

    public static void postCatchedException(Throwable throwable) {
        Log.w(TAG, "caught exception", throwable);
    }
}
