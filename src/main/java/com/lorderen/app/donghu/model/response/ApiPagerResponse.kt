/*
 * Adapts a paged server response to PagedData: hasMore is the inverse of over, and page 1 counts
 * as a refresh.
 */
package com.lorderen.app.donghu.model.response

import com.lorderen.trackbase.paging.PagedData

//分页数据
data class ApiPagerResponse<T>(
    var datas: ArrayList<T>,
    var curPage: Int,
    var over: Boolean
) : PagedData<T>() {
    override fun getPageData(): ArrayList<T> = datas
    override fun hasMore(): Boolean = !over
    override fun isEmpty(): Boolean = datas.isEmpty()
    override fun isRefresh(): Boolean = curPage == 1
}
