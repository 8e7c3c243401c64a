// Stand-in for Tencent Cloud COS Android SDK (not served): asks for a URL
// that gives access to one object. The stand-in store needs no signature, so the URL is the plain
// access URL.
package com.tencent.cos.xml.model;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.qcloud.core.http.RequestBodySerializer;

public class PresignedUrlRequest extends CosXmlRequest {

    public PresignedUrlRequest(String bucket, String cosPath) {
        super(bucket, cosPath);
    }

    /** GET and PUT get the same URL: the stand-in store does not sign per method. */
    public void setRequestMethod(String requestMethod) {
    }

    /** Headers left out of the signature; there is no signature here. */
    public void addNoSignHeader(String header) {
    }

    public RequestBodySerializer getRequestBody() throws CosXmlClientException {
        return null;
    }
}
