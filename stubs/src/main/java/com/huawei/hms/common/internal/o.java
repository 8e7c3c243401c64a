// Stand-in for Huawei HMS base internals, obfuscated name (not served): base of a client bound to
// HMS Core. There is no HMS Core here, so it only keeps its context.
package com.huawei.hms.common.internal;

import android.content.Context;

public class o {

    private final Context context;

    public o(Context context, i clientSettings, com.huawei.hms.common.internal.e_2.c_2 connectionCallbacks,
             com.huawei.hms.common.internal.e_2.a_2 connectionFailedListener) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
