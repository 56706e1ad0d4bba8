/*
 * A point to show on the map: a title and its coordinates, both fixed at construction.
 */
package com.lorderen.trackbase.map;

import com.amap.api.maps.model.LatLng;

/**
 * 地图上的一个点位：标题和位置
 */
public class PoiItem {
    public final String title;
    public final LatLng latLng;

    public PoiItem(String title, LatLng latLng) {
        this.title = title;
        this.latLng = latLng;
    }
}
