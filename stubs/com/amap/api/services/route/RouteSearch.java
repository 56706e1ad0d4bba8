// Stand-in for the AMap search SDK: com.amap.api.services.route.RouteSearch. The stand-in has no transit
// network: a transit search answers, on the main thread, one plan that walks the straight line from start to
// end (distance on the Earth's mean radius, at 1.2 m/s).
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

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

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        LatLonPoint from = query.fromAndTo.from, to = query.fromAndTo.to;
        double dLat = Math.toRadians(to.getLatitude() - from.getLatitude());
        double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(from.getLatitude())) * Math.cos(Math.toRadians(to.getLatitude())) * Math.pow(Math.sin(dLng / 2), 2);
        float metres = (float) (2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h))));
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
        BusStep step = new BusStep();
        step.setWalk(walk);
        BusPath path = new BusPath();
        path.setWalkDistance(metres);
        path.setDistance(metres);
        path.setDuration(seconds);
        path.setSteps(new ArrayList<>(Collections.singletonList(step)));
        BusRouteResult result = new BusRouteResult(new ArrayList<>(Collections.singletonList(path)));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onBusRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
