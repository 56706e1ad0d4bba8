/*
 * Stateless singleton request setup that fetches a token-convert response and stores its cereToken
 * through LoginManager.
 */
package com.lorderen.app.donghu.ui.login.viewmodel

import com.lorderen.app.donghu.model.repository.UserRepository
import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl
import com.lorderen.trackbase.link.LoginManager

internal object LoginTokenConvertRequest : (HttpRequestDsl) -> Unit {

    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        rxHttpRequest.onRequest = {
            val tokenConvertRsp = UserRepository.getTokenConvert().await()
            LoginManager.setCereToken(tokenConvertRsp.cereToken)
        }
        // Set again on each invocation, because the singleton keeps no per-request state of its
        // own.
        rxHttpRequest.loadingType = 1
    }
}
