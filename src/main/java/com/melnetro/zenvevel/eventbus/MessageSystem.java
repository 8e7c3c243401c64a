/*
 * Class whose only member is an empty public no-argument constructor.
 */
package com.melnetro.zenvevel.eventbus;

public class MessageSystem {

    public MessageSystem() {
    }
}
