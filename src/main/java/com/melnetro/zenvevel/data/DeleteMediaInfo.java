/*
 * Identifies a media item by dynamic ID, media ID and type. The MediaInfo constructor copies
 * dynamicId, id and type and throws NullPointerException on null.
 */
package com.melnetro.zenvevel.data;

public class DeleteMediaInfo {
    public long dynamicID;
    public long mediaID;
    public int  type;

    public DeleteMediaInfo(long dynamicID, long mediaID, int type) {
        this.dynamicID = dynamicID;
        this.mediaID = mediaID;
        this.type = type;
    }

    public DeleteMediaInfo(MediaInfo info) {
        this(info.dynamicId, info.id, info.type);
    }
}
