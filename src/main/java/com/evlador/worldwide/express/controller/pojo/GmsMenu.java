/*
 * Pair of an int icon and a name string, made Parcelable so that Android can pass it in a Bundle
 * or Intent and rebuild it through CREATOR.
 */
package com.evlador.worldwide.express.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class GmsMenu implements Parcelable{

    public int icon;
    public String name;

    /**
     * Reads icon, then name; this order must match writeToParcel exactly, or the values are read
     * from the wrong positions.
     */
    protected GmsMenu(Parcel in) {
        icon = in.readInt();
        name = in.readString();
    }

    public static final Creator<GmsMenu> CREATOR = new Creator<GmsMenu>() {
        @Override
        public GmsMenu createFromParcel(Parcel in) {
            return new GmsMenu(in);
        }

        @Override
        public GmsMenu[] newArray(int size) {
            return new GmsMenu[size];
        }
    };

    /**
     * Leaves icon at 0 and name null until the public fields are assigned.
     */
    public GmsMenu() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(icon);
        parcel.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
