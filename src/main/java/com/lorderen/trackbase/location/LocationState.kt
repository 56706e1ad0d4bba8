package com.lorderen.trackbase.location

import com.amap.api.maps.model.LatLng
import com.lorderen.trackbase.link.GeoDistance

/**
 * 附近页的位置状态：用户定位点、搜索点、最近一次查询的中心点，以及到它们的距离（千米）
 */
object LocationState {
    /** 用户当前定位 */
    @JvmField
    var myLatLng: LatLng? = null

    /** 是否处于地点搜索模式，及搜索点 */
    @JvmField
    var searching = false

    @JvmField
    var searchLatLng: LatLng? = null

    /** 最近一次查询附近站点用的中心点 */
    @JvmField
    var lastLatLng: LatLng? = null

    @JvmStatic
    fun hasLocation(): Boolean = myLatLng != null

    /**
     * 到查询中心的距离：搜索模式下为搜索点，否则为最近查询点，没有则为用户定位；都没有时为 0
     */
    @JvmStatic
    fun getDistance(latLng: LatLng): Double {
        val from = (if (searching) searchLatLng else null) ?: lastLatLng ?: myLatLng ?: return 0.0
        return GeoDistance.distance(from.latitude, from.longitude, latLng.latitude, latLng.longitude)
    }

    /** 到用户定位的距离，没有定位时为 0 */
    @JvmStatic
    fun getDistanceToMe(latLng: LatLng): Double {
        val me = myLatLng ?: return 0.0
        return GeoDistance.distance(me.latitude, me.longitude, latLng.latitude, latLng.longitude)
    }
}
