package com.lorderen.app.donghu.model.response

/**
 * 申请动态码的返回参数
 */
data class StandardRouteCodeResponse(

    var togetherCodeId: String  //出行id

)
