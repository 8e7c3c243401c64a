/*
 * Marker event with no fields; only its class and arrival carry meaning.
 */
package com.melnetro.zenvevel.data;

public class ReadLikeMeEvent {

    public ReadLikeMeEvent() {
    }
}
