/*
 * Fetches agreement URLs for the given codes from CommonRepository and posts the list to the view
 * model's getAgreeUrlSuccess. As a suspend function object, it can be handed to rxHttpRequest.
 */
package com.lorderen.app.xzjk.ui.login.viewmodel

import com.lorderen.app.xzjk.model.repository.CommonRepository
import kotlinx.coroutines.CoroutineScope

/**
 * 按协议编码请求协议地址，并发布到 getAgreeUrlSuccess
 */
internal class LoginViewModelGetAgreeUrlClosure1x1(
    private val codes: Array<String>,
    private val viewModel: LoginViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        CommonRepository.getAgreeUrl(codes).await()
            .apply { viewModel.getAgreeUrlSuccess.postValue(this) }
    }
}
