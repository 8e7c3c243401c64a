// Stand-in for Huawei HWID (HMS SDK, not served): a signed-in HUAWEI ID as the game client sees it.
package com.huawei.hms.support.api.hwid;

import android.net.Uri;

public class SignInHuaweiId {

    private final Uri photoUrl;

    public SignInHuaweiId(Uri photoUrl) {
        this.photoUrl = photoUrl;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
