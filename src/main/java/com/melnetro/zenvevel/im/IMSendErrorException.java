/*
 * Unchecked exception that carries only a message string for its caller.
 */
package com.melnetro.zenvevel.im;

public class IMSendErrorException extends RuntimeException{

    public IMSendErrorException(String errorMsg){
        super(errorMsg);
    }
}
