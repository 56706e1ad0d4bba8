/*
 * Holds the current map zoom level and center in a lazily created singleton, and maps zoom levels
 * to radius strings. resetMapState copies the camera zoom and target into both this object and
 * MapZoomConfig and clears lastPoint on each. getRadiusValue and isZoomBandChanged share the band
 * edges 9, 13 and 15. isZoomBandChanged also splits zooms at 18, where getRadiusValue returns the
 * same value on both sides.
 */
package com.lorderen.trackbase.map;

import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapState {
    public static MapState instance;
    /**
     * Starts at 17 until resetMapState copies in the camera zoom.
     */
    public float zoomLevel = 17;
    public LatLng centerPoint = null;
    public LatLng lastPoint = null;

    public static MapState getInstance() {
        if (instance == null) {
            // The lock is taken only while no instance exists, and the second null check stops a
            // waiting thread from creating another object.
            synchronized (MapState.class) {
                if (instance == null) {
                    instance = new MapState();
                }
            }
        }
        return instance;
    }

    /**
     * 按地图当前镜头重置停车与充电两套地图状态，下次镜头变化时按新的中心点重新查询
     */
    public static void resetMapState(AMap aMap) {
        CameraPosition position = aMap.getCameraPosition();
        getInstance().zoomLevel = position.zoom;
        getInstance().centerPoint = position.target;
        getInstance().lastPoint = null;
        MapZoomConfig.getInstance().zoomLevel = position.zoom;
        MapZoomConfig.getInstance().centerPoint = position.target;
        MapZoomConfig.getInstance().lastPoint = null;
    }

    public boolean isZoomAtMost(float zoom) {
        // Compares only the argument with 18 and does not read zoomLevel.
        return zoom <= 18;
    }

    public boolean isLowZoom() {
        return zoomLevel <= 18;
    }

    public String resolveRadius(String value) {
        // A missing or "-1" value gets a default chosen by zoom, and any other value passes
        // through unchanged. For example, zoom 16.5 is above 15 but not above 17, so it gives
        // "80000".
        if (TextUtils.isEmpty(value) || TextUtils.equals(value, "-1")) {
            if (zoomLevel > 18) {
                value = "10000";
            } else if (zoomLevel > 17) {
                value = "20000";
            } else if (zoomLevel > 15) {
                value = "80000";
            } else if (zoomLevel > 12) {
                value = "640000";
            } else {
                value = "5120000";
            }
        }
        return value;
    }

    /**
     * 缩放等级范围
     */
    public String getRadiusValue() {
        String value = "";
        // Zoom 10 gives "2000". Zoom 15 and above match no branch, so the empty initial value is
        // returned.
        if (zoomLevel < 9) {
            value = "500000";
        } else if (zoomLevel >= 9 && zoomLevel < 13) {
            value = "2000";
        } else if (zoomLevel >= 13 && zoomLevel < 15) {
            value = "500";
        }
        return value;
    }

    /**
     * 判断在zoom范围内两个缩放点的缩放级别范围是否一致
     *
     * @return true：不一致
     */
    public boolean isZoomBandChanged(float zoom1, float zoom2) {
        boolean isChange = false;

        // Returns false only when both zooms lie in the same band: below 9, 9 to under 13, 13 to
        // under 15, 15 to 18 inclusive, or above 18. For example, 12.9 and 13.0 give true.
        if (zoom1 < 9 && zoom2 < 9) {
            //そのまま
        } else if (zoom1 >= 9 && zoom1 < 13 && zoom2 >= 9 && zoom2 < 13) {
            //そのまま
        } else if (zoom1 >= 13 && zoom1 < 15 && zoom2 >= 13 && zoom2 < 15) {
            //そのまま
        } else if (zoom1 >= 15 && zoom1 <= 18 && zoom2 >= 15 && zoom2 <= 18) {
            //そのまま
        } else if (zoom1 > 18 && zoom2 > 18) {
            //そのまま
        } else {
            isChange = true;
        }

        return isChange;
    }
}
