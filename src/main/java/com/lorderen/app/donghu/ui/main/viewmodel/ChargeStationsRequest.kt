/*
 * Configures an HttpRequestDsl for one charge station page: ChargeStationsBlock performs the
 * request, ChargeStationsErrorHandler handles failure, and loadingType is set to 0.
 */
package com.lorderen.app.donghu.ui.main.viewmodel

import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl

class ChargeStationsRequest(
    private val req: Map<String, Any?>?,
    private val isRefresh: Boolean,
    private val viewModel: NearViewModel
) : (HttpRequestDsl) -> Unit {
    override fun invoke(httpRequest: HttpRequestDsl) {
        httpRequest.onRequest = ChargeStationsBlock(req, isRefresh, viewModel)
        httpRequest.onError = ChargeStationsErrorHandler(viewModel)
        httpRequest.loadingType = 0
    }
}
