/*
 * Gets one position fix for an H5 page and answers through a JsCallback, with 9999 plus address
 * fields on success or 9998 on failure. start stores the activity reference and callback, then
 * asks for coarse and fine location; only a full grant leads to requestLocation. requestLocation
 * picks an enabled provider, then either geocodes the last known fix at once or registers the
 * shared listener, whose updates go to reverseGeocode, which replies and unregisters. All state
 * lives in fields, so a second start on the same instance replaces the callback that a pending
 * update will use.
 */
package com.lorderen.trackbase.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.lorderen.app.donghu.h5.jsapi.utils.ResultJson;
import com.lorderen.trackbase.jsbridge.JsCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

/**
 * 申请定位权限后获取当前位置，逆地理编码后把结果回调给 H5，
 * 返回字段：country、area、city、longitude、latitude、address
 */
public class LocationHelper {
    /**
     * Held weakly so the helper does not keep the activity alive; start must set it before
     * requestLocation or reverseGeocode run, since both call get() on it.
     */
    public WeakReference<AppCompatActivity> activityRef;
    public final String[] locationPermissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    public LocationManager locationManager;
    /**
     * Null until requestLocation picks one, and it keeps its earlier value when the enabled list
     * holds none of the three known providers.
     */
    public String provider = null;
    /**
     * Receives every reply: 9999 on success, 9998 for refused permission, no enabled provider or
     * failed geocoding.
     */
    public JsCallback<JSONObject> callback;

    /**
     * One instance serves both registration and removal, so removeUpdates in stopLocationUpdates
     * matches what requestLocation registered.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                reverseGeocode(location); // 使用逆地理编码解析位置
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // 状态改变回调
        }

        @Override
        public void onProviderEnabled(String provider) {
            // 提供者开启回调
        }

        @Override
        public void onProviderDisabled(String provider) {
            // 提供者关闭回调
        }
    };

    /**
     * Runs at most once per request: after a last-known fix or the first listener update it always
     * calls stopLocationUpdates, even when geocoding throws, and H5 gets a 9998 reply if the lookup
     * fails.
     */
    public final void reverseGeocode(Location location) {
        // A null location sends no reply at all; only the listener removal below runs.
        if (location != null) {
            try {
                Geocoder geocoder = new Geocoder(activityRef.get(), Locale.getDefault());
                // Asks for a single result; an empty list makes get(0) throw and the exception
                // lands in the catch below, which sends the failure callback.
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                Address address = addresses.get(0);

                JSONObject locationData = new JSONObject();
                locationData.put("country", address.getCountryName());
                locationData.put("area", address.getAdminArea());
                locationData.put("city", address.getLocality());
                // Coordinates in the reply come from the geocoded Address, not from the Location
                // fix passed in.
                locationData.put("longitude", address.getLongitude());
                locationData.put("latitude", address.getLatitude());
                locationData.put("address", address.getFeatureName());

                // The address fields travel as a JSON string in the third argument, with an empty
                // message on success.
                ResultJson resultBean = new ResultJson(9999, "", locationData.toString());
                callback.onResult(resultBean.getJsonObj());
            } catch (Exception e) {
                e.printStackTrace();
                ResultJson resultBean = new ResultJson(9998, "reverse geocode failed");
                callback.onResult(resultBean.getJsonObj());
            }
        }

        stopLocationUpdates();
    }

    public final void stopLocationUpdates() {
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @SuppressLint("MissingPermission")
    public void requestLocation() {
        locationManager = (LocationManager) activityRef.get().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);

        // getProviders(true) lists only enabled providers, so an empty list means every source is
        // off and the request ends with a toast and a 9998 reply.
        if (providers.size() == 0) {
            ToastUtils.showShort("\u6ca1\u6709\u53ef\u7528\u7684\u4f4d\u7f6e\u63d0\u4f9b\u5668");
            ResultJson resultBean = new ResultJson(9998, "\u6ca1\u6709\u53ef\u7528\u7684\u4f4d\u7f6e\u63d0\u4f9b\u5668", "");
            callback.onResult(resultBean.getJsonObj());
            return;
        }

        // 选择一个可用的提供者
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            // Network is preferred over GPS, and GPS over passive, when several are enabled.
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
            provider = LocationManager.PASSIVE_PROVIDER;
        }

        // 首先尝试获取上次已知位置
        Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
        // Without a cached fix, updates are requested with a 3000 ms minimum interval and 1 m
        // minimum distance, and the first one geocodes and removes the listener.
        if (lastKnownLocation != null) {
            // A cached fix answers at once and no updates are requested, so the reply may describe
            // an older position.
            reverseGeocode(lastKnownLocation); // 使用上次已知位置
        } else {
            // 请求位置更新
            locationManager.requestLocationUpdates(provider, 3000, 1, locationListener);
        }
    }

    public void start(WeakReference<AppCompatActivity> activityRef, JsCallback<JSONObject> callback) {
        this.activityRef = activityRef;
        this.callback = callback;

        // Both permissions are needed; a partial grant arrives in onGranted with all set to false
        // and is answered like a denial.
        XXPermissions.with(this.activityRef.get())
                .permission(locationPermissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        if (!all) {
                            ResultJson resultBean = new ResultJson(9998, "\u65e0\u5b9a\u4f4d\u6743\u9650");
                            callback.onResult(resultBean.getJsonObj());
                            return;
                        }
                        requestLocation();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        ResultJson resultBean = new ResultJson(9998, "\u65e0\u5b9a\u4f4d\u6743\u9650");
                        callback.onResult(resultBean.getJsonObj());
                    }
                });
    }
}
