/*
 * Event object that carries a single int type code to its receivers.
 */
package com.melnetro.zenvevel.data;

public class PublishWithTypeEvent {

    public int type;

    public PublishWithTypeEvent(int type) {
        this.type = type;
    }
}
