package com.melnetro.zenvevel.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A selectable app language: its code (e.g. "en") and display name. Parcelable, so it can be
 * handed back from the language picker in an Intent.
 */
public class Language implements Parcelable {

    private String code;
    private String name;

    public Language(String code, String name) {
        this.code = code;
        this.name = name;
    }

    protected Language(Parcel in) {
        code = in.readString();
        name = in.readString();
    }

    public static final Creator<Language> CREATOR = new Creator<Language>() {
        @Override
        public Language createFromParcel(Parcel in) {
            return new Language(in);
        }

        @Override
        public Language[] newArray(int size) {
            return new Language[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
    }
}
