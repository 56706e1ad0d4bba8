/*
 * Mutable registration request whose fields all start as null except accessId, which has a fixed
 * non-null default.
 */
package com.lorderen.app.donghu.model.request

/**
 * 功能说明 新的注册请求
 */
class RegisterRequest {
    var channel: String? = null
    var channelCode: String? = null
    var registerChannel: String? = null
    var outChannelId: String? = null
    var mobile: String? = null
    var deviceId: String? = null
    var osType: String? = null
    var loginType: String? = null
    var sourceId: String? = null
    var source: String? = null
    var verifyCode: String? = null
    var password: String? = null
    /**
     * Non-nullable, so a value is always present even when callers never assign it.
     */
    var accessId: String= "YOUR_ACCESS_ID"
}
