/*
 * Copies an AMap location fix into the app's MapLocation bean: coordinates, city and address.
 */
package com.lorderen.trackbase.location2;

import com.amap.api.location.AMapLocation;
import com.lorderen.lib.amap.bean.MapLocation;

/**
 * 高德定位结果转换
 */
public class DistanceUtils {

    /**
     * 没有定位结果时返回 null
     */
    public static MapLocation toMapLocation(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return null;
        }
        MapLocation data = new MapLocation();
        data.latitude = aMapLocation.getLatitude();
        data.longitude = aMapLocation.getLongitude();
        data.city = aMapLocation.getCity();
        data.address = aMapLocation.getAddress();
        // name and shortName both take the full address.
        data.name = aMapLocation.getAddress();
        data.shortName = aMapLocation.getAddress();
        return data;
    }
}
