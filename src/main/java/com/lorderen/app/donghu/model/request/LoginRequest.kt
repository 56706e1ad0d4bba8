package com.lorderen.app.donghu.model.request

/**
 * Every field is nullable and defaults to null; accessId is fixed and cannot be set per request.
 */
class LoginRequest {
    /**
     * MOBILE	String	登录手机号
     * VERIFY_CODE	String	验证码
     * PASSWORD	String	密码
     * LOGIN_TYPE	String	登录类型
     * OS_TYPE	String	系统类型
     * DEVICE_ID	String	设备id
     * BIOLOGY_ID	String	钥匙id
     * WECHAT_ACCESS_TOKEN	String	微信token（微信登陆使用）
     * ALIPAY_AUTH_CODE	String	支付宝凭证（支付宝登陆使用）
     */

    var mobile: String? = null
    var loginType: String? = null
    var verifyCode: String? = null
    var password: String? = null
    var biologyId: String? = null
    var deviceId: String? = null
    var wechatAccessToken: String? = null
    var alipayAuthCode: String? = null
    var osType: String? = null
    var appleUserId: String? = null
    /**
     * Placeholder value shared by every instance.
     */
    val accessId = "YOUR_ACCESS_ID"
}
