package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.request.CancelFavorReq
import com.lorderen.app.donghu.model.response.CommonFavorResultResp
import com.lorderen.app.donghu.model.response.GetSceneBeanResp
import com.lorderen.app.donghu.model.response.QueryListColumnResp
import com.lorderen.trackbase.bw.c
import com.lorderen.trackbase.bw.r
import com.lorderen.trackbase.fw.j
import com.lorderen.trackbase.yv.a

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in covers typeOf<T>().javaType, which keeps generic arguments such as
 * List<QueryListColumnResp> in the parse target so they survive erasure.
 */
@OptIn(ExperimentalStdlibApi::class)
object HomeRepository {

	/**
	 * This uses r.O while most calls here use r.f0; the two builder entry points are not
	 * interchangeable when changing a call.
	 */
	fun getHomeService(): a<GetSceneBeanResp> {
		return com.lorderen.trackbase.qv.a.b(
			r.O("digital-base-server/index-service/list"),
			c.j<GetSceneBeanResp>(typeOf<GetSceneBeanResp>().javaType)
		)
	}

	/**
	 * 资讯点赞
	 */
	fun likeInfo(infoId: String?, like: Boolean): a<CommonFavorResultResp> {
		// Both infoId and like are always sent; infoId is nullable and is passed on as is.
		return com.lorderen.trackbase.qv.a.b(
			r.f0("digital-base-server/information/likeInfo")
				.P0("infoId", infoId)
				.P0("like", like),
			c.j<CommonFavorResultResp>(typeOf<CommonFavorResultResp>().javaType)
		)
	}

	/**
	 * 取消收藏
	 */
	fun cancelFavor(req: CancelFavorReq?): a<CommonFavorResultResp> {
		// The request object is turned into the body by j.q, so its fields, not form parameters,
		// carry the data; likeInfo and addLifeInfoFavor send P0 parameters instead.
		return com.lorderen.trackbase.qv.a.b(
			r.f0("xuzhou-biz-server/api/user/favorites/cancel")
				.S0(j.q(req)),
			c.j<CommonFavorResultResp>(typeOf<CommonFavorResultResp>().javaType)
		)
	}

	/**
	 * 添加收藏生活资讯
	 */
	fun addLifeInfoFavor(informationId: String?): a<CommonFavorResultResp> {
		return com.lorderen.trackbase.qv.a.b(
			r.f0("xuzhou-biz-server/api/user/favorites/addInformation")
				.P0("informationId", informationId),
			c.j<CommonFavorResultResp>(typeOf<CommonFavorResultResp>().javaType)
		)
	}

	/**
	 * Unlike the other calls, this passes no parse type and is typed a<String>, so callers receive
	 * the body unparsed. Page number 1 with page size 1 asks for at most one entry.
	 */
	fun getTravelInfoList(): a<String> {
		return com.lorderen.trackbase.qv.a.d(
			r.f0("xuzhou-biz-server/api/travel/getTravelInfoList")
				.P0("pageNum", 1)
				.P0("pageSize", 1)
		)
	}

	/**
	 * 系统消息-是否有未读消息
	 */
	fun queryAllUnreadMessage(): a<String> {
		// The result is parsed as a plain String, so callers must read the unread flag out of it
		// themselves.
		return com.lorderen.trackbase.qv.a.b(
			r.f0("digital-base-server/message-center/query-all-un-read-message"),
			c.j<String>(typeOf<String>().javaType)
		)
	}

	/***
	 * 文章栏目查询
	 * @param pageCode String
	 * @return a<List<QueryListColumnResp>>
	 */
	fun queryListColumn(pageCode: String): a<List<QueryListColumnResp>> {
		return com.lorderen.trackbase.qv.a.b(
			r.f0("digital-base-server/information/query-list-column")
				.P0("pageCode", pageCode),
			c.j<List<QueryListColumnResp>>(typeOf<List<QueryListColumnResp>>().javaType)
		)
	}

	/***
	 * 文章栏目分类查询
	 * @param columnCode String 主栏目编码
	 * @param pageCode String 页面编码
	 * @return a<List<QueryListColumnResp>>
	 */
	fun queryListColumnCategory(columnCode: String, pageCode: String): a<List<QueryListColumnResp>> {
		return com.lorderen.trackbase.qv.a.b(
			r.f0("digital-base-server/information/query-list-column-category")
				.P0("columnCode", columnCode)
				.P0("pageCode", pageCode),
			c.j<List<QueryListColumnResp>>(typeOf<List<QueryListColumnResp>>().javaType)
		)
	}
}
