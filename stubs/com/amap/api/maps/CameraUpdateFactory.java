// Stand-in for the AMap 3D map SDK: com.amap.api.maps.CameraUpdateFactory, the camera moves the code asks for.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((map, from) -> new CameraPosition(target, map.clampZoom(zoom), from.tilt, from.bearing));
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate((map, from) -> new CameraPosition(target, from.zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((map, from) -> new CameraPosition(from.target, map.clampZoom(zoom), from.tilt, from.bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    /** Centres the box and takes the largest zoom at which it fits inside the padded map. */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int left, int right, int top, int bottom) {
        return new CameraUpdate((map, from) -> {
            Point size = map.viewSize();
            double w = Math.max(1, size.x - left - right), h = Math.max(1, size.y - top - bottom);
            double dx = Projection.worldX(bounds.northeast.longitude, 0) - Projection.worldX(bounds.southwest.longitude, 0);
            double dy = Projection.worldY(bounds.southwest.latitude, 0) - Projection.worldY(bounds.northeast.latitude, 0);
            double zx = dx <= 0 ? 20 : Math.log(w / dx) / Math.log(2);
            double zy = dy <= 0 ? 20 : Math.log(h / dy) / Math.log(2);
            LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            return new CameraPosition(centre, map.clampZoom((float) Math.min(zx, zy)), from.tilt, from.bearing);
        });
    }
}
