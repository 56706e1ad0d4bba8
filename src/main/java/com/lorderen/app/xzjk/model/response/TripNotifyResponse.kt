/*
 * Mutable data holder for a trip notification's line, station, ride and trip fields.
 */
package com.lorderen.app.xzjk.model.response

data class TripNotifyResponse(
    var lineName: String,
    var lineNo: String,
    var rideCodeType: String,
    var rideType: String,
    var stationName: String,
    var stationNo: String,
    var tripFlag: String,
    var tripMethod: String
)
