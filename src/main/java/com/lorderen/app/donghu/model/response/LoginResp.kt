package com.lorderen.app.donghu.model.response

/**
 * 登录返回参数
 */
class LoginResp (
    var accessToken: String,

    /**
     * true 已经绑定过手机号  false 没有绑定过手机号
     */
    var hasMobile: Boolean,
    /**
     * true 初始用户  false 不是初始用户
     */
    var initPwd: Boolean,
    var uid: String,
    var refreshToken: String
)
