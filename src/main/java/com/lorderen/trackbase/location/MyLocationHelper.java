/*
 * Shows the user's position on an AMap map and turns on its location layer.
 */
package com.lorderen.trackbase.location;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.MyLocationStyle;

/**
 * 在地图上显示并跟随“我的位置”
 */
public final class MyLocationHelper {

    public static void enable(AMap aMap) {
        // The style is set before the layer is enabled below.
        aMap.setMyLocationStyle(new MyLocationStyle()
                .myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
                .showMyLocation(true));
        aMap.setMyLocationEnabled(true);
    }
}
