/*
 * Every field is nullable and defaults to an empty string or zero.
 */
package com.lorderen.app.donghu.model.request

data class CancelFavorReq(
    val informationId: String? = "",
    val lineCode: String? = "",
    val lineDirectionType: Int? = 0,
    val stationCode: Int? = 0,
    val type: Int? = 0
)
