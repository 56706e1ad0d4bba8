package com.lorderen.app.donghu.model.request

import java.io.Serializable

/**
 * 忘记密码 请求体
 */
class ForgetPwdReq : Serializable {

    /// 手机号
    var mobile: String? = null

    /// 验证码
      var verifyCode: String? = null

    /// 密码
      var password: String? = null
}
