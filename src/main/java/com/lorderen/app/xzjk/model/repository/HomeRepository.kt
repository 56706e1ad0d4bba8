/*
 * Wraps home-screen backend calls, each function building an RxHttp request and returning an await
 * handle for the typed result, so nothing is sent until the caller awaits it. Column and category
 * queries share the QueryListColumnResp shape, and the like and favor actions share
 * CommonFavorResultResp. The travel list is the one call that returns a raw string.
 */
package com.lorderen.app.xzjk.model.repository

import com.lorderen.app.xzjk.model.request.CancelFavorReq
import com.lorderen.app.xzjk.model.response.CommonFavorResultResp
import com.lorderen.app.xzjk.model.response.GetSceneBeanResp
import com.lorderen.app.xzjk.model.response.QueryListColumnResp
import rxhttp.toAwaitString
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse
import rxhttp.wrapper.utils.GsonUtil

object HomeRepository {
    fun queryListColumn(pageCode: String) = RxHttp.postJson("digital-base-server/information/query-list-column")
        .add("pageCode", pageCode)
        .toAwaitResponse<List<QueryListColumnResp>>()

    fun queryListColumnCategory(columnCode: String, pageCode: String) = RxHttp.postJson("digital-base-server/information/query-list-column-category")
        .add("columnCode", columnCode)
        .add("pageCode", pageCode)
        .toAwaitResponse<List<QueryListColumnResp>>()

    fun getHomeService() = RxHttp.get("digital-base-server/index-service/list")
        .toAwaitResponse<GetSceneBeanResp>()

    /**
     * Asks for page 1 with a page size of 1, so at most the first travel record comes back, and
     * the caller must parse the returned JSON string itself.
     */
    fun getTravelInfoList() = RxHttp.postJson("xuzhou-biz-server/api/travel/getTravelInfoList")
        .add("pageNum", 1)
        .add("pageSize", 1)
        .toAwaitString()

    fun queryAllUnreadMessage() = RxHttp.postJson("digital-base-server/message-center/query-all-un-read-message")
        .toAwaitResponse<String>()

    fun likeInfo(infoId: String?, like: Boolean) = RxHttp.postJson("digital-base-server/information/likeInfo")
        .add("infoId", infoId)
        .add("like", like)
        .toAwaitResponse<CommonFavorResultResp>()

    fun addLifeInfoFavor(infoId: String?) = RxHttp.postJson("xuzhou-biz-server/api/user/favorites/addInformation")
        .add("informationId", infoId)
        .toAwaitResponse<CommonFavorResultResp>()

    /**
     * Serializes the whole request object to JSON and merges its fields into the body, instead of
     * adding named keys one at a time as the other calls do.
     */
    fun cancelFavor(req: CancelFavorReq?) = RxHttp.postJson("xuzhou-biz-server/api/user/favorites/cancel")
        .addAll(GsonUtil.toJson(req))
        .toAwaitResponse<CommonFavorResultResp>()
}
