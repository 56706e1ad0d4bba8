/*
 * A second singleton with the same zoom, center and last-point state as MapState, which
 * MapState.resetMapState fills in. Its methods mirror MapState except resolveRadius, where only an
 * empty value gets a default and each default is MapState's value divided by 1000.
 */
package com.lorderen.trackbase.map;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;

public class MapZoomConfig {
    public static MapZoomConfig instance;
    public float zoomLevel = 17;
    public LatLng centerPoint = null;
    public LatLng lastPoint = null;

    public static MapZoomConfig getInstance() {
        if (instance == null) {
            synchronized (MapZoomConfig.class) {
                // The second null check inside the lock keeps a thread that waited from replacing
                // an instance that is already created.
                if (instance == null) {
                    instance = new MapZoomConfig();
                }
            }
        }
        return instance;
    }

    public boolean isZoomAtMost(float zoom) {
        return zoom <= 18;
    }

    public boolean isLowZoom() {
        return zoomLevel <= 18;
    }

    public String resolveRadius(String value) {
        // "-1" does not count as missing here and is returned as is. An empty value at zoom 18.5
        // gives "10".
        if (TextUtils.isEmpty(value)) {
            if (zoomLevel > 18) {
                value = "10";
            } else if (zoomLevel > 17) {
                value = "20";
            } else if (zoomLevel > 15) {
                value = "80";
            } else if (zoomLevel > 12) {
                value = "640";
            } else {
                value = "5120";
            }
        }
        return value;
    }

    /**
     * 缩放等级范围
     */
    public String getRadiusValue() {
        String value = "";
        // Uses the same bands as MapState: zoom below 9 gives "500000", and zoom 15 and above
        // gives the empty initial value.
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

        // Zooms 9, 13 and 15 each start a new band, while 18 still closes the 15 band. For
        // example, 18 and 18.1 give true.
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
