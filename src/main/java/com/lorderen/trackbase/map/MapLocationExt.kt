package com.lorderen.trackbase.map

import com.amap.api.services.core.PoiItem
import com.lorderen.lib.amap.bean.MapLocation

/**
 * 搜索到的地点转为地图位置
 */
fun PoiItem.toMapLocation(): MapLocation = MapLocation().also {
    it.latitude = latLonPoint.latitude
    it.longitude = latLonPoint.longitude
    it.name = title
    it.shortName = title
    it.address = snippet
    it.province = provinceName
    it.city = cityName
    it.district = adName
}
