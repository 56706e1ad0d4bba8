// Stand-in for the AMap search SDK: com.amap.api.services.route.RouteSearch. A transit search answers, on the
// main thread, one plan that walks the straight line from start to end (distance on the Earth's mean radius, at
// 1.2 m/s), then one plan per bus line of a data file (setting amap.buslines, default
// stubs/com/amap/api/services/route/buslines.json) that stops within 1 km of the start and, later on, of the end:
// walk to its nearest stop, ride (6 m/s, its fare), walk from the stop nearest the end.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;

        /**
         * Only the start and end are kept; unlike the SDK, the mode, city and night flag change
         * nothing in the plans found.
         */
        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
        }
    }

    private OnRouteSearchListener listener;

    /**
     * The context is not used.
     */
    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        LatLonPoint from = query.fromAndTo.from, to = query.fromAndTo.to;
        RouteBusWalkItem walk = walk(from, to);
        BusStep step = new BusStep();
        step.setWalk(walk);
        BusPath path = new BusPath();
        path.setWalkDistance(walk.getDistance());
        path.setDistance(walk.getDistance());
        path.setDuration(walk.getDuration());
        path.setSteps(new ArrayList<>(Collections.singletonList(step)));
        List<BusPath> paths = new ArrayList<>(Collections.singletonList(path));
        try {
            JSONArray lines = new JSONArray(new String(Files.readAllBytes(Paths.get(System.getProperty("amap.buslines",
                    "stubs/com/amap/api/services/route/buslines.json"))), StandardCharsets.UTF_8));
            for (int i = 0; i < lines.length(); i++) {
                BusPath bus = busPath(lines.getJSONObject(i), from, to);
                if (bus != null) paths.add(bus);
            }
        } catch (Exception e) {
            // no lines to ride: the walk only
        }
        BusRouteResult result = new BusRouteResult(new ArrayList<>(paths));
        new Handler(Looper.getMainLooper()).post(() -> {
            // The code is always success, even when the line file could not be read or parsed; the
            // SDK reports a failed search with an error code instead.
            if (listener != null) listener.onBusRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private static BusPath busPath(JSONObject line, LatLonPoint from, LatLonPoint to) throws Exception {
        JSONArray stops = line.getJSONArray("stops");
        List<BusStationItem> stations = new ArrayList<>();
        for (int i = 0; i < stops.length(); i++) {
            BusStationItem station = new BusStationItem();
            station.setBusStationId(line.getString("id") + "-" + i);
            station.setBusStationName(stops.getJSONObject(i).getString("name"));
            station.setLatLonPoint(new LatLonPoint(stops.getJSONObject(i).getDouble("lat"), stops.getJSONObject(i).getDouble("lng")));
            stations.add(station);
        }
        int on = nearest(stations, from), off = nearest(stations, to);
        if (on >= off || metres(from, stations.get(on).getLatLonPoint()) > 1000
                || metres(to, stations.get(off).getLatLonPoint()) > 1000) return null;
        RouteBusLineItem ride = new RouteBusLineItem();
        ride.setBusLineName(line.getString("name"));
        ride.setBusLineId(line.getString("id"));
        // Every line gets this same fixed type, where the SDK gives each line its own.
        ride.setBusLineType("普通公交");
        ride.setBasicPrice((float) line.getDouble("price"));
        ride.setTotalPrice((float) line.getDouble("price"));
        ride.setDepartureBusStation(stations.get(on));
        ride.setArrivalBusStation(stations.get(off));
        ride.setPassStations(new ArrayList<>(stations.subList(on + 1, off)));
        ride.setPassStationNum(off - on - 1);
        List<LatLonPoint> polyline = new ArrayList<>();
        float distance = 0;
        for (int i = on; i <= off; i++) {
            polyline.add(stations.get(i).getLatLonPoint());
            if (i > on) distance += metres(stations.get(i - 1).getLatLonPoint(), stations.get(i).getLatLonPoint());
        }
        ride.setPolyline(polyline);
        ride.setDistance(distance);
        ride.setDuration(Math.round(distance / 6));
        BusStep first = new BusStep();
        first.setWalk(walk(from, stations.get(on).getLatLonPoint()));
        first.setBusLine(ride);
        BusStep last = new BusStep();
        last.setWalk(walk(stations.get(off).getLatLonPoint(), to));
        BusPath path = new BusPath();
        float walked = first.getWalk().getDistance() + last.getWalk().getDistance();
        path.setCost(ride.getTotalPrice());
        path.setWalkDistance(walked);
        path.setBusDistance(distance);
        path.setDistance(walked + distance);
        path.setDuration(first.getWalk().getDuration() + last.getWalk().getDuration() + (long) ride.getDuration());
        path.setSteps(new ArrayList<>(Arrays.asList(first, last)));
        return path;
    }

    private static int nearest(List<BusStationItem> stations, LatLonPoint point) {
        int best = 0;
        for (int i = 1; i < stations.size(); i++) {
            if (metres(point, stations.get(i).getLatLonPoint()) < metres(point, stations.get(best).getLatLonPoint())) best = i;
        }
        return best;
    }

    private static float metres(LatLonPoint from, LatLonPoint to) {
        double dLat = Math.toRadians(to.getLatitude() - from.getLatitude());
        double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(from.getLatitude())) * Math.cos(Math.toRadians(to.getLatitude())) * Math.pow(Math.sin(dLng / 2), 2);
        return (float) (2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h))));
    }

    private static RouteBusWalkItem walk(LatLonPoint from, LatLonPoint to) {
        float metres = metres(from, to);
        long seconds = Math.round(metres / 1.2);
        WalkStep line = new WalkStep();
        line.setInstruction("步行" + Math.round(metres) + "米");
        line.setDistance(metres);
        line.setDuration(seconds);
        line.setPolyline(new ArrayList<>(Arrays.asList(from, to)));
        RouteBusWalkItem walk = new RouteBusWalkItem();
        walk.setOrigin(from);
        walk.setDestination(to);
        walk.setDistance(metres);
        walk.setDuration(seconds);
        walk.setSteps(new ArrayList<>(Collections.singletonList(line)));
        return walk;
    }
}
