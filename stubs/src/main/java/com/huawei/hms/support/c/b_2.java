// Stand-in for Huawei HMS base internals, obfuscated name (not served): API call tracing - makes a
// transaction id for a call and records the call's outcome (here: to the log).
package com.huawei.hms.support.c;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public final class b_2 {

    private static final String TAG = "HmsApiTrace";

    private b_2() {
    }

    public static String b(Context context, String apiName) {
        return apiName + "-" + UUID.randomUUID();
    }

    public static void a(Context context, String uri, String transactionId, int statusCode, int errorCode) {
        Log.i(TAG, uri + " [" + transactionId + "] status=" + statusCode + " error=" + errorCode);
    }
}
