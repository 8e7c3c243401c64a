// Stand-in for Tencent Cloud COS Android SDK (not served): part sizes and
// thresholds of transfers. The stand-in copies whole files, so there is nothing to set.
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    private TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
