/*
 * A Parcelable wrapper around the player's current PlayerLevel; parseAchievementData reads it to
 * fill the player_level column.
 */
package com.huawei.hms.jos.games;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayerLevelInfo implements Parcelable {
    public static final Creator<PlayerLevelInfo> CREATOR = new e_2();
    private PlayerLevel currentLevel;

    /**
     * Constructor
     *
     * @param currentLevel PlayerLevel
     */
    public PlayerLevelInfo(PlayerLevel currentLevel) {
        this.currentLevel = currentLevel;
    }

    protected PlayerLevelInfo(Parcel in) {
        // Reads the nested level with this class's loader. The result is null if null was written,
        // which is why callers check getCurrentLevel for null.
        currentLevel = in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(currentLevel, flags);
    }

    public PlayerLevel getCurrentLevel() {
        return currentLevel;
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
