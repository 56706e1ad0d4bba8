package com.lorderen.trackbase.map;

import android.content.Context;
import android.os.Bundle;

import com.amap.api.maps.MapView;

/**
 * 地图控件创建：页面创建时调用，之后的 onResume/onPause/onDestroy 由页面自己转发
 */
public final class MapViewHelper {

    public static void onCreate(Context context, MapView mapView, Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
    }
}
