/*
 * Looks up nearby stations for a coordinate by one JSON POST to the realtime bus endpoint,
 * returning a lazy Await.
 */
package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.response.NearbyStationResp
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.wrapResponseParser
import rxhttp.wrapper.coroutines.Await

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
object StationRepository {

    /**
     * 获取附近车站列表
     */
    fun getNearbyStationList(lat : Double,lon: Double): Await<List<NearbyStationResp>> {
        return RxHttp.postJson("xuzhou-biz-server/api/realtimeBus/getNearbyStationWithLineList")
                .add("lat", lat)
                .add("lon", lon)
                .toAwait(wrapResponseParser(typeOf<MutableList<NearbyStationResp>>().javaType))
    }


}
