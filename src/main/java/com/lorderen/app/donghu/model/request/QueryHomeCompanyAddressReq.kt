/*
 * Request body carrying one optional address label; null is allowed.
 */
package com.lorderen.app.donghu.model.request

data class QueryHomeCompanyAddressReq(
    val addressLabel: String?
)
