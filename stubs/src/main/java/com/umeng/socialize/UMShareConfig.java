// Stand-in for Umeng share SDK (vendor service, not served): sign-in options.
package com.umeng.socialize;

public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
