// Stand-in for the AMap search SDK (com.amap.api:search): com.amap.api.services.route.RouteRailwayItem, the rail ride of a transit step.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class RouteRailwayItem implements Parcelable, Serializable {
    private float distance;
    /**
     * The stops are set but can't be read here, while the SDK's item returns its departure,
     * arrival and via stops.
     */
    private RailwayStationItem departurestop;
    private RailwayStationItem arrivalstop;
    private List<RailwayStationItem> viastops;

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDeparturestop(RailwayStationItem departurestop) {
        this.departurestop = departurestop;
    }

    public void setArrivalstop(RailwayStationItem arrivalstop) {
        this.arrivalstop = arrivalstop;
    }

    public void setViastops(List<RailwayStationItem> viastops) {
        this.viastops = viastops;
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

    public static final Creator<RouteRailwayItem> CREATOR = new Creator<RouteRailwayItem>() {
        @Override
        public RouteRailwayItem createFromParcel(Parcel in) {
            return (RouteRailwayItem) in.readSerializable();
        }

        @Override
        public RouteRailwayItem[] newArray(int size) {
            return new RouteRailwayItem[size];
        }
    };
}
