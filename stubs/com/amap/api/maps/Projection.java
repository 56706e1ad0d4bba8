// Stand-in for the AMap 3D map SDK: com.amap.api.maps.Projection, screen point <-> LatLng on a Web-Mercator
// map of 256 px tiles around the camera target (drawn at the map's centre point).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    static double worldX(double lng, double zoom) {
        return (lng + 180d) / 360d * 256d * Math.pow(2, zoom);
    }

    static double worldY(double lat, double zoom) {
        double s = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256d * Math.pow(2, zoom);
    }

    /**
     * Ignores the camera's tilt and bearing, unlike the AMap SDK, whose projection follows the
     * rotated and tilted map as drawn.
     */
    public Point toScreenLocation(LatLng p) {
        LatLng t = map.getCameraPosition().target;
        double z = map.getCameraPosition().zoom;
        Point c = map.centerPoint();
        return new Point((int) Math.round(c.x + worldX(p.longitude, z) - worldX(t.longitude, z)),
                (int) Math.round(c.y + worldY(p.latitude, z) - worldY(t.latitude, z)));
    }

    public LatLng fromScreenLocation(Point p) {
        LatLng t = map.getCameraPosition().target;
        double z = map.getCameraPosition().zoom;
        Point c = map.centerPoint();
        double size = 256d * Math.pow(2, z);
        double x = worldX(t.longitude, z) + p.x - c.x;
        double y = worldY(t.latitude, z) + p.y - c.y;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(lat, x / size * 360d - 180d);
    }
}
