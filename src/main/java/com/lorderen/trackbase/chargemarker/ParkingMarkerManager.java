/*
 * Keeps parking-station markers and a centre pin on an AMap map. The `stations` list holds the
 * data, and `markers` holds the map markers in the order they were added, which is what
 * `selectedIndex` points into. Each marker's title is its station's parkId, so clicks and title
 * lookups find the station again to redraw the icon as selected or unselected. When the camera
 * stops, the shared MapState zoom and centre are updated and the centre pin hops. The event is
 * passed to `cameraCallback` only after `setCameraCallbackEnabled(true)`. Icons read
 * MapState.isLowZoom when they are built, giving either a cluster count view or a free-spaces
 * view.
 */
package com.lorderen.trackbase.chargemarker;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.model.response.ParkingStationInfo;
import com.lorderen.trackbase.callback.Consumer;
import com.lorderen.trackbase.mapevent.CameraChangeEvent;
import com.lorderen.trackbase.map.MapState;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.blankj.utilcode.util.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class ParkingMarkerManager implements AMap.OnCameraChangeListener {
    public AMap map;
    public Context context;
    /**
     * The list passed to the constructor is kept and later mutated in place by appendStations and
     * setStations, so the caller sees those changes.
     */
    public List<ParkingStationInfo> stations;
    /**
     * Index order here is what selectedIndex and indexOfMarker refer to; the centre pin is never
     * added to this list.
     */
    public List<Marker> markers = new ArrayList<>();
    public final Consumer<Marker> markerClickCallback;
    public Marker centerMarker = null;
    public Consumer<CameraChangeEvent> cameraCallback;
    /**
     * Index into markers of the highlighted station; starts at 0 and is not reset when markers are
     * cleared.
     */
    public int selectedIndex = 0;

    public ParkingMarkerManager(Context context, AMap map, List<ParkingStationInfo> stationInfos, Consumer<Marker> markerClickCallback, Consumer<CameraChangeEvent> cameraCallback) {
        this.context = context;
        this.map = map;
        this.stations = stationInfos;
        this.markerClickCallback = markerClickCallback;
        this.cameraCallback = cameraCallback;
        // Registered before addCenterMarker reads the camera, so the map must already be usable
        // when the manager is built.
        this.map.setOnCameraChangeListener(this);
        addCenterMarker();
    }

    public void animateToLocation(LatLng latLng) {
        if (null == this.map) {
            return;
        }
        try {
            // Always zooms to level 15; any failure from the SDK is printed and swallowed.
            this.map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void appendStations(List<ParkingStationInfo> list) {
        // Only extends the data list; no markers are added until showStationMarkers or
        // addStationMarkers runs.
        if (CollectionUtils.isNotEmpty(list))
            this.stations.addAll(list);
    }

    public final void addStationMarker(LatLng latLng, ParkingStationInfo info) {
        MarkerOptions options = new MarkerOptions();
        // The title carries parkId so findStationById and selectMarkerByTitle can match the marker
        // later; the icon is centred on the position.
        options.position(latLng).title(info.parkId).anchor(0.5f, 0.5f)
                .visible(true).zIndex(1)
                .icon(BitmapDescriptorFactory.fromView(createMarkerView(info)));
        Marker marker = map.addMarker(options);
        markers.add(marker);
    }

    public void addCenterMarker() {
        if (null == this.centerMarker) {
            CameraPosition cameraPosition = map.getCameraPosition();
            LatLng latLng = cameraPosition.target;
            // The MapState singleton's centre is shared state, written here and again on every
            // camera stop.
            MapState.getInstance().centerPoint = latLng;
            Point point = map.getProjection().toScreenLocation(latLng);

            centerMarker = this.map.addMarker(new MarkerOptions()
                    .anchor(0.5f, 1f)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_purple_pin)));
            // Places the pin by pixels at the screen point where the camera target is drawn; the
            // bottom-centre anchor puts the pin tip on that point.
            centerMarker.setPositionByPixels(point.x, point.y);

            // A z-index of 99 keeps the pin above station markers, which use 1.
            centerMarker.setZIndex(99);
        }
    }

    public void addStationMarkers(List<ParkingStationInfo> stationInfos) {
        try {
            // A coordinate that fails to parse ends the loop; markers added before it stay on the
            // map.
            for (int i = 0, size = stationInfos.size(); i < size; ++i) {
                ParkingStationInfo info = stationInfos.get(i);
                this.addStationMarker(new LatLng(Double.valueOf(info.latitude), Double.valueOf(info.longitude)), info);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void showStationMarkers(boolean adjustZoomLevel) {
        if (null == map) {
            return;
        }
        if (null != stations) {
            try {
                // Options and icon views are built on a new thread and added to the map on the
                // main thread. A failure inside apply reaches onError, which does nothing, and
                // markers already emitted remain.
                Observable.fromIterable(stations)
                        .map(new Function<ParkingStationInfo, MarkerOptions>() {
                            @Override
                            public MarkerOptions apply(ParkingStationInfo info) throws Throwable {
                                    LatLng latLng = new LatLng(Double.valueOf(info.latitude), Double.valueOf(info.longitude));
                                    MarkerOptions options = new MarkerOptions();
                                    options.position(latLng).title(info.parkId).anchor(0.5f, 0.5f)
                                            .visible(true).zIndex(1)
                                            .icon(BitmapDescriptorFactory.fromView(createMarkerView(info)));
                                    return options;
                            }
                        })
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<MarkerOptions>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(MarkerOptions options) {
                                // Existing markers are not removed here; clearStationMarkers does
                                // that, so calling this twice without clearing adds a second set.
                                Marker marker = map.addMarker(options);
                                markers.add(marker);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Set on every call, replacing any earlier click listener on the map.
            map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // At low zoom the selection stays as it is, but the click callback below still
                    // runs for any marker.
                    if (!MapState.getInstance().isLowZoom() && markers.contains(marker)) {
                        // The old marker is reset only if it is a different marker and the stored
                        // index still fits the list, which may have shrunk after
                        // clearStationMarkers.
                        if (selectedIndex < markers.size() && selectedIndex != indexOfMarker(marker)) {
                            Marker oldMarker = markers.get(selectedIndex);

                            updateMarkerIcon(oldMarker, false);
                        }
                        // This sets selectedIndex from indexOfMarker. Only markers in the list,
                        // such as station markers and not the centre pin, reach this point.
                        selectedIndex = indexOfMarker(marker);
                        Marker newMarker = markers.get(selectedIndex);
                        updateMarkerIcon(newMarker, true);
                    }
                    if (null != markerClickCallback) {
                        markerClickCallback.accept(marker);
                    }
                    // Returning true tells AMap the click is handled, so its default marker-click
                    // behaviour does not run.
                    return true;
                }
            });
        }
    }

    public void removeCenterMarker() {
        if (null != centerMarker) {
            centerMarker.remove();
            centerMarker = null;
        }
    }

    /**
     * Linear search by parkId; the first match wins, and null is returned when none matches.
     */
    public final ParkingStationInfo findStationById(String id) {
        for (int i = 0; i < stations.size(); ++i) {
            ParkingStationInfo info = stations.get(i);
            if (TextUtils.equals(info.parkId, id)) {
                return info;
            }
        }
        return null;
    }

    public final View createMarkerView(ParkingStationInfo stationInfo) {
        // The look is fixed when the view is built; markers made before a zoom-band change keep
        // their old view until rebuilt.
        if (MapState.getInstance().isLowZoom()) {
            View markerView = LayoutInflater.from(context).inflate(R.layout.parking_cluster_layout, null);
            TextView tvTitleInfo = markerView.findViewById(R.id.tv_title);
            SpanUtils.with(tvTitleInfo)
                    .append("" + stationInfo.childSize)
                    .setForegroundColor(ColorUtils.getColor(com.amap.api.navi.R.color.amap_navi_alpha_black))
                    .setFontSize(ConvertUtils.sp2px(13))
                    .setBold()
                    .append("个停车场")
                    .setForegroundColor(ColorUtils.getColor(com.amap.api.navi.R.color.amap_navi_gray_black))
                    .setFontSize(ConvertUtils.sp2px(11))
                    .create();
            return markerView;
        }
        return createUnselectedInfoView(context, stationInfo);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        CameraChangeEvent event = new CameraChangeEvent();
        // The new zoom must be compared with the stored zoomLevel before that field is overwritten
        // on the next line.
        event.zoomChange = MapState.getInstance().isZoomBandChanged(cameraPosition.zoom, MapState.getInstance().zoomLevel);
        MapState.getInstance().zoomLevel = cameraPosition.zoom;
        MapState.getInstance().centerPoint = cameraPosition.target; // 缓存当前中心点
        adjustCenterMarker();
        // State and the pin hop are updated even while callbacks are off; only forwarding is
        // skipped.
        if (!cameraCallbackEnabled) {
            return;
        }
        if (null != cameraCallback) {
            event.cameraPosition = cameraPosition;
            cameraCallback.accept(event);
        }
    }

    public final int colorForRatio(double size, double total) {
        // Example: 3 of 10 gives 0.3, which is red, and 5 of 10 gives 0.5, which is green. With
        // 0/0 the ratio is NaN, which fails the test and gives red.
        double d = size / total;
        return d >= 0.5 ? ColorUtils.getColor(R.color.green) : ColorUtils.getColor(R.color.red);
    }

    public final int colorForSpaceStatus(ParkingStationInfo info) {
        // "00" maps to high and "01" to middle; anything else, including null, maps to low.
        if ("00".equals(info.spaceStatus)) {
            return ColorUtils.getColor(R.color.parking_high);
        } else if ("01".equals(info.spaceStatus)) {
            return ColorUtils.getColor(R.color.parking_middle);
        } else {
            return ColorUtils.getColor(R.color.parking_low);
        }
    }

    /**
     * Compares with equals; a marker not in the list yields 0, the same as the first marker.
     */
    public final int indexOfMarker(Marker marker) {
        for (int i = 0; i < markers.size(); ++i) {
            Marker m = markers.get(i);
            if (marker.equals(m)) return i;
        }
        return 0;
    }

    public final View createSelectedInfoView(Context context, ParkingStationInfo info) {
        // Inflates with the manager's own context; the text shows the remaining count coloured by
        // space status, then "/" and the plate number in grey.
        View markerView = LayoutInflater.from(this.context).inflate(R.layout.parking_info_window_selected, null);
        TextView tvTitleInfo = markerView.findViewById(R.id.tv_title);
        SpanUtils.with(tvTitleInfo)
                .append("空" + info.remainNum)
                .setForegroundColor(colorForSpaceStatus(info))
                .setFontSize(ConvertUtils.sp2px(13))
                .append("/" + info.plateNum)
                .setForegroundColor(ColorUtils.getColor(com.amap.api.navi.R.color.amap_navi_gray_black))
                .setFontSize(ConvertUtils.sp2px(11))
                .create();
        return markerView;
    }

    public final View createUnselectedInfoView(Context context, ParkingStationInfo info) {
        View markerView = LayoutInflater.from(this.context).inflate(R.layout.parking_info_window_unselected, null);
        TextView tvTitleInfo = markerView.findViewById(R.id.tv_title);
        SpanUtils.with(tvTitleInfo)
                .append("空" + info.remainNum)
                .setForegroundColor(colorForSpaceStatus(info))
                .setFontSize(ConvertUtils.sp2px(13))
                .append("/" + info.plateNum)
                .setForegroundColor(ColorUtils.getColor(com.amap.api.navi.R.color.amap_navi_gray_black))
                .setFontSize(ConvertUtils.sp2px(11))
                .create();
        return markerView;
    }

    public void clearStationMarkers() {
        // Removes each marker from the map before emptying the list; selectedIndex is left as it
        // was.
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    public void setStations(List<ParkingStationInfo> stationInfos) {
        // Re-registers this manager as the camera listener. The list is cleared and refilled in
        // place rather than replaced, and markers are not rebuilt here.
        map.setOnCameraChangeListener(this);
        if (CollectionUtils.isEmpty(stationInfos)) {
            this.stations.clear();
        } else {
            this.stations.clear();
            this.stations.addAll(stationInfos);
        }
    }

    public void adjustCenterMarker() {
        if (null != centerMarker) {
            LatLng centerPosition = centerMarker.getPosition();
            Projection proj = map.getProjection();
            Point pt = proj.toScreenLocation(centerPosition);
            // Target point is 125dp above the pin's current screen position; TranslateAnimation
            // moves toward the LatLng there.
            pt.y -= ConvertUtils.dp2px(125);
            LatLng latLng = map.getProjection().fromScreenLocation(pt);
            Animation animation = new TranslateAnimation(latLng);
            animation.setInterpolator(new Interpolator() {
                // Goes out to halfway and back again, so the pin hops and returns.
                @Override
                public float getInterpolation(float input) {
                    // Worked values: input 0 gives 0, 0.25 gives 0.375, and 0.5 gives 0.5. Then
                    // 0.75 gives about 0.067 and 1 gives 0, so over 300 ms the pin ends where it
                    // started.
                    return input <= 0.5 ? (float) (0.5 - 2 * (0.5 - input) * (0.5 - input)) :
                            (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                }
            });
            animation.setDuration(300);
            centerMarker.setAnimation(animation);
            centerMarker.startAnimation();
        }
    }

    public final void updateMarkerIcon(Marker oldMarker, boolean selected) {
        // Frees the current icon before setting the new one, so the old descriptor must not be
        // reused afterward.
        oldMarker.getOptions().getIcon().recycle();
        if (selected) {
            oldMarker.setIcon(BitmapDescriptorFactory.fromView(createSelectedInfoView(context, findStationById(oldMarker.getTitle()))));
        } else {
            oldMarker.setIcon(BitmapDescriptorFactory.fromView(createUnselectedInfoView(context, findStationById(oldMarker.getTitle()))));
        }
    }

    public void selectMarkerByTitle(String title) {
        for (int i = 0; i < markers.size(); ++i) {
            Marker marker = markers.get(i);
            // Every marker with a matching title is highlighted and the last match sets
            // selectedIndex; the previously selected marker is not reset here.
            if (TextUtils.equals(title, marker.getTitle())) {
                selectedIndex = i;
                updateMarkerIcon(marker, true);
            }
        }
    }

    /**
     * Off by default, so camera stops are not forwarded until the caller enables them.
     */
    public boolean cameraCallbackEnabled = false;

    public void setCameraCallbackEnabled(boolean enabled) {
        this.cameraCallbackEnabled = enabled;
    }
}
