/*
 * Generic page holder whose data defaults to an empty list but may be null.
 */
package com.lorderen.app.donghu.model.response

class CommonPage<T> {
    // 当前页码
    var currPage: Int = 0
    //查询页面大小
    var pageSize: Int = 0
    //返回总数
    var totalNum: Int = 0
    //当前页面数据
    var data: List<T>? = ArrayList()
}
