/*
 * Configures a request to enable password login with the encrypted password, showing a loading
 * dialog.
 */
package com.lorderen.app.donghu.ui.servicecenter.accountinfo.viewmodel

import com.lorderen.app.donghu.model.repository.UserRepository
import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl

/**
 * 启用密码登录
 * */
internal class InitPwdRequest(private val encryptPassword: String, private val model: EditAccountViewModel) : (HttpRequestDsl) -> Unit {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {

        rxHttpRequest.onRequest {
            // await suspends until the call returns, so the success flag is posted only after the
            // response arrives.
            val resp = UserRepository.initPwd(encryptPassword).await()
            model.initPwdResult.postValue(resp.success)
        }
        rxHttpRequest.loadingType(1)// 设置显示加载框
    }
}
