/*
 * Configures an HttpRequestDsl for one parking station page: ParkingStationsBlock performs the
 * request, ParkingStationsErrorHandler handles failure, and loadingType is set to 0.
 */
package com.lorderen.app.donghu.ui.main.viewmodel

import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl

class ParkingStationsRequest(
    private val req: Map<String, Any?>?,
    private val isRefresh: Boolean,
    private val viewModel: NearViewModel
) : (HttpRequestDsl) -> Unit {
    override fun invoke(httpRequest: HttpRequestDsl) {
        httpRequest.onRequest = ParkingStationsBlock(req, isRefresh, viewModel)
        httpRequest.onError = ParkingStationsErrorHandler(viewModel)
        httpRequest.loadingType = 0
    }
}
