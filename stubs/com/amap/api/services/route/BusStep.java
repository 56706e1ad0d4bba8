// Stand-in for the AMap search SDK (com.amap.api:search): com.amap.api.services.route.BusStep, one step of a transit plan.
package com.amap.api.services.route;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Only Serializable, where the SDK's step is also Parcelable, so a step can't be written to a
 * Parcel on its own; it travels inside a parcelled BusPath.
 */
public class BusStep implements Serializable {
    private RouteBusWalkItem walk;
    private List<RouteBusLineItem> busLines = new ArrayList<>();
    private Doorway entrance;
    private Doorway exit;
    private RouteRailwayItem railway;
    private TaxiItemV2 taxi;

    public RouteBusWalkItem getWalk() {
        return walk;
    }

    public void setWalk(RouteBusWalkItem walk) {
        this.walk = walk;
    }

    public List<RouteBusLineItem> getBusLines() {
        return busLines;
    }

    public void setBusLines(List<RouteBusLineItem> busLines) {
        this.busLines = busLines;
    }

    public Doorway getEntrance() {
        return entrance;
    }

    public void setEntrance(Doorway entrance) {
        this.entrance = entrance;
    }

    public Doorway getExit() {
        return exit;
    }

    public void setExit(Doorway exit) {
        this.exit = exit;
    }

    public RouteRailwayItem getRailway() {
        return railway;
    }

    public void setRailway(RouteRailwayItem railway) {
        this.railway = railway;
    }

    public TaxiItemV2 getTaxi() {
        return taxi;
    }

    public void setTaxi(TaxiItemV2 taxi) {
        this.taxi = taxi;
    }

    /** The first bus line of the step. */
    public RouteBusLineItem getBusLine() {
        return busLines == null || busLines.isEmpty() ? null : busLines.get(0);
    }

    public void setBusLine(RouteBusLineItem busLine) {
        if (busLines == null) busLines = new ArrayList<>();
        if (busLines.isEmpty()) busLines.add(busLine);
        else busLines.set(0, busLine);
    }

}
