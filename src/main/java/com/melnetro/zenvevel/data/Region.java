/*
 * Holds one country or region entry and moves it between screens as a Parcel. The no-argument
 * constructor and the setters build entries in code. The Parcel constructor and writeToParcel must
 * handle the five fields in the same order: code, flag, name, locale, language.
 */
package com.melnetro.zenvevel.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country or region: its phone code, flag icon, display name, locale key and language.
 * Parcelable, so it can be handed back from the region picker in an Intent.
 */
public class Region implements Parcelable {

    private int code;
    private int flag;
    private String name;
    private String locale;
    private String language;

    public Region() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Swapping two reads of the same type would
     * silently exchange their values, for example name and locale.
     */
    protected Region(Parcel in) {
        code = in.readInt();
        flag = in.readInt();
        name = in.readString();
        locale = in.readString();
        language = in.readString();
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild the object from a Parcel.
     * newArray supplies typed arrays of the requested size.
     */
    public static final Creator<Region> CREATOR = new Creator<Region>() {
        @Override
        public Region createFromParcel(Parcel in) {
            return new Region(in);
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeInt(flag);
        dest.writeString(name);
        dest.writeString(locale);
        dest.writeString(language);
    }
}
