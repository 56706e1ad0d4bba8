/*
 * Computes the great-circle distance in kilometres between two latitude/longitude points given in
 * degrees, using the haversine formula on a sphere of radius 6371 km.
 */
package com.lorderen.trackbase.link;

public class GeoDistance {

    public static final int EARTH_RADIUS_KM = 6371; // 地球半径（单位：千米）

    public static double distance(double latitude1, double longitude1, double latitude2, double longitude2) {
        double dLat = Math.toRadians(latitude2 - latitude1);
        double dLon = Math.toRadians(longitude2 - longitude1);
        double a = Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2)) * hav(dLon) + hav(dLat);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double distance = EARTH_RADIUS_KM * c;
        return distance;
    }

    /**
     * Haversine of an angle in radians: sin²(θ/2).
     */
    public static double hav(double angle) {
        return Math.pow(Math.sin(angle / 2), 2);
    }



}
