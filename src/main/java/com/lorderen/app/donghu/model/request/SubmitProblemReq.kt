/*
 * Problem submission body with a category, image strings and detail text.
 */
package com.lorderen.app.donghu.model.request

class SubmitProblemReq {

    var mainClass: String? = null
    var img: MutableList<String>? = null
    var detail: String? = null
}
