/*
 * Holds a mutable column record whose String fields all start as null.
 */
package com.lorderen.app.donghu.model.response

class QueryListColumnResp {
    var code: String? = null
    var columnCode: String? = null
    var createTime: String? = null
    var icon: String? = null
    var id: String? = null
    var name: String? = null
    var pageCode: String? = null
    /**
     * Its type is inferred as Int from 0, so it cannot be null and starts at 0.
     */
    var sort = 0
    var updateTime: String? = null
}
