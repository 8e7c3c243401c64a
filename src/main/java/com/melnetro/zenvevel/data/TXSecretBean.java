/*
 * A Parcelable holder for three strings, secretId, secretKey and token, so they can be passed
 * between Android components. writeToParcel and the Parcel constructor must handle the fields in
 * the same order.
 */
package com.melnetro.zenvevel.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TXSecretBean implements Parcelable {

    public String secretId;
    public String secretKey;
    public String token;

    /**
     * Reads in exactly the order writeToParcel writes: secretId, secretKey, token. Reordering
     * either side shifts the values into the wrong fields.
     */
    protected TXSecretBean(Parcel in) {
        secretId = in.readString();
        secretKey = in.readString();
        token = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<TXSecretBean> CREATOR = new Creator<TXSecretBean>() {
        @Override
        public TXSecretBean createFromParcel(Parcel in) {
            return new TXSecretBean(in);
        }

        @Override
        public TXSecretBean[] newArray(int size) {
            return new TXSecretBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(secretId);
        dest.writeString(secretKey);
        dest.writeString(token);
    }

}
