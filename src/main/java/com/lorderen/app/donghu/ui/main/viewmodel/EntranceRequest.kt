/*
 * Configures an HttpRequestDsl so that EntranceBlock runs the entrance request, failures go to
 * EntranceErrorHandler, and loadingType is set to 1.
 */
package com.lorderen.app.donghu.ui.main.viewmodel

import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl

class EntranceRequest(
    private val req: Map<String, Any?>?,
    private val viewModel: NearViewModel
) : (HttpRequestDsl) -> Unit {
    override fun invoke(httpRequest: HttpRequestDsl) {
        httpRequest.onRequest = EntranceBlock(req, viewModel)
        httpRequest.onError = EntranceErrorHandler(viewModel)
        httpRequest.loadingType = 1
    }
}
