package com.lorderen.trackbase.maputil

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.amap.api.maps.MapView

/**
 * 地图控件跟随页面生命周期：创建时 onCreate，之后随页面 onResume/onPause/onDestroy
 */
object MapViewLifecycle {

    @JvmStatic
    fun bind(owner: LifecycleOwner, mapView: MapView, savedInstanceState: Bundle?) {
        mapView.onCreate(savedInstanceState)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> mapView.onResume()
                Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
                else -> {}
            }
        })
    }
}
