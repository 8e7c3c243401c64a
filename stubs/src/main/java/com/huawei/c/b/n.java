// Stand-in for Huawei HMF tasks, obfuscated name (HMS SDK, not served): the completion source of an
// m task; the first result or exception set wins.
package com.huawei.c.b;

public class n<TResult> {

    private final m<TResult> task = new m<>();

    public m<TResult> a() {
        return task;
    }

    public void a(TResult result) {
        task.complete(result, null);
    }

    public void a(Exception exception) {
        task.complete(null, exception);
    }
}
