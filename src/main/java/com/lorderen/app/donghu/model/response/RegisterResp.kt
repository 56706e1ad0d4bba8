package com.lorderen.app.donghu.model.response

/**
 * @Description 注册接口响应实体
 */
data class RegisterResp(
    /**
     * 应用内有效人临时令牌
     */
    var authToken: String,
    /**
     * 是否已绑定手机
     */
    var hasMobile: Boolean,
    /**
     * 是否设置过密码 true表示没有设置
     */
    var initPwd: Boolean,
    /**
     * 刷新令牌
     */
    var refreshToken: String,
    /**
     * 有效令牌
     */
    var accessToken:String
)
