/*
 * Builds the request that fetches agreement URLs for the given codes and posts the result to the
 * view model's getAgreeUrlSuccess live data.
 */
package com.lorderen.app.donghu.ui.login.viewmodel

import com.lorderen.app.donghu.model.repository.CommonRepository
import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl

internal class AgreeUrlRequest(
    private val codes: Array<String>,
    private val model: LoginViewModel
) : (HttpRequestDsl) -> Unit {

    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        // postValue lets the result reach observers from a background thread.
        rxHttpRequest.onRequest = {
            val getAgreeUrl = CommonRepository.getAgreeUrl(codes).await()
            model.getAgreeUrlSuccess.postValue(getAgreeUrl)
        }
    }
}
