// Stand-in for Huawei HMF tasks, obfuscated name (HMS SDK, not served): success listener of an m
// task.
package com.huawei.c.b;

public interface i<TResult> {
    void onSuccess(TResult result);
}
