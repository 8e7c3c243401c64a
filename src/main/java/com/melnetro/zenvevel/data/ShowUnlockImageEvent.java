/*
 * Event naming an image, its talk id and its dynamic id.
 */
package com.melnetro.zenvevel.data;

public class ShowUnlockImageEvent {
    public Long dynamicId;
    public Long imageID;

    public String talkID;

    public ShowUnlockImageEvent(ImageInfo info) {
        // Boxes the image id and dynamic id from ImageInfo, passes the talk id through, and keeps
        // the other constructor's argument order.
        this(Long.valueOf(info.getId()), info.getTalkId(), Long.valueOf(info.getDynamicId()));
    }

    public ShowUnlockImageEvent(Long imageID, String talkID, Long dynamicId) {
        this.imageID = imageID;
        this.talkID = talkID;
        this.dynamicId = dynamicId;
    }
}
