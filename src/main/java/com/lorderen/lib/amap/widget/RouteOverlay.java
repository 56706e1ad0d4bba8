/*
 * Draws one route on an AMap and tracks what it added so the route can be hidden, zoomed to or
 * removed. The map and the start and end points are public fields that a caller must assign first:
 * the add methods call map without a null check, and addStartEndMarkers and getBounds read both
 * points. Drawn markers and polylines are kept in lists and the start and end markers in separate
 * fields. clearOverlays removes all of them and recycles the bitmap fields. The icon, color and
 * width getters are public and non-final, so subclasses can restyle the route.
 */
package com.lorderen.lib.amap.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.lorderen.lib.amap.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于在地图上显示一条路线。
 */
public class RouteOverlay {
	public Context context;
	public AMap map;
	public LatLng startLatLng;
	public LatLng endLatLng;
	/**
	 * Only objects the map returned as non-null are added.
	 */
	public List<Marker> markers = new ArrayList<>();
	public List<Polyline> polylines = new ArrayList<>();
	public Marker startMarker;
	public Marker endMarker;
	/**
	 * Holds the last value passed to setVisible2, which changes only the markers list, not the
	 * polylines or the start and end markers.
	 */
	public boolean visible = true;
	/**
	 * These bitmaps are optional; recycleBitmaps frees whichever are non-null.
	 */
	public Bitmap busBitmap;
	public Bitmap taxiBitmap;
	public Bitmap getOffBitmap;
	public Bitmap getOnBitmap;
	public Bitmap metroBitmap;
	/**
	 * 构造方法
	 */
	public RouteOverlay(Context context) {
		this.context = context;
	}

	/**
	 * 添加一条线
	 *
	 * @param options option参数
	 */
	public void addPolyline(PolylineOptions options) {
		if (options == null) {
			return;
		}

		Polyline polyline = map.addPolyline(options);
		if (polyline != null) {
			polylines.add(polyline);
		}
	}

	/**
	 * 添加起终点
	 */
	public void addStartEndMarkers() {
		// The start and end markers are stored in their own fields rather than in markers, so
		// setVisible2 does not touch them.
		startMarker = map.addMarker(new MarkerOptions()
				.position(startLatLng)
				.icon(getStartPointIcon())
				.title("起点"));
		endMarker = map.addMarker(new MarkerOptions()
				.position(endLatLng)
				.icon(getEndPointIcon())
				.title("终点"));
	}

	/**
	 * 添加单个点
	 */
	public void addMarker(MarkerOptions options) {
		if (options == null) {
			return;
		}

		Marker marker = map.addMarker(options);
		if (marker != null) {
			markers.add(marker);
		}
	}

	public BitmapDescriptor getStartPointIcon() {
		return BitmapDescriptorFactory.fromResource(R.drawable.map_start_point_ic);
	}

	public BitmapDescriptor getEndPointIcon() {
		return BitmapDescriptorFactory.fromResource(R.drawable.map_end_point_ic);
	}

	public BitmapDescriptor getBusIcon() {
		return BitmapDescriptorFactory.fromResource(R.drawable.map_bus_ic);
	}

	public BitmapDescriptor getTaxiIcon() {
		return BitmapDescriptorFactory.fromResource(R.drawable.map_taxi_ic);
	}

	public BitmapDescriptor getWalkingIcon() {
		return BitmapDescriptorFactory.fromResource(R.drawable.map_walking_ic);
	}

	/**
	 * Colors are parsed from hex strings into ARGB ints on each call.
	 */
	public int getTaxiLineColor() {
		return Color.parseColor("#537edc");
	}

	public BitmapDescriptor getStationIcon() {
		return BitmapDescriptorFactory.fromResource(R.drawable.stations);
	}

	public int getBusLineColor() {
		return Color.parseColor("#01a1f5");
	}

	public float getLineWidth() {
		return 26f;
	}

	public BitmapDescriptor getAlightIcon() {
		return BitmapDescriptorFactory.fromResource(R.drawable.draw_get_off);
	}

	public BitmapDescriptor getBoardIcon() {
		return BitmapDescriptorFactory.fromResource(R.drawable.draw_get_on);
	}

	public int getDefaultLineColor() {
		return Color.parseColor("#537edc");
	}

	public BitmapDescriptor getSignIcon() {
		return BitmapDescriptorFactory.fromResource(R.drawable.signs);
	}

	public BitmapDescriptor getMetroIcon() {
		return BitmapDescriptorFactory.fromResource(R.drawable.map_metro_ic);
	}

	public int getHighlightColor() {
		return Color.parseColor("#1677FF");
	}

	/**
	 * Each non-null bitmap is recycled and its field set to null, so a repeated call skips it and
	 * no recycled bitmap stays referenced.
	 */
	public final void recycleBitmaps() {
		if (busBitmap != null) {
			busBitmap.recycle();
			busBitmap = null;
		}

		if (taxiBitmap != null) {
			taxiBitmap.recycle();
			taxiBitmap = null;
		}

		if (getOffBitmap != null) {
			getOffBitmap.recycle();
			getOffBitmap = null;
		}

		if (getOnBitmap != null) {
			getOnBitmap.recycle();
			getOnBitmap = null;
		}

		if (metroBitmap != null) {
			metroBitmap.recycle();
			metroBitmap = null;
		}
	}

	/**
	 * 计算起终点范围
	 */
	public LatLngBounds getBounds() {
		// The bounds are the smallest box holding both points. For example, start (30.0, 120.0)
		// and end (31.0, 121.0) give southwest (30.0, 120.0) and northeast (31.0, 121.0). A null
		// point throws here.
		LatLngBounds.Builder builder = LatLngBounds.builder();
		builder.include(new LatLng(startLatLng.latitude, startLatLng.longitude));
		builder.include(new LatLng(endLatLng.latitude, endLatLng.longitude));
		return builder.build();
	}

	/**
	 * 删除掉所有线路规划marker及线
	 */
	public void clearOverlays() {
		if (startMarker != null) {
			startMarker.remove();
		}

		if (endMarker != null) {
			endMarker.remove();
		}

		for (Marker marker : markers) {
			marker.remove();
		}

		for (Polyline polyline : polylines) {
			polyline.remove();
		}

		// After this call every bitmap field is null.
		recycleBitmaps();
	}

	/**
	 * 改变可见状态
	 */
	public void setVisible2(boolean visible) {
		// An error from any marker is printed and ends the loop, so later markers keep their old
		// visibility while the visible field already holds the new value.
		try {
			this.visible = visible;
			if (null != markers && markers.size() > 0) {
				for (int i = 0; i < markers.size(); i++) {
					markers.get(i).setVisible(visible);
				}
			}

		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * 缩放地图以显示起终点
	 */
	public void zoomToSpan() {
		if (startLatLng == null) {
			return;
		}

		if (map == null) {
			return;
		}

		try {
			LatLngBounds bounds = getBounds();
			// 260 is the padding passed with the bounds to the camera update.
			map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 260));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Works like zoomToSpan but takes a separate padding for each side and has no startLatLng
	 * check; a null point makes getBounds throw, and the catch prints the error.
	 */
	public void zoomToSpanWithPadding(int leftPadding, int topPadding, int rightPadding, int bottomPadding) {
		if (map == null) {
			return;
		}

		try {
			LatLngBounds bounds = getBounds();
			map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, leftPadding, topPadding, rightPadding, bottomPadding));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
