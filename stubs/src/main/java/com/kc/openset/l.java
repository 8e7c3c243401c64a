// Stand-in for the OpenSet ad SDK (vendor ad SDK, not served; names as the obfuscated SDK has
// them): content feed listener: a() loaded, a(String) failed with an error code.
package com.kc.openset;

public interface l {
    void a();

    void a(String errorCode);
}
