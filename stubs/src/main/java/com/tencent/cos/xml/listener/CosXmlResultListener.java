// Stand-in for Tencent Cloud COS Android SDK (not served): outcome of a
// request: success, or failure with a client or a service exception.
package com.tencent.cos.xml.listener;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

public interface CosXmlResultListener {
    void onSuccess(CosXmlRequest request, CosXmlResult result);

    void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException);
}
