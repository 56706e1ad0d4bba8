/*
 * Reads member-centre figures with three separate calls: rights counts, medal counts and total
 * prize-draw counts. Each call takes no arguments and returns an Await whose wrapped response is
 * parsed into its own response type. The calls share no state and need no order.
 */
package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.response.MemberRightsResponse
import com.lorderen.app.donghu.model.response.NumberPersonalMedalsResponse
import com.lorderen.app.donghu.model.response.PrizeCountResponse
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.wrapResponseParser
import rxhttp.wrapper.coroutines.Await

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
object MemberRepository {
	/**
	 * 获取会员权益
	 */
	fun getMemberRights():Await<MemberRightsResponse>{
		// No parameters are added, so the request carries only what the shared RxHttp setup
		// attaches.
		return RxHttp.get("xuzhou-biz-server/api/person/center/count")
				.toAwait(wrapResponseParser<MemberRightsResponse>(typeOf<MemberRightsResponse>().javaType))
	}

	/**
	 * 获取用户勋章数量
	 */
	fun getNumberPersonalMedals(): Await<NumberPersonalMedalsResponse>{
		// This uses RxHttp.postJson, while the other two calls here use RxHttp.get. Keep the entry point per
		// endpoint when editing.
		return RxHttp.postJson("xuzhou-biz-server/api/user/achieve/count")
				.toAwait(wrapResponseParser<NumberPersonalMedalsResponse>(typeOf<NumberPersonalMedalsResponse>().javaType))
	}

	/**
	 * 抽奖次数（总计）
	 */
	fun getPrizeCount():Await<PrizeCountResponse>{
		// typeOf(...).javaType hands the parser the full type, which it uses to unwrap the body
		// into PrizeCountResponse.
		return RxHttp.get("xuzhou-biz-server/api/prize/queryCount")
				.toAwait(wrapResponseParser<PrizeCountResponse>(typeOf<PrizeCountResponse>().javaType))
	}

}
