// Stand-in for the MSA OAID SDK (native vendor SDK, not served): receives the ids once the SDK has
// read them. It is not called on this unsupported device; MdidSdkHelper.InitSdk's code says why.
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
