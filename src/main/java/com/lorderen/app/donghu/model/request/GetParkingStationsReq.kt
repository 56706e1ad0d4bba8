/*
 * Holds a parking-station search around a point; queryDistance defaults to empty.
 */
package com.lorderen.app.donghu.model.request

data class GetParkingStationsReq(val longitude: String , val latitude: String , val queryDistance: String = "")
