/*
 * Mutable holder for one nearby station: numeric fields start at zero, while the station name and
 * line list start as null.
 */
package com.lorderen.app.donghu.model.response

import com.lorderen.app.donghu.model.data.LineBean

class NearbyStationResp {
    var duplicateNameNum = 0
    var lat = 0.0
    var lineList: MutableList<LineBean>? = null
    var lon = 0.0
    var stationCode = 0
    var stationDistance = 0
    var stationName: String? = null
}
