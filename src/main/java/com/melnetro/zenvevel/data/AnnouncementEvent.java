/*
 * A Parcelable with no fields: writeToParcel puts nothing into the parcel and the Parcel
 * constructor reads nothing back, so the two stay in step. Any field added here must be written in
 * one and read back in the same order in the other.
 */
package com.melnetro.zenvevel.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AnnouncementEvent implements Parcelable {
    public AnnouncementEvent() {
    }


    protected AnnouncementEvent(Parcel in) {
    }

    public static final Creator<AnnouncementEvent> CREATOR = new Creator<AnnouncementEvent>() {
        @Override
        public AnnouncementEvent createFromParcel(Parcel in) {
            return new AnnouncementEvent(in);
        }

        @Override
        public AnnouncementEvent[] newArray(int size) {
            return new AnnouncementEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
