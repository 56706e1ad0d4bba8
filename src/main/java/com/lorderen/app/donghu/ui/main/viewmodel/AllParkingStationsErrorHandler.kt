/*
 * When the all-stations request fails, it dismisses the loading dialog and posts an empty list, so
 * observers still get a result.
 */
package com.lorderen.app.donghu.ui.main.viewmodel

import com.lorderen.trackbase.loading.LoadingState

class AllParkingStationsErrorHandler(
    private val viewModel: NearViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.loadingChange.dismissDialog.value = LoadingState(1, isShow = false)
        viewModel.getAllNearParkingStations.postValue(ArrayList())
    }
}
