/*
 * Avatar upload body with a single nullable base64 string field.
 */
package com.lorderen.app.donghu.model.request

/**
 * 功能说明 上传头像请求参数
 */
class UploadAvatarReq {

    var base64: String? = null
}
