package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.response.TravelDetailResponse
import com.lorderen.trackbase.bw.c
import com.lorderen.trackbase.bw.r
import com.lorderen.trackbase.yv.a

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in is needed for typeOf<T>().javaType, which supplies the response type for parsing.
 */
@OptIn(ExperimentalStdlibApi::class)
object MapsRepository {
	/**
	 * 获取出行计划详情
	 */
	fun getTravelDetail(id: String): a<TravelDetailResponse> = com.lorderen.trackbase.qv.a.b(
		r.O("xuzhou-biz-server/api/travel/getTravelPlanInfo/?travelId={travelId}").B("travelId", id),
		c.j<TravelDetailResponse>(typeOf<TravelDetailResponse>().javaType)
	)

}
