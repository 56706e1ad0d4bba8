package com.lorderen.trackbase.model;

import com.amap.api.maps.model.LatLng;

/**
 * 路线的起点或终点：名称与坐标（RouteOverlay 用它画起终点标记）
 */
public class RoutePoint {
    public String title;
    public LatLng latLng;
}
