/*
 * An event with no fields; its type alone is the signal.
 */
package com.melnetro.zenvevel.data;

public class UpdateApolloConfigEvent {

    public UpdateApolloConfigEvent() {
    }
}
