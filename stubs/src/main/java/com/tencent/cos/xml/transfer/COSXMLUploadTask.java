// Stand-in for Tencent Cloud COS Android SDK (not served): uploads a
// local file: it is copied into the stand-in store and the result carries its access URL.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.StandInStore;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.IOException;

public class COSXMLUploadTask extends COSXMLTask {

    private final String cosPath;
    private final String srcPath;

    COSXMLUploadTask(String bucket, String cosPath, String srcPath) {
        super(bucket, cosPath);
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }

    @Override
    CosXmlResult transfer() throws CosXmlClientException {
        File source = srcPath == null ? null : new File(srcPath);
        if (source == null || !source.isFile()) {
            throw new CosXmlClientException("source file not found: " + srcPath, null);
        }
        try {
            copy(source, StandInStore.objectFile(cosPath));
        } catch (IOException e) {
            throw new CosXmlClientException("upload failed: " + e.getMessage(), e);
        }
        CosXmlResult result = new CosXmlResult();
        result.accessUrl = StandInStore.accessUrl(cosPath);
        return result;
    }
}
