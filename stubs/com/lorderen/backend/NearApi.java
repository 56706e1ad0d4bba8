// Part of the backend stand-in: the nearby charging and parking paths of tab 1 (station lists with paging,
// map groups, parking entrances), computed from the Store's stations and parkings: each request's filters
// are applied, distances are measured from the request's position and the results sorted as it asks.
package com.lorderen.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.lorderen.backend.Backend.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class NearApi {

    static void register(Backend b) {
        Store s = b.store;
        Map<String, Backend.Route> r = b.routes;

        // the charge list: filters, then sortType ("01" nearest, "02" most idle guns, "03" lowest price), pageNum/pageSize
        r.put("charge-server/api/charge/station/list", req -> {
            List<JsonObject> found = chargeStations(s, req, radius(req.str("distance")));
            Comparator<JsonObject> nearest = Comparator.comparingDouble(o -> o.get("distance").getAsDouble());
            switch (String.valueOf(req.str("sortType"))) {
                case "02":
                    found.sort(Comparator.<JsonObject>comparingInt(o -> -(num(o, "straightIdle") + num(o, "exchangeIdle"))).thenComparing(nearest));
                    break;
                case "03":
                    found.sort(Comparator.<JsonObject>comparingDouble(NearApi::lowestPrice).thenComparing(nearest));
                    break;
                default:
                    found.sort(nearest);
            }
            return page(found, intOr(req.str("pageNum"), 1), intOr(req.str("pageSize"), 20));
        });
        // the charge map: every station within the radius (km), grouped when the map is zoomed out
        r.put("charge-server/api/charge/map/group", req -> {
            List<JsonObject> found = chargeStations(s, req, radius(req.str("distance")));
            found.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
            JsonObject out = new JsonObject();
            out.add("stationGroupList", group(found, req, "lat", "lon"));
            return out;
        });
        // the parking list: filters, then sortType ("01" nearest, "02" most free spaces, else best score), currPage
        r.put("parking-platform/api/v1/park/near/pagelist", req -> {
            List<JsonObject> found = parkings(s, req, radius(req.str("queryDistance")));
            Comparator<JsonObject> nearest = Comparator.comparingDouble(o -> o.get("distance").getAsDouble());
            switch (String.valueOf(req.str("sortType"))) {
                case "01":
                    found.sort(nearest);
                    break;
                case "02":
                    found.sort(Comparator.<JsonObject>comparingInt(o -> -num(o, "remainNum")).thenComparing(nearest));
                    break;
                default:
                    found.sort(Comparator.<JsonObject>comparingDouble(o -> -o.get("score").getAsDouble()).thenComparing(nearest));
            }
            int currPage = intOr(req.str("currPage"), 1), pageSize = intOr(req.str("pageSize"), 10);
            JsonObject out = new JsonObject();
            out.addProperty("currPage", currPage);
            out.addProperty("pageSize", pageSize);
            out.addProperty("totalNum", found.size());
            out.add("data", page(found, currPage, pageSize));
            return out;
        });
        // the parking map: every parking within the radius (metres), grouped when the map is zoomed out
        r.put("parking-platform/api/v1/park/group/near/list", req -> {
            List<JsonObject> found = parkings(s, req, radius(req.str("queryDistance")));
            found.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
            JsonObject out = new JsonObject();
            out.add("childParkList", group(found, req, "latitude", "longitude"));
            return out;
        });
        // a parking's entrances (none: the app navigates to the parking itself)
        r.put("acme/user/center/api/v1/orderRecord/parkChannelNavigations", req -> {
            JsonElement entrances = s.parkEntrances.get(String.valueOf(req.str("parkId")));
            return entrances == null ? new JsonArray() : entrances;
        });
    }

    private static List<JsonObject> chargeStations(Store s, Req req, double maxKm) {
        double lat = dbl(req.str("lat")), lon = dbl(req.str("lon"));
        List<String> tags = new ArrayList<>();
        if (req.body.has("stationTags") && req.body.get("stationTags").isJsonArray()) {
            for (JsonElement key : req.body.getAsJsonArray("stationTags")) tags.add(tagName(s, key.getAsString()));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.chargeStations) {
            JsonObject o = e.getAsJsonObject();
            double km = distanceKm(lat, lon, o.get("lat").getAsDouble(), o.get("lon").getAsDouble());
            if (km > maxKm || !matches(req, o, "operatorId", "reservation", "source")) continue;
            List<String> own = new ArrayList<>();
            o.getAsJsonArray("stationTags").forEach(t -> own.add(t.getAsString()));
            if (!own.containsAll(tags)) continue;
            JsonObject station = o.deepCopy();
            station.addProperty("distance", String.format("%.2f", km));
            out.add(station);
        }
        return out;
    }

    private static List<JsonObject> parkings(Store s, Req req, double maxMetres) {
        double lat = dbl(req.str("latitude")), lon = dbl(req.str("longitude"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.parkings) {
            JsonObject o = e.getAsJsonObject();
            double m = 1000 * distanceKm(lat, lon, dbl(o.get("latitude").getAsString()), dbl(o.get("longitude").getAsString()));
            if (m > maxMetres || !matches(req, o, "spaceStatus", "parkType", "canCharge", "reservation", "stagger", "operationType")) continue;
            JsonObject parking = o.deepCopy();
            parking.addProperty("distance", String.valueOf(Math.round(m)));
            out.add(parking);
        }
        return out;
    }

    /** Each asked filter (non-empty) must equal the item's field. */
    private static boolean matches(Req req, JsonObject item, String... keys) {
        for (String key : keys) {
            String wanted = req.str(key);
            if (wanted == null || wanted.isEmpty()) continue;
            if (!item.has(key) || !wanted.equals(item.get(key).getAsString())) return false;
        }
        return true;
    }

    /** Zoomed out (isCluster with a scaleDistance in metres): items within that distance of a group's first join it. */
    private static JsonArray group(List<JsonObject> items, Req req, String latKey, String lonKey) {
        double scale = "true".equals(req.str("isCluster")) ? dbl(req.str("scaleDistance")) : 0;
        List<JsonObject> heads = new ArrayList<>();
        for (JsonObject item : items) {
            JsonObject head = null;
            for (JsonObject h : heads) {
                double m = 1000 * distanceKm(dbl(h.get(latKey).getAsString()), dbl(h.get(lonKey).getAsString()),
                        dbl(item.get(latKey).getAsString()), dbl(item.get(lonKey).getAsString()));
                if (m <= scale) {
                    head = h;
                    break;
                }
            }
            if (head != null) {
                head.addProperty("childSize", head.get("childSize").getAsInt() + 1);
            } else {
                item.addProperty("childSize", 1);
                heads.add(item);
            }
        }
        JsonArray out = new JsonArray();
        heads.forEach(out::add);
        return out;
    }

    private static JsonArray page(List<JsonObject> items, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(items.size(), page * size); i++) out.add(items.get(i));
        return out;
    }

    private static String tagName(Store s, String key) {
        for (JsonElement group : s.stationDic) {
            for (JsonElement kv : group.getAsJsonObject().getAsJsonArray("childKvs")) {
                if (kv.getAsJsonObject().get("key").getAsString().equals(key)) return kv.getAsJsonObject().get("value").getAsString();
            }
        }
        return key;
    }

    private static double lowestPrice(JsonObject o) {
        double best = Double.MAX_VALUE;
        for (String key : new String[]{"fastPrice", "slowPrice"}) {
            if (o.has(key) && o.get(key).getAsDouble() > 0) best = Math.min(best, o.get(key).getAsDouble());
        }
        return best;
    }

    /** A radius (km or metres as the path takes it); empty, "-1" or not a number: no limit. */
    private static double radius(String value) {
        double v = dbl(value);
        return v > 0 ? v : Double.MAX_VALUE;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static double dbl(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    private static int intOr(String value, int fallback) {
        try {
            return (int) Double.parseDouble(value);
        } catch (NullPointerException | NumberFormatException e) {
            return fallback;
        }
    }
}
