// Stand-in for the MSA OAID SDK (native vendor SDK, not served): the device ids of a supported
// device. No device here is supported, so none is ever supplied.
package com.bun.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
