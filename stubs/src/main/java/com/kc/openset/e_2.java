// Stand-in for the OpenSet ad SDK (vendor ad SDK, not served; names as the obfuscated SDK has
// them): SDK initialisation. There is no ad network to register with.
package com.kc.openset;

import android.content.Context;

public final class e_2 {

    private static final e_2 INSTANCE = new e_2();

    private e_2() {
    }

    public static e_2 a() {
        return INSTANCE;
    }

    public void a(Context context, f listener) {
    }
}
