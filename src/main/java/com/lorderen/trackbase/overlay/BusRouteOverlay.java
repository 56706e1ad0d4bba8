package com.lorderen.trackbase.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.WalkStep;
import com.lorderen.lib.amap.widget.RouteOverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交出行路线：开始导航时画出起终点和整条方案（步行段、乘车段）的折线，结束导航时移除
 */
public class BusRouteOverlay extends RouteOverlay {

    private final BusPath busPath;

    public BusRouteOverlay(Context context, AMap aMap, BusPath busPath, LatLonPoint start, LatLonPoint end) {
        super(context);
        this.map = aMap;
        this.busPath = busPath;
        this.startLatLng = new LatLng(start.getLatitude(), start.getLongitude());
        this.endLatLng = new LatLng(end.getLatitude(), end.getLongitude());
    }

    public void startNavigation() {
        addStartEndMarkers();
        for (BusStep step : busPath.getSteps()) {
            if (step.getWalk() != null && step.getWalk().getSteps() != null) {
                for (WalkStep walkStep : step.getWalk().getSteps()) {
                    addPolyline(line(walkStep.getPolyline(), Color.parseColor("#6DB74D")));
                }
            }
            if (step.getBusLines() != null) {
                for (RouteBusLineItem busLine : step.getBusLines()) {
                    addPolyline(line(busLine.getPolyline(), Color.parseColor("#537EDC")));
                }
            }
        }
    }

    public void stopNavigation() {
        clearOverlays();
    }

    public void removeFromMap() {
        clearOverlays();
    }

    public void zoomToSpan(int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
        zoomToSpanWithPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    private PolylineOptions line(List<LatLonPoint> points, int color) {
        List<LatLng> latLngs = new ArrayList<>();
        if (points != null) {
            for (LatLonPoint point : points) {
                latLngs.add(new LatLng(point.getLatitude(), point.getLongitude()));
            }
        }
        return new PolylineOptions().addAll(latLngs).width(18).color(color);
    }
}
