package com.lorderen.app.donghu.model.data

class TypeListBean {
    var typeId: String? = null
    var name: String? = null
    var preferenceId: String? = null
    /**
     * Nested entries of the same type; both the list and its items may be null.
     */
    var preferenceList: List<TypeListBean?>? = null

}
