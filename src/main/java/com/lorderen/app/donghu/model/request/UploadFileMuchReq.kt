/*
 * Multi-image upload body: one list of base64 strings, null until assigned.
 */
package com.lorderen.app.donghu.model.request

/**
 * 功能说明 上传图片工具请求参数
 */
class UploadFileMuchReq {

    var base64: List<String>? = null
}
