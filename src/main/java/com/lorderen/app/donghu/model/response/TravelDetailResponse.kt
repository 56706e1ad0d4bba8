/*
 * Describes one travel: departure and arrival times as strings, an integer cost, and origin and
 * destination names and places.
 */
package com.lorderen.app.donghu.model.response

import com.lorderen.trackbase.model.BusPathData

/**
 * travelLineRes holds the route as trackbase's BusPathData.
 */
data class TravelDetailResponse(
    var travelId:String,
    var arrivedTime:String,
    var cost:Int,
    var depatureTime:String,
    var destinationName:String,
    var destinationPlace:String,
    var originName:String,
    var originPlace:String,
    var travelLineRes: BusPathData
)
