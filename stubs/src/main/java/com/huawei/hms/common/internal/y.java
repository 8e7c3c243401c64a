// Stand-in for Huawei HMS base internals, obfuscated name (not served): the header of an HMS Core
// response: transport status, error code and reason.
package com.huawei.hms.common.internal;

public class y {

    private final int statusCode;
    private final int errorCode;
    private final String errorReason;

    public y(int statusCode, int errorCode, String errorReason) {
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.errorReason = errorReason;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorReason() {
        return errorReason;
    }
}
