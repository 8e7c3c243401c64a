package com.melnetro.zenvevel.rx;

import io.reactivex.ObservableTransformer;

public class RxUtils {

    /**
     * Request on the io scheduler, answer on the main thread.
     */
    public static <T> ObservableTransformer<T, T> transformer() {
        return RxSchedulers.ioToMain();
    }
}
