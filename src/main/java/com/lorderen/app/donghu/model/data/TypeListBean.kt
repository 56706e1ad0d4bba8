package com.lorderen.app.donghu.model.data

class TypeListBean {
    var typeId: String? = null
    var name: String? = null
    var preferenceId: String? = null
    /**
     * Nested entries of the same type; the list may be null.
     */
    var preferenceList: List<TypeListBean>? = null

}
