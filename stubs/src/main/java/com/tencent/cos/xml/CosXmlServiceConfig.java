// Stand-in for Tencent Cloud COS Android SDK (not served): region and
// transport settings of the service. The stand-in store is on this machine, so they are not used.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {

    private CosXmlServiceConfig() {
    }

    public static class Builder {

        public Builder setRegion(String region) {
            return this;
        }

        public Builder setAccelerate(boolean accelerate) {
            return this;
        }

        public Builder isHttps(boolean https) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig();
        }
    }
}
