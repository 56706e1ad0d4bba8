/*
 * Holds one trip notification's line, ride code, ride type, station and status fields as mutable
 * strings.
 */
package com.lorderen.app.donghu.model.response

data class TripNotifyResponse(
    // 线路
    var lineName:String ,
    var lineNo:String ,
    // 码类型
    var rideCodeType:String,
    // 乘车类型
    var rideType:String,
    // 站点
    var stationName:String,
    var stationNo:String,
    // 状态
    var tripFlag:String,
    var tripMethod: String
)
