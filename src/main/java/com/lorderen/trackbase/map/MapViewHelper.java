/*
 * Ties an AMap MapView to a LifecycleOwner. onCreate is passed straight on, then an observer
 * forwards resume, pause and destroy events to the map.
 */
package com.lorderen.trackbase.map;

import android.os.Bundle;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.amap.api.maps.MapView;

/**
 * 地图控件生命周期：创建时调用 MapView.onCreate，之后随页面 resume / pause / destroy
 */
public final class MapViewHelper {

    public static void onCreate(LifecycleOwner owner, MapView mapView, Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        // An observer added late still receives the events up to the owner's current state, so an
        // owner that is already resumed triggers onResume at once.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            switch (event) {
                case ON_RESUME:
                    mapView.onResume();
                    break;
                case ON_PAUSE:
                    mapView.onPause();
                    break;
                case ON_DESTROY:
                    mapView.onDestroy();
                    break;
                // Other events, such as start and stop, are not forwarded.
                default:
                    break;
            }
        });
    }
}
