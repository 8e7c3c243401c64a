// Stand-in for Huawei HMF tasks (HMS SDK, not served): completion callback of a Task.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
