// Stand-in for Tencent Cloud COS Android SDK (not served): a transfer
// between a local file and the stand-in store. It starts once the caller has attached its
// listeners (on the main looper): it reports IN_PROGRESS, copies the file with progress, then
// reports the result and COMPLETED or FAILED.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class COSXMLTask {

    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private TransferStateListener stateListener;
    private final CosXmlRequest request;

    COSXMLTask(String bucket, String cosPath) {
        request = new CosXmlRequest(bucket, cosPath) {
        };
        new Handler(Looper.getMainLooper()).post(this::run);
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    /** Does the transfer; the result it returns is reported as success. */
    abstract CosXmlResult transfer() throws CosXmlClientException, CosXmlServiceException;

    private void run() {
        state(TransferState.IN_PROGRESS);
        try {
            CosXmlResult result = transfer();
            if (resultListener != null) {
                resultListener.onSuccess(request, result);
            }
            state(TransferState.COMPLETED);
        } catch (CosXmlClientException e) {
            state(TransferState.FAILED);
            if (resultListener != null) {
                resultListener.onFail(request, e, null);
            }
        } catch (CosXmlServiceException e) {
            state(TransferState.FAILED);
            if (resultListener != null) {
                resultListener.onFail(request, null, e);
            }
        }
    }

    private void state(TransferState state) {
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
    }

    /** Copies source to target (creating its directory), reporting progress as it goes. */
    void copy(File source, File target) throws IOException {
        File directory = target.getParentFile();
        if (directory != null && !directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        long total = source.length();
        long done = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (progressListener != null) {
                    progressListener.onProgress(done, total);
                }
            }
        }
        if (total == 0 && progressListener != null) {
            progressListener.onProgress(0, 0);
        }
    }
}
