// Stand-in for Tencent Cloud COS Android SDK (not served): a request on
// one object (bucket + key).
package com.tencent.cos.xml.model;

public abstract class CosXmlRequest {

    private final String cosPath;

    /** One stand-in store holds every bucket's objects, keyed by COS path alone. */
    protected CosXmlRequest(String bucket, String cosPath) {
        this.cosPath = cosPath;
    }

    public String getCosPath() {
        return cosPath;
    }
}
