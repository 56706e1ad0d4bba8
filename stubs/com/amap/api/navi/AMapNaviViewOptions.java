// Stand-in for the AMap navigation SDK: com.amap.api.navi.AMapNaviViewOptions, how the navigation view looks
// (recorded only).
package com.amap.api.navi;

import android.graphics.Bitmap;

import com.amap.api.navi.enums.MapStyle;

public class AMapNaviViewOptions {
    private Bitmap carBitmap;
    private int tilt;
    private boolean layoutVisible = true;
    private boolean autoLockCar = true;
    private boolean autoChangeZoom = true;
    private long lockMapDelayed = 5000;
    private double pointX = 0.5, pointY = 0.5;
    private MapStyle mapStyle = MapStyle.DAY;

    public Bitmap getCarBitmap() {
        return carBitmap;
    }

    public void setCarBitmap(Bitmap carBitmap) {
        this.carBitmap = carBitmap;
    }

    public int getTilt() {
        return tilt;
    }

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }

    public boolean isLayoutVisible() {
        return layoutVisible;
    }

    public void setLayoutVisible(boolean visible) {
        layoutVisible = visible;
    }

    public boolean isAutoLockCar() {
        return autoLockCar;
    }

    public void setAutoLockCar(boolean autoLockCar) {
        this.autoLockCar = autoLockCar;
    }

    public boolean isAutoChangeZoom() {
        return autoChangeZoom;
    }

    public void setAutoChangeZoom(boolean autoChangeZoom) {
        this.autoChangeZoom = autoChangeZoom;
    }

    public long getLockMapDelayed() {
        return lockMapDelayed;
    }

    public void setLockMapDelayed(long lockMapDelayed) {
        this.lockMapDelayed = lockMapDelayed;
    }

    public void setPointToCenter(double x, double y) {
        pointX = x;
        pointY = y;
    }

    /**
     * The style path is ignored in this stub, whereas the AMap SDK uses it for a custom map style.
     */
    public void setMapStyle(MapStyle style, String customStylePath) {
        mapStyle = style;
    }
}
