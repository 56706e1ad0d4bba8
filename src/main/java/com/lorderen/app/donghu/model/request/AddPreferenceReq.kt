/*
 * Request body holding a nullable list of id and typeId preference pairs.
 */
package com.lorderen.app.donghu.model.request

class AddPreferenceReq {
    var list: List<AddPreferenceBean?>? = null

    class AddPreferenceBean {
        var id: String? = null
        var typeId: String? = null
    }
}
