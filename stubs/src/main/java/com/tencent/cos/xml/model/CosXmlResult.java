// Stand-in for Tencent Cloud COS Android SDK (not served): the result of
// a request; accessUrl is where the object can be fetched.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}
