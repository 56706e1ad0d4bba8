/*
 * Gathers the fields of a login request: phone, code, password, device, biometric and third-party
 * credentials, plus login and OS type.
 */
package com.lorderen.app.donghu.model.request

import java.io.Serializable

/**
 * Every field starts null, and implementing Serializable allows Java serialization.
 */
class LoginReq : Serializable {
    var loginType //登录方式
        : String? = null
    var mobile //手机号码
        : String? = null
    var verifyCode //验证码
        : String? = null
    var password //密码
        : String? = null
    var biologyId //生物特征id
        : String? = null
    var deviceId //设备id
        : String? = null
    var wechatAccessToken //微信登录获取的凭证
        : String? = null
    var alipayAuthCode //支付宝登录获取的凭证
        : String? = null
    var osType //操作系统类型
        : String? = null
}
