/*
 * Holds a charge-station search around a longitude/latitude point.
 */
package com.lorderen.app.donghu.model.request

/**
 * Only lon and lat are required; the other filters default to empty strings or an empty tag list.
 */
data class GetChargeStationsReq(val lon: String , val lat: String , val distance: String = "" ,
                                val stationChargeType: String = "" , val parkingChargeType: String = "" ,
                                val locationType: String = "" , val carType: String = "",val stationTags: MutableList<String> = mutableListOf())
