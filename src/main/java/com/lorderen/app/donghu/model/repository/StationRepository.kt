package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.response.NearbyStationResp
import com.lorderen.trackbase.bw.c
import com.lorderen.trackbase.bw.r
import com.lorderen.trackbase.yv.a

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * ExperimentalStdlibApi opt-in covers typeOf(...).javaType used for the generic list type.
 */
@OptIn(ExperimentalStdlibApi::class)
object StationRepository {

    /**
     * 获取附近车站列表
     */
    fun getNearbyStationList(lat : Double,lon: Double): a<List<NearbyStationResp>> {
        // lat and lon are sent as Double values under the keys "lat" and "lon"; swapping the
        // arguments would query the wrong point.
        return com.lorderen.trackbase.qv.a.b(
            r.f0("xuzhou-biz-server/api/realtimeBus/getNearbyStationWithLineList")
                .P0("lat", lat)
                .P0("lon", lon),
            c.j(typeOf<MutableList<NearbyStationResp>>().javaType)
        )
    }


}
