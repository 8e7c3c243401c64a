/*
 * Unchecked exception whose message describes a failed publish or upload step.
 */
package com.melnetro.zenvevel.ui.publish;

public class PublishErrorException extends RuntimeException {
    public PublishErrorException(String detailMessage) {
        super(detailMessage);
    }
}
