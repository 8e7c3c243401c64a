// Stand-in for RongCloud IM common (not served): writes nullable strings to a Parcel and back.
package io.rong.common;

import android.os.Parcel;

public class ParcelUtils {
    private static final int EXISTS = 1;
    private static final int NOT_EXISTS = 0;

    /** A presence flag goes first, so a null string comes back as null. */
    public static void writeToParcel(Parcel out, String value) {
        if (value != null) {
            out.writeInt(EXISTS);
            out.writeString(value);
        } else {
            out.writeInt(NOT_EXISTS);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == EXISTS ? in.readString() : null;
    }
}
