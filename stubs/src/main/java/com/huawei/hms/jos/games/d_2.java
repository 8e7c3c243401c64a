// Stand-in for HMS game SDK internals, obfuscated name (vendor library, not served), beside the
// tree's HMS game files: the Parcelable creator of PlayerLevel.
package com.huawei.hms.jos.games;

import android.os.Parcel;
import android.os.Parcelable;

final class d_2 implements Parcelable.Creator<PlayerLevel> {
    @Override
    public PlayerLevel createFromParcel(Parcel in) {
        return new PlayerLevel(in);
    }

    @Override
    public PlayerLevel[] newArray(int size) {
        return new PlayerLevel[size];
    }
}
