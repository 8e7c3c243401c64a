/*
 * Carries a single target ID string, set by the constructor and stored as given, including null.
 */
package com.melnetro.zenvevel.data;

public class ClearUnreadMessageStatusEvent {

    public String targetID;

    public ClearUnreadMessageStatusEvent(String targetID) {
        this.targetID = targetID;
    }
}
