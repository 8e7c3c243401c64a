// Stand-in for JiGuang JCore (not served): whether the user has allowed the SDK to collect device
// data. The stand-in collects no device data, allowed or not.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
    }
}
