/*
 * Groups the Putting items of one stand with that stand's code, names and extended configuration.
 */
package com.lorderen.app.donghu.model.response

data class PuttingListResponse(
    val puttingList: List<Putting>,
    val standCode: String,
    val standExtendCfg: StandExtendCfg,
    val standId: String,
    val standName: String,
    val standShowName: String,
    val resourceId: String,
    val resourceName: String
)
