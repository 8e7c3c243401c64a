// Stand-in for Huawei Account Kit (HMS SDK, not served): entry point of HUAWEI ID sign-in. Without
// HMS Core every sign-in result is "cancelled", as the SDK answers when the user backs out or the
// sign-in UI is unavailable.
package com.huawei.hms.support.account;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

public final class AccountAuthManager {

    private AccountAuthManager() {
    }

    public static AccountAuthService getService(Context context, AccountAuthParams params) {
        return new AccountAuthService(params);
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        return Tasks.fromException(new ApiException(
                new Status(AccountAuthService.SIGN_IN_CANCELLED, "sign-in cancelled: HMS Core is not available")));
    }
}
