package com.lorderen.app.donghu.ui.login.viewmodel

import com.lorderen.app.donghu.model.repository.UserRepository
import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl
import com.lorderen.trackbase.link.LoginManager

/**
 * Request block that registers with phone and SMS code, then stores the returned tokens and phone.
 */
class SmsRegisterRequest(
    private val encryptPhone: String,
    private val smsCode: String,
    private val phone: String?,
    private val viewModel: LoginViewModel,
) : (HttpRequestDsl) -> Unit {

    /**
     * If registerBySms fails, await throws before anything is stored or posted.
     */
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        rxHttpRequest.onRequest {
            // The server gets the encrypted phone with the SMS code; the plain phone is only
            // stored locally.
            val resp = UserRepository.registerBySms(encryptPhone, smsCode).await()
            // Tokens and phone are saved before getUserInfo is called, so that call runs with the
            // new session stored.
            LoginManager.setInitPwd(resp.initPwd)
            LoginManager.setAccessToken(resp.accessToken)
            LoginManager.setRefreshToken(resp.refreshToken)
            // phone is nullable here, unlike in PwdRegisterRequest, and is stored as given.
            LoginManager.setPhone(phone)
            // postValue allows setting this from the request's thread; observers receive it later
            // on the main thread.
            viewModel.initPwd.postValue(resp.initPwd)
            // Fetch the profile only when no initial password has to be set first
            if (!resp.initPwd) {
                // When initPwd is true the flow stops here; observers of viewModel.initPwd decide
                // what follows.
                viewModel.getUserInfo()
            }
        }
        rxHttpRequest.loadingType(1)
    }
}
