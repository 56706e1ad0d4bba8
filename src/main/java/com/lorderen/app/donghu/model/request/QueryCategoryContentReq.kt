/*
 * Holds codes and paging for a content query; the codes start null and the paging numbers start at
 * 0.
 */
package com.lorderen.app.donghu.model.request

class QueryCategoryContentReq {
    var columnCode: String? = null
    var categoryCode: String? = null
    var pageCode: String? = null
    var pageNum = 0
    var pageSize = 0
}
