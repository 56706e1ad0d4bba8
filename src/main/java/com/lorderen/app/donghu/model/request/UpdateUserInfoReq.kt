/*
 * Profile-update body whose four fields are all nullable and start as null.
 */
package com.lorderen.app.donghu.model.request

/**
 * 功能说明 修改个人信息请求参数
 */
class UpdateUserInfoReq {

    var nickName: String? = null
    var avatar: String? = null
    var birthday: String? = null
    var gender: String? = null//性别
}
