/*
 * Serializable holder of registration parameters; every field is a nullable var starting as null,
 * so callers assign only what they have.
 */
package com.lorderen.app.donghu.model.request

import java.io.Serializable

/**
 * 功能说明 注册口请求参数
 */
class RegisterReq : Serializable {
    var code: String? = null
    /*注册渠道*/
    var channel: String? = null
    /*手机号*/
    var mobile: String? = null
    /*密码*/
    var password: String? = null
    var deviceId: String? = null
    var outChannelId: String? = null
    var osType: String? = null
}
