package com.lorderen.app.xzjk.model.response

/**
 * @param freezeEndTime 冻结日结束时间
 * @param freezeStartTime 冻结日开始时间
 */
data class UserStatusResponse(
    val applyingStartTime: String,
    val cancelDay: String,
    val disableCause: String,
    val freezeDay: String,
    val freezeEndTime: String,
    val freezeStartTime: String,
    val rejectCause: String,
    val status: String
)
