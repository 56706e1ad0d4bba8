/*
 * Fetches stations near the given coordinates and posts them to model.nearbyStationList, posting
 * an empty list when the result is null or empty.
 */
package com.lorderen.app.donghu.ui.main.viewmodel

import com.lorderen.app.donghu.model.repository.StationRepository

/**
 * 获取站点信息
 */
suspend fun loadNearbyStations(lat: Double, lon: Double, model: HomeViewModel) {
    val nearbyStationRes = StationRepository.getNearbyStationList(lat, lon).await()
    if (nearbyStationRes.isNullOrEmpty()) {
        model.nearbyStationList.postValue(arrayListOf())
    } else {
        model.nearbyStationList.postValue(nearbyStationRes)
    }
}
