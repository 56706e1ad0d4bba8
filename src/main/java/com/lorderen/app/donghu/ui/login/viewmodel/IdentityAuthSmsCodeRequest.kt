/*
 * Passed as a block that configures an HttpRequestDsl: it registers a request that sends an SMS
 * code for the stored encrypted phone and SMS type, then sets retry to 1.
 */
package com.lorderen.app.donghu.ui.login.viewmodel

import com.lorderen.app.donghu.model.repository.SmsRepository
import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl

/**
 * 发送验证码
 */
class IdentityAuthSmsCodeRequest
    (
    private val encryptPhone:String,
    private val smsType:String,
    private  val viewModel:IdentityAuthViewModel,
) : (HttpRequestDsl) -> Unit {

    override fun invoke(requestDsl: HttpRequestDsl) {
         requestDsl.apply {
             request {
                 sendSms()
             }
             setRetry(1)
         }
    }

    private suspend fun sendSms(){
       // Suspends until the repository result arrives; only its success flag reaches the view
       // model's sendSmsResult.
       val resp = SmsRepository.sendSms(encryptPhone,smsType).await()
        viewModel.sendSmsResult.postValue(resp.success)
    }
}
