// Stand-in for the AMap search SDK (com.amap.api:search): com.amap.api.services.route.RideStep, one riding instruction.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;
import com.amap.api.services.core.LatLonPoint;
import java.io.Serializable;
import java.util.List;

/**
 * Setters only: unlike the SDK's step, nothing set here can be read back, and parcelling keeps the
 * values without giving any way to reach them.
 */
public class RideStep implements Parcelable, Serializable {
    private String instruction;
    private String orientation;
    private String road;
    private float distance;
    private float duration;
    private List<LatLonPoint> polyline;
    private String action;
    private String assistantAction;

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setPolyline(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAssistantAction(String assistantAction) {
        this.assistantAction = assistantAction;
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

    public static final Creator<RideStep> CREATOR = new Creator<RideStep>() {
        @Override
        public RideStep createFromParcel(Parcel in) {
            return (RideStep) in.readSerializable();
        }

        @Override
        public RideStep[] newArray(int size) {
            return new RideStep[size];
        }
    };
}
