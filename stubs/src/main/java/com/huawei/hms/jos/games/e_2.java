// Stand-in for HMS game SDK internals, obfuscated name (vendor library, not served), beside the
// tree's HMS game files: the Parcelable creator of PlayerLevelInfo.
package com.huawei.hms.jos.games;

import android.os.Parcel;
import android.os.Parcelable;

final class e_2 implements Parcelable.Creator<PlayerLevelInfo> {
    @Override
    public PlayerLevelInfo createFromParcel(Parcel in) {
        return new PlayerLevelInfo(in);
    }

    @Override
    public PlayerLevelInfo[] newArray(int size) {
        return new PlayerLevelInfo[size];
    }
}
