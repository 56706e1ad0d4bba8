/*
 * Draws charging-station markers on an AMap map, keeps one of them highlighted as selected, and
 * pins a marker to the screen center that hops whenever the camera stops. Station data flows from
 * the stations list through createMarkerView into markers. At low zoom that view is a count-only
 * cluster, otherwise it shows price and availability. Each marker's title carries its stationId,
 * which findStationById later uses to rebuild the icon when the selection changes. The manager
 * listens for camera changes itself, records the new zoom and center in the shared MapZoomConfig
 * singleton, and forwards a CameraChangeEvent only after setCallbackEnabled(true).
 */
package com.lorderen.trackbase.chargemarker;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.model.response.ChargeStationInfo;
import com.lorderen.trackbase.callback.Consumer;
import com.lorderen.trackbase.mapevent.CameraChangeEvent;
import com.lorderen.trackbase.map.MapZoomConfig;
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

public class ChargeMarkerManager implements AMap.OnCameraChangeListener {
    public Context context;
    public AMap map;
    /**
     * Markers in the order they were added; selectedIndex and indexOfMarker are positions in this
     * list, and each marker's title is a stationId.
     */
    public List<Marker> markers = new ArrayList<>();
    public List<ChargeStationInfo> stations;
    /**
     * Position in markers of the highlighted marker; it starts at 0 and clearMarkers does not
     * reset it, so readers check it against markers.size() first.
     */
    public int selectedIndex = 0;
    /**
     * Screen-center pin, null when absent; that null is what lets addCenterMarker create it and
     * lets animateCenterMarker and removeCenterMarker skip.
     */
    public Marker centerMarker = null;
    public final Consumer<Marker> markerClickCallback;
    public Consumer<CameraChangeEvent> cameraCallback;
    /**
     * Starts false, so camera changes update MapZoomConfig and animate the pin but reach
     * cameraCallback only after setCallbackEnabled(true).
     */
    public boolean callbackEnabled = false;

    public ChargeMarkerManager(Context context, AMap map, List<ChargeStationInfo> stations,
                               Consumer<Marker> markerClickCallback, Consumer<CameraChangeEvent> cameraCallback) {
        // The given stations list is kept as the same object, so setStations later clears and
        // refills the caller's list.
        this.context = context;
        this.map = map;
        this.stations = stations;
        this.markerClickCallback = markerClickCallback;
        this.cameraCallback = cameraCallback;
        this.map.setOnCameraChangeListener(this);
    }

    /**
     * Adds one marker synchronously on the calling thread with the same options showStationMarkers
     * builds; the title is the stationId so refreshMarkerIcon and selectMarker can find the
     * station again.
     */
    public final void addStationMarker(LatLng latLng, ChargeStationInfo station) {
        Marker marker = this.map.addMarker(new MarkerOptions()
                .position(latLng)
                .title(station.stationId)
                .anchor(0.5F, 0.5F)
                .visible(true)
                .zIndex(1.0F)
                .icon(BitmapDescriptorFactory.fromView(this.createMarkerView(station))));
        this.markers.add(marker);
    }

