/*
 * When the request fails, it posts an empty parking station list so observers still get a result.
 */
package com.lorderen.app.donghu.ui.main.viewmodel

class ParkingStationsErrorHandler(
    private val viewModel: NearViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.getNearParkingStations.postValue(ArrayList())
    }
}
