/*
 * Tracks the markers, polylines and polygons that a route draws on an AMap map, so that they can
 * be framed by the camera, hidden or removed as a group. Callers set aMap, startPoint and endPoint
 * first, then add shapes through the add methods, which store each object the map returns in the
 * matching list. buildBounds reads those lists and the two endpoints to give the camera target for
 * zoomToSpan and zoomToSpanWithPadding. clearOverlays takes every tracked object off the map and
 * empties the lists, while setOverlaysVisible changes only the two marker lists. The getter
 * methods supply icons, colours and a line width that subclasses can override.
 */
package com.lorderen.lib.amap.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.lorderen.lib.amap.R;
import com.lorderen.trackbase.model.RoutePoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:路线图层基类
 */
public class RouteOverlay {
    /**
     * The map that everything is drawn on. Nothing in this class assigns it, so it must be set
     * before any add method runs, and both zoom methods do nothing while it is null.
     */
    public AMap aMap;
    public Context context;
    /**
     * markers and secondaryMarkers let callers track two groups of markers, but buildBounds,
     * clearOverlays and setOverlaysVisible all treat the two lists the same way.
     */
    public List<Marker> markers = new ArrayList<Marker>();
    public List<Marker> secondaryMarkers = new ArrayList<Marker>();
    public List<Polyline> polylines = new ArrayList<Polyline>();
    public List<Polygon> polygons = new ArrayList<Polygon>();
    /**
     * Set by addStartEndMarkers and nulled by clearOverlays. These markers are not in the markers
     * list, so setOverlaysVisible leaves them as they are.
     */
    public Marker startMarker;
    public Marker endMarker;
    public int markerIndex;
    public int lineWidthIndex;
    public int polylineIndex;
    public int polygonIndex;
    /**
     * Read by addStartEndMarkers, which needs both to be non-null, and by buildBounds, which skips
     * either one when it is null.
     */
    public RoutePoint startPoint;
    public RoutePoint endPoint;


    /**
     * Records the last value passed to setOverlaysVisible.
     */
    public boolean visible = true;

    public RouteOverlay(Context context) {
        this.context = context;
    }


    public void reset() {

    }

