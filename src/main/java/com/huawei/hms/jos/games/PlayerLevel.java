/*
 * A Parcelable holder for one int level number; the Parcel constructor reads back exactly the
 * single int that writeToParcel writes, so the two methods must change together.
 */
package com.huawei.hms.jos.games;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayerLevel implements Parcelable {
    public static final Creator<PlayerLevel> CREATOR = new d_2();
    private int levelNumber;

    /**
     * Constructor
     *
     * @param levelNumber Level number
     */
    public PlayerLevel(int levelNumber) {
        this.levelNumber = levelNumber;
    }

    protected PlayerLevel(Parcel in) {
        levelNumber = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(levelNumber);
    }

    public int getLevelNumber() {
        return levelNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
