/*
 * Fills in an HttpRequestDsl when invoked: the request block gets the request map and the view
 * model, the error handler gets the view model, and loadingType is set to 1.
 */
package com.lorderen.app.donghu.ui.main.viewmodel

import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl

class AllParkingStationsRequest(
    private val req: Map<String, Any?>?,
    private val viewModel: NearViewModel
) : (HttpRequestDsl) -> Unit {
    override fun invoke(httpRequest: HttpRequestDsl) {
        httpRequest.onRequest = AllParkingStationsBlock(req, viewModel)
        httpRequest.onError = AllParkingStationsErrorHandler(viewModel)
        httpRequest.loadingType = 1
    }
}
