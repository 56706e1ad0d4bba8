/*
 * Configures an HttpRequestDsl to run loadNearbyStations with the stored coordinates and model,
 * always using loading type 0.
 */
package com.lorderen.app.donghu.ui.main.viewmodel

import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl

/**
 * 获取附近站点信息
 */

internal class NearbyStationsRequest(private val lat: Double, private val lon: Double,private val model: HomeViewModel
)  : Function1<HttpRequestDsl, Unit> {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        rxHttpRequest.onRequest { loadNearbyStations(lat, lon, model) }
        rxHttpRequest.loadingType(0)
    }

}
