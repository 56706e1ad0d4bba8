package com.lorderen.trackbase.state

/**
 * 登录认证相关错误码
 */
object LoginErrorCode {
    /**
     * 403-无访问权限
     */
    const val FORBIDDEN_CODE = "403"

    /**
     * token.loss.effectiveness-token过期
     */
    const val TOKEN_LOSS_EFFECTIVE = "token.loss.effectiveness"

    /**
     * user.login.control-登录受控,需要重新登录
     */
    const val USER_LOGIN_CONTROL = "user.login.control"

    /**
     * user.control-账号冻结
     */
    const val USER_CONTROL = "user.control"

    /**
     * token.device.invalid-token对应设备无效
     */
    const val TOKEN_DEVICE_INVALID = "token.device.invalid"

    /**
     * freeze.ride-乘车冻结
     */
    const val FREEZE_RIDE = "freeze.ride"

    /**
     * need.auth-需要认证
     */
    const val NEED_AUTH = "need.auth"

    /**
     * user.login.invalid.status-登录状态无效
     */
    const val USER_LOGIN_INVALID = "user.login.invalid.status"
}
