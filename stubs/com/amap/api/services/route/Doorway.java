// Stand-in for the AMap search SDK (com.amap.api:search): com.amap.api.services.route.Doorway, a station entrance or exit.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class Doorway implements Parcelable, Serializable {
    /**
     * Holds only the name; the SDK's doorway also carries its point.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // parcelled whole, through Java serialisation
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Doorway> CREATOR = new Creator<Doorway>() {
        @Override
        public Doorway createFromParcel(Parcel in) {
            return (Doorway) in.readSerializable();
        }

        @Override
        public Doorway[] newArray(int size) {
            return new Doorway[size];
        }
    };
}
