package com.lorderen.app.donghu.model.response

//通用resp
data class CommonResultResp(
    var success: Boolean     // true: 执行成功
)