    public void addCenterMarker() {
        // Creates the pin only once; a second call while it exists does nothing.
        if (this.centerMarker == null) {
            LatLng latLng = this.map.getCameraPosition().target;
            // Seeds the shared center point with the current camera target before any camera
            // change has been reported.
            MapZoomConfig.getInstance().centerPoint = latLng;
            Point point = this.map.getProjection().toScreenLocation(latLng);
            // The bottom-center anchor puts the pin's tip on the point, and zIndex 99 keeps it
            // above station markers drawn at 1.
            this.centerMarker = this.map.addMarker(new MarkerOptions()
                    .anchor(0.5F, 1.0F)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_purple_pin)));
            // Pinning the marker by screen pixels, converted from the camera target, keeps it at
            // that screen point while the map moves beneath it.
            this.centerMarker.setPositionByPixels(point.x, point.y);
            this.centerMarker.setZIndex(99.0F);
        }
    }

    /**
     * Builds MarkerOptions for each station on a new thread and adds the markers on the main
     * thread in station order, so markers fill in after this returns; calling it twice without
     * clearMarkers draws every station twice.
     */
    public void showStationMarkers(boolean show) {
        AMap aMap = this.map;
        if (aMap == null) {
            return;
        }
        // With a null stations list nothing is drawn and the click listener is left as it was.
        if (this.stations != null) {
            try {
                Observable.fromIterable(this.stations).map(new Function<ChargeStationInfo, MarkerOptions>() {
                    @Override
                    public MarkerOptions apply(ChargeStationInfo chargeStationInfo) throws Throwable {
                        LatLng latLng = new LatLng(Double.valueOf(chargeStationInfo.lat).doubleValue(),
                                Double.valueOf(chargeStationInfo.lon).doubleValue());
                        // The icon is a bitmap snapshot of the view from createMarkerView, so it
                        // reflects the zoom band at the moment the options are built.
                        return new MarkerOptions().position(latLng).title(chargeStationInfo.stationId).anchor(0.5F, 0.5F).visible(true)
                                .zIndex(1.0F).icon(BitmapDescriptorFactory.fromView(createMarkerView(chargeStationInfo)));
                    }
                }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<MarkerOptions>() {
                            @Override
                            public void onError(Throwable throwable) {
                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onNext(MarkerOptions markerOptions) {
                                // Runs on the main thread through observeOn, so markers grows in
                                // the same order the stations are emitted.
                                Marker marker = map.addMarker(markerOptions);
                                markers.add(marker);
                            }
                        });
            } catch (NumberFormatException numberFormatException) {
                numberFormatException.printStackTrace();
            }
            this.map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker clickedMarker) {
                    // in cluster mode the selection is left untouched
                    if (!MapZoomConfig.getInstance().isLowZoom() && markers.contains(clickedMarker)) {
                        // Resets the previously selected marker only when the stored index still
                        // points into markers and the click is on a different marker, so a stale
                        // index left after clearMarkers is never read.
                        if (selectedIndex < markers.size() && selectedIndex != indexOfMarker(clickedMarker)) {
                            Marker previousMarker = markers.get(selectedIndex);
                            refreshMarkerIcon(previousMarker, false);
                        }
                        selectedIndex = indexOfMarker(clickedMarker);
                        // indexOfMarker returns 0 on no match, so the selection is only changed
                        // for a marker that is in markers.
                        Marker selectedMarker = markers.get(selectedIndex);
                        // The selected layout is rebuilt even when the already selected marker is
                        // clicked again.
                        refreshMarkerIcon(selectedMarker, true);
                    }
                    // The callback runs for every click, including clusters at low zoom and
                    // markers not in the list such as the center pin.
                    if (markerClickCallback != null)
                        markerClickCallback.accept(clickedMarker);
                    // Returning true marks the click as handled, so AMap skips its own default
                    // click behaviour for the marker.
                    return true;
                }
            });
        }
    }

    public void removeCenterMarker() {
        Marker marker = this.centerMarker;
        if (marker != null) {
            marker.remove();
            // Nulling the field lets addCenterMarker create a fresh pin later.
            this.centerMarker = null;
        }
    }

    /**
     * Linear search by stationId that returns null when no station matches; TextUtils.equals also
     * treats two null ids as equal.
     */
    public final ChargeStationInfo findStationById(String stationId) {
        for (int i = 0; i < this.stations.size(); i++) {
            ChargeStationInfo chargeStationInfo = this.stations.get(i);
            if (TextUtils.equals(chargeStationInfo.stationId, stationId))
                return chargeStationInfo;
        }
        return null;
    }

    public final View createMarkerView(ChargeStationInfo station) {
        // The zoom band is read when the view is built; markers already on the map keep their old
        // layout until they are rebuilt.
        if (MapZoomConfig.getInstance().isLowZoom()) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.charging_cluster_layout, null);
            TextView textView = view.findViewById(R.id.tv_title);
            // Builds a count such as 12 from childSize in bold 13sp, followed by the station-count
            // label in 11sp.
            SpanUtils.with(textView).append("" + station.childSize).setForegroundColor(ColorUtils.getColor(com.amap.api.navi.R.color.amap_navi_alpha_black)).setFontSize(ConvertUtils.sp2px(13.0F)).setBold()
                    .append("个充电站").setForegroundColor(ColorUtils.getColor(com.amap.api.navi.R.color.amap_navi_gray_black)).setFontSize(ConvertUtils.sp2px(11.0F)).create();
            return view;
        }
        return this.createInfoView(this.context, station);
    }

    public final int getRatioColor(double value, double total) {
        // Green when value is at least half of total, red otherwise: 3 of 5 gives 0.6 and green, 2
        // of 5 gives 0.4 and red; with total 0, a positive value divides to infinity and is green,
        // while 0/0 is NaN and red.
        return value / total >= 0.5D ? ColorUtils.getColor(R.color.green) : ColorUtils.getColor(R.color.red);
    }

    /**
     * Returns the position of target in markers, or 0 when absent, which cannot be told apart from
     * a match at the first position.
     */
    public final int indexOfMarker(Marker target) {
        for (int i = 0; i < this.markers.size(); i++) {
            Marker marker = this.markers.get(i);
            if (target.equals(marker))
                return i;
        }
        return 0;
    }

    /**
     * Intermediate camera moves are ignored; all work happens once the move finishes.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        CameraChangeEvent event = new CameraChangeEvent();
        // Compares the new zoom with the stored level before the next statement overwrites it;
        // swapping the two would always compare a zoom with itself.
        event.zoomChange = MapZoomConfig.getInstance().isZoomBandChanged(cameraPosition.zoom, MapZoomConfig.getInstance().zoomLevel);
        MapZoomConfig.getInstance().zoomLevel = cameraPosition.zoom;
        MapZoomConfig.getInstance().centerPoint = cameraPosition.target;
        // The pin hops on every finished camera move, whether or not callbacks are enabled.
        this.animateCenterMarker();
        if (!this.callbackEnabled) return;
        if (this.cameraCallback != null) {
            // cameraPosition is filled in only on an event that is actually delivered.
            event.cameraPosition = cameraPosition;
            this.cameraCallback.accept(event);
        }
    }

    /**
     * Builds the same content as createInfoView but inflates the selected layout; both inflate
     * with the manager's context.
     */
    public final View createSelectedInfoView(Context context, ChargeStationInfo station) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.charging_station_selected_info_window, null);
        TextView quickView = view.findViewById(R.id.tv_charge_quick);
        TextView quickCostView = view.findViewById(R.id.tv_charge_quick_cost);
        TextView slowView = view.findViewById(R.id.tv_charge_slow);
        TextView slowCostView = view.findViewById(R.id.tv_charge_slow_cost);
        LinearLayout slowLayout = view.findViewById(R.id.ll_slow);
        LinearLayout fastLayout = view.findViewById(R.id.ll_fast);
        RelativeLayout hintLayout = view.findViewById(R.id.ll_msg_hint);
        View divider = view.findViewById(R.id.divider);
        // With no slow and no fast chargers the hint area is hidden, while a station with only one
        // kind hides the other kind's row and the divider; all rows are still filled in below,
        // hidden or not.
        if (station.exchangeTotal == 0 && station.straightTotal == 0) {
            hintLayout.setVisibility(View.GONE);
        } else if (station.exchangeTotal == 0) {
            slowLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else if (station.straightTotal == 0) {
            fastLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        // Price text with the currency sign and per-unit suffix in 11sp around the price in bold
        // 14sp, for example 1.2 becomes ￥1.2/度.
        SpanUtils.with(slowCostView).append("￥").setForegroundColor(ColorUtils.getColor(com.amap.api.navi.R.color.amap_navi_gray_black))
                .setFontSize(ConvertUtils.sp2px(11.0F)).append("" + station.slowPrice).setForegroundColor(ColorUtils.getColor(com.amap.api.navi.R.color.amap_navi_alpha_black)).setFontSize(ConvertUtils.sp2px(14.0F)).setBold()
                .append("/度").setForegroundColor(ColorUtils.getColor(com.amap.api.navi.R.color.amap_navi_gray_black)).setFontSize(ConvertUtils.sp2px(11.0F)).create();
        // Slow row shows exchangeIdle over exchangeTotal, so 2 idle of 5 reads 慢：2 followed by /5
        // in smaller grey text.
        SpanUtils.with(slowView).append("慢：" + station.exchangeIdle).setForegroundColor(ColorUtils.getColor(R.color.slow_charge)).setFontSize(ConvertUtils.sp2px(12.0F)).append("/" + station.exchangeTotal)
                .setForegroundColor(ColorUtils.getColor(com.amap.api.navi.R.color.amap_navi_gray_black)).setFontSize(ConvertUtils.sp2px(11.0F)).create();
        SpanUtils.with(quickCostView).append("￥").setForegroundColor(ColorUtils.getColor(com.amap.api.navi.R.color.amap_navi_gray_black))
                .setFontSize(ConvertUtils.sp2px(11.0F)).append("" + station.fastPrice).setForegroundColor(ColorUtils.getColor(com.amap.api.navi.R.color.amap_navi_alpha_black)).setFontSize(ConvertUtils.sp2px(14.0F)).setBold()
                .append("/度").setForegroundColor(ColorUtils.getColor(com.amap.api.navi.R.color.amap_navi_gray_black)).setFontSize(ConvertUtils.sp2px(11.0F)).create();
        // Fast row shows straightIdle over straightTotal in the same way.
        SpanUtils.with(quickView).append("快：" + station.straightIdle).setForegroundColor(ColorUtils.getColor(R.color.quick_charge)).setFontSize(ConvertUtils.sp2px(12.0F)).append("/" + station.straightTotal)
                .setForegroundColor(ColorUtils.getColor(com.amap.api.navi.R.color.amap_navi_gray_black)).setFontSize(ConvertUtils.sp2px(11.0F)).create();
        return view;
    }

    public final View createInfoView(Context context, ChargeStationInfo station) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.charging_station_info_window, null);
        TextView quickView = view.findViewById(R.id.tv_charge_quick);
        TextView quickCostView = view.findViewById(R.id.tv_charge_quick_cost);
        TextView slowView = view.findViewById(R.id.tv_charge_slow);
        TextView slowCostView = view.findViewById(R.id.tv_charge_slow_cost);
        LinearLayout slowLayout = view.findViewById(R.id.ll_slow);
        LinearLayout fastLayout = view.findViewById(R.id.ll_fast);
        RelativeLayout hintLayout = view.findViewById(R.id.ll_msg_hint);
        View divider = view.findViewById(R.id.divider);
        // Same row-hiding rules as the selected view, so both icons lay out a station identically
        // apart from their layouts.
        if (station.exchangeTotal == 0 && station.straightTotal == 0) {
            hintLayout.setVisibility(View.GONE);
        } else if (station.exchangeTotal == 0) {
            slowLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else if (station.straightTotal == 0) {
            fastLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        SpanUtils.with(slowCostView).append("￥").setForegroundColor(ColorUtils.getColor(com.amap.api.navi.R.color.amap_navi_gray_black))
                .setFontSize(ConvertUtils.sp2px(11.0F)).append("" + station.slowPrice).setForegroundColor(ColorUtils.getColor(com.amap.api.navi.R.color.amap_navi_alpha_black)).setFontSize(ConvertUtils.sp2px(14.0F)).setBold()
                .append("/度").setForegroundColor(ColorUtils.getColor(com.amap.api.navi.R.color.amap_navi_gray_black)).setFontSize(ConvertUtils.sp2px(11.0F)).create();
        SpanUtils.with(slowView).append("慢：" + station.exchangeIdle).setForegroundColor(ColorUtils.getColor(R.color.slow_charge)).setFontSize(ConvertUtils.sp2px(12.0F)).append("/" + station.exchangeTotal)
                .setForegroundColor(ColorUtils.getColor(com.amap.api.navi.R.color.amap_navi_gray_black)).setFontSize(ConvertUtils.sp2px(11.0F)).create();
        SpanUtils.with(quickCostView).append("￥").setForegroundColor(ColorUtils.getColor(com.amap.api.navi.R.color.amap_navi_gray_black))
                .setFontSize(ConvertUtils.sp2px(11.0F)).append("" + station.fastPrice).setForegroundColor(ColorUtils.getColor(com.amap.api.navi.R.color.amap_navi_alpha_black)).setFontSize(ConvertUtils.sp2px(14.0F)).setBold()
                .append("/度").setForegroundColor(ColorUtils.getColor(com.amap.api.navi.R.color.amap_navi_gray_black)).setFontSize(ConvertUtils.sp2px(11.0F)).create();
        SpanUtils.with(quickView).append("快：" + station.straightIdle).setForegroundColor(ColorUtils.getColor(R.color.quick_charge)).setFontSize(ConvertUtils.sp2px(12.0F)).append("/" + station.straightTotal)
                .setForegroundColor(ColorUtils.getColor(com.amap.api.navi.R.color.amap_navi_gray_black)).setFontSize(ConvertUtils.sp2px(11.0F)).create();
        return view;
    }

    public void clearMarkers() {
        // Removes each marker from the map before emptying the list; selectedIndex is left as it
        // was.
        for (Marker marker : this.markers) marker.remove();
        this.markers.clear();
    }

    /**
     * Replaces the contents of the held list in place, so that list must be non-null and must not
     * be the argument itself, since clearing first would also empty an argument that is the same
     * list; markers are not redrawn here.
     */
    public void setStations(List<ChargeStationInfo> stations) {
        this.map.setOnCameraChangeListener(this);
        if (CollectionUtils.isEmpty(stations)) {
            this.stations.clear();
        } else {
            this.stations.clear();
            this.stations.addAll(stations);
        }
    }

    /**
     * Lifts a target point 125dp above the pin on screen and converts it back to map coordinates;
     * the interpolator sends the pin toward it and back within 300 ms.
     */
    public void animateCenterMarker() {
        Marker marker = this.centerMarker;
        if (marker != null) {
            LatLng latLng = marker.getPosition();
            Point point = this.map.getProjection().toScreenLocation(latLng);
            point.y -= ConvertUtils.dp2px(125.0F);
            latLng = this.map.getProjection().fromScreenLocation(point);
            TranslateAnimation translateAnimation = new TranslateAnimation(latLng);
            translateAnimation.setInterpolator(new Interpolator() {
                // rises to the raised point by the middle, then falls back to the start
                @Override
                public float getInterpolation(float input) {
                    // Worked values: input 0 gives 0, 0.25 gives 0.375, 0.5 gives 0.5, 0.75 gives
                    // about 0.067 and 1 gives 0, so the pin climbs halfway toward the lifted point
                    // and lands where it started.
                    double d;
                    if (input <= 0.5D) {
                        d = 0.5D - 2.0D * (0.5D - input) * (0.5D - input);
                    } else {
                        d = 0.5D - Math.sqrt(((input - 0.5F) * (1.5F - input)));
                    }
                    return (float) d;
                }
            });
            translateAnimation.setDuration(300L);
            this.centerMarker.setAnimation((Animation) translateAnimation);
            this.centerMarker.startAnimation();
        }
    }

    /**
     * Recycles the current bitmap before setting the new one, then rebuilds the view from the
     * station found by the marker's title, which must be a stationId present in stations.
     */
    public final void refreshMarkerIcon(Marker marker, boolean selected) {
        BitmapDescriptor bitmapDescriptor = marker.getOptions().getIcon();
        bitmapDescriptor.recycle();
        if (selected) {
            marker.setIcon(BitmapDescriptorFactory.fromView(createSelectedInfoView(this.context, findStationById(marker.getTitle()))));
        } else {
            marker.setIcon(BitmapDescriptorFactory.fromView(this.createInfoView(this.context, this.findStationById(marker.getTitle()))));
        }
    }

    public void selectMarker(String stationId) {
        // Every marker whose title matches is refreshed and recorded, so with duplicate ids the
        // last match becomes selectedIndex; the previously selected marker's icon is not reset
        // here.
        for (int i = 0; i < markers.size(); i++) {
            Marker marker = markers.get(i);
            if (TextUtils.equals(stationId, marker.getTitle())) {
                this.selectedIndex = i;
                this.refreshMarkerIcon(marker, true);
            }
        }
    }

    /***
     * 移动视图到当前站点
     */
    public void moveCameraTo(LatLng latLng) {
        if (map == null) return;
        try {
            // Zoom is fixed at 15 for every move, and any exception from the map is printed and
            // swallowed.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15F));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void setCallbackEnabled(boolean callbackEnabled) {
        // Gates only cameraCallback; MapZoomConfig updates and the pin animation run either way.
        this.callbackEnabled = callbackEnabled;
    }
}
