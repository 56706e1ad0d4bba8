// Stand-in for the AMap search SDK (com.amap.api:search): com.amap.api.services.route.TaxiItemV2, the taxi ride of a transit step.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;
import com.amap.api.services.core.LatLonPoint;
import java.io.Serializable;

public class TaxiItemV2 implements Parcelable, Serializable {
    private float distance;
    private float duration;
    private LatLonPoint origin;
    private LatLonPoint destination;

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setOrigin(LatLonPoint origin) {
        this.origin = origin;
    }

    public void setDestination(LatLonPoint destination) {
        this.destination = destination;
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

    public static final Creator<TaxiItemV2> CREATOR = new Creator<TaxiItemV2>() {
        @Override
        public TaxiItemV2 createFromParcel(Parcel in) {
            return (TaxiItemV2) in.readSerializable();
        }

        @Override
        public TaxiItemV2[] newArray(int size) {
            return new TaxiItemV2[size];
        }
    };
}
