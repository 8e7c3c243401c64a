// Stand-in for Tencent Cloud COS Android SDK (not served): the state of
// a transfer task.
package com.tencent.cos.xml.transfer;

public enum TransferState {
    WAITING,
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
