// Stand-in for Huawei HMS base internals, obfuscated name (not served): one API call to HMS Core
// (uri + JSON body); its subclass turns the response into the task's result.
package com.huawei.hms.common.internal;

import com.huawei.c.b.n;

public abstract class z<TClient, TResult> {

    private final String uri;
    private final String transactionId;

    /** The body would go to HMS Core; there is none here to send it to. */
    public z(String uri, String body, String transactionId) {
        this.uri = uri;
        this.transactionId = transactionId;
    }

    public String getUri() {
        return uri;
    }

    public String getTransactionId() {
        return transactionId;
    }

    protected abstract void doExecute(TClient client, y response, String responseBody, n<TResult> taskCompletionSource);
}
