// Stand-in for the OpenSet ad SDK (vendor ad SDK, not served; names as the obfuscated SDK has
// them): video ad listener: c() loaded, a() shown, b() clicked, b(String) video ended (reward
// earned), a(String) closed, a(String, String) error.
package com.kc.openset;

public interface s {
    void a(String adpid);

    void b(String adpid);

    void c();

    void a();

    void a(String code, String message);

    void b();
}
