/*
 * Sends the app's travel requests to the backend as JSON POSTs: saving and removing favorite bus
 * lines, listing and adding often-used addresses, getting nearby recommended lines with realtime
 * buses, switching route reminders on and off, and recording a user trip. Each method builds its
 * body either from single add calls or by turning a request object into a JSON string with
 * GsonUtil.toJson and merging it in with addAll. It then returns an Await that the caller awaits
 * to get the parsed result. wrapResponseParser decodes the response into the type passed to it,
 * which typeOf(...).javaType derives from the declared generic type. That call is experimental,
 * hence the file-wide opt-in. The object keeps no state, so calls can come in any order.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.request.AddHomeCompanyAddressReq
import com.lorderen.app.donghu.model.request.AddUserTravelReq
import com.lorderen.app.donghu.model.request.CloseRouteRemindReq
import com.lorderen.app.donghu.model.request.OpenRouteRemindReq
import com.lorderen.app.donghu.model.request.QueryHomeCompanyAddressReq
import com.lorderen.app.donghu.model.response.CloseRouteRemindResponse
import com.lorderen.app.donghu.model.response.NearRecommendResponse
import com.lorderen.app.donghu.model.response.OftenAddressResponse
import com.lorderen.app.donghu.model.response.OpenRemindResponse
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.wrapResponseParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.utils.GsonUtil

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 出行相关
 */
object TravelRepository  {

    /**
     * 收藏线路
     */
    fun addLine(lineCode: String, lineDirectionType: Int): Await<Any> =
        RxHttp.postJson("xuzhou-biz-server/api/user/favorites/addLine")
            .add("lineCode",lineCode)
            .add("lineDirectionType",lineDirectionType)
            .toAwait(wrapResponseParser<Any>(typeOf<Any>().javaType))



    /**
     * 取消收藏线路
     */
    fun cancelLine(lineCode: String, lineDirectionType: Int,type:Int): Await<Any> {
        // Sends the same lineCode and lineDirectionType keys as addLine plus an integer type. The
        // server interprets type, since nothing here checks or limits its value.
        return RxHttp.postJson("xuzhou-biz-server/api/user/favorites/cancel")
                .add("lineCode",lineCode)
                .add("lineDirectionType",lineDirectionType)
                .add("type",type)
                .toAwait(wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * 获取常用地址
     */
    fun getCollectHomeOrCompanyAddress(req: QueryHomeCompanyAddressReq): Await<List<OftenAddressResponse>> =
        RxHttp.postJson("xuzhou-biz-server/api/oftenAddress/list").addAll(GsonUtil.toJson(req))
            .toAwait(wrapResponseParser<List<OftenAddressResponse>>(typeOf<List<OftenAddressResponse>>().javaType))

    /**
     * 添加常用地址
     */
    fun setCollectHomeOrCompanyAddress(req: AddHomeCompanyAddressReq): Await<Any> =
        RxHttp.postJson("xuzhou-biz-server/api/oftenAddress/add").addAll(GsonUtil.toJson(req))
            .toAwait(wrapResponseParser<Any>(typeOf<Any>().javaType))

    /**
     * 获取附近的推荐线路及实时公交
     */
    fun getNearBusRecommend(lat: Double, lon: Double): Await<List<NearRecommendResponse>> =
        RxHttp.postJson("xuzhou-biz-server/api/realtimeBus/getRecommendLineWithRealtime")
            .add("lat",lat)
            .add("lon",lon)
            .toAwait(wrapResponseParser<List<NearRecommendResponse>>(typeOf<List<NearRecommendResponse>>().javaType))

    /**
     * 开启规划提醒
     */
    fun openRouteRemind(req: OpenRouteRemindReq): Await<OpenRemindResponse> =
        RxHttp.postJson("xuzhou-biz-server/api/routeRemind/openRouteRemind").addAll(GsonUtil.toJson(req))
            .toAwait(wrapResponseParser<OpenRemindResponse>(typeOf<OpenRemindResponse>().javaType))

    /**
     * 关闭规划提醒
     */
    fun closeRouteRemind(req: CloseRouteRemindReq): Await<CloseRouteRemindResponse> =
        RxHttp.postJson("xuzhou-biz-server/api/routeRemind/closeRouteRemind").addAll(GsonUtil.toJson(req))
            .toAwait(wrapResponseParser<CloseRouteRemindResponse>(typeOf<CloseRouteRemindResponse>().javaType))

    /**
     * The body's keys are the JSON field names Gson writes for AddUserTravelReq. The result is
     * parsed as Any, so callers get an untyped payload and mostly learn only whether the call
     * succeeded.
     */
    fun addUserTravel(req: AddUserTravelReq): Await<Any> =
        RxHttp.postJson("xuzhou-biz-server/api/travel/addUserTravel").addAll(GsonUtil.toJson(req))
            .toAwait(wrapResponseParser<Any>(typeOf<Any>().javaType))
}
