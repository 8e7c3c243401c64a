// Stand-in for Tencent Cloud COS Android SDK (not served): transfer
// progress in bytes.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
