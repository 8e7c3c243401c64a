package com.melnetro.zenvevel.eventbus;

/**
 * Asks to save the picture or video at mediaPath; type is the kind of media (2 for a picture).
 */
public class SaveMediaEvent {
    private String mediaPath;
    private int type;

    public SaveMediaEvent(String mediaPath, int type) {
        this.mediaPath = mediaPath;
        this.type = type;
    }

    public String getMediaPath() {
        return mediaPath;
    }
}
