/*
 * Adapts a paged records payload to PagedData, deriving its paging state from these fields.
 */
package com.lorderen.app.donghu.model.response

import com.lorderen.trackbase.paging.PagedData

data class CustomPageResponse<T>(
    var records: ArrayList<T>,
    var current: Int,
    var size: Int,
    var total: Int
) : PagedData<T>() {
    override fun getPageData(): ArrayList<T> = records
    // 按每页 10 条判断是否还有下一页
    override fun hasMore(): Boolean = current * 10 < total
    override fun isEmpty(): Boolean = records.isEmpty()
    override fun isRefresh(): Boolean = current == 1
}
