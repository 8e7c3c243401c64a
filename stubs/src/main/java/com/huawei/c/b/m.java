// Stand-in for Huawei HMF tasks, obfuscated name (HMS SDK, not served): a task completed through
// its source n. Listeners added before completion run when it completes, later ones run at once.
package com.huawei.c.b;

import java.util.ArrayList;
import java.util.List;

public class m<TResult> {

    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<i<TResult>> successListeners = new ArrayList<>();
    private final List<h_2> failureListeners = new ArrayList<>();

    m() {
    }

    public m<TResult> a(i<TResult> listener) {
        boolean runNow;
        synchronized (this) {
            runNow = complete;
            if (!runNow) {
                successListeners.add(listener);
            }
        }
        if (runNow && exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public m<TResult> a(h_2 listener) {
        boolean runNow;
        synchronized (this) {
            runNow = complete;
            if (!runNow) {
                failureListeners.add(listener);
            }
        }
        if (runNow && exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    /** Returns false when the task had already completed. */
    boolean complete(TResult value, Exception error) {
        List<i<TResult>> onSuccess;
        List<h_2> onFailure;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            onSuccess = new ArrayList<>(successListeners);
            onFailure = new ArrayList<>(failureListeners);
            successListeners.clear();
            failureListeners.clear();
        }
        if (error == null) {
            for (i<TResult> listener : onSuccess) {
                listener.onSuccess(value);
            }
        } else {
            for (h_2 listener : onFailure) {
                listener.onFailure(error);
            }
        }
        return true;
    }
}
