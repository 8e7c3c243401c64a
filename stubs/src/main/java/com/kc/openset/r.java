// Stand-in for the OpenSet ad SDK (vendor ad SDK, not served; names as the obfuscated SDK has
// them): video content listener: a(View) delivers the content view, a() reports it opened,
// a(String) a content event, a(String, String) an error.
package com.kc.openset;

import android.view.View;

public abstract class r {

    public void a(String data) {
    }

    public void a() {
    }

    public void a(View view) {
    }

    public abstract void a(String code, String msg);
}
