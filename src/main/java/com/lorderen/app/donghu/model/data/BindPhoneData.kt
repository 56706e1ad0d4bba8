package com.lorderen.app.donghu.model.data

/**
 * 绑定手机号结果及绑定时使用的 authToken
 */
data class BindPhoneData(val success: Boolean, val authToken: String)
