// Stand-in for the AMap search SDK (com.amap.api:search): com.amap.api.services.route.RailwayStationItem, a railway or metro station.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import java.io.Serializable;

public class RailwayStationItem implements Serializable {
    private String name;
    private LatLonPoint location;

    public void setName(String name) {
        this.name = name;
    }

    public void setLocation(LatLonPoint location) {
        this.location = location;
    }

}
