package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.request.CancelFavorReq
import com.lorderen.app.donghu.model.response.CommonFavorResultResp
import com.lorderen.app.donghu.model.response.GetSceneBeanResp
import com.lorderen.app.donghu.model.response.QueryListColumnResp
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.wrapResponseParser
import rxhttp.toAwaitString
import rxhttp.wrapper.utils.GsonUtil
import rxhttp.wrapper.coroutines.Await

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in covers typeOf<T>().javaType, which keeps generic arguments such as
 * List<QueryListColumnResp> in the parse target so they survive erasure.
 */
@OptIn(ExperimentalStdlibApi::class)
object HomeRepository {

	/**
	 * This uses RxHttp.get while most calls here use RxHttp.postJson; the two builder entry points are not
	 * interchangeable when changing a call.
	 */
	fun getHomeService(): Await<GetSceneBeanResp> {
		return RxHttp.get("digital-base-server/index-service/list")
				.toAwait(wrapResponseParser<GetSceneBeanResp>(typeOf<GetSceneBeanResp>().javaType))
	}

	/**
	 * 资讯点赞
	 */
	fun likeInfo(infoId: String?, like: Boolean): Await<CommonFavorResultResp> {
		// Both infoId and like are always sent; infoId is nullable and is passed on as is.
		return RxHttp.postJson("digital-base-server/information/likeInfo")
				.add("infoId", infoId)
				.add("like", like)
				.toAwait(wrapResponseParser<CommonFavorResultResp>(typeOf<CommonFavorResultResp>().javaType))
	}

	/**
	 * 取消收藏
	 */
	fun cancelFavor(req: CancelFavorReq?): Await<CommonFavorResultResp> {
		// The request object is turned into the body by GsonUtil.toJson, so its fields, not form parameters,
		// carry the data; likeInfo and addLifeInfoFavor send add parameters instead.
		return RxHttp.postJson("xuzhou-biz-server/api/user/favorites/cancel")
				.addAll(GsonUtil.toJson(req))
				.toAwait(wrapResponseParser<CommonFavorResultResp>(typeOf<CommonFavorResultResp>().javaType))
	}

	/**
	 * 添加收藏生活资讯
	 */
	fun addLifeInfoFavor(informationId: String?): Await<CommonFavorResultResp> {
		return RxHttp.postJson("xuzhou-biz-server/api/user/favorites/addInformation")
				.add("informationId", informationId)
				.toAwait(wrapResponseParser<CommonFavorResultResp>(typeOf<CommonFavorResultResp>().javaType))
	}

	/**
	 * Unlike the other calls, this passes no parse type and is typed Await<String>, so callers receive
	 * the body unparsed. Page number 1 with page size 1 asks for at most one entry.
	 */
	fun getTravelInfoList(): Await<String> {
		return RxHttp.postJson("xuzhou-biz-server/api/travel/getTravelInfoList")
				.add("pageNum", 1)
				.add("pageSize", 1)
				.toAwaitString()
	}

	/**
	 * 系统消息-是否有未读消息
	 */
	fun queryAllUnreadMessage(): Await<String> {
		// The result is parsed as a plain String, so callers must read the unread flag out of it
		// themselves.
		return RxHttp.postJson("digital-base-server/message-center/query-all-un-read-message")
				.toAwait(wrapResponseParser<String>(typeOf<String>().javaType))
	}

	/***
	 * 文章栏目查询
	 * @param pageCode String
	 * @return Await<List<QueryListColumnResp>>
	 */
	fun queryListColumn(pageCode: String): Await<List<QueryListColumnResp>> {
		return RxHttp.postJson("digital-base-server/information/query-list-column")
				.add("pageCode", pageCode)
				.toAwait(wrapResponseParser<List<QueryListColumnResp>>(typeOf<List<QueryListColumnResp>>().javaType))
	}

	/***
	 * 文章栏目分类查询
	 * @param columnCode String 主栏目编码
	 * @param pageCode String 页面编码
	 * @return Await<List<QueryListColumnResp>>
	 */
	fun queryListColumnCategory(columnCode: String, pageCode: String): Await<List<QueryListColumnResp>> {
		return RxHttp.postJson("digital-base-server/information/query-list-column-category")
				.add("columnCode", columnCode)
				.add("pageCode", pageCode)
				.toAwait(wrapResponseParser<List<QueryListColumnResp>>(typeOf<List<QueryListColumnResp>>().javaType))
	}
}
