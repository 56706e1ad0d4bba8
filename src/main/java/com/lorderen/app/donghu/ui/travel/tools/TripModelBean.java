/*
 * Parcelable wrapper around a single tripText string, written by writeToParcel and rebuilt from a
 * Parcel through CREATOR.
 */
package com.lorderen.app.donghu.ui.travel.tools;

import android.os.Parcel;
import android.os.Parcelable;

public class TripModelBean implements Parcelable {

    public String tripText;

    public TripModelBean() {}

    /**
     * Reads back the one string writeToParcel writes; a null tripText round-trips as null.
     */
    public TripModelBean(Parcel in) {
        tripText = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tripText);
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling, so the name
     * must stay.
     */
    public static final Creator<TripModelBean> CREATOR = new Creator<TripModelBean>() {
        @Override
        public TripModelBean createFromParcel(Parcel in) {
            return new TripModelBean(in);
        }

        @Override
        public TripModelBean[] newArray(int size) {
            return new TripModelBean[size];
        }
    };
}
