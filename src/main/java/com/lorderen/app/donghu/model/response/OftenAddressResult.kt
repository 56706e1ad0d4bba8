/*
 * Groups a list of saved address entries under one label; both start as null.
 */
package com.lorderen.app.donghu.model.response

class OftenAddressResult {
    var addressLabel: String? = null
    var data : List<OftenAddressResponse>? = null

}
