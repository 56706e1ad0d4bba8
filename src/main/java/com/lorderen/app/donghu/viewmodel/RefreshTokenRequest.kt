/*
 * Configures an HTTP request DSL to exchange the given refresh token for a new token pair, then
 * stores both tokens through LoginManager.
 */
package com.lorderen.app.donghu.viewmodel

import com.lorderen.app.donghu.model.repository.UserRepository
import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl
import com.lorderen.trackbase.link.LoginManager

/**
 * 刷新 token 请求
 */
internal class RefreshTokenRequest constructor(private val refreshToken: String) :
    (HttpRequestDsl) -> Unit {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        rxHttpRequest.onRequest {
            // If this call fails, await throws before either save runs, so neither token is
            // written.
            val entity = UserRepository.refreshAuthToken(refreshToken).await()
            val newRefreshToken = entity.refreshToken
            val newAccessToken = entity.accessToken
            LoginManager.saveRefreshToken(newRefreshToken)
            LoginManager.saveAccessToken(newAccessToken)
        }
    }
}
