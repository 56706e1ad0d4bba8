package com.lorderen.app.donghu.model.request

/*
* @description 关闭到站提醒请求参数
* @remindId 到站提醒ID
* */
data class CloseRouteRemindReq(
    val distance: Int,
    val duration: Int,
    val remindId: String?
)
