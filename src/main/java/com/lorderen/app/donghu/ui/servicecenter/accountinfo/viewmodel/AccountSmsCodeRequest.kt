/*
 * Configures a request to send a verification SMS for the encrypted phone and SMS type, showing a
 * loading dialog, and publishes only the response's success flag to the view model's
 * sendSmsResult.
 */
package com.lorderen.app.donghu.ui.servicecenter.accountinfo.viewmodel

import com.lorderen.app.donghu.model.repository.SmsRepository
import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl

/**
 * 发送短信验证
 * */
internal class AccountSmsCodeRequest(private val encryptPhone: String, private val smsType: String, private val model: EditAccountViewModel) : (HttpRequestDsl) -> Unit {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        rxHttpRequest.onRequest {
            val resp = SmsRepository.sendSms(encryptPhone, smsType).await()
            model.sendSmsResult.postValue(resp.success)
        }
        rxHttpRequest.loadingType(1)// 设置显示加载框
    }
}
