/*
 * Tells whether the device's location setting is on, using the application from Utils.getApp().
 */
package com.lorderen.trackbase.location;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

import com.blankj.utilcode.util.Utils;

/**
 * 系统定位开关
 */
public class DistanceUtils {

    public static boolean isLocationServiceEnabled() {
        LocationManager manager = (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
        // If there is no LocationManager, location counts as off.
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }
}
