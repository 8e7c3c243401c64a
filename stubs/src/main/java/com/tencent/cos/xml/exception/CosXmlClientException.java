// Stand-in for Tencent Cloud COS Android SDK (not served): a failure on
// this side (bad request, unreadable file, local I/O).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {

    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
