/*
 * Carries one page of information content records plus page number, page size and total count, all
 * null until set.
 */
package com.lorderen.app.donghu.model.response

import java.io.Serializable

class InformationContentPageRspData:Serializable {
    /**
     * 当前页
     */
    var current:Int? = null

    /**
     * 数据
     */
    var records:List<InformationContentRspData>? = null

    /**
     * 每页显示条数
     */
    var size:Int? = null

    /**
     * 总数
     */
    var total:Int? = null
}
