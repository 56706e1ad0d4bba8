package com.lorderen.app.donghu.model.request

/**
 * Page number starts at zero here; page size defaults to ten.
 */
class FeedbackListReq {
    //第几页
    var pageNum: Int = 0

    //默认：10 个/页
    var pageSize: Int = 10

    //回复状态
    var replyStatus: String? = null
}
