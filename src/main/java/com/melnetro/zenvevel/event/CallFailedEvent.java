package com.melnetro.zenvevel.event;

/**
 * A call could not be set up; state is the failure state of the call.
 */
public class CallFailedEvent {
    public int state;

    public CallFailedEvent(int state) {
        this.state = state;
    }
}
