/*
 * Holds a moments ID and a photo ID as longs.
 */
package com.melnetro.zenvevel.eventbus;

public class MyPhotoEvent {
    public long mPhotoID;
    public long mMomentsID;

    /**
     * Arguments come in the order moments ID, then photo ID: (5, 9) sets mMomentsID to 5 and
     * mPhotoID to 9.
     */
    public MyPhotoEvent(long circleId, long photoIdList) {
        mPhotoID = photoIdList;
        mMomentsID = circleId;
    }
}
