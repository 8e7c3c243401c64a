// Stand-in for Tencent Cloud COS Android SDK (not served): the object
// store client. Its store is on this machine (see StandInStore), so no keys are needed to sign
// requests.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.PresignedUrlRequest;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

public class CosXmlService {

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
    }

    /** The object's access URL; the stand-in store needs no signature in it. */
    public String getPresignedURL(PresignedUrlRequest request) throws CosXmlClientException {
        return StandInStore.accessUrl(request.getCosPath());
    }
}
