package com.lorderen.app.donghu.model.response

//注销申请/撤销结果
data class CancelAccountResponse(
    var success: Boolean
)
