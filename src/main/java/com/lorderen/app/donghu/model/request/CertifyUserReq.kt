package com.lorderen.app.donghu.model.request

/**
 * 实名认证 请求体
 */
class CertifyUserReq {

    /// 用户姓名
     var fullName: String? = null

    /// 身份证号
      var identityCard: String? = null

    /// 手机号
      var mobile: String? = null

    /// 验证码
      var verifyCode: String? = null

    /// 验证码场景
      var scene: String? = null

    /// 密码
      var password: String? = null

    /// 登录类型
    var type: String? = null
}
