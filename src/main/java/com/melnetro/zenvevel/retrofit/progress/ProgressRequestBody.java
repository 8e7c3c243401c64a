/*
 * Wraps another RequestBody so that sending it also reports progress. Content type and length come
 * straight from the wrapped body. writeTo places a counting sink between the real sink and the
 * wrapped body, and each write through that sink adds to a running total and calls the listener.
 */
package com.melnetro.zenvevel.retrofit.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports the written bytes to the listener while it is sent.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final ProgressRequestListener progressListener;

    public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The wrapped body writes into a new buffer over the counting sink, so every byte it
        // produces passes through write below.
        BufferedSink bufferedSink = Okio.buffer(counting(sink));
        requestBody.writeTo(bufferedSink);
        // Without this flush, bytes still held in the new buffer would reach neither the counting
        // sink nor the real one before writeTo returns.
        bufferedSink.flush();
    }

    private Sink counting(Sink sink) {
        return new ForwardingSink(sink) {
            private long bytesWritten = 0L;
            private long contentLength = -1L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                if (contentLength < 0) {
                    // This resolves to the outer contentLength. If that returns -1 (unknown), it
                    // is asked again on each write.
                    contentLength = contentLength();
                }
                bytesWritten += byteCount;
                if (progressListener != null) {
                    // Example: a length of 1000 written as 600 then 400 reports (600, 1000, false)
                    // then (1000, 1000, true). With an unknown length, done stays false.
                    progressListener.onRequestProgress(bytesWritten, contentLength, bytesWritten == contentLength);
                }
            }
        };
    }
}
