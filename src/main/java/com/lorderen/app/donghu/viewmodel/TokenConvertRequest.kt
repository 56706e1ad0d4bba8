/*
 * Singleton request config whose onRequest block awaits a token conversion and stores the returned
 * cereToken through LoginManager; loadingType(0) is set on the request.
 */
package com.lorderen.app.donghu.viewmodel

import com.lorderen.app.donghu.model.repository.UserRepository
import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl
import com.lorderen.trackbase.link.LoginManager

internal object TokenConvertRequest : Function1<HttpRequestDsl, Unit> {
    override fun invoke(request: HttpRequestDsl) {
        request.onRequest {
            val cereTokenBody = UserRepository.getTokenConvert().await()
            LoginManager.saveCereToken(cereTokenBody.cereToken)
        }
        request.loadingType(0)
    }
}
