// Stand-in for the AMap search SDK (com.amap.api:search): com.amap.api.services.route.DriveStep, one driving instruction.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import java.util.List;

/**
 * Setters only: unlike the SDK's step, nothing set here can be read back, and it is neither
 * Parcelable nor Serializable.
 */
public class DriveStep {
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

}
