/*
 * Implements the function type over HttpRequestDsl, so a LoginViewModel can pass an instance as
 * the request block that runs the SMS call.
 */
package com.lorderen.app.donghu.ui.login.viewmodel

import com.lorderen.app.donghu.model.repository.SmsRepository
import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl

/**
 * Request block that sends an SMS code and publishes whether it succeeded.
 */
class SmsCodeRequest(
    private val encryptPhone: String,
    private val smsType: String,
    private val viewModel: LoginViewModel,
) : (HttpRequestDsl) -> Unit {

    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        rxHttpRequest.onRequest {
            val resp = SmsRepository.sendSms(encryptPhone, smsType).await()
            // Posted only after await returns, so the value always reflects the response's success
            // flag.
            viewModel.sendSmsResult.postValue(resp.success)
        }
        rxHttpRequest.loadingType(1)
    }
}
