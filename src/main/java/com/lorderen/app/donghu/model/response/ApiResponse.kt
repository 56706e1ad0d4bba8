package com.lorderen.app.donghu.model.response

//统一的数据返回对象
data class ApiResponse<T>(
    var data: T,
    var msg: String = "",
    var subCode: String = "",
    var subMsg: String = "",
    var code: String = ""
)
