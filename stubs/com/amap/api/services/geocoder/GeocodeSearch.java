// Stand-in for the AMap search SDK: com.amap.api.services.geocoder.GeocodeSearch. Reverse geocoding answers on
// the main thread with the place of the POI search's data file (setting amap.places, see PoiSearch) nearest the
// point within the query's radius, or with no address when none lies there.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.poisearch.PoiSearch;

import org.json.JSONObject;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";
    public static final String ALL = "all";
    public static final String BASE = "base";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeAddress found = null;
        int code = AMapException.CODE_AMAP_SUCCESS;
        try {
            // Read from the local data file here; the SDK asks AMap's web service for the address.
            JSONObject p = PoiSearch.nearest(query.point.getLatitude(), query.point.getLongitude(), query.radius);
            if (p != null) {
                found = new RegeocodeAddress(p.optString("province") + p.optString("city") + p.optString("district")
                        + p.optString("address"), p.optString("city"));
                found.getPois().add(PoiSearch.poiItem(p));
            }
        } catch (Exception e) {
            code = AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
        }
        RegeocodeAddress address = found;
        int answer = code;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(query, address), answer);
        });
    }
}
