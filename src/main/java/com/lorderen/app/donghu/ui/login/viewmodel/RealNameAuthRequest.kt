/*
 * Passed as a block that configures an HttpRequestDsl: it registers a real-name authentication
 * request built from the stored full name and identity card, then sets retry to 1.
 */
package com.lorderen.app.donghu.ui.login.viewmodel

import com.lorderen.app.donghu.model.repository.IdentityAuthRepository
import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl

/**
 * 实名认证
 */
class RealNameAuthRequest(
    private val decryptFullName :String,
    private val decryptIdentityCard:String,
    private  val viewModel:IdentityAuthViewModel): (HttpRequestDsl) -> Unit {

    override fun invoke(requestDsl: HttpRequestDsl) {
        requestDsl.apply {
            request {
                realNameIdentityAuth()
            }
            setRetry(1)
        }
    }

    private suspend fun realNameIdentityAuth(){
        // Waits for the repository result inside the DSL's request block and passes on only the
        // success flag, into the view model's realNameSuccess.
        val resp = IdentityAuthRepository.realNameIdentityAuth(decryptFullName,decryptIdentityCard).await()
        viewModel.realNameSuccess.postValue(resp.success)
    }
}
