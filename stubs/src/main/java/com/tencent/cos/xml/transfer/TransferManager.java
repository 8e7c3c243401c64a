// Stand-in for Tencent Cloud COS Android SDK (not served): starts uploads
// and downloads against the stand-in store.
package com.tencent.cos.xml.transfer;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;

import java.io.File;

public class TransferManager {

    public TransferManager(CosXmlService cosXmlService, TransferConfig transferConfig) {
    }

    /** Starts the upload; the upload id of a resumed multipart upload has no use here. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        return new COSXMLUploadTask(bucket, cosPath, srcPath);
    }

    public COSXMLDownloadTask download(Context context, String bucket, String cosPath, String savePath,
                                       String saveFileName) {
        return new COSXMLDownloadTask(bucket, cosPath, new File(savePath, saveFileName));
    }
}
