/*
 * Dispatches a request named delete_account through RequestDispatcher, with the user's status as
 * its only parameter.
 */
package com.lorderen.trackbase.link

import com.lorderen.app.donghu.model.data.UserInfo
import com.lorderen.trackbase.request.Request
import com.lorderen.trackbase.request.RequestDispatcher

/**
 * 账号注销中的用户：不保存登录信息，打开 Flutter 注销页（delete_account）
 */
object SignOutHelper {

    @JvmStatic
    fun handle(userInfo: UserInfo) {
        RequestDispatcher.getInstance()
            .dispatch(Request.Builder().name("delete_account").params(hashMapOf("status" to userInfo.status)).build())
    }

    @JvmStatic
    fun handleUserInfo(userInfo: UserInfo) = handle(userInfo)
}
