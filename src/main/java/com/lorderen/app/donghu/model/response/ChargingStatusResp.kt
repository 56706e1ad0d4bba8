/*
 * Holds a charging start status string together with its order ID.
 */
package com.lorderen.app.donghu.model.response

data class ChargingStatusResp (
   var chargeStartStatus: String,
    var orderId: String,
)
