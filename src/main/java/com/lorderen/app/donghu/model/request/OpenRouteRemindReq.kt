/*
 * Describes a route request with a named origin and destination, duration, total distance,
 * strategy and traffic type, all required.
 */
package com.lorderen.app.donghu.model.request

data class OpenRouteRemindReq(
    val destination: String,
    val destinationName: String,
    val duration: Int,
    val etaTotalDistance: Int,
    val origin: String,
    val originName: String,
    val strategy: String,
    val trafficType: String
)
