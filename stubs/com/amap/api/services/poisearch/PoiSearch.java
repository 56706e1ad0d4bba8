// Stand-in for the AMap search SDK: com.amap.api.services.poisearch.PoiSearch. A small replacement over the places
// in a data file (setting amap.places, default stubs/com/amap/api/services/poisearch/places.json): a place is found
// when its name or address holds the keyword and, when the query names a city, it lies in that city; the found
// places are answered page by page, on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private int pageSize = 20;
        private int pageNum = 1;
        private String extensions = "base";
        private final String keyword;
        private final String city;

        public Query(String query, String category, String city) {
            this.keyword = query == null ? "" : query.trim();
            this.city = city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public String getExtensions() {
            return extensions;
        }

        public void setExtensions(String extensions) {
            this.extensions = extensions;
        }
    }

    public static class SearchBound {
        public SearchBound(LatLonPoint center, int radius) {
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    /**
     * The bound is ignored here, so results are not limited to the area around its centre as the
     * SDK limits them.
     */
    public void setBound(SearchBound bound) {
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        int code = AMapException.CODE_AMAP_SUCCESS;
        try {
            JSONArray places = places();
            for (int i = 0; i < places.length(); i++) {
                JSONObject p = places.getJSONObject(i);
                boolean named = !query.keyword.isEmpty()
                        && (p.optString("name").contains(query.keyword) || p.optString("address").contains(query.keyword));
                boolean inCity = query.city == null || query.city.isEmpty() || query.city.equals(p.optString("city"));
                if (named && inCity) {
                    found.add(poiItem(p));
                }
            }
        } catch (Exception e) {
            code = AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
        }
        int pages = Math.max(1, (found.size() + query.pageSize - 1) / query.pageSize);
        // Pages are counted here over places read from the data file; the SDK searches AMap's web
        // service instead.
        int from = Math.min(found.size(), (query.pageNum - 1) * query.pageSize);
        PoiResult result = new PoiResult(query, new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize))), pages);
        int answer = code;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(result, answer);
        });
    }

    /** The places of the data file (setting amap.places); reverse geocoding reads them too. */
    public static JSONArray places() throws java.io.IOException, org.json.JSONException {
        return new JSONArray(new String(Files.readAllBytes(Paths.get(System.getProperty("amap.places",
                "stubs/com/amap/api/services/poisearch/places.json"))), StandardCharsets.UTF_8));
    }

    /** The place of the data file nearest the point within {@code radius} metres, or null; reverse geocoding asks it. */
    public static JSONObject nearest(double lat, double lng, float radius) throws java.io.IOException, org.json.JSONException {
        JSONArray places = places();
        JSONObject found = null;
        float[] metres = new float[1];
        float best = radius;
        for (int i = 0; i < places.length(); i++) {
            JSONObject p = places.getJSONObject(i);
            Location.distanceBetween(lat, lng, p.getDouble("lat"), p.getDouble("lng"), metres);
            if (metres[0] > best) continue;
            best = metres[0];
            found = p;
        }
        return found;
    }

    /** One place of the data file as the SDK's POI. */
    public static PoiItem poiItem(JSONObject p) throws org.json.JSONException {
        PoiItem item = new PoiItem(p.optString("id"), new LatLonPoint(p.getDouble("lat"), p.getDouble("lng")),
                p.optString("name"), p.optString("address"));
        item.setProvinceName(p.optString("province"));
        item.setCityName(p.optString("city"));
        item.setAdName(p.optString("district"));
        return item;
    }
}