    public BitmapDescriptor getStartPointIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.map_start_point_ic);
    }

    public BitmapDescriptor getEndPointIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.map_end_point_ic);
    }

    public float getRouteWidth() {
        return 30f;
    }

    public int getDrivingColor() {
        return Color.parseColor("#598BFF");
    }

    public int getBusColor() {
        return Color.parseColor("#5DC0EF");
    }

    public int getEbicyclingColor() {
        return Color.parseColor("#3FC2B2");
    }

    public BitmapDescriptor getEbicyclingIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.map_ebicycling_ic);
    }

    public int getBicyclingColor() {
        return Color.parseColor("#3E8FC3");
    }

    public BitmapDescriptor getBicyclingIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.map_bicycling_ic);
    }

    public int getTaxiColor() {
        return Color.parseColor("#39C3E6");
    }

    public BitmapDescriptor getTaxiIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.map_taxi_ic);
    }

    public BitmapDescriptor getBusIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.map_bus_ic);
    }

    public int getWalkingColor() {
        return Color.parseColor("#64BD78");
    }

    public BitmapDescriptor getWalkingIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.map_walking_ic);
    }

    public int getWalkingRouteColor() {
        return Color.parseColor("#3FC271");
    }


    /**
     * Animates the camera to fit buildBounds with 250 pixels of padding. Any Throwable from
     * building the bounds or moving the camera is printed and swallowed, which leaves the camera
     * where it was.
     */
    public void zoomToSpan(){
        if (aMap != null) {
            try {
                LatLngBounds bounds =buildBounds();
               aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 250));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Works like zoomToSpan but takes a separate padding for each edge, passed to
     * newLatLngBoundsRect in left, top, right, bottom order.
     */
    public void zoomToSpanWithPadding(int paddingLeft,int paddingTop,int paddingRight,int paddingBottom){
        if (aMap != null) {
            try {
                LatLngBounds bounds =buildBounds();
                aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, paddingLeft,paddingTop, paddingRight, paddingBottom));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null options are ignored. Unlike the zoom methods, this method does not check aMap, so aMap
     * must already be set. Only a non-null result is stored, so later loops over polylines never
     * meet a null entry.
     */
    public void addPolyline(PolylineOptions options) {
        if (options == null) {
            return;
        }
        Polyline polyline = aMap.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }

    /**
     * Follows the same pattern as addPolyline, so buildBounds includes each polygon's vertices and
     * clearOverlays removes the polygon.
     */
    public void addPolygon(PolygonOptions options) {
        if (options == null) {
            return;
        }
        Polygon polygon = aMap.addPolygon(options);
        if (polygon != null) {
            polygons.add(polygon);
        }
    }

    /**
     * Needs aMap, startPoint and endPoint to be set. Each marker shows its point's title over the
     * matching icon and opens its info window at once. The markers go into their own fields, not
     * the markers list, and hideInfoWindows closes just these two windows.
     */
    public void addStartEndMarkers() {
        startMarker = aMap.addMarker(createMarkerOptions(startPoint.title,startPoint, R.drawable.map_start_point_ic));
        startMarker.showInfoWindow();
        endMarker = aMap.addMarker(createMarkerOptions(endPoint.title,endPoint, R.drawable.map_end_point_ic));
        endMarker.showInfoWindow();
    }

    public void addMarker(MarkerOptions options) {
        if (options == null) {
            return;
        }
        Marker marker = aMap.addMarker(options);
        if (marker != null) {
            markers.add(marker);
        }
    }

    public void addSecondaryMarker(MarkerOptions options) {
        if (options == null) {
            return;
        }
        Marker marker = aMap.addMarker(options);
        if (marker != null) {
            secondaryMarkers.add(marker);
        }
    }
    /**
     * Builds the marker icon from layout_marker. The title view is hidden when the title is null
     * or empty, so only the icon shows; otherwise it shows the text. fromView renders the whole
     * view into a bitmap, and the marker is placed at point.latLng. The label comes from the title
     * argument, not from point.title.
     */
    public MarkerOptions createMarkerOptions(String title,RoutePoint point,int icon){
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_marker,null);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        ImageView iconImageView =contentView.findViewById(R.id.iv_icon);
        if (TextUtils.isEmpty(title)){
            tvTitle.setVisibility(View.GONE);
        }else{
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        iconImageView.setImageResource(icon);
       BitmapDescriptor bitmapDescriptor =  BitmapDescriptorFactory.fromView(contentView);
        return new MarkerOptions().position(point.latLng).icon(bitmapDescriptor);
    }

    /**
     * Grows one bounding box over every tracked point: each endpoint that is set, each marker
     * position in both lists, and every vertex of every polyline and polygon.
     */
    public LatLngBounds buildBounds() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if(this.startPoint!= null) {
            builder.include(new LatLng(startPoint.latLng.latitude,
                    startPoint.latLng.longitude));
        }
        if (this.endPoint != null) {
            builder.include(new LatLng(endPoint.latLng.latitude,
                    endPoint.latLng.longitude));
        }
        if (markers != null && markers.size() > 0) {
            for (Marker marker : markers) {
                builder.include(marker.getPosition());
            }
        }
        if (secondaryMarkers != null && secondaryMarkers.size() > 0) {
            for (Marker marker : secondaryMarkers) {
                builder.include(marker.getPosition());
            }
        }
        for (Polyline polyline : polylines) {
            List<LatLng> points = polyline.getPoints();
            for (LatLng latLng : points) {
                builder.include(latLng);
            }
        }
        for (Polygon polygon : polygons) {
            List<LatLng> points = polygon.getPoints();
            for (LatLng latLng : points) {
                builder.include(latLng);
            }
        }
        return builder.build();
    }

    // 隐藏rount弹窗
    public void hideInfoWindows() {
        // Only the start and end markers have their info windows closed; markers in the two lists
        // are left as they are.
        if (startMarker != null) {
            startMarker.hideInfoWindow();
        }
        if (endMarker != null) {
            endMarker.hideInfoWindow();
        }
    }

    /**
     * Removes each object from the map before clearing its list, so the map and the lists stay in
     * step. The endpoint marker fields are nulled, so hideInfoWindows and a later clear skip them.
     * startPoint and endPoint are kept, so buildBounds still includes them.
     */
    public void clearOverlays() {
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        for (Marker marker : secondaryMarkers) {
            marker.remove();
        }
        secondaryMarkers.clear();
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
        for (Polygon polygon : polygons) {
            polygon.remove();
        }
        polygons.clear();
    }

    /**
     * Only the two marker lists are changed; startMarker, endMarker, polylines and polygons keep
     * their visibility. A Throwable partway through is printed and swallowed, and markers already
     * changed stay changed.
     */
    public void setOverlaysVisible(boolean isShow) {
        try {
            visible = isShow;
            if (markers != null
                    && markers.size() > 0) {
                for (int i = 0; i < markers.size(); i++) {
                    markers.get(i).setVisible(isShow);
                }
            }
            if (secondaryMarkers != null
                    && secondaryMarkers.size() > 0) {
                for (int i = 0; i < secondaryMarkers.size(); i++) {
                    secondaryMarkers.get(i).setVisible(isShow);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
