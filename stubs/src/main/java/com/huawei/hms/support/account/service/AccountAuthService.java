// Stand-in for Huawei Account Kit (HMS SDK, not served): the sign-in service of one activity. With
// no HMS Core on this machine, the sign-in intent opens nothing that answers and revoking has
// nothing to revoke.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.api.client.Status;

public class AccountAuthService {

    /** Status code of a sign-in that was not completed (cancelled, or HMS Core absent). */
    public static final int SIGN_IN_CANCELLED = 2012;

    private static final String ACTION_SIGN_IN = "com.huawei.hms.account.signIn";
    private static final String HMS_CORE_PACKAGE = "com.huawei.hwid";

    public AccountAuthService(AccountAuthParams params) {
    }

    /** The intent HMS Core would handle; no activity on this machine resolves it. */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).setPackage(HMS_CORE_PACKAGE);
    }

    public Task<Void> cancelAuthorization() {
        return Tasks.fromException(new ApiException(new Status(SIGN_IN_CANCELLED, "no authorized HUAWEI ID")));
    }
}
