/*
 * Provides nearby-facility lookups: the charging filter options, plus charging and parking
 * stations searched with a map of query fields built by the caller.
 */
package com.lorderen.app.xzjk.model.repository

import com.lorderen.app.xzjk.model.response.ChargeStationInfoResp
import com.lorderen.app.xzjk.model.response.ParkingStationInfo
import com.lorderen.app.xzjk.model.response.StationDicResp
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

object NearRepository {
    fun getChargeFilter() = RxHttp.get("charge-server/api/charge/station/search/title")
        .toAwaitResponse<StationDicResp>()

    /**
     * The map is sent as the entire body and serialized by RxHttp's configured converter, so its
     * keys become the JSON field names exactly as given.
     */
    fun getChargeStations(request: Map<String, Any>?) = RxHttp.postBody("charge-server/api/charge/map/init")
        .setBody(request)
        .toAwaitResponse<ChargeStationInfoResp>()

    fun getParkingStations(request: Map<String, Any>?) =
        RxHttp.postBody("lorderen/user/center/api/v1/park/near/list")
            .setBody(request)
            .toAwaitResponse<List<ParkingStationInfo>?>()





}
