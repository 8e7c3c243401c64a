package com.melnetro.zenvevel.retrofit.progress;

/**
 * Told how many bytes of a request body have been written so far.
 */
public interface ProgressRequestListener {

    void onRequestProgress(long bytesWritten, long contentLength, boolean done);
}
