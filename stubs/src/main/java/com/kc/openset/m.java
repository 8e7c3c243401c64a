// Stand-in for the OpenSet ad SDK (vendor ad SDK, not served; names as the obfuscated SDK has
// them): banner ads loaded without a container or listener: there is nowhere to show them and no
// one to tell.
package com.kc.openset;

import android.app.Activity;

public final class m {

    private static final m INSTANCE = new m();

    private m() {
    }

    public static m a() {
        return INSTANCE;
    }

    public void a(Activity activity, String posId) {
    }
}
