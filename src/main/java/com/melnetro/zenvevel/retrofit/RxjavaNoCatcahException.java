/*
 * Unchecked exception that wraps another throwable as its cause.
 */
package com.melnetro.zenvevel.retrofit;

public class RxjavaNoCatcahException extends RuntimeException {

    public RxjavaNoCatcahException(Throwable throwable) {
        super(throwable);
    }
}
