// Stand-in for the OpenSet ad SDK (vendor ad SDK, not served; names as the obfuscated SDK has
// them): SDK init listener. The stand-in contacts no ad network, so it reports nothing to it.
package com.kc.openset;

public interface f {
    void a(String adpid, String codeid);

    void a(int code, int msg);

    void b(String adpid, String codeid);

    void c(String adpid, String codeid);
}
