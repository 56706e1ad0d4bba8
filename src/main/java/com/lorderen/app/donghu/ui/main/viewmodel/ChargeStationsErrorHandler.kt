/*
 * When the request fails, it posts an empty charge station list so observers still get a result.
 */
package com.lorderen.app.donghu.ui.main.viewmodel

class ChargeStationsErrorHandler(
    private val viewModel: NearViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.getNearChargeStations.postValue(ArrayList())
    }
}
