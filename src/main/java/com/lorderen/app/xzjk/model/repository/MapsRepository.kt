/*
 * Fetches the details of one travel plan by its id.
 */
package com.lorderen.app.xzjk.model.repository

import com.lorderen.app.xzjk.model.response.TravelDetailResponse
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

object MapsRepository {




    /**
     * addPath fills the {travelId} placeholder, so the id is sent as the travelId query value.
     */
    fun getTravelDetail(id: String) = RxHttp.get("xuzhou-biz-server/api/travel/getTravelPlanInfo/?travelId={travelId}")
        .addPath("travelId", id)
        .toAwaitResponse<TravelDetailResponse>()



}
