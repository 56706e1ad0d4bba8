// Stand-in for the AMap 3D map SDK: com.amap.api.maps.model.Marker, a marker that AMap records and MapView draws.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

public final class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private Point pixels;
    private Animation animation;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return pixels != null ? map.getProjection().fromScreenLocation(pixels) : options.position;
    }

    public void setPosition(LatLng position) {
        pixels = null;
        options.position = position;
    }

    /** Pins the marker to a screen point: it stays there while the camera moves. */
    public void setPositionByPixels(int x, int y) {
        pixels = new Point(x, y);
    }

    public String getTitle() {
        return options.title;
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon = icon;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public boolean isVisible() {
        return options.visible;
    }

    public void setVisible(boolean visible) {
        options.visible = visible;
    }

    /**
     * Stored only: markers draw in the order added, not by zIndex as in the SDK.
     */
    public void setZIndex(float zIndex) {
        options.zIndex = zIndex;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Plays the animation at once: the marker ends where the animation's last frame puts it. */
    public boolean startAnimation() {
        if (animation == null) return false;
        setPosition(animation.end(getPosition()));
        return true;
    }

    // the stand-in draws no info window
    public void showInfoWindow() {
    }

    public void hideInfoWindow() {
    }

    public void remove() {
        map.removeMarker(this);
    }
}
