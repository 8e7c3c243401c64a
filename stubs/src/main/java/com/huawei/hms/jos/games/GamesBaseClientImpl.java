// Stand-in for HMS game SDK internals (vendor library, not served), beside the tree's HMS game files.
package com.huawei.hms.jos.games;

import android.app.Activity;
import android.content.Context;

import com.huawei.c.b.m;
import com.huawei.c.b.n;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.z;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the game clients: checks that the calls can be made and sends them to HMS Core. HMS Core
 * is not installed on this machine, so the access check fails with SERVICE_MISSING and every call
 * completes with that failure.
 */
public class GamesBaseClientImpl {
    /**
     * Status code for "HMS Core is not installed".
     */
    private static final int SERVICE_MISSING = 1;

    private final Context context;
    private final SignInHuaweiId signInHuaweiId;

    public GamesBaseClientImpl(Activity activity, SignInHuaweiId signInHuaweiId) {
        this((Context) activity, signInHuaweiId);
    }

    public GamesBaseClientImpl(Context context, SignInHuaweiId signInHuaweiId) {
        this.context = context;
        this.signInHuaweiId = signInHuaweiId;
    }

    public Context getContext() {
        return context;
    }

    protected SignInHuaweiId getSignInHuaweiId() {
        return signInHuaweiId;
    }

    /**
     * Returns null when a call may be made, otherwise the reason it may not.
     */
    protected ApiException checkAccess() {
        return new ApiException(new Status(SERVICE_MISSING, "HMS Core is not installed"));
    }

    /**
     * Adds the caller's package name to a request body.
     */
    protected JSONObject attachBaseRequest(JSONObject body) {
        try {
            body.put("packageName", context.getPackageName());
        } catch (JSONException e) {
            com.huawei.hms.support.log.a_2.d("GamesBaseClientImpl", "attachBaseRequest meet exception");
        }
        return body;
    }

    protected <TResult> m<TResult> doWrite(z<GameHmsClient, TResult> apiCall) {
        n<TResult> taskCompletionSource = new n<TResult>();
        ApiException accessResult = checkAccess();
        taskCompletionSource.a(accessResult != null ? accessResult
                : new ApiException(new Status(SERVICE_MISSING, "no HMS Core to send " + apiCall.getUri() + " to")));
        return taskCompletionSource.a();
    }
}
