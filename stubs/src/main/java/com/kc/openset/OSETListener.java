// Stand-in for the OpenSet ad SDK (vendor ad SDK, not served; names as the obfuscated SDK has
// them): callbacks of an interstitial or full-screen ad.
package com.kc.openset;

public interface OSETListener {
    void onShow();

    void onError(String code, String message);

    void onClick();

    void onClose();
}
