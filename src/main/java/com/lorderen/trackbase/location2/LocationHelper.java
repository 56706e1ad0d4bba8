/*
 * Turns AMap positioning and reverse geocoding into MapLocation values handed to a
 * LocationCallback. getCachedLocation answers synchronously from the client's last known fix.
 * requestLastLocation gives the same fix through the callback, and startLocation registers a
 * listener for a single fix or repeated fixes. Whenever a fix has no address, reverseGeocode fills
 * it in asynchronously before the callback fires. The AMap client and its option object are built
 * lazily from the Application in AppContextHolder and shared by all three paths; stopLocation
 * destroys them and nulls them, so the next call builds fresh ones.
 */
package com.lorderen.trackbase.location2;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.lorderen.lib.amap.bean.MapLocation;
import com.lorderen.trackbase.location.LocationCallback;

import java.util.List;

public class LocationHelper {

    public static final String LOCATION_PROVIDER = "amap";

    /**
     * Created on first use by any entry method and reused afterwards; null again after
     * stopLocation.
     */
    public AMapLocationClient locationClient;

    /**
     * Kept between startLocation calls and changed in place, so settings from an earlier call stay
     * unless overwritten; reset to null by stopLocation.
     */
    public AMapLocationClientOption clientOption;

    /**
     * Returns null when the client cannot be created, when there is no last known fix, or when
     * that fix has no address; unlike requestLastLocation it never geocodes.
     */
    public MapLocation getCachedLocation() {
        try {
            if (locationClient == null) {
                locationClient = new AMapLocationClient(AppContextHolder.getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        AMapLocation aMapLocation = locationClient.getLastKnownLocation();
        if (null == aMapLocation) {
            return null;
        }
        if (TextUtils.isEmpty(aMapLocation.getAddress())) {
            return null;
        }
        return DistanceUtils.toMapLocation(aMapLocation);
    }

    /**
     * Does nothing for a null callback; otherwise the callback is called once, either directly or
     * after reverse geocoding finishes.
     */
    public void requestLastLocation(LocationCallback callback) {
        if (callback == null) {
            return;
        }
        try {
            if (locationClient == null) {
                locationClient = new AMapLocationClient(AppContextHolder.getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onLocation(null);
            return;
        }

        AMapLocation aMapLocation = locationClient.getLastKnownLocation();
        if (aMapLocation != null) {
            if (TextUtils.isEmpty(aMapLocation.getAddress())) {
                // A fix without an address goes to reverseGeocode, so the callback gets the
                // geocoded result, or null, later rather than during this call.
                reverseGeocode(aMapLocation.getLatitude(), aMapLocation.getLongitude(), callback);
            } else {
                callback.onLocation(DistanceUtils.toMapLocation(aMapLocation));
            }
        } else {
            callback.onLocation(DistanceUtils.toMapLocation(aMapLocation));
        }
    }

    /**
     * Sends an asynchronous reverse geocode for the coordinates and reports either a MapLocation
     * built from the answer or null for any failure, through the callback.
     */
    public void reverseGeocode(double lat, double lng, LocationCallback callback) {

        if (callback == null) {
            return;
        }
        try {
            GeocodeSearch search = new GeocodeSearch(AppContextHolder.getContext());
            LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
            // Search radius of 200 around the point, with the coordinates given in AMap's own
            // coordinate system.
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200.0f, GeocodeSearch.AMAP);
            // Asks for the extended answer so the POI list read below is filled.
            regeocodeQuery.setExtensions(GeocodeSearch.ALL);
            search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

                    // Only a success code together with a non-null formatted address produces
                    // data; every other outcome reports null.
                    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                        if (regeocodeResult != null
                                && regeocodeResult.getRegeocodeAddress() != null
                                && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null
                        ) {
                            MapLocation data = new MapLocation();
                            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                            // The coordinates that were asked for are kept, not any taken from the
                            // response.
                            data.latitude = lat;
                            data.longitude = lng;
                            data.city = regeocodeAddress.getCity();
                            data.cityCode = regeocodeAddress.getCityCode();
                            data.address = regeocodeAddress.getFormatAddress();
                            data.province = regeocodeAddress.getProvince();

                            data.district = regeocodeAddress.getDistrict();
                            data.street = regeocodeAddress.getStreetNumber().getStreet();
                            data.streetNum = regeocodeAddress.getStreetNumber().getNumber();
                            data.adCode = regeocodeAddress.getAdCode();
                            data.country = regeocodeAddress.getCountry();
                            List<PoiItem> poiList = regeocodeAddress.getPois();
                            // Name choice is the first POI whose title appears inside the
                            // formatted address, else the first POI, else the formatted address.
                            // Example: address "A Road 3 B Plaza" with POIs "C Mall" and "B Plaza"
                            // gives the name "B Plaza".
                            if (poiList != null && poiList.size() > 0 && !TextUtils.isEmpty(data.address)) {
                                for (PoiItem poi : poiList) {
                                    if (data.address.contains(poi.getTitle())) {
                                        data.name = poi.getTitle();
                                        data.shortName = poi.getTitle();
                                        break;
                                    }
                                }
                                if (TextUtils.isEmpty(data.name)) {
                                    data.name = poiList.get(0).getTitle();
                                    data.shortName = poiList.get(0).getTitle();
                                }
                            }
                            // Also covers an empty or missing POI list and an empty formatted
                            // address.
                            if (TextUtils.isEmpty(data.name)) {
                                data.name = regeocodeAddress.getFormatAddress();
                                data.shortName = regeocodeAddress.getFormatAddress();
                            }
                            callback.onLocation(data);
                        } else {
                            callback.onLocation(null);
                        }
                    } else {
                        callback.onLocation(null);
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                    // Only reverse queries are sent from here, so a forward geocode answer is
                    // treated as a failure.
                    callback.onLocation(null);
                }
            });
            // Returns at once; the listener above delivers the result later.
            search.getFromLocationAsyn(regeocodeQuery);
        } catch (AMapException e) {
            e.printStackTrace();
            // Building the search can throw AMapException; the callback is still called, with
            // null.
            callback.onLocation(null);
        }
    }

    /**
     * An intervalMillis of -1 asks for a single fix and stops the client after it. Values above
     * 1000 become the update interval. Any other value leaves whatever interval the reused option
     * already holds.
     */
    public void startLocation(LocationCallback callback, int intervalMillis) {
        try {
            if (locationClient == null) {
                locationClient = new AMapLocationClient(AppContextHolder.getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onLocation(null);
            return;
        }
        //intervalMillis 为 -1 时只定位一次，定位后停止
        //初始化定位参数
        if (clientOption == null) {

            clientOption = new AMapLocationClientOption();
        }
        // Each fix reaches the callback once: as null, converted directly, or through
        // reverseGeocode.
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    aMapLocation.toString();
                    // A fix at exactly (0,0) or (1,1) is reported as null, and in single-fix mode
                    // it does not stop the client.
                    if (0 == aMapLocation.getLatitude() && 0 == aMapLocation.getLongitude() || (1 == aMapLocation.getLatitude() && 1 == aMapLocation.getLongitude())) {
                        callback.onLocation(null);
                    } else {
                        if (TextUtils.isEmpty(aMapLocation.getAddress())) {
                            reverseGeocode(aMapLocation.getLatitude(), aMapLocation.getLongitude(), callback);
                        } else {
                            callback.onLocation(DistanceUtils.toMapLocation(aMapLocation));
                        }
                        // With -1, the first usable fix stops and destroys the client right after
                        // its callback or geocode request has been issued.
                        if (intervalMillis == -1) {
                            stopLocation();
                        }
                    }
                } else {
                    callback.onLocation(null);
                }
            }
        });
        // Example: 5000 sets a five-second interval; 1000 or less, including -1, skips this call.
        if (intervalMillis > 1000) {
            clientOption.setInterval(intervalMillis);
        }
        //设置高精度定位模式
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        clientOption.setWifiScan(true);
        // Both single-fix flags follow the -1 convention, so a later call with any other interval
        // switches them off again on the reused option.
        clientOption.setOnceLocationLatest(intervalMillis == -1);

        clientOption.setOnceLocation(intervalMillis == -1); //是否单次定位

        clientOption.setGpsFirst(false);
        clientOption.setNeedAddress(true);
        clientOption.setHttpTimeOut(20000);
        clientOption.setLocationCacheEnable(true); //设置是否开启缓存
        clientOption.setSensorEnable(false);

        //设置定位参数
        locationClient.setLocationOption(clientOption);
        // The option and listener are applied even when the client is already running; only the
        // start call is skipped.
        if (locationClient.isStarted()) {
            return;
        }
        locationClient.startLocation();
    }

    /**
     * Each call gives an independent helper with its own client and option.
     */
    public static LocationHelper create() {
        return new LocationHelper();
    }

    /**
     * Also works when nothing was started; clearing both fields makes the next entry method create
     * a new client and option.
     */
    public void stopLocation() {
        // 停止定位
        if (locationClient != null) {
            locationClient.stopLocation();
            // 销毁定位
            locationClient.onDestroy();
        }
        locationClient = null;
        clientOption = null;
    }

}
