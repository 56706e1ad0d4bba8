/*
 * Loads member-center counts for medals earned, member rights and prizes, each from its own
 * endpoint with no parameters.
 */
package com.lorderen.app.xzjk.model.repository

import com.lorderen.app.xzjk.model.response.MemberRightsResponse
import com.lorderen.app.xzjk.model.response.NumberPersonalMedalsResponse
import com.lorderen.app.xzjk.model.response.PrizeCountResponse
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

object MemberRepository {

    /**
     * Sent as a POST with an empty JSON body, unlike the two GET calls below.
     */
    fun getNumberPersonalMedals() =
        RxHttp.postJson("xuzhou-biz-server/api/user/achieve/count")
            .toAwaitResponse<NumberPersonalMedalsResponse>()

    fun getMemberRights() =
        RxHttp.get("xuzhou-biz-server/api/person/center/count")
            .toAwaitResponse<MemberRightsResponse>()

    fun getPrizeCount() =
        RxHttp.get("xuzhou-biz-server/api/prize/queryCount")
            .toAwaitResponse<PrizeCountResponse>()

}
