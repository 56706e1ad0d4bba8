// Stand-in for the AMap 3D map SDK: com.amap.api.maps.AMap, the map controller. It records markers, lines,
// areas, layers and the camera, answers camera and my-location listeners on the main thread, and lets the host
// view draw a plain picture of them and hand taps on markers to the marker-click listener.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final View host;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** What the map shows, in the order it was added. */
    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    public final List<Polygon> polygons = new ArrayList<>();
    // the SDK opens on Beijing at zoom 10
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private final UiSettings uiSettings = new UiSettings();
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private Point pointToCenter;

    public AMap(View host) {
        this.host = host;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        host.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        host.invalidate();
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(this, options);
        polygons.add(polygon);
        host.invalidate();
        return polygon;
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
        host.invalidate();
    }

    public void removeOverlay(Object overlay) {
        polylines.remove(overlay);
        polygons.remove(overlay);
        host.invalidate();
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
        host.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public float getMaxZoomLevel() {
        return 20f;
    }

    float clampZoom(float zoom) {
        return Math.max(3f, Math.min(getMaxZoomLevel(), zoom));
    }

    /**
     * The camera jumps at once, and each listener gets one onCameraChange and then
     * onCameraChangeFinish, posted to the main thread; the SDK calls onCameraChange repeatedly
     * while the camera moves.
     */
    public void moveCamera(CameraUpdate update) {
        camera = update.move.apply(this, camera);
        host.invalidate();
        final CameraPosition now = camera;
        main.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(now);
                cameraChangeListener.onCameraChangeFinish(now);
            }
        });
    }

    /**
     * Moves the camera at once with no animation; the AMap SDK animates the move.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * durationMs is ignored, and onFinish is always posted straight after the jump, so onCancel is
     * never called; the SDK animates over that time and calls onCancel when the move is
     * interrupted.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) main.post(callback::onFinish);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
        locate();
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
        host.invalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Each call that leaves the layer on with a listener set starts one once-only fix, so the
     * listener hears a single location; the SDK keeps updating it as the device moves.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        locate();
    }

    /**
     * The style is dropped in this stub; in the SDK it sets the my-location icon and how the
     * camera follows the device.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The screen point that the camera target is drawn at (the view's centre until set). */
    public void setPointToCenter(int x, int y) {
        pointToCenter = new Point(x, y);
    }

    Point centerPoint() {
        if (pointToCenter != null) return pointToCenter;
        Point size = viewSize();
        return new Point(size.x / 2, size.y / 2);
    }

    Point viewSize() {
        return new Point(host.getWidth() > 0 ? host.getWidth() : 1080, host.getHeight() > 0 ? host.getHeight() : 1920);
    }

    // the my-location layer locates once with the location stand-in and hands the fix to the listener
    private void locate() {
        if (!myLocationEnabled || myLocationChangeListener == null) return;
        try {
            AMapLocationClient client = new AMapLocationClient(host.getContext());
            client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true));
            client.setLocationListener(fix -> {
                if (myLocationEnabled && myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(fix);
            });
            client.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A tap on the map: the nearest visible marker within 48 px goes to the marker-click listener. */
    boolean tap(float x, float y) {
        Marker hit = null;
        double best = 48;
        Projection projection = getProjection();
        for (Marker m : markers) {
            if (!m.isVisible() || m.getPosition() == null) continue;
            Point p = projection.toScreenLocation(m.getPosition());
            double d = Math.hypot(p.x - x, p.y - y);
            if (d <= best) {
                best = d;
                hit = m;
            }
        }
        return hit != null && markerClickListener != null && markerClickListener.onMarkerClick(hit);
    }

    /** A plain picture: a pale ground, the areas, the lines and the markers at their screen points. */
    public void draw(Canvas canvas) {
        canvas.drawColor(trafficEnabled ? Color.rgb(226, 238, 226) : Color.rgb(236, 236, 230));
        Projection projection = getProjection();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (Polygon polygon : polygons) {
            paint.setColor(polygon.getOptions().getFillColor());
            drawPath(canvas, projection, polygon.getPoints(), paint);
        }
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline line : polylines) {
            if (!line.isVisible()) continue;
            paint.setColor(line.getOptions().getColor());
            paint.setStrokeWidth(line.getOptions().getWidth());
            drawPath(canvas, projection, line.getPoints(), paint);
        }
        for (Marker m : markers) {
            if (!m.isVisible() || m.getPosition() == null) continue;
            Point p = projection.toScreenLocation(m.getPosition());
            Bitmap icon = m.getOptions().getIcon() == null ? null : m.getOptions().getIcon().getBitmap();
            if (icon == null || icon.isRecycled()) {
                paint.setColor(Color.rgb(230, 70, 60));
                canvas.drawCircle(p.x, p.y, 12, paint);
            } else {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
            }
        }
    }

    private static void drawPath(Canvas canvas, Projection projection, List<LatLng> points, Paint paint) {
        for (int i = 1; i < points.size(); i++) {
            Point a = projection.toScreenLocation(points.get(i - 1));
            Point b = projection.toScreenLocation(points.get(i));
            canvas.drawLine(a.x, a.y, b.x, b.y, paint);
        }
    }
}
