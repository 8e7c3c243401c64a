// Stand-in for Tencent Cloud COS Android SDK (not served): state changes
// of a transfer task.
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
