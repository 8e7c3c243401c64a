// Stand-in for Pangle/CSJ ad SDK with GroMore mediation (vendor ad SDK, not served): which device
// data the SDK may use; the stand-in reads no device data either way.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }
}
