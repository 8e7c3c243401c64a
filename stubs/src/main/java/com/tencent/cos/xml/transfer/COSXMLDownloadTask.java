// Stand-in for Tencent Cloud COS Android SDK (not served): downloads an
// object from the stand-in store into a local file; a missing object fails with NoSuchKey.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.StandInStore;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.IOException;

public class COSXMLDownloadTask extends COSXMLTask {

    public static class COSXMLDownloadTaskResult extends CosXmlResult {
    }

    private final String cosPath;
    private final File target;

    COSXMLDownloadTask(String bucket, String cosPath, File target) {
        super(bucket, cosPath);
        this.cosPath = cosPath;
        this.target = target;
    }

    @Override
    CosXmlResult transfer() throws CosXmlClientException, CosXmlServiceException {
        File source = StandInStore.objectFile(cosPath);
        if (!source.isFile()) {
            throw new CosXmlServiceException("NoSuchKey", "The specified key does not exist.");
        }
        try {
            copy(source, target);
        } catch (IOException e) {
            throw new CosXmlClientException("download failed: " + e.getMessage(), e);
        }
        COSXMLDownloadTaskResult result = new COSXMLDownloadTaskResult();
        result.accessUrl = StandInStore.accessUrl(cosPath);
        return result;
    }
}
