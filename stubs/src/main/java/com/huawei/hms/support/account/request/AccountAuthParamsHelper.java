// Stand-in for Huawei Account Kit (HMS SDK, not served): builds AccountAuthParams scope by scope.
package com.huawei.hms.support.account.request;

import java.util.LinkedHashSet;
import java.util.Set;

public class AccountAuthParamsHelper {

    private final Set<String> scopes;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        scopes = new LinkedHashSet<>(params.getScopes());
    }

    public AccountAuthParamsHelper setAuthorizationCode() {
        scopes.add("authorization_code");
        return this;
    }

    public AccountAuthParamsHelper setUid() {
        scopes.add("uid");
        return this;
    }

    public AccountAuthParamsHelper setProfile() {
        scopes.add("profile");
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(scopes);
    }
}
