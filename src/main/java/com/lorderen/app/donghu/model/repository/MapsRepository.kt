/*
 * Fetches one travel plan's detail by id with a GET request and parses the wrapped response into
 * TravelDetailResponse, returned as an Await for the caller to await.
 */
package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.response.TravelDetailResponse
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.wrapResponseParser
import rxhttp.wrapper.coroutines.Await

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * addPath puts the id in place of the {travelId} placeholder in the query string.
 */
@OptIn(ExperimentalStdlibApi::class)
object MapsRepository {
	/**
	 * 获取出行计划详情
	 */
	fun getTravelDetail(id: String): Await<TravelDetailResponse> = RxHttp.get("xuzhou-biz-server/api/travel/getTravelPlanInfo/?travelId={travelId}").addPath("travelId", id)
			.toAwait(wrapResponseParser<TravelDetailResponse>(typeOf<TravelDetailResponse>().javaType))

}
