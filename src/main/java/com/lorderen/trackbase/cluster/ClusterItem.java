/*
 * Contract for items on an AMap cluster layer: each one only has to report its LatLng.
 */
package com.lorderen.trackbase.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * 地图聚合点：提供在地图上的位置
 */
public interface ClusterItem {
    LatLng getPosition();
}
