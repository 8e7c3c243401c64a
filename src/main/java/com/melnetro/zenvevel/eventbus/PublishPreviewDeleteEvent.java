package com.melnetro.zenvevel.eventbus;

/**
 * The picture at position was removed in the publish preview.
 */
public class PublishPreviewDeleteEvent {
    private int position;

    public PublishPreviewDeleteEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
