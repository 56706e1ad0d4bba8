/*
 * Parcelable pair of strings that can travel in an Intent or Bundle. CREATOR rebuilds it through
 * the Parcel constructor, and writeToParcel writes both fields in the same order.
 */
package com.lorderen.app.donghu.ui.travel.tools;

import android.os.Parcel;
import android.os.Parcelable;

public class TmcsBean implements Parcelable {
    public String firstText;
    public String secondText;

    public static final Parcelable.Creator<TmcsBean> CREATOR = new Parcelable.Creator<TmcsBean>() {
        @Override
        public TmcsBean createFromParcel(Parcel source) {
            return new TmcsBean(source);
        }

        @Override
        public TmcsBean[] newArray(int size) {
            return new TmcsBean[size];
        }
    };

    public TmcsBean() {}

    /**
     * Reads must follow writeToParcel's order, firstText then secondText, or the two values come
     * back swapped.
     */
    public TmcsBean(Parcel source) {
        firstText = source.readString();
        secondText= source.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstText);
        dest.writeString(secondText);
    }
}
