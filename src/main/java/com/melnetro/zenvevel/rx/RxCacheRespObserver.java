package com.melnetro.zenvevel.rx;

/**
 * Observer for lists that may first be filled from a cached answer. The flag tells whether more
 * answers for the same request may still follow (true), so the screen keeps its loading state; the
 * server's answer comes with false.
 */
public abstract class RxCacheRespObserver<T> extends RespObserver<T> {

    @Override
    public final void onSucceed(T data) {
        onSucceed(data, false);
    }

    public abstract void onSucceed(T data, boolean noEndLoading);
}
