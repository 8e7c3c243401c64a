/*
 * Carries one string identifier, set at construction in a public field.
 */
package com.melnetro.zenvevel.eventbus;

public class DownloadImageSuccessEvent {
    public String uuID;

    public DownloadImageSuccessEvent(String uuID) {
        this.uuID = uuID;
    }
}
