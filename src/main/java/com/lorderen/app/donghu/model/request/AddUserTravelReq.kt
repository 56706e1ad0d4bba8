/*
 * Request body describing one user trip and its bus route.
 */
package com.lorderen.app.donghu.model.request

import com.lorderen.trackbase.model.BusPathData

/**
 * All eight fields are required, non-null and have no defaults.
 */
data class AddUserTravelReq(
    var arrivedTime: String,
    var cost: Int,
    var depatureTime: String,
    var destinationName: String,
    var destinationPlace: String,
    var originName: String,
    var originPlace: String,
    var transLineRes: BusPathData
)
