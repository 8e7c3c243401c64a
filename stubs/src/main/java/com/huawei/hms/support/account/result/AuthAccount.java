// Stand-in for Huawei Account Kit (HMS SDK, not served): a signed-in HUAWEI ID. The stand-in sign-
// in never succeeds (no HMS Core on this machine), so none is produced by it.
package com.huawei.hms.support.account.result;

import android.net.Uri;

public class AuthAccount {

    private final String openId;
    private final String displayName;
    private final String avatarUriString;

    public AuthAccount(String openId, String displayName, String avatarUriString) {
        this.openId = openId;
        this.displayName = displayName;
        this.avatarUriString = avatarUriString;
    }

    public String getOpenId() {
        return openId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUriString() {
        return avatarUriString;
    }

    public Uri getAvatarUri() {
        return avatarUriString == null ? Uri.EMPTY : Uri.parse(avatarUriString);
    }

    @Override
    public String toString() {
        return "AuthAccount{openId=" + openId + ", displayName=" + displayName + "}";
    }
}
