package com.lorderen.app.donghu.model.response

/**
 * Defaults let an empty body parse as a failure at position zero.
 */
data class CommonFavorResultResp(
    var success: Boolean = false,
    var position: Int = 0,   // 当前被操作的 item 位置
)
