/*
 * Holds a native express ad in a public field and implements Parcelable through the usual CREATOR
 * pair of factory methods.
 */
package com.calsarix.openset;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class AdBean implements Parcelable {
    public TTNativeExpressAd nativeExpressAd;

    public AdBean() {
    }

    protected AdBean(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are declared among the parceled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Android looks this field up by name to rebuild instances from a Parcel; newArray only
     * allocates the typed array.
     */
    public static final Creator<AdBean> CREATOR = new Creator<AdBean>() {
        @Override
        public AdBean createFromParcel(Parcel in) {
            return new AdBean(in);
        }

        @Override
        public AdBean[] newArray(int size) {
            return new AdBean[size];
        }
    };
}
