/*
 * Handles an SMS login with the same steps as the password flow. It saves the login response
 * fields and phone in LoginManager, then queries the user status. CANCEL_APPLYING is posted to the
 * view model, DISABLE shows a toast with disableCause appended, and anything else calls
 * model.getUserInfo().
 */
package com.lorderen.app.donghu.ui.login.viewmodel

import com.lorderen.app.donghu.model.repository.UserRepository
import com.lorderen.app.donghu.model.request.LoginRequest
import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl
import com.lorderen.trackbase.link.LoginManager
import com.lorderen.trackbase.toast.ToastUtils2

internal class SmsLoginRequest(
    private val request: LoginRequest,
    private val phone: String?,
    private val model: LoginViewModel
) : (HttpRequestDsl) -> Unit {

    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        // Credentials are written before the status request completes, so a DISABLE or
        // CANCEL_APPLYING result leaves them stored. A failed login await skips every write. A
        // null status reaches the else branch.
        rxHttpRequest.onRequest = {
            val loginRsp = UserRepository.login(request).await()
            LoginManager.setInitPwd(loginRsp.initPwd)
            LoginManager.setAccessToken(loginRsp.accessToken)
            LoginManager.setRefreshToken(loginRsp.refreshToken)
            LoginManager.setPhone(phone)
            val userStatusRsp = UserRepository.getUserStatus().await()
            when (userStatusRsp.status) {
                "CANCEL_APPLYING" -> model.userStatusLiveData.postValue(userStatusRsp.status)
                "DISABLE" -> ToastUtils2.show("您的账号被禁用，原因如下：" + userStatusRsp.disableCause)
                else -> model.getUserInfo()
            }
        }
        rxHttpRequest.loadingType = 1
    }
}
