/*
 * Pairs a status code and description with a TravelPlanData page, without Parcelable.
 */
package com.lorderen.app.donghu.model.response

data class TravelPlanResp(
    val basicCode: String,
    val basicDesc: String,
    val data: TravelPlanData
)
