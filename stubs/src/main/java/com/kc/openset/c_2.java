// Stand-in for the OpenSet ad SDK (vendor ad SDK, not served; names as the obfuscated SDK has
// them): draw (full screen feed) ad listener: a(List) delivers the ad views, a(String, String) an
// error; the other callbacks report per-view events (render, show, click, close) the stand-in's
// blank views never have.
package com.kc.openset;

import android.view.View;

import java.util.List;

public interface c_2 {
    void a();

    void b();

    void a(List<View> views);

    void a(String code, String msg);

    void c();

    void b(View view);

    void a(View view);

    void d();
}
