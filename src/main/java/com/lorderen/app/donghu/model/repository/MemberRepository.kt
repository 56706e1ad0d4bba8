package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.response.MemberRightsResponse
import com.lorderen.app.donghu.model.response.NumberPersonalMedalsResponse
import com.lorderen.app.donghu.model.response.PrizeCountResponse
import com.lorderen.trackbase.bw.c
import com.lorderen.trackbase.bw.r
import com.lorderen.trackbase.yv.a

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in is needed for typeOf<T>().javaType, which supplies the response type for parsing.
 */
@OptIn(ExperimentalStdlibApi::class)
object MemberRepository {
	/**
	 * 获取会员权益
	 */
	fun getMemberRights():a<MemberRightsResponse>{
		// No parameters are sent; which user is counted is not given by any argument here.
		return com.lorderen.trackbase.qv.a.b(
			r.O("xuzhou-biz-server/api/person/center/count"),
			c.j<MemberRightsResponse>(typeOf<MemberRightsResponse>().javaType)
		)
	}

	/**
	 * 获取用户勋章数量
	 */
	fun getNumberPersonalMedals(): a<NumberPersonalMedalsResponse>{
		// This uses r.f0, while the other two calls here use r.O. Keep the entry point per
		// endpoint when editing.
		return com.lorderen.trackbase.qv.a.b(
			r.f0("xuzhou-biz-server/api/user/achieve/count"),
			c.j<NumberPersonalMedalsResponse>(typeOf<NumberPersonalMedalsResponse>().javaType)
		)
	}

	/**
	 * 抽奖次数（总计）
	 */
	fun getPrizeCount():a<PrizeCountResponse>{
		// This returns the total count only; no filter or paging parameters are passed.
		return com.lorderen.trackbase.qv.a.b(
			r.O("xuzhou-biz-server/api/prize/queryCount"),
			c.j<PrizeCountResponse>(typeOf<PrizeCountResponse>().javaType)
		)
	}

}
