package com.lorderen.app.donghu.ui.login.viewmodel

import com.lorderen.app.donghu.model.repository.UserRepository
import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl
import com.lorderen.trackbase.link.LoginManager

/**
 * Request block that registers with phone and password, then stores the returned tokens and phone.
 */
class PwdRegisterRequest(
    private val encryptPhone: String,
    private val encryptPwd: String,
    private val phone: String,
    private val viewModel: LoginViewModel,
) : (HttpRequestDsl) -> Unit {

    /**
     * If registerByPwd fails, await throws before anything is stored or posted.
     */
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        rxHttpRequest.onRequest {
            // Only the encrypted phone and password go to the server; the plain phone is kept just
            // for local storage below.
            val resp = UserRepository.registerByPwd(encryptPhone, encryptPwd).await()
            // Tokens and phone are saved before getUserInfo is called, so that call runs with the
            // new session stored.
            LoginManager.setInitPwd(resp.initPwd)
            // Unlike login, tokens here come from registration, so a new account is logged in
            // without a separate login call.
            LoginManager.setAccessToken(resp.accessToken)
            LoginManager.setRefreshToken(resp.refreshToken)
            LoginManager.setPhone(phone)
            // postValue allows setting this from the request's thread; observers receive it later
            // on the main thread.
            viewModel.initPwd.postValue(resp.initPwd)
            // Fetch the profile only when no initial password has to be set first
            if (!resp.initPwd) {
                // When initPwd is true the flow stops here, and observers of viewModel.initPwd
                // drive the next step.
                viewModel.getUserInfo()
            }
        }
        // Set through the call form rather than assignment; both set loading type 1.
        rxHttpRequest.loadingType(1)
    }
}
