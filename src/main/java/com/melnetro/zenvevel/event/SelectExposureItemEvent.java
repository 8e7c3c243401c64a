package com.melnetro.zenvevel.event;

/**
 * Asks the exposure list to select the user talkId.
 */
public class SelectExposureItemEvent {
    public String talkId;

    public SelectExposureItemEvent(String talkId) {
        this.talkId = talkId;
    }
}
