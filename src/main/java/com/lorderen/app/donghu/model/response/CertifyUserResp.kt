package com.lorderen.app.donghu.model.response

//身份认证结果，accessKey 用于后续敏感操作
data class CertifyUserResp(
    var accessKey: String
)
