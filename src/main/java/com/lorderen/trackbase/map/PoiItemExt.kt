package com.lorderen.trackbase.map

import com.amap.api.services.core.PoiItem
import com.lorderen.lib.amap.bean.MapLocation

/**
 * 高德搜索结果点位转为 MapLocation
 */
fun PoiItem.toMapLocation(): MapLocation = MapLocation().also {
    it.latitude = latLonPoint.latitude
    it.longitude = latLonPoint.longitude
    it.name = title
    it.address = snippet
    it.province = provinceName
    it.city = cityName
    it.district = adName
}
