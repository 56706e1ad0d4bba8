/*
 * When the entrance request fails, it dismisses the loading dialog and posts an empty entrance
 * list to the view model.
 */
package com.lorderen.app.donghu.ui.main.viewmodel

import com.lorderen.trackbase.loading.LoadingState

class EntranceErrorHandler(
    private val viewModel: NearViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.loadingChange.dismissDialog.value = LoadingState(1, isShow = false)
        viewModel.getEntrances.postValue(ArrayList())
    }
}
