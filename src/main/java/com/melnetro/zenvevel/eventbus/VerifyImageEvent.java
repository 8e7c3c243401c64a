/*
 * Carries one string id, set by its only constructor.
 */
package com.melnetro.zenvevel.eventbus;

public class VerifyImageEvent {
    public String id;

    public VerifyImageEvent(String id) {
        this.id = id;
    }
}
