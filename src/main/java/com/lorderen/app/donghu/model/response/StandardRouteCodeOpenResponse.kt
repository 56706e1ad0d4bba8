package com.lorderen.app.donghu.model.response

/**
 * 出门返回参数
 */
data class StandardRouteCodeOpenResponse(

    var togetherCodeId: String  //出行id

)
